/*
 * Computes the geometry of a pill that changes between the full queue area and the pill's own
 * bounds as the swipe position moves. Each call reads the current LayoutTable and looks up the
 * "pill" and "pill:art" bounds. It remembers the last art offset and size, and falls back to
 * fallbackBounds when the pill is missing. Callers must set table first; a null or not-ready table
 * gives null.
 */
package app.core;

public final class PillLayout {
  public PackedOffset artOffset;
  public LayoutTable table;
  /**
   * Starts as Point2.EMPTY and is used only when its width is positive.
   */
  public Point2 fallbackBounds;
  public ColorValue2 artSize;
  /**
   * Start value for the art's vertical alignment, which is blended toward the pill's half height.
   */
  public float progress;
  public final BoundsProvider bounds;
  public final SwipeAnimationState swipeState;

  public PillLayout(SwipeAnimationState swipeState, BoundsProvider bounds) {
    swipeState.getClass();
    this.swipeState = swipeState;
    this.bounds = bounds;
    this.fallbackBounds = Point2.EMPTY;
  }

  public final PillState computePillState() {
    LayoutTable table = this.table;
    if (table != null) {
      // A table that is not ready is treated the same as a missing table.
      if (!table.isReady()) {
        table = null;
      }
      if (table != null) {
        // The queue rect is the table's full size placed at offset 0.
        Point2 queueBounds = DelayUtils.rectOf(0L, Flows.toRect(table.getSize()));
        BoundsProvider bounds = this.bounds;
        Point2 pillBounds = bounds.lookup("pill", table);
        // Records whether the bounds came from the lookup; it is false when fallbackBounds is
        // used.
        boolean hasPillBounds = pillBounds != null;

        if (pillBounds == null) {
          // The comparison is negated so that a NaN width also returns null.
          if (!(this.fallbackBounds.right - this.fallbackBounds.left > 0.0f)) {
            return null;
          }
          pillBounds = this.fallbackBounds;
        }

        float pillBottom = pillBounds.bottom;
        float pillTop = pillBounds.top;

        Point2 artBounds = bounds.lookup("pill:art", table);
        // Art bounds are kept as an offset from the pill plus the art size. Later frames without
        // art bounds can then rebuild the rect against the current pill.
        if (artBounds != null) {
          this.artOffset = new PackedOffset(PackedOffset.of(artBounds.topLeft(), pillBounds.topLeft()));
          this.artSize = new ColorValue2(artBounds.size());
        }

        Point2 artRect = artBounds;
        if (artRect == null) {
          PackedOffset offset = this.artOffset;
          ColorValue2 size = this.artSize;
          artRect =
              (offset == null || size == null)
                  ? null
                  : DelayUtils.rectOf(
                      PackedOffset.plus(pillBounds.topLeft(), offset.packed), size.packed);
        }

        float position = swipeState.getPosition();
        // t is capped at 1 but has no lower bound, unlike the clamped value used for the art
        // alignment below.
        float t = position > 1.0f ? 1.0f : position;

        float pillLeft = pillBounds.left;
        float pillRight = pillBounds.right;
        // Each edge is blended from the queue rect toward the pill rect by t.
        float rectLeft = CanvasState.lerp(queueBounds.left, pillLeft, t, pillLeft);
        float rectTop = CanvasState.lerp(queueBounds.top, pillTop, t, pillTop);
        float rectRight = CanvasState.lerp(queueBounds.right, pillRight, t, pillRight);
        float rectBottom = CanvasState.lerp(queueBounds.bottom, pillBottom, t, pillBottom);
        Point2 pillRect = new Point2(rectLeft, rectTop, rectRight, rectBottom);

        // This is half the pill's height, not its centre coordinate; for example top 100 and
        // bottom 160 give 30.
        float midY = (pillBottom - pillTop) / 2.0f;
        float clamped = MathUtils.clamp(position, 0.0f, 1.0f);
        float artAlignY = CanvasState.lerp(this.progress, midY, clamped, midY);
        return new PillState(
            position, queueBounds, pillBounds, pillRect, artAlignY, artRect, hasPillBounds);
      }
    }
    return null;
  }
}
