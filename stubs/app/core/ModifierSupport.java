package app.core;

// Stand-in for Compose's onGloballyPositioned modifier under the name NavTreeKt uses, and the remembered
// reel renderer its root menu hands to its anchors.
public final class ModifierSupport {
    private ModifierSupport() {
    }

    /** base.onGloballyPositioned(callback): callback is told the element's placement once laid out. */
    public static Modifier2 attachCallback(Modifier2 base, ValueAction callback) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("onPositioned", callback));
    }

    /** remember { ReelRendererState() }. */
    public static ReelRendererState rememberRenderer(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new ReelRendererState();
            c.updateRememberedValue(remembered);
        }
        return (ReelRendererState) remembered;
    }
}
