package app.core;

// Stand-in under an obfuscated name for Compose's platform composition locals some files read: h is LocalDensity,
// i LocalFocusManager (FocusSearch's), k LocalFontFamilyResolver, n LocalGraphicsContext and q
// LocalSoftwareKeyboardController; no screen provides the last three, so they read null.
public final class du0 {
    public static final CompositionKey h = DensityLocals.localDensity;
    public static final CompositionLocalKey i = new CompositionLocalKey(() -> FocusSearch.SCREEN);
    public static final CompositionLocalKey k = new CompositionLocalKey(null);
    public static final CompositionLocalKey n = new CompositionLocalKey(null);
    public static final CompositionLocalKey q = new CompositionLocalKey(null);

    private du0() {
    }
}
