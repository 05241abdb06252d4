package app.core;

// Stand-in under an obfuscated name for Compose's platform composition locals some files read: h is LocalDensity,
// k LocalFontFamilyResolver and n LocalGraphicsContext; no screen provides the last two, so they read null.
public final class du0 {
    public static final CompositionKey h = DensityLocals.localDensity;
    public static final CompositionLocalKey k = new CompositionLocalKey(null);
    public static final CompositionLocalKey n = new CompositionLocalKey(null);

    private du0() {
    }
}
