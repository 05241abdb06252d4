package app.core;

// Stand-in for androidx.compose.ui.graphics.Shape under its own name; the shapes the files pass are kept in the
// chain, not drawn (RectShape is one).
public interface Shape {
    /** The plain rectangle, under the name the text savers' defaults read. */
    Shape DEFAULT = RectShape.INSTANCE;

}
