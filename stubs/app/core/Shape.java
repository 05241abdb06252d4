package app.core;

// Stand-in for androidx.compose.ui.graphics.Shape under its own name; the shapes the files pass are kept in the
// chain, not drawn (RectShape is one).
public interface Shape {
}
