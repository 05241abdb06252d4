package app.core;

// Stand-in for androidx.compose.ui.graphics.RectangleShape under the name the player files use.
public final class BasicShapes {
    public static final RoundedShape rectangle = new RoundedShape(0.0F);

    private BasicShapes() {
    }
}
