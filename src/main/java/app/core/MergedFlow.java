/*
 * Flow whose collect hands both source flows, together with a TransformBlock built around the te2
 * transform, to awaitAll with the given collector.
 */
package app.core;

import app.core.k87;
import app.core.py0;
import app.core.te2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Combines two flows into one through a transform.
 */
public final class MergedFlow implements Flow {
    public final Flow first;
    public final Flow second;
    public final te2 transform;

    public MergedFlow(Flow first, Flow second, te2 transform) {
        this.first = first;
        this.second = second;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Flow[] flows = new Flow[]{first, second};
        Object result = AwaitAllCoroutineKt.awaitAll(collector, new TransformBlock(transform, null, (byte) 2), flows, continuation);
        // A suspended result is passed back unchanged so the coroutine can resume later; otherwise
        // collection has finished, and k87.a is returned.
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return k87.a;
    }
}
