package app.core;

// Stand-in for androidx.compose.ui.graphics.Shape under a name some files declare it with; RectShape is one.
public interface SurfaceShape {
}
