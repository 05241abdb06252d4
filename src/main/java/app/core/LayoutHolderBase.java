package app.core;

/**
 * Base of the layout holders built from one input, fixed at construction.
 */
public abstract class LayoutHolderBase {
    public final LayoutHolderInput input;

    protected LayoutHolderBase(LayoutHolderInput input) {
        this.input = input;
    }
}
