package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the repositories run their work on. */
object AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
}
