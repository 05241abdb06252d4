package app.core;

/**
 * An action that runs without arguments and returns its result.
 */
public interface BaseAction extends ClickAction {
}
