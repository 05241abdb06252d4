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

  public static final CornerSet roundedCorners(float radius) {
    AbsoluteCornerSize rounded = new AbsoluteCornerSize(radius);
    return new CornerSet(rounded, rounded, rounded, rounded);
  }
}
