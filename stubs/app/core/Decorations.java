package app.core;

// Stand-in for the material3 HorizontalDivider(modifier, thickness, color): a full-width leaf node of the given
// thickness (1 dp by default) carrying its colour; not drawn.
public final class Decorations {
    private Decorations() {
    }

    /** divider(modifier, ?, thickness, color, ?, composer, changed, defaults): defaults bits 1, 4, 8 take the defaults. */
    public static void divider(Modifier2 modifier, int unused, float thickness, long color, Object unused2, Object composer, int changed, int defaults) {
        Modifier2 base = (defaults & 1) != 0 || modifier == null ? ModifierCompanion.instance : modifier;
        float height = (defaults & 4) != 0 ? 1.0F : thickness;
        long lineColor = (defaults & 8) != 0 ? ColorValue.unspecified : color;
        MathUtils.spacer(composer, Padding.height(Padding.fillMaxWidth(base, 1.0F), height).then(new Modifier2.Layout("divider", lineColor)));
    }

    /** Modifier.border(width, color, shape) (Modifiers'). */
    public static Modifier2 border(Modifier2 base, float width, long color, Object shape) {
        return Modifiers.border(base, width, color, shape);
    }

    /** rememberInfiniteTransition(label), remembered in the next slot, as a LoopTransition. */
    public static LoopTransition infiniteTransition(String label, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new LoopTransition(new InfiniteTransition(label));
            c.updateRememberedValue(remembered);
        }
        return (LoopTransition) remembered;
    }

    /** transition.animateFloat(initial, target, spec, label) as a float state (LoopTransition's). */
    public static AnimatedFloat animateFloat(LoopTransition transition, float initial, float target,
            InfiniteTransition.Repeatable spec, String label, Object composer, int changed) {
        return transition.animateFloat(initial, target, spec);
    }
}
