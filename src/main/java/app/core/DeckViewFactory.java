package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Kinds 0 and 1: the video view of ThumbnailContent and of the full-screen SettingsMenuContent (their AndroidView factory): a texture view whose surface, once there, is put
 * on the video player through PlayerScreenKt.attachSurface (the holder keeps the texture and its surface); when the
 * texture goes, the player lets go of the surface and the surface is released.
 */
public final class DeckViewFactory implements ComposeFunction<Object, Object> {
    public final AppContainer container;
    public final ExoPlayer deck;
    public final FreqGainPoint[] holder;
    public final PlayerState3 state;
    public final byte kind;

    public DeckViewFactory(AppContainer container, ExoPlayer deck, FreqGainPoint[] holder, PlayerState3 state, byte kind) {
        this.container = container;
        this.deck = deck;
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        TextureView view = new TextureView((Context) context);
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                PlayerScreenKt.attachSurface(holder, deck, texture);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                DeckViewCallbacks.release(holder, deck);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        return view;
    }
}
