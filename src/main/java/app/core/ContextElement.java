package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * One element of a coroutine context, such as a job or a dispatcher.
 */
public interface ContextElement extends CoroutineContext.Element {
}
