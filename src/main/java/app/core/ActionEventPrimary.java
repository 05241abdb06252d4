package app.core;

/** The form of ActionEvent that ActionDispatcher2's variant 0 dispatches. */
public abstract class ActionEventPrimary extends ActionEvent {
}
