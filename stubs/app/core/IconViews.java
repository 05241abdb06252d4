package app.core;

// Stand-in for the app's icon composable (an Icon of one IconType at a size, tint and rotation). The icon is a
// node in the tree carrying what it shows; it is not drawn.
public final class IconViews {
    private IconViews() {
    }

    public static void icon(IconType icon, Modifier2 modifier, float size, long color, float rotation, Object composer, int changed, int defaults) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("icon", icon, size, color, rotation)));
    }
}
