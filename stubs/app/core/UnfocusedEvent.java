package app.core;

// Stand-in for Compose's FocusInteraction.Unfocus: a focusable node lost the focus.
public final class UnfocusedEvent {
}
