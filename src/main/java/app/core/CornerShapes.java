package app.core;

public abstract class CornerShapes {
  public static final CornerSet DEFAULT_CORNERS;

  static {
    // One size instance is shared by all four corners, here and in roundedCorners.
    RelativeCornerSize half = new RelativeCornerSize(50.0f);
    DEFAULT_CORNERS = new CornerSet(half, half, half, half);
  }

  /** Material's medium shape (12 dp corners), the outline an element's dimming overlay takes. */
  public static final CornerSet MEDIUM = roundedCorners(12.0f);

  /** The round shape (50% corners) and rounded(radius) under the names HomeScreenKt clips its artwork by. */
  public static final CornerShapes2 DEFAULT = new CornerShapes2(DEFAULT_CORNERS.topStart, DEFAULT_CORNERS.topEnd,
      DEFAULT_CORNERS.bottomEnd, DEFAULT_CORNERS.bottomStart);

  public static final CornerShapes2 rounded(float radius) {
    AbsoluteCornerSize rounded = new AbsoluteCornerSize(radius);
    return new CornerShapes2(rounded, rounded, rounded, rounded);
  }

  public static final CornerSet roundedCorners(float radius) {
    AbsoluteCornerSize rounded = new AbsoluteCornerSize(radius);
    return new CornerSet(rounded, rounded, rounded, rounded);
  }
}
