package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Offset and layer blocks. Made with a cell size: ReelCounterUi.digitReel's layer (kind 5), which moves the column
 * of digits up by the animated value times one cell (px), so the digit the value reaches sits in the reel's window.
 * Made with a swipe offset: a swiped song row's offsets (SongListComposables.songRow), as packed (x, 0) px offsets
 * from the row's swipe offset in dp: kind 5 moves the row's content with the swipe; kinds 3 and 4 slide the bubble
 * revealed behind it (the queue bubble on a swipe right, the favourite bubble on a swipe left) in by half the swipe,
 * toward the content.
 */
public final class OffsetLambda implements Function1, ValueAction {
    public final float cellPx;
    public final ObservedState value;
    public final AnimatedFloat swipeOffset;
    public final byte kind;

    public OffsetLambda(float cellPx, ObservedState value, byte kind) {
        this.cellPx = cellPx;
        this.value = value;
        this.swipeOffset = null;
        this.kind = kind;
    }

    public OffsetLambda(AnimatedFloat swipeOffset, byte kind) {
        this.cellPx = 0.0F;
        this.value = null;
        this.swipeOffset = swipeOffset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (this.swipeOffset == null) {
            ((Animatable3) argument).translationY = -((Number) value.getValue()).floatValue() * cellPx;
            return Unit.INSTANCE;
        }
        float offset = this.swipeOffset.getFloatValue();
        float dp = this.kind == 5 ? offset : offset / 2.0F - Math.signum(offset) * 18.0F;
        float px = argument instanceof PixelConverter ? ((PixelConverter) argument).dpToPx(dp) : dp;
        return (long) Math.round(px) << 32;
    }
}
