package app.core;

// Stand-in for Compose's RoundedCornerShape(dp) under its raw name (a): Shapes makes it.
public final class ds5 {
    private ds5() {
    }

    public static RoundedShape a(float radius) {
        return Shapes.rounded(radius);
    }
}
