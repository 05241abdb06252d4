package app.core;

// Stand-in for Compose's rememberInfiniteTransition, InfiniteTransition.animateFloat and Modifier.border under
// the name the player files call.
public final class Transitions {
    private Transitions() {
    }

    public static InfiniteTransition rememberInfinite(String label, Composer composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new InfiniteTransition(label);
            c.updateRememberedValue(remembered);
        }
        return (InfiniteTransition) remembered;
    }

    public static InfiniteTransition.Value animateFloat(InfiniteTransition transition, float initial, float target,
                                                        InfiniteTransition.Repeatable spec, String label, Composer composer, int changed) {
        // The label, composer and changed arguments go unused here, while Compose's animateFloat
        // is a composable that keeps its animation state in the composition.
        return transition.animateFloat(initial, target, spec);
    }

    /** fadeIn(spec) (FlowFactory's). */
    public static FlowChannel fadeIn(Object spec, int defaults) {
        return FlowFactory.fadeIn(spec, defaults);
    }

    /** fadeOut(spec) (FlowFactory's). */
    public static FlowSource fadeOut(Object spec, int defaults) {
        return FlowFactory.fadeOut(spec, defaults);
    }

    /** scaleIn(spec, initialScale) (FlowFactory's). */
    public static FlowChannel scaleIn(Object spec, float initialScale, int defaults) {
        return FlowFactory.scaleIn(spec, initialScale, defaults);
    }

    public static Modifier2 border(Modifier2 base, float width, long color, Object shape) {
        return Modifiers.border(base, width, color, shape);
    }
}
