// Stand-in for kotlinx-coroutines-play-services' Task.await (that artifact needs the Play services AARs, which are not served here).
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the task completes; returns its result or throws its failure. */
suspend fun <T> Task<T>.await(): T {
    if (isComplete) return outcome(this)
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(Runnable::run) { done ->
            try {
                cont.resume(outcome(done))
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }
    }
}

private fun <T> outcome(task: Task<T>): T {
    if (task.isCanceled) throw CancellationException("Task $task was cancelled normally.")
    val e = task.exception
    if (e != null) throw e
    @Suppress("UNCHECKED_CAST")
    return task.result as T
}
