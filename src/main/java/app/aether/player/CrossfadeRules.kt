package app.aether.player

import kotlin.math.PI
import kotlin.math.cos

/** When two queued songs may be crossfaded, and the shape of a fade. */
object CrossfadeRules {
    /** A queued song as the crossfade sees it: its album (id, or title|first artist), number and length. */
    data class Song(val albumKey: String?, val trackNumber: Int?, val durationMs: Long?)

    /** Consecutive numbers on the same album play on without a gap, so they are never crossfaded. */
    @JvmStatic
    fun isGapless(first: Song, second: Song): Boolean {
        val album = first.albumKey ?: return false
        val number = first.trackNumber ?: return false
        return album == second.albumKey && second.trackNumber == number + 1
    }

    /** Volume at [progress] through a fade-out (0 at its start, 1 at its end), on an equal-power curve. */
    @JvmStatic
    fun fadeCurve(progress: Float): Float = cos(progress.coerceIn(0f, 1f) * PI.toFloat() / 2f)
}
