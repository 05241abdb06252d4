package app.core;

// Stand-in for the app's icon composable under the name some files call; the project's IconMath.icon is it
// (an icon of one IconType at a size, tint and rotation, painted by IconPainter).
public final class IconViews {
    private IconViews() {
    }

    public static void icon(IconType icon, Modifier2 modifier, float size, long color, float rotation, Object composer, int changed, int defaults) {
        IconMath.icon(icon, modifier, size, color, rotation, composer, changed, defaults);
    }
}
