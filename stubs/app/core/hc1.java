package app.core;

// Stand-in under an obfuscated name for a composable layout of a modifier and a scoped content (d; ComposeDispatchLambda
// restarts it), whose body no file shows: a layout node over the modifier whose content composes with no scope of its own.
public final class hc1 {
    private hc1() {
    }

    public static void d(gc4 modifier, zr0 content, at0 composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.INSTANCE);
        content.invoke(null, c, 0);
        c.end(true);
    }
}
