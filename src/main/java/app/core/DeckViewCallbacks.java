package app.core;

import android.view.Surface;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The video view's callbacks, over the holder of its texture and surface (kinds 0 and 1 in ThumbnailContent, 2 and 3
 * in the full-screen SettingsMenuContent): kinds 0 and 2 are the effect keyed on the player, whose disposer lets the
 * player go of the surface and releases it; kinds 1 and 3 are the view's update,
 * which puts an available texture's surface on the player (PlayerScreenKt.attachSurfaceTexture, a no-op for the same
 * texture).
 */
public final class DeckViewCallbacks implements ComposeFunction<Object, Object> {
    public final ExoPlayer deck;
    public final FreqGainPoint[] holder;
    public final byte kind;

    public DeckViewCallbacks(ExoPlayer deck, FreqGainPoint[] holder, byte kind) {
        this.deck = deck;
        this.holder = holder;
        this.kind = kind;
    }

    public DeckViewCallbacks(FreqGainPoint[] holder, ExoPlayer deck, byte kind) {
        this(deck, holder, kind);
    }

    @Override
    public Object invoke(Object argument) {
        if (this.kind == 0 || this.kind == 2) {
            return (Effects.Disposer) () -> release(holder, deck);
        }
        TextureView view = (TextureView) argument;
        if (view.isAvailable() && view.getSurfaceTexture() != null) {
            PlayerScreenKt.attachSurfaceTexture(holder, deck, view.getSurfaceTexture());
        }
        return UnitValue.INSTANCE;
    }

    /** The player stops drawing on the held surface, which is released and forgotten. */
    static void release(FreqGainPoint[] holder, ExoPlayer deck) {
        FreqGainPoint held = holder[0];
        if (held == null) {
            return;
        }
        ((ExoPlayerImpl) deck).setVideoSurface(null);
        ((Surface) held.second).release();
        holder[0] = null;
    }
}
