package app.core;

import app.core.e62;
import app.core.f62;
import app.core.k87;
import app.core.py0;
import app.core.te2;

/**
 * Combines two flows into one through a transform.
 */
public final class MergedFlow implements e62 {
    public final e62 first;
    public final e62 second;
    public final te2 transform;

    public MergedFlow(e62 first, e62 second, te2 transform) {
        this.first = first;
        this.second = second;
        this.transform = transform;
    }

    /**
     * Flows are combined in the order first, second. The suspension marker is passed back
     * unchanged so the caller suspends; otherwise k87.a is returned.
     */
    @Override
    public Object collect(f62 collector, py0 continuation) {
        e62[] flows = new e62[]{first, second};
        Object result = Placeholders.combine(continuation, collector, new TransformBlock(transform, null, (byte) 2), flows);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return k87.a;
    }
}
