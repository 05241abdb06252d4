package app.core;

// Stand-in for the app's sheet shapes under their raw name: e is the top-rounded sheet's outline (24 dp).
public final class wz0 {
    public static final RoundedShape e = Shapes.rounded(24.0F);

    private wz0() {
    }
    /** The pill outline of a recent search chip (fully rounded). */
    public static final RoundedShape a = Shapes.circle;
}
