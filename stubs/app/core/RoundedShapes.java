package app.core;

// Stand-in for RoundedCornerShape(dp) under the name some files build it with.
public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
