package app.core;

/**
 * A swiped song row's offsets (SongListComposables.songRow), as packed (x, 0) px offsets from the row's swipe offset
 * in dp: kind 5 moves the row's content with the swipe; kinds 3 and 4 slide the bubble revealed behind it (the
 * queue bubble on a swipe right, the favourite bubble on a swipe left) in by half the swipe, toward the content.
 */
public final class OffsetLambda implements ValueAction {
    public final AnimatedFloat swipeOffset;
    public final byte kind;

    public OffsetLambda(AnimatedFloat swipeOffset, byte kind) {
        this.swipeOffset = swipeOffset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object density) {
        float offset = this.swipeOffset.getFloatValue();
        float dp = this.kind == 5 ? offset : offset / 2.0F - Math.signum(offset) * 18.0F;
        float px = density instanceof PixelConverter ? ((PixelConverter) density).dpToPx(dp) : dp;
        return (long) Math.round(px) << 32;
    }
}
