package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;

// Stand-in for media3's ExoPlayerImpl as the app's PlayerBuilder builds it: the media3 stand-in's player, made on
// the builder's looper with the renderers and media source factory its suppliers give, its priority and its
// handling of noisy audio.
public class ExoPlayerImpl extends ExoPlayer {
    public ExoPlayerImpl(PlayerBuilder builder) {
        super(configure(builder));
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
        return config;
    }
}
