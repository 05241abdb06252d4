package app.core;

/**
 * Where the player pill is drawn for one frame: the swipe position, the queue (full) bounds, the pill's
 * own bounds, the rect between them at that position, the art's vertical alignment, the art rect (or
 * null) and whether the pill's bounds were found (rather than the fallback).
 */
public final class PillState {
    public final float position;
    public final Point2 queueBounds;
    public final Point2 pillBounds;
    public final Point2 pillRect;
    public final float artAlignY;
    public final Point2 artRect;
    public final boolean hasPillBounds;

    public PillState(float position, Point2 queueBounds, Point2 pillBounds, Point2 pillRect, float artAlignY, Point2 artRect, boolean hasPillBounds) {
        this.position = position;
        this.queueBounds = queueBounds;
        this.pillBounds = pillBounds;
        this.pillRect = pillRect;
        this.artAlignY = artAlignY;
        this.artRect = artRect;
        this.hasPillBounds = hasPillBounds;
    }
}
