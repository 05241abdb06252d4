package app.core

import kotlinx.coroutines.DisposableHandle

/** A completion handler that disposes the handle (a timeout's scheduled cancel) once its job completes. */
class DisposingHandler(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}
