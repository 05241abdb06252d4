package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

/**
 * Players bound to a lifecycle, by kind. 1: SettingsUi.ArtworkPreview's looping clip plays while the screen is
 * resumed (never under reduced motion, where it stays on its first frame) and pauses otherwise; when the effect is
 * disposed the observer goes and the player is released.
 */
public final class PlayerLifecycleBinding implements Function1 {
    public final PaintLayer player;
    public final boolean reducedMotion;
    public final LifecycleBase lifecycle;
    public final byte kind;

    public PlayerLifecycleBinding(PaintLayer player, boolean reducedMotion, LifecycleBase lifecycle, byte kind) {
        this.player = player;
        this.reducedMotion = reducedMotion;
        this.lifecycle = lifecycle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        ExoPlayer exoPlayer = (ExoPlayer) player;
        LifecycleBase.Observer observer = stage -> {
            if (stage == LifecycleStage.RESUMED && !reducedMotion) {
                exoPlayer.play();
            } else {
                exoPlayer.pause();
            }
        };
        lifecycle.addObserver(observer);
        return (Effects.Disposer) () -> {
            lifecycle.removeObserver(observer);
            exoPlayer.release();
        };
    }
}
