package app.core;

// Stand-in for a Compose content lambda (@Composable () -> Unit): invoked with the composer and the changed flags.
public interface ComposableContent extends EffectFunction {
    /**
     * The content over a modifier (composer and changed flags after it), as SectionItems' cards call it; content that
     * takes no modifier composes as it is.
     */
    @SuppressWarnings("unchecked")
    default Object invoke(Object modifier, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
