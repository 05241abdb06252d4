package app.core;

// Stand-in for the app's icon element under its raw name (a): Icons draws it.
public final class es2 {
    private es2() {
    }

    public static void a(IconType icon, Object modifier, float size, long tint, float rotation, Object composer, int changed, int defaults) {
        Icons.icon(icon, modifier, size, tint, rotation, (Composer) composer, changed, defaults);
    }
}
