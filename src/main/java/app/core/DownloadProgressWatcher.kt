package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * While the download manager has downloads, refreshes once a second the progress of the tracks
 * being kept (the first refresh one second after start) and publishes the states; ends when no
 * download is left. A track whose download is not listed keeps its last state.
 */
class DownloadProgressWatcher(private val manager: TrackDownloadManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return
        delay(1000L)
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val downloads = (manager.dbHolder.value as DownloadManager).downloads as List<DownloadEntry>
            if (downloads.isEmpty()) return
            manager.trackStates = manager.trackStates.mapValues { (key, value) ->
                val info = value as DownloadInfo
                val item = downloads.firstOrNull { it.id == (key as TrackId).value }
                if (item != null) {
                    // A negative (unknown) percentage shows as 0.
                    val percent = item.progress.percentage.takeIf { it >= 0.0f } ?: 0.0f
                    DownloadInfo(info.track, DownloadState.Keeping, percent / 100.0f)
                } else {
                    info
                }
            }
            manager.publishState()
            if (!scope.isActive) return
            delay(1000L)
        }
    }
}
