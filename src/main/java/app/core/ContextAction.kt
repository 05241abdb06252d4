package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Actions over a context, by kind. 3: the inbox's "Clear All": every notice shown is dismissed and the store reads
 * the visible notices again (SupportActionHandler's kind 3 does the same; that class stays left out).
 */
class ContextAction(@JvmField val context: Context, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        val ids = NotificationStore.announcementsFlowPublic.value.map { it.id }.toSet()
        if (ids.isNotEmpty()) NotificationStore.dismissNotices(context, ids)
        CoroutineScope(Dispatchers.IO).launch { NotificationStore.loadVisibleNotices(context) }
        return Unit
    }
}
