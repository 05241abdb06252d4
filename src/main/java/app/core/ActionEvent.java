package app.core;

/** An event an ActionVisitor visits; ActionEventPrimary and ActionEventSecondary are its two forms. */
public abstract class ActionEvent {
}
