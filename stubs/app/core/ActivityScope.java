package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

// Stand-in for androidx.lifecycle's lifecycleScope: a main-thread coroutine scope that the activity cancels
// when it is destroyed.
public final class ActivityScope implements CoroutineScope {
    private final CoroutineContext context =
            SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(ComposeHost.MAIN));

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public void cancel() {
        JobKt.cancel(context, null);
    }
}
