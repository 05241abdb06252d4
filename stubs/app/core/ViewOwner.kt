// Stand-in for the pieces of Compose's Android text input session (AndroidPlatformTextInputSession.startInputMethod)
// that ViewCollector runs: the legacy TextInputService it starts and stops (ViewOwner), the input method request
// (DataFlow), the method session, SessionMutex.withSessionCancellingPrevious's steps (CollectLambda: the session
// initializer; BindLambda: the session body; AetherCoroutine: the block that swaps the sessions) and coroutineScope.
package app.core

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine

typealias TargetContext = LayoutTarget

/** The text input service a session shows the keyboard through. */
interface ViewOwner {
    fun startInput()

    fun stopInput()
}

/** What an editor asks of the input method: the connection it edits through. */
fun interface DataFlow {
    fun createInputConnection(outAttrs: EditorInfo): InputConnection
}

/** One input method session for request; onAllConnectionsClosed ends it. */
class InputMethodSession(val request: DataFlow, val onAllConnectionsClosed: () -> Unit) {
    @Volatile var disposed = false
        private set

    fun dispose() {
        disposed = true
    }
}

/** The session initializer: a method session for request that cancels the session's scope once its connections close. */
internal class CollectLambda(private val request: DataFlow, private val collector: ViewCollector) : (CoroutineScope) -> InputMethodSession {
    override fun invoke(scope: CoroutineScope) = InputMethodSession(request) { scope.cancel() }
}

/** The session body: starts input and holds it until cancelled, then disposes the session and stops input. */
internal class BindLambda(private val collector: ViewCollector, completion: Continuation<*>?) : suspend (InputMethodSession) -> Nothing {
    override suspend fun invoke(session: InputMethodSession): Nothing = suspendCancellableCoroutine { continuation ->
        collector.owner.startInput()
        continuation.invokeOnCancellation {
            session.dispose()
            collector.owner.stopInput()
        }
    }
}

/** The running session: its job and its method session. */
class SessionEntry(val job: Job, val value: InputMethodSession)

/** withSessionCancellingPrevious: makes the new session current, cancels and joins the one before, runs the body. */
internal class AetherCoroutine(
    private val initializer: CollectLambda,
    private val current: AtomicReference<Any?>,
    private val session: BindLambda,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val entry = SessionEntry(scope.coroutineContext.job, initializer(scope))
        (current.getAndSet(entry) as SessionEntry?)?.job?.cancelAndJoin()
        try {
            session(entry.value)
        } finally {
            current.compareAndSet(entry, null)
        }
    }
}

/** coroutineScope under the name ViewCollector calls: runs block in a child scope and waits for it. */
suspend fun launchScoped(block: suspend (CoroutineScope) -> Nothing): Nothing = coroutineScope { block(this) }
