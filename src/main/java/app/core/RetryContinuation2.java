/*
 * Continuation state for AetherSyncCollector.runSync. When it resumes, it stores the result, sets
 * the sign bit of stateBits and calls runSync again, passing itself back in together with the
 * fields it has kept between suspensions.
 */
package app.core;

import app.core.py0;

public final class RetryContinuation2 extends ContinuationBase {
    public final AetherSyncCollector collector;
    public boolean flag;
    public int index;
    public int count;
    public long[] samples;
    public Object result;
    public int stateBits;
    public long deadline;

    public RetryContinuation2(AetherSyncCollector aetherSyncCollector, py0 continuation) {
        super(continuation);
        this.collector = aetherSyncCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.runSync(null, this);
    }
}
