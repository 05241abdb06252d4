/*
 * Single-emission flow: each collect sends SharingCommand.START once and then completes. If emit
 * suspends, the suspension marker is returned so the caller resumes later; otherwise k87.a is
 * returned.
 */
package app.core;

import app.core.k87;
import app.core.py0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharingCommand;

/** Emits START once to its collector. */
public final class StartCollector implements Flow {
    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object result = collector.emit(SharingCommand.START, continuation);
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : k87.a;
    }
}
