package app.core;

import java.util.concurrent.CancellationException;

// Stand-in for Compose's ItemFoundInScroll: ends an animated scroll once the target item is laid out, with its offset
// (px from the viewport's start) and the animation's state, so the caller animates the rest of the way to it.
public final class OutOfRangeSignal extends CancellationException {
    public final int itemOffset;
    public final AnimationState previousAnimation;

    public OutOfRangeSignal(int itemOffset, AnimationState previousAnimation) {
        super("Item found");
        this.itemOffset = itemOffset;
        this.previousAnimation = previousAnimation;
    }
}
