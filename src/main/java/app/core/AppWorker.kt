package app.core

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A startup task the application launches on the IO dispatcher, AppWorker(app, null, 3). Nothing in
 * the code shows what kind 3 does, so it does nothing.
 */
class AppWorker(
    @JvmField val app: Application,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
