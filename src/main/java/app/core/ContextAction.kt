package app.core

import android.content.Context

/**
 * Actions over a context, by kind. 3: the inbox's "Clear All": every notice shown is dismissed and the store reads
 * the visible notices again (SupportActionHandler's kind 3 does the same; that class stays left out).
 */
class ContextAction(@JvmField val context: Context, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        NotificationStore.dismissAndReload(context, NotificationStore.announcementsFlowPublic.value.map { it.id }.toSet())
        return Unit
    }
}
