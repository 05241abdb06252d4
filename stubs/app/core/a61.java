package app.core;

// Stand-in for androidx.activity.compose.rememberLauncherForActivityResult under the obfuscated name some files
// call (H; ActivityResults holds the launcher) and Compose's Modifier.clipToBounds (p) and clip(shape) (o).
public final class a61 {
    private a61() {
    }

    public static ResultLauncher H(DocumentContract contract, de2 onResult, Object composer) {
        return ActivityResults.rememberLauncher(contract, (kotlin.jvm.functions.Function1) onResult, composer);
    }

    /** The lazy layout's semantics modifier, kept in the chain. */
    public static Modifier2 B(Modifier2 base, s53 itemProvider, sb3 state, Orientation orientation, boolean userScrollEnabled) {
        return base.then(new Modifier2.Layout("lazyLayoutSemantics", state, orientation, userScrollEnabled));
    }

    /** Modifier.clip(shape). */
    public static Modifier2 o(gc4 base, Object shape) {
        return Modifiers.clip((Modifier2) base, shape);
    }

    /** Compose's Modifier.clipToBounds(). */
    public static Modifier2 p(gc4 base) {
        return Drawing.clip((Modifier2) base, Shapes.RECTANGLE);
    }
    /** CircularProgressIndicator(modifier, size, color) with its defaults mask (Drawing.spinner). */
    public static void c(Modifier2 modifier, int mask, float size, long color, Object trackColor, Object composer, int changed, int defaults) {
        Drawing.spinner(modifier, mask, size, color, trackColor, (Composer) composer, changed, defaults);
    }
}
