package app.core;

/**
 * Declares nothing of its own, so all state and behaviour come from ComponentBase.
 */
public abstract class AbstractBase extends ComponentBase {
}
