package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A row's actions, by kind. 1 (first the container, second a download's state): the download of its song
 * stops (ItemsLambda's download rows). 5 (first the context, second the notice): the notice is dismissed and the
 * store reads the visible notices again. 6 (first the https link, second the context): the link opens. 8 (first
 * the list's callback, second the row's song): the song is handed to the callback (ItemsLambda's kind 0). 9 (first
 * a list's order flag): the library list's Reorder flips its order.
 */
class ActionHandler(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : AlbumPagerState, OrderSource, SortState, SortOrderState {
    override fun invoke(): Any {
        if (kind.toInt() == 1) {
            (first as AppContainer).downloadManager.remove((second as DownloadInfo).track.trackId)
        } else if (kind.toInt() == 8) {
            @Suppress("UNCHECKED_CAST")
            (first as (Any?) -> Any?).invoke(second)
        } else if (kind.toInt() == 9) {
            val reversed = first as SettableValue
            reversed.setValue(!(reversed.value as Boolean))
        } else if (kind.toInt() == 5) {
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
