package app.core;

// Stand-in for androidx.compose.runtime's derivedStateOf: a state whose value the calculation derives from other states.
public final class DerivedStateFactory {
    private DerivedStateFactory() {
    }

    public static LazyState derivedStateOf(Callback calculation) {
        return new LazyState(calculation);
    }

    public static LazyState create(Callback calculation) {
        return derivedStateOf(calculation);
    }
}
