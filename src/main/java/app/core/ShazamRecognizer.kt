/*
 * Recognizes songs by posting an audio signature to the Shazam discovery endpoint and reading the
 * track out of the JSON reply. recognizeWithRetry wraps postSignature, and recognizeSegments hands
 * this recognizer to ShazamSignatureRequest for each part of a clip. postSignature sends the
 * request through the shared OkHttpClient, maps HTTP failures to CaptureError and passes a
 * successful body to parseMatch, which yields SongFound or InsightsNotFound carrying the given
 * Insights. The companion turns PCM into 16 kHz mono and derives tempo, loudness and vibe insights
 * from capture levels.
 */
package app.core

import java.io.IOException
import java.util.Base64
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class ShazamRecognizer(private val httpClient: OkHttpClient) {

    /**
     * Calls with 1 automatic retry on network error.
     */
    suspend fun recognizeWithRetry(
        sig: AudioSignature,
        sampleMs: Int,
        locale: String,
        region: String,
        capture: Insights,
    ): SpotifyMarker {
        // The data URI is built once, so a retry resends the same payload.
        val dataUri = "data:audio/vnd.shazam.sig;base64," + Base64.getEncoder().encodeToString(sig.bytes())
        val first = postSignature(dataUri, sampleMs, locale, region, capture)
        // Only a 5xx status or an IOException produces a message with "Network error"; 429, other
        // failures and no-match return at once, and the retry's result is final.
        return if (first is CaptureError && first.message.contains("Network error")) {
            delay(350)
            postSignature(dataUri, sampleMs, locale, region, capture)
        } else {
            first
        }
    }

    /**
     * Looks the clip up in [segments] equal parts, one after another, each through ShazamSignatureRequest
     * (the [whole] clip's signature is sent for a part too thin to match); the first match wins.
     */
    suspend fun recognizeSegments(
        samples: ShortArray,
        segments: Int,
        region: String,
        whole: Signature,
        locale: String,
        capture: Insights,
    ): SpotifyMarker = coroutineScope {
        // segments must be positive; the remainder is dropped, so 10 samples in 3 segments give
        // parts [0,3), [3,6), [6,9) and the last sample is never looked up.
        val size = samples.size / segments
        for (i in 0 until segments) {
            val part = samples.copyOfRange(i * size, (i + 1) * size)
            val outcome = ShazamSignatureRequest(part, i, region, whole, this@ShazamRecognizer, locale, capture).invoke(this)
            // Errors and no-match move on to the next part; a match returns from coroutineScope at
            // once.
            if (outcome is SongFound) return@coroutineScope outcome
        }
        InsightsNotFound(capture)
    }

    /**
     * POST signature to Shazam discovery endpoint.
     */
    suspend fun postSignature(
        dataUri: String,
        sampleMs: Int,
        locale: String,
        region: String,
        capture: Insights,
    ): SpotifyMarker {
        val ts = System.currentTimeMillis()
        // The same ts goes into the signature and the top level.
        val body = ActionBuilder2().apply {
            putElement(ActionBuilder2().apply {
                putNumber("altitude", 300)
                putNumber("latitude", 45)
                putNumber("longitude", 2)
            }.build(), "geolocation")
            putElement(ActionBuilder2().apply {
                // 48000 becomes 48000 × 1000 / 16000 = 3000, the milliseconds 48000 samples last
                // at 16 kHz; the Long product keeps large values from overflowing Int.
                putNumber("samplems", (sampleMs.toLong() * 1000L) / 16000L)
                putNumber("timestamp", ts)
                putString("uri", dataUri)
            }.build(), "signature")
            putNumber("timestamp", ts)
            putString("timezone", TimeZone.getDefault().id)
        }.build().toString()

        // A fresh random UUID makes each request's path unique, retries included.
        val urlStr = "https://amp.shazam.com/discovery/v5/en/$region/android/-/tag/$locale/${UUID.randomUUID()}" +
            "?sync=true&webv3=true&sampling=true&connected=&shazamapiversion=v3&sharehub=true&video=v3"

        val req = Request.Builder()
            .url(urlStr)
            .header("Content-Language", "en_$region")
            .header("Accept", "application/json")
            .header("User-Agent", System.getProperty("http.agent") ?: "Dalvik/2.1.0 (Linux; U; Android 14)")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()

        return try {
            val call = httpClient.newCall(req)
            // Suspends on OkHttp's enqueue: the callback resumes with the response or the
            // IOException, and cancelling the coroutine cancels the call.
            val resp = suspendCancellableCoroutine<Response> { cont ->
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        cont.resume(response)
                    }
                })
            }
            // use closes the response on every branch. 429 is tested before the generic
            // !isSuccessful case to get its own message, and a missing body parses as an empty
            // string.
            resp.use {
                when {
                    it.code == 429 -> CaptureError("Too many tries. Please wait a moment.")
                    it.code in 500..599 -> CaptureError("Network error (${it.code})")
                    !it.isSuccessful -> CaptureError("Recognition unavailable (${it.code})")
                    else -> parseMatch(it.body?.string().orEmpty(), capture)
                }
            }
        } catch (_: IOException) {
            // IOExceptions from the call or from reading the body end here; other exceptions
            // propagate.
            CaptureError("Network error during recognition")
        }
    }

    /**
     * SongFound needs a non-empty "matches" array, a "track" object and a title not blank after
     * trimming. runCatching is inline, so the inner returns leave parseMatch directly, and any
     * parse or cast error, an empty body included, becomes InsightsNotFound.
     */
    fun parseMatch(json: String, capture: Insights): SpotifyMarker {
        return runCatching {
            val obj = Json.parseToJsonElement(json).jsonObject
            val matches = obj["matches"]?.jsonArray
            val track = obj["track"]?.jsonObject
            if (matches == null || matches.isEmpty() || track == null) {
                return InsightsNotFound(capture)
            }
            val title = track["title"]?.stringOrNull()?.trim().orEmpty()
            val artist = track["subtitle"]?.stringOrNull()?.trim().orEmpty()
            if (title.isEmpty()) {
                return InsightsNotFound(capture)
            }
            val images = track["images"]?.jsonObject
            // First non-blank of the high-quality cover, the cover and the background
            val cover = images?.get("coverarthq")?.stringOrNull()?.takeIf { it.isNotBlank() }
                ?: images?.get("coverart")?.stringOrNull()?.takeIf { it.isNotBlank() }
                ?: images?.get("background")?.stringOrNull()?.takeIf { it.isNotBlank() }
            var album = ""
            var released = ""
            // Malformed sections and metadata entries are skipped singly; the first "Album" entry
            // and the first "Released" or "Year" entry, matched ignoring case, win.
            track["sections"]?.jsonArray?.forEach { s ->
                val section = runCatching { s.jsonObject }.getOrNull() ?: return@forEach
                val metadata = runCatching { section["metadata"]?.jsonArray }.getOrNull() ?: return@forEach
                for (meta in metadata) {
                    val m = runCatching { meta.jsonObject }.getOrNull() ?: continue
                    val t = m["title"]?.stringOrNull() ?: ""
                    val txt = m["text"]?.stringOrNull()?.trim().orEmpty()
                    if (t.equals("Album", true) && album.isEmpty()) album = txt
                    if ((t.equals("Released", true) || t.equals("Year", true)) && released.isEmpty()) released = txt
                }
            }
            SongFound(Song(title, artist, album, released, cover, capture))
        }.getOrElse { InsightsNotFound(capture) }
    }

    companion object {
        val bitRates = intArrayOf(56000, 112000, 168000, 192000)
        val thresholds = floatArrayOf(90f, 180f, 380f, 820f, 1500f, 2600f, 4200f, 6400f)

        /**
         * The first [count] shorts of [pcm] ([channels] interleaved at [sampleRate]) as 16 kHz mono: the
         * channels averaged, then resampled by linear interpolation.
         */
        fun convertPcm(pcm: ShortArray, count: Int, sampleRate: Int, channels: Int): ShortArray {
            // count must not exceed pcm.size, channels and sampleRate must be positive, and a
            // trailing partial frame is dropped.
            val frames = count / channels
            val mono = FloatArray(frames) { f ->
                var sum = 0f
                for (c in 0 until channels) sum += pcm[f * channels + c]
                sum / channels
            }
            // 88200 shorts of 44.1 kHz stereo give 44100 frames and 16000 outputs; output 1 reads
            // position 2.75625, frame 2 plus 0.75625 of the step to frame 3.
            val outCount = (frames.toLong() * 16_000 / sampleRate).toInt()
            return ShortArray(outCount) { i ->
                val pos = i.toDouble() * sampleRate / 16_000
                val j = pos.toInt()
                // The last frame has no successor and is held; toInt truncates toward zero.
                val next = if (j + 1 < frames) mono[j + 1] else mono[j]
                (mono[j] + (next - mono[j]) * (pos - j)).toInt().toShort()
            }
        }

        /**
         * What the capture tells so far: the tempo from the loudness envelope ([rmsHistory], a value a
         * quarter second) at its strongest self-similarity 2 to 8 steps apart, the loudness from the
         * [peak] level, and a word and a label from where the energy sits ([low], [mid], [high] bands).
         */
        fun buildInsights(rmsHistory: List<Float>, low: Float, mid: Float, high: Float, peak: Float): Insights {
            val mean = if (rmsHistory.isEmpty()) 0f else rmsHistory.average().toFloat()
            var bestLag = 2
            var best = Float.NEGATIVE_INFINITY
            // Autocorrelation of the mean-removed envelope; the strict > keeps the smaller lag on
            // ties, so an empty or short history picks lag 2.
            for (lag in 2..8) {
                var sum = 0f
                for (i in lag until rmsHistory.size) sum += (rmsHistory[i] - mean) * (rmsHistory[i - lag] - mean)
                if (sum > best) {
                    best = sum
                    bestLag = lag
                }
            }
            // A lag of n quarter seconds is 240/n beats per minute, doubled until at least 70: lag
            // 4 gives 60 then 120, lag 7 gives 34, 68, then 136.
            var bpm = 240 / bestLag
            while (bpm < 70) bpm *= 2
            val loudness = when {
                peak < 0.002f -> "Very Quiet"
                peak < 0.02f -> "Quiet"
                peak < 0.12f -> "Moderate"
                else -> "Loud"
            }
            val vibe = when {
                // Ties favour bass when low is highest, and Bright when high equals mid.
                low >= mid && low >= high -> "Bass-heavy"
                high >= mid -> "Bright"
                else -> "Warm"
            }
            val label = when (vibe) {
                "Bass-heavy" -> if (bpm >= 110) "Electronic" else "Hip-Hop"
                "Bright" -> "Pop"
                else -> "Acoustic"
            }
            return Insights(label, bpm, loudness, vibe)
        }

        // Content of the element as a primitive, or null for a JSON null
        private fun JsonElement?.stringOrNull(): String? {
            if (this == null) return null
            // jsonPrimitive throws for an object or array, and parseMatch's runCatching turns that
            // into InsightsNotFound.
            val value = this.jsonPrimitive
            return if (value is JsonNull) null else value.content
        }
    }
}
