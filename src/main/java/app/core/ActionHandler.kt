package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A notice card's actions, by kind. 5 (first the context, second the notice): the notice is dismissed and the
 * store reads the visible notices again. 6 (first the https link, second the context): the link opens.
 */
class ActionHandler(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : ClickAction {
    override fun invoke(): Any {
        if (kind.toInt() == 5) {
            NotificationStore.dismissAndReload(first as Context, setOf((second as AnnouncementItem).id))
        } else {
            val context = second as Context
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(first as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // No app opens the link.
            }
        }
        return Unit
    }
}
