/*
 * On each tap on the seek bar, maps the tap's x across the bar width to a position in the song and
 * seeks there. Taps are ignored while the duration is 0 or less.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

/** The full-screen video's seek bar tap (PlayerControlsOverlay): the song goes to the tapped fraction of its length. */
public final class SeekTapHandler implements PointerInputEventHandler {
    public final long duration;
    public final AppContainer model;

    public SeekTapHandler(long duration, AppContainer model) {
        this.duration = duration;
        this.model = model;
    }

    @Override
    public Object invoke(Object pointerScope, Continuation continuation) {
        PointerScope scope = (PointerScope) pointerScope;
        scope.detectTaps((x, y) -> {
            if (duration > 0L) {
                // The clamp holds taps beyond either edge at 0 or 1, and the width floor of 1
                // avoids dividing by zero. For example, x 150 on a 300-wide bar with a duration of
                // 240000 seeks to 120000.
                float fraction = MathUtils.clamp(x / Math.max(1, scope.width), 0.0F, 1.0F);
                model.playerController.seekTo((long) (fraction * duration));
            }
        });
        return k87.a;
    }
}
