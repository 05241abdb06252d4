package app.core;

// Stand-in for Compose UI's node companion (ComposeUiNode.Companion) that composables check before they emit a
// layout node; the node factory itself is ComposeViewNode.factory.
public final class AppTheme {
    public static final AppTheme k = new AppTheme();
    public static final AppTheme INSTANCE = k;
    public static final AppTheme THEME = k;

    private AppTheme() {
    }

    /** Modifier.drawBehind(onDraw) under the name ContentLayoutFunction calls. */
    public static Modifier2 drawWith(UiModifier base, kotlin.jvm.functions.Function1 onDraw) {
        return DrawModifiers.drawBehind((Modifier2) base, onDraw);
    }

    /** The content scale artwork images take (ContentScale.Crop): they fill their box, cropped. */
    public static final ScaleMode DEFAULT_SCALE = ScaleMode.CROP;

    /** The AppContainer's composition local under the name the keep layer reads it by. */
    public static final CompositionLocalKey TYPE_LOCAL = AppLocals.localAppContainer;

    /** The page title style (the library header's "Library"). */
    public static final TextStyle3 titleStyle = TextStyles.HEADLINE_MEDIUM;
}
