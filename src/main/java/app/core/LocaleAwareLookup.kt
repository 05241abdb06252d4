package app.core

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LocaleAwareLookup(
    private val samples: ShortArray,
    private val insights: Insights,
    private val provider: ShazamRecognizer,
    private val mode: String,
    private val segments: Int,
    private val threshold: Float
) {
    suspend operator fun invoke(scope: CoroutineScope): SpotifyMarker {
        val coroutineScope = scope

        // Whole clip.
        val sig = Signature.fromSamples(this.samples, true)
        // Both modes need a score of at least 12, and the fallback always sends "US".
        if (sig.score() < 12) {
            // Below the bar: retry the signature in the other mode, still with a single request.
            val lo = Signature.fromSamples(this.samples, false)
            if (lo.score() < 12) return InsightsNotFound(this.insights)
            return this.provider.recognizeWithRetry(lo, this.samples.size, this.mode, "US", this.insights)
        }

        // The locale country is used only if it has two letters and only for segments; whole-clip
        // requests always send "US".
        val upstreamMe = Locale.getDefault().country.takeIf { it.length == 2 }
        val country = upstreamMe ?: "US"

        // No segments or threshold below 0.01: a single whole-clip request.
        if (this.segments == 0 || this.threshold < 0.01f) {
            return this.provider.recognizeWithRetry(sig, this.samples.size, this.mode, "US", this.insights)
        }

        // Whole clip and segment lookup run side by side.
        val keep_1 = coroutineScope.async {
            provider.recognizeWithRetry(sig, samples.size, mode, "US", insights)
        }
        // A negative segment count starts no segment job.
        val say = if (this.segments >= 1) coroutineScope.async {
            provider.recognizeSegments(samples, segments, country, sig, mode, insights)
        } else null

        val bKB = keep_1.await()
        if (bKB is SongFound) {
            // A whole-clip match cancels the segment job.
            say?.cancel()
            return bKB
        }

        // No whole-clip match: a segment match wins, then a whole-clip error, else not found.
        val local1 = if (say != null) say.await() else null
        if (local1 is SongFound) return local1

        return when {
            // A segment error is never returned; only a whole-clip CaptureError is.
            bKB is CaptureError -> bKB
            else -> InsightsNotFound(this.insights)
        }
    }
}
