/*
 * Runs a FileActionJob for the owner on its executor, tied to the caller scope's job, then commits
 * the owner's completion; running is true only while this runs.
 */
package app.core

import app.core.j01
import java.util.concurrent.CancellationException
import kotlinx.coroutines.job

class TaskRunCoroutine(
    private val owner: Runner,
    private val action: Action,
    private val options: Options,
    private val timeoutMillis: Long,
) {

    suspend operator fun invoke(scope: j01) {
        val actions = owner
        val canvas = actions.completion

        // Only a cancellation is recorded and passed to close; normal ends and other failures
        // close with null, and requested is always reset.
        var e2: CancellationException? = null

        val target = scope.d()
        val procedure = target.job
        try {
            actions.running = true

            val executor = actions.executor

            executor.execute(InputMode.Default, FileActionJob(action, actions, options, timeoutMillis, procedure, null))
            canvas.commit()
        } catch (e3: CancellationException) {
            e2 = e3
            throw e3
        } finally {
            actions.running = false
            canvas.close(e2)
            actions.requested = false
        }
    }
}
