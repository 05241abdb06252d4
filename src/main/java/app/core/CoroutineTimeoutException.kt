package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/** Thrown when a withTimeout (AppUtils3) runs out of time; coroutine is the timed coroutine, null when it never started. */
class CoroutineTimeoutException(message: String, @JvmField val coroutine: Job?) : CancellationException(message)
