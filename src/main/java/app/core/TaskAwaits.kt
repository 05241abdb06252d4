package app.core

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** Suspends until the task completes and gives its result, or throws its failure. */
object TaskAwaits {
    @JvmStatic
    suspend fun await(task: Task<*>): Any? = task.await()
}
