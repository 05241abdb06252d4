package app.core

import android.util.Log

import java.util.concurrent.CancellationException

class CastLoadCoroutine(
    private val player: CastPlayer,
    private val item: CastItem,
    private val positionMs: Long,
    private val autoPlay: Boolean,
    private val startIndex: Int,
    private val options: LoadOptions
) {
    suspend operator fun invoke() {
        try {
            player.loadItem(item, positionMs, autoPlay, startIndex, options)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Log.e("AETHER cast", "load threw", t)
            // Failure clears progress and the loading and paused flags before notifying.
            player.progress.update(0L, 0L, null)
            player.loading = false
            player.paused = false
            CastManager.messages.show("Couldn't start playing on the TV")
            player.playerCallback?.onLoadFailed()
        }
    }
}
