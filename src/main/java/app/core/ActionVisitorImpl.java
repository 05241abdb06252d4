package app.core;

/** The visitor an ActionDispatcher2 hands its event to. */
public abstract class ActionVisitorImpl extends ActionVisitor {
}
