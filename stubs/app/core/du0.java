package app.core;

// Stand-in under an obfuscated name for Compose's platform composition locals some files read: h is LocalDensity,
// g LocalGraphicsContext, i LocalFocusManager (FocusSearch's), k LocalFontFamilyResolver, n LocalLayoutDirection
// (left to right), q LocalSoftwareKeyboardController and x LocalScrollCaptureInProgress (false); no screen
// provides g, k or q, so they read null.
public final class du0 {
    public static final CompositionKey h = DensityLocals.localDensity;
    public static final CompositionLocalKey i = new CompositionLocalKey(() -> FocusSearch.SCREEN);
    public static final CompositionLocalKey k = new CompositionLocalKey(null);
    public static final CompositionLocalKey g = new CompositionLocalKey(null);
    public static final CompositionLocalKey n = new CompositionLocalKey(() -> DrawState.Ltr);
    public static final CompositionLocalKey x = new CompositionLocalKey(() -> Boolean.FALSE);
    public static final CompositionLocalKey q = new CompositionLocalKey(null);
    /** LocalFontFamilyResolver as a text field's state update reads it (LambdaDispatcher kind 1); none provided. */
    public static final CompositionLocalKey t = new CompositionLocalKey(null);

    private du0() {
    }
    /** LocalCursorBlinkEnabled: the text cursor blinks. */
    public static final CompositionLocalKey y = new CompositionLocalKey(() -> Boolean.TRUE);
    /** LocalWindowInfo: the app's one window, which has focus while the app shows. */
    public static final CompositionLocalKey u = new CompositionLocalKey(() -> (gd3) () -> true);
}
