package app.core;

/** The form of ActionEvent that ActionDispatcher2's other variants dispatch. */
public abstract class ActionEventSecondary extends ActionEvent {
}
