package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * The publish step of the user's direct notices (NotificationStoreListener, kind 5): the notices
 * read from the user's snapshot become the store's remote notices, the one list nothing else
 * sets, and the visible list is worked out again. The completion is the frame slot the caller
 * hands over; it is not used.
 */
class LaunchBlock(
    private val context: Context,
    private val notices: List<AnnouncementItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NotificationStore.lock.withLock { NotificationStore.remoteNotices = notices }
        NotificationStore.loadVisibleNotices(context)
    }
}
