package app.core;

/**
 * Declares no members, so it behaves exactly like Task.
 */
public abstract class BaseTask extends Task {
}
