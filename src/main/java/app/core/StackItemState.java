package app.core;

/** Where an item of NavTreeKt's stacks stands: open, on its way out, or kept under the one above it. */
public enum StackItemState {
    Open,
    Leaving,
    Kept
}
