/*
 * Wraps a Delegate; all behaviour comes from BaseWrapper unchanged.
 */
package app.core;

public final class CompositeWrapper extends BaseWrapper {

    public CompositeWrapper(Delegate inner) {
        super(inner);
    }
}
