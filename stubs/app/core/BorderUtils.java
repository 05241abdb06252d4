package app.core;

// Stand-in for Material's indeterminate CircularProgressIndicator: a leaf node in the tree marked as a
// progress indicator; it is not drawn.
public final class BorderUtils {
    private BorderUtils() {
    }

    /** c(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults): bits of defaults mark defaulted arguments. */
    public static void c(Modifier2 modifier, int color, float strokeWidth, long trackColor, Object strokeCap,
                         Object composer, int changed, int defaults) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("progressIndicator"))
                .then(new Modifier2.Description("Loading")));
    }
}
