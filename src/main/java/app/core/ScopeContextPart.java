package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A coroutine context element under the given key. Kind 0 (AppScope's default context) is an
 * exception handler that drops what it is handed, so a failed load in that scope is not reported.
 */
public final class ScopeContextPart extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final byte kind;

    public ScopeContextPart(CoroutineContext.Key key, byte kind) {
        super(key);
        this.kind = kind;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
