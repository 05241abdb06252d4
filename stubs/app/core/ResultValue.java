package app.core;

// Stand-in for the pointer input filter of Compose's PointerInteropFilter (TouchController's touchState): the
// controller that owns it and whether the touch stream goes to the embedded view (kind).
public final class ResultValue {
    public TouchController owner;
    public TouchKind kind;
}
