package app.core;

// Stand-in for Compose's RectangleShape under the name the overlay bubble reads it by (= Shapes.RECTANGLE).
public final class RectShapes {
    public static final RectShape RECTANGLE = Shapes.RECTANGLE;

    private RectShapes() {
    }
}
