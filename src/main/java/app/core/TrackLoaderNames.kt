// The pieces TrackLoader reads that no other file holds, written from its reads; Animation (the
// now-playing sheet's motion), FrameTime (a press position) and AnimationUtils (a Java stand-in, no suspend call) are
// other things in the build, so TrackLoader's readings of them take these names.
package app.core

import android.content.Context

/** The staged source's fade (fraction, 1 = shown) and whether a source is shown (active). */
class TrackAnimation(@JvmField val fraction: AnimatedFloat, @JvmField val active: SettableValue)

/** When the last frame step ran (0: none since the loop started or last waited). */
class TrackFrameTime {
    @JvmField var nanos: Long = 0L
}

/** The time the frame steps have measured since the source was staged. */
class FrameAccumulator {
    @JvmField var elapsedNanos: Long = 0L
}

/**
 * One frame of a staged source: measures the time since the last step (none after a wait, when frameTime is 0) into
 * frameState. What it then draws from cache into progress and animation no file shows.
 */
class FrameStep(
    private val cache: SettableValue,
    private val artistName: String,
    private val trackId: String,
    private val frameTime: TrackFrameTime,
    private val frameState: FrameAccumulator,
    private val progress: AnimatedFloat,
    private val animation: TrackAnimation,
) : (Long) -> Unit {
    override fun invoke(frameNanos: Long) {
        if (frameTime.nanos != 0L) frameState.elapsedNanos += frameNanos - frameTime.nanos
        frameTime.nanos = frameNanos
    }
}

/** TrackLoader's load step for a (artist, track) request, with what it reads and writes; no file shows its body. */
class TrackLoaderEntry(
    @JvmField val artistName: String,
    @JvmField val trackId: String,
    @JvmField val artworkUrl: String?,
    @JvmField val context: Context,
    @JvmField val settings: Lock,
    @JvmField val pendingState: SettableValue,
    @JvmField val useCache: Boolean,
    @JvmField val readyState: SettableValue,
    @JvmField val listState: SettableValue,
    @JvmField val progressStart: Float,
)

object TrackLoadUtils {
    /** Runs the load step; it stages a TrackSource, which no file shows made, so it throws, as AssertUtils.handleAccount does. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun runBlock(entry: TrackLoaderEntry): Any? = throw IllegalStateException("TrackLoaderEntry has no body")
}
