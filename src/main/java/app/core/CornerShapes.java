package app.core;

public abstract class CornerShapes {
  public static final CornerSet DEFAULT_CORNERS;

  static {
    // One size instance is shared by all four corners, here and in roundedCorners.
    RelativeCornerSize half = new RelativeCornerSize(50.0f);
    DEFAULT_CORNERS = new CornerSet(half, half, half, half);
  }

  public static final CornerSet roundedCorners(float radius) {
    AbsoluteCornerSize rounded = new AbsoluteCornerSize(radius);
    return new CornerSet(rounded, rounded, rounded, rounded);
  }
}
