/*
 * Loads a media item on the cast player from a coroutine, and lets cancellation pass through. Any
 * other failure is logged, loading and play-when-ready are cleared, the user is told playback
 * couldn't start, and the cast deck, if present, is told to refresh.
 */
package app.core

import android.util.Log
import androidx.media3.common.MediaItem
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import java.util.concurrent.CancellationException

class CastLoadCoroutine(
    private val player: CastPlayer,
    private val item: MediaItem?,
    private val positionMs: Long,
    private val autoPlay: Boolean,
    private val startIndex: Int,
    private val options: RemoteMediaClient
) {
    suspend operator fun invoke() {
        try {
            player.loadItem(item, positionMs, autoPlay, startIndex, options)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Log.e("AETHER cast", "load threw", t)
            player.loadWatchdog.update(0L, 0L, null)
            player.loading = false
            player.playWhenReady = false
            CastManager.messages.show("Couldn't start playing on the TV")
            player.uiCastDeck?.notifyStateChanged()
        }
    }
}
