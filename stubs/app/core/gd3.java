package app.core;

// Stand-in for Compose's WindowInfo under its raw name: b is isWindowFocused.
public interface gd3 {
    boolean b();
}
