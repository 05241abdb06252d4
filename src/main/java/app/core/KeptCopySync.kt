package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The keep step after a reload: moving finished downloads into the phone's kept tracks. The code
 * shows no way to copy a download out (the manager's add and remove runners take no track), so it
 * does nothing.
 */
class KeptCopySync(private val manager: TrackDownloadManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
