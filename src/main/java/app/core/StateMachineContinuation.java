/*
 * Continuation that holds the saved locals of a suspended MetadataResolver search. Resuming stores
 * the result and re-enters searchWithVariants with itself.
 */
package app.core;

import java.util.Iterator;

public final class StateMachineContinuation extends ContinuationBase {
    public Object field;
    public int index;
    public Iterator iterator;
    public String kind;
    public ImportItem source;
    public int stateBits;
    public final MetadataResolver resolver;

    public StateMachineContinuation(MetadataResolver metadataResolver, ContinuationBase continuationBase) {
        super(continuationBase);
        this.resolver = metadataResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.field = obj;
        // Sets the sign bit of stateBits before re-entry and leaves the other bits intact.
        this.stateBits |= Integer.MIN_VALUE;
        return this.resolver.searchWithVariants(null, 0, this);
    }
}
