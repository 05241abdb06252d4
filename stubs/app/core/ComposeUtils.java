package app.core;

// Stand-in for the glass renderer's composable helpers: the tint a screen hands to its glass surfaces.
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** A tint remembered in the composition (one per call site). */
    public static Tint rememberTint(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new Tint();
            c.updateRememberedValue(remembered);
        }
        return (Tint) remembered;
    }
}
