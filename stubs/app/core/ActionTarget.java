package app.core;

// Stand-in for the action a view posts to its handler (an ActionRunnable2 runs it).
public interface ActionTarget extends ClickAction {
}
