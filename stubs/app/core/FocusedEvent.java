package app.core;

// Stand-in for Compose's FocusInteraction.Focus: a focusable node gained the focus.
public final class FocusedEvent {
}
