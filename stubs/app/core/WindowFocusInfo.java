package app.core;

// Stand-in for Compose's WindowInfo as a text field reads it: whether its window has focus.
public interface WindowFocusInfo {
    boolean isWindowFocused();
}
