package app.core;

/**
 * Base of the wrappers that hand their work to one delegate, fixed at construction.
 */
public abstract class BaseWrapper {
    public final Delegate delegate;

    protected BaseWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
