package app.core;

/**
 * The compact (portrait) player layout: the controls ring (PlayerComponents.ControlsRing draws the portrait panel
 * in it) and where each other part sits, in dp, with the queue rows' height and text colour (NowPlayingScreen).
 */
public final class LayoutSpec2 extends RingGeometry {
    public final Bounds artworkBounds;
    public final Bounds headerBounds;
    public final Bounds detailsBounds;
    public final Bounds closeBounds;
    public final Bounds videoBounds;
    public final Bounds castBounds;
    public final Bounds titleBounds;
    public final Bounds seekBarBounds;
    public final Bounds previousBounds;
    public final Bounds nextBounds;
    public final float queueRowHeight;
    public final ColorSpec queueTextColor;

    public LayoutSpec2(RingGeometry ring, Bounds artworkBounds, Bounds headerBounds, Bounds detailsBounds, Bounds closeBounds,
            Bounds videoBounds, Bounds castBounds, Bounds titleBounds, Bounds seekBarBounds, Bounds previousBounds,
            Bounds nextBounds, float queueRowHeight, ColorSpec queueTextColor) {
        super(ring.bounds, ring.startAngle, ring.innerRadius, ring.outerRadius);
        this.artworkBounds = artworkBounds;
        this.headerBounds = headerBounds;
        this.detailsBounds = detailsBounds;
        this.closeBounds = closeBounds;
        this.videoBounds = videoBounds;
        this.castBounds = castBounds;
        this.titleBounds = titleBounds;
        this.seekBarBounds = seekBarBounds;
        this.previousBounds = previousBounds;
        this.nextBounds = nextBounds;
        this.queueRowHeight = queueRowHeight;
        this.queueTextColor = queueTextColor;
    }
}
