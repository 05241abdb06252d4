package app.core;

// Stand-in for androidx.compose.ui.geometry.Rect under the name UiBlock reads a node's bounds by: a PxRect.
public class RectBox extends PxRect {
    public RectBox(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
