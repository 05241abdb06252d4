package app.core;

// Stand-in for Compose composable helpers under the names the files use: Box with no content, keyed
// LaunchedEffect and DisposableEffect, and the glass renderer's tint a screen hands to its glass surfaces.
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Box(modifier) with no content. */
    public static void box(Object composer, Modifier2 modifier) {
        BoxLayouts.box(modifier, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchKeyedEffect(Object key1, Object key2, Object block, Object composer) {
        ((ComposerImpl) composer).launchedEffect(block, key1, key2);
    }

    /** DisposableEffect(key) { effect }: effect is given the effect scope and returns the disposer. */
    public static void disposableEffect(Object key, ValueAction effect, Object composer) {
        Effects.disposableEffect(key, scope -> effect.invoke(scope), composer);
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

    /** Spacer(modifier). */
    public static void spacer(Object composer, Modifier2 modifier) {
        MathUtils.spacer(composer, modifier);
    }

    /** rememberComposableLambda(key, block). */
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Object composer) {
        return MathUtils.composableLambda(key, block, composer);
    }

    /** The composer's compound key hash (Composer.compoundKeyHash). */
    public static long currentKeyHash(Object composer) {
        return ((ComposerImpl) composer).compoundKeyHash;
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) with its defaults mask. */
    public static Modifier2 clickable(Modifier base, boolean enabled, String onClickLabel, Object role, Callback onClick, int mask) {
        return Modifiers.clickable((Modifier2) base, enabled, onClickLabel, role, onClick, mask);
    }
}
