package app.core;

// Stand-in for androidx.compose.ui.graphics.Path under the name the player files remember it by: a path a draw
// block rebuilds and strokes each frame (nothing is drawn here).
public final class SeekState {
}
