package app.core;

// Stand-in for the app's icon set under its raw name: Down is the drop-down arrow (IconType.Down).
public final class oi2 {
    public static final IconType Down = IconType.Down;

    private oi2() {
    }
}
