package app.core;

/**
 * Where the player pill is drawn for one frame, as PillLayout makes it: a GradientSpec2 (the name its readers
 * use) of the swipe position (width), the queue (full) bounds, the pill's own bounds (startColor), the rect between
 * them at that position (endColor), the art's vertical alignment (midpoint), the art rect or null (endTint) and
 * whether the pill's bounds were found rather than the fallback (visible).
 */
public final class PillState extends GradientSpec2 {
    public PillState(float position, Point2 queueBounds, Point2 pillBounds, Point2 pillRect, float artAlignY, Point2 artRect, boolean hasPillBounds) {
        super(position, queueBounds, pillBounds, pillRect, artAlignY, artRect, hasPillBounds);
    }
}
