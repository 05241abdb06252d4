package app.core;

// Stand-in for Compose's OffsetApplier: an applier over another whose node indices start `size` nodes in.
public final class SizedChain implements Chain {
    public Chain next;
    public int size;
    /** The nodes entered below the offset applier's root. */
    public int nesting;

    public SizedChain(int nesting) {
        this.nesting = nesting;
    }
}
