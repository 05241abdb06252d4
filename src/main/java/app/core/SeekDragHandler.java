/*
 * Turns a horizontal drag on the seek bar into a fraction of the bar's width, held in the shared
 * dragFraction state. The start and move callbacks share the running x position. The end callback
 * turns the held fraction into a position and seeks to it. Both end and cancel set the state back
 * to null, so the bar follows playback again.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The full-screen video's seek bar drag (PlayerControlsOverlay): while the finger moves, the bar shows the dragged
 * fraction (dragFraction); on release the song goes there and the bar follows the song again.
 */
public final class SeekDragHandler implements PointerInputEventHandler {
    public final long duration;
    public final AppContainer model;
    public final SettableValue dragFraction;

    public SeekDragHandler(long duration, AppContainer model, SettableValue dragFraction) {
        this.duration = duration;
        this.model = model;
        this.dragFraction = dragFraction;
    }

    @Override
    public Object invoke(Object pointerScope, Continuation continuation) {
        PointerScope scope = (PointerScope) pointerScope;
        // The width is kept at least 1, so the divisions below never divide by zero before layout
        // gives the bar a size.
        float width = Math.max(1, scope.width);
        // A one-element array lets both the start and the move callbacks update the same running
        // x.
        float[] position = new float[1];
        scope.detectHorizontalDrags(start -> {
            position[0] = start;
            dragFraction.setValue(MathUtils.clamp(start / width, 0.0F, 1.0F));
            return Unit.INSTANCE;
        }, dx -> {
            position[0] += dx;
            dragFraction.setValue(MathUtils.clamp(position[0] / width, 0.0F, 1.0F));
            return Unit.INSTANCE;
        }, () -> {
            Object fraction = dragFraction.getValue();
            // No seek happens when no fraction is held or the duration is 0 or less. For example,
            // a fraction of 0.25 with a duration of 200000 seeks to 50000.
            if (fraction != null && duration > 0L) {
                model.playerController.seekTo((long) (((Float) fraction) * duration));
            }
            // The state is cleared whether or not a seek happened, so a finished drag never leaves
            // the bar on a stale fraction.
            dragFraction.setValue(null);
            return Unit.INSTANCE;
        }, () -> {
            dragFraction.setValue(null);
            return Unit.INSTANCE;
        });
        return k87.a;
    }
}
