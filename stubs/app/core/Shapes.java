package app.core;

// Stand-in for androidx.compose.foundation.shape's RoundedCornerShape(dp) and CircleShape under the name the player files use.
public final class Shapes {
    public static final RoundedShape circle = new RoundedShape(-1.0F);
    /** The pill (fully rounded ends) the settings labels sit in. */
    public static final RoundedShape pill = circle;
    /** CircleShape under the name the now-playing screen reads. */
    public static final RoundedShape CIRCLE = circle;

    private Shapes() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }

    /** RectangleShape. */
    public static final RectShape RECTANGLE = RectShape.INSTANCE;

    /** The small rounded corner (BorderColors.b) under the name Header's track card reads. */
    public static final Shape ROUNDED = BorderColors.b;
}
