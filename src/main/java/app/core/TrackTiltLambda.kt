package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A new track on the artwork card: its page slides in (entering) over the old one (leaving); after the
 * slide (none with reduced motion) only the new page stays. The queue position is taken and the caller told
 * that the artwork changed.
 */
class TrackTiltLambda(
    @JvmField val pages: HistoryList,
    @JvmField val track: Track,
    @JvmField val index: Int,
    @JvmField val reduceMotion: Boolean,
    @JvmField val onArtworkChanged: Callback?,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val currentIndex: MutableIntState,
    @JvmField val onLongPress: Callback?,
    completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(receiver: Any?) {
        val shown = pages.lastOrNull() as Track4?
        if (shown == null || shown.track.trackId != track.trackId) {
            if (shown != null && !reduceMotion) {
                pages[pages.size - 1] = Track4(shown.track, true, false)
                pages.add(Track4(track, false, true))
                delay(350)
            }
            pages.clear()
            pages.add(Track4(track, false, false))
            onArtworkChanged?.invoke()
        }
        currentIndex.setIntValue(index)
    }
}
