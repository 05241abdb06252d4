/*
 * A coroutine exception handler that discards every exception it receives. It is registered under
 * CoroutineExceptionHandler.Key, so it replaces any other handler in a context it joins.
 */
package a.o;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class xe extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler = this;

    public xe() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {}
}
