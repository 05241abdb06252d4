package app.core;

// Stand-in for CircleShape under the name some files read (a corner shape rounded all round).
public final class ShapeType {
    public static final CornerShape CIRCLE = new CornerShape(-1.0F);

    private ShapeType() {
    }
}
