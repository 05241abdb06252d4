package app.core;

// Stand-in for androidx.compose.runtime's derivedStateOf: a state whose value the calculation derives from other states.
public final class DerivedStateFactory {
    private DerivedStateFactory() {
    }

    public static LazyState derivedStateOf(Callback calculation) {
        return new LazyState(calculation);
    }

    /** derivedStateOf under the name HomeScreenKt calls. */
    public static LazyState derived(Callback calculation) {
        return derivedStateOf(calculation);
    }

    public static LazyState create(Callback calculation) {
        return derivedStateOf(calculation);
    }
}
