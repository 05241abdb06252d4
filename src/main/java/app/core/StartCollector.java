package app.core;

import app.core.e62;
import app.core.f62;
import app.core.k01;
import app.core.k87;
import app.core.py0;

/** Emits START once to its collector. */
public final class StartCollector implements e62 {
    @Override
    public final Object collect(f62 collector, py0 continuation) {
        Object result = collector.emit(CollectSignal.START, continuation);
        return result == k01.COROUTINE_SUSPENDED ? result : k87.a;
    }
}
