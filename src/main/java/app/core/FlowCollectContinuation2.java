/*
 * Carries the state of a suspended LoaderTask.load: invokeSuspend stores the resumed value, sets
 * the top bit of label and re-enters load with this object as its only argument.
 */
package app.core;

public final class FlowCollectContinuation2 extends ContinuationBase {
    public PendingCollector collector;
    public Object result;
    public int label;
    public final LoaderTask owner;

    public FlowCollectContinuation2(LoaderTask owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label |= Integer.MIN_VALUE;

        return this.owner.load(this);
    }
}
