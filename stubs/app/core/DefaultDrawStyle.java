package app.core;

// Stand-in for Compose's Fill draw style.
public final class DefaultDrawStyle {
    public static final PaintStyle FILL = new PaintStyle();
}
