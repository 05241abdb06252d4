package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;

import android.view.Surface;

import java.util.List;

// Stand-in for media3's ExoPlayerImpl as the app's PlayerBuilder builds it: the media3 stand-in's player, made on
// the builder's looper with the renderers and media source factory its suppliers give, its priority and its
// handling of noisy audio. It keeps the track selection parameters and the video surface it is given (the stand-in
// renders no picture); it is the app's PlayerEngine, which takes a surface or a texture view's, and the AudioDeck
// that PlaybackSpeedSyncJob keeps in step with the song.
public class ExoPlayerImpl extends ExoPlayer implements AudioDeck {
    private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;
    public Surface videoSurface;

    public ExoPlayerImpl(PlayerBuilder builder) {
        super(configure(builder));
    }

    @Override
    public long currentPosition() {
        return getCurrentPosition();
    }

    /** The deck plays while it is kept in step with the song. */
    @Override
    public void setSyncActive(boolean active) {
        setPlayWhenReady(active);
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        verifyApplicationThread();
        this.trackSelectionParameters = parameters;
    }

    public void setVideoSurface(Surface surface) {
        verifyApplicationThread();
        this.videoSurface = surface;
    }

    /** The app's name for setVideoSurface (PlayerEngine). */
    @Override
    public void setOutputSurface(Surface surface) {
        setVideoSurface(surface);
    }

    /** setVideoTextureView: the picture goes to the view's surface while its texture is there. */
    @Override
    public void attachTextureView(android.view.TextureView view) {
        if (view.isAvailable() && view.getSurfaceTexture() != null) {
            setVideoSurface(new Surface(view.getSurfaceTexture()));
        }
        view.setSurfaceTextureListener(new android.view.TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(android.graphics.SurfaceTexture texture, int width, int height) {
                setVideoSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(android.graphics.SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(android.graphics.SurfaceTexture texture) {
                setVideoSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(android.graphics.SurfaceTexture texture) {
            }
        });
    }

    /** setMediaItem with the item the app's MediaQueueBuilder makes: its id and uri. */
    public void setMediaItem(MediaItem2 item) {
        setMediaItem(new androidx.media3.common.MediaItem.Builder().setMediaId(item.mediaId)
                .setUri(item.localConfiguration == null ? null : item.localConfiguration.uri).build());
    }

    /** Calls from another thread than the player's are refused. */
    public void verifyApplicationThread() {
        verifyThread();
    }

    /** The sources replace the playlist, starting at startIndex and startPositionMs (the stand-in plays one source). */
    public void setMediaSourcesInternal(List<MediaSource> sources, int startIndex, long startPositionMs, boolean resetPosition) {
        setMediaSource(sources.get(startIndex), resetPosition ? 0L : startPositionMs);
    }

    private static ExoPlayer.Builder configure(PlayerBuilder builder) {
        ExoPlayer.Builder config = new ExoPlayer.Builder(builder.context, (RenderersFactory) builder.factorySupplier.get());
        Object sources = builder.serviceSupplier.get();
        if (sources instanceof MediaSource.Factory) {
            config.setMediaSourceFactory((MediaSource.Factory) sources);
        }
        config.setLooper(builder.looper);
        config.setHandleAudioBecomingNoisy(builder.handleNoisy);
        config.setPriority(builder.priority);
        Object loadControl = builder.defaultSupplier.get();
        if (loadControl instanceof androidx.media3.exoplayer.LoadControl) {
            config.setLoadControl((androidx.media3.exoplayer.LoadControl) loadControl);
        }
        return config;
    }
}
