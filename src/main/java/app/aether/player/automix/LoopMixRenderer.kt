/*
 * Wraps a native loop-mix engine reached through JNI, holding an opaque native handle that is
 * created from the sample rate only when the library loaded. Decks, addressed by the OUT and IN
 * indices, are loaded with setDeck and shaped with setEnvelope and setFadeOut, then prepare,
 * firstFrame, render and heard drive and query the native side. Every call forwards the current
 * handle, which is zero if loading failed or after close.
 */
package app.aether.player.automix

import android.util.Log
import app.core.Deck

internal class LoopMixRenderer(val sampleRate: Int) : AutoCloseable {
    @Volatile
    private var handle: Long = if (available) nativeCreate(sampleRate) else 0L

    val isValid: Boolean get() = handle != 0L

    fun setEnvelope(
        deck: Int,
        count: Int,
        times: DoubleArray,
        gains: FloatArray,
        enabled: Boolean = false,
    ) {
        // The count argument is forwarded in the native kind slot, matching the KIND_ constants,
        // and enabled goes to the absolute flag.
        nativeSetEnvelope(handle, deck, count, times, gains, enabled)
    }

    fun prepare() {
        nativePrepare(handle)
    }

    fun firstFrame(): Long = nativeFirstFrame(handle)

    fun render(frame: Long, samples: FloatArray, offset: Int, count: Int) {
        nativeRender(handle, frame, samples, offset, count)
    }

    fun heard(deck: Int): Double = nativeHeard(handle, deck)

    fun setFadeOut(deck: Int, fade: Double) {
        nativeSetFadeOut(handle, deck, fade)
    }

    fun setDeck(deck: Int, source: Deck) {
        // Start and end microseconds become frames by multiplying before dividing, e.g. 2_500_000
        // us at 48000 Hz gives 120000; null bass arrays are sent as empty ones.
        nativeSetDeck(
            handle,
            deck,
            source.sequence.samples,
            source.gains,
            source.settings.gain.toDouble(),
            source.settings.source.start.timeUs * sampleRate / 1_000_000L,
            source.settings.source.end.timeUs * sampleRate / 1_000_000L,
            source.settings.lowDb,
            source.bass.times ?: DoubleArray(0),
            source.bass.levelsDb ?: DoubleArray(0),
            source.bass.enabled,
            source.settings.highPassHz,
            source.settings.lowHz,
            source.settings.fade.toFloat(),
        )
    }

    override fun close() {
        // The handle is cleared before destroying, so a second close skips nativeDestroy.
        val current = handle
        handle = 0L
        if (current != 0L) nativeDestroy(current)
    }

    companion object {
        const val OUT = 0
        const val IN = 1
        const val KIND_GAIN = 0
        const val KIND_LOW_DB = 1
        const val KIND_HIGH_PASS_HZ = 2

        @JvmField
        val available: Boolean = runCatching {
            System.loadLibrary("aether_loopmix")
        }.onFailure { Log.w("AetherLoopMix", "Loop mix renderer unavailable", it) }.isSuccess

        @JvmStatic
        private external fun nativeSetDeck(
            handle: Long,
            deck: Int,
            samples: FloatArray,
            gains: FloatArray,
            gain: Double,
            startFrame: Long,
            endFrame: Long,
            lowDb: Double,
            bassTimes: DoubleArray,
            levelsDb: DoubleArray,
            enabled: Boolean,
            highPassHz: Double,
            lowHz: Double,
            fade: Float,
        )
        @JvmStatic
        private external fun nativeCreate(sampleRate: Int): Long
        @JvmStatic
        private external fun nativeDestroy(handle: Long)
        @JvmStatic
        private external fun nativeSetEnvelope(handle: Long, deck: Int, kind: Int, times: DoubleArray, values: FloatArray, absolute: Boolean)
        @JvmStatic
        private external fun nativePrepare(handle: Long)
        @JvmStatic
        private external fun nativeFirstFrame(handle: Long): Long
        @JvmStatic
        private external fun nativeRender(handle: Long, frame: Long, samples: FloatArray, offset: Int, frames: Int)
        @JvmStatic
        private external fun nativeHeard(handle: Long, deck: Int): Double
        @JvmStatic
        private external fun nativeSetFadeOut(handle: Long, deck: Int, frame: Double)
    }
}
