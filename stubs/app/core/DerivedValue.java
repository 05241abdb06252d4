package app.core;

// Stand-in for Compose's DerivedState under the name UiBlock reads a derivedStateOf result by (LazyState is one).
public interface DerivedValue {
    Object getValue();
}
