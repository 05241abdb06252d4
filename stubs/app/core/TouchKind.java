package app.core;

// Stand-in for Compose's DispatchToViewState: whether an embedded view is taking the touch stream, decided on
// the down event.
public enum TouchKind {
    Unknown,
    Dispatching,
    NotDispatching
}
