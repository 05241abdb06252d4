/*
 * Builds one coroutine scope for the given repository handle from a static context part, the
 * default dispatcher and a supervisor job.
 */
package app.core;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class AppScope {
    public final CanvasHandle repository;
    public final CoroutineScope scope;

    public AppScope(CanvasHandle repository) {
        this.repository = repository;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        ScopeContextPart context = DEFAULT_CONTEXT;

        // The SupervisorJob keeps a failing child coroutine from cancelling its siblings or the
        // scope.
        this.scope = CoroutineScopeKt.CoroutineScope(
                context.plus(dispatcher).plus(EmptyCoroutineContext.INSTANCE).plus(SupervisorKt.SupervisorJob(null))
        );
    }

    /**
     * Built with CoroutineExceptionHandler.Key, and being static it is shared by every AppScope.
     */
    public static final ScopeContextPart DEFAULT_CONTEXT = new ScopeContextPart(CoroutineExceptionHandler.Key, (byte) 0);
}
