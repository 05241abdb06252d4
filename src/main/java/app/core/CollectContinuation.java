package app.core;

import java.util.ArrayList;

public final class CollectContinuation extends ContinuationBase {
    public final SyncManager owner;
    public MediaSource flow;
    public ArrayList items;
    public int label;
    public int index;
    public Object result;

    public CollectContinuation(SyncManager syncManager, ContinuationBase continuation) {
        super(continuation);
        this.owner = syncManager;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this frame as resumed. collectTracks is re-entered with it
        // to continue from the saved label and fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectTracks(null, null, null, this);
    }
}
