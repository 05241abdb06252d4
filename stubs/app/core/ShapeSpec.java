package app.core;

// Stand-in for androidx.compose.ui.graphics.Shape under the name some files declare it with; kept in the
// modifier chain, not drawn.
public interface ShapeSpec {
}
