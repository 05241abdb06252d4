package app.core;

// Stand-in for Compose's CompositingStrategy under its raw name: b is Auto, a graphics layer scope's default.
public final class vj2 {
    public static final int b = 0;

    private vj2() {
    }
}
