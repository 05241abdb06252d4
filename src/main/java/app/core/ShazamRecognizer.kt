package app.core

import java.io.IOException
import java.util.Base64
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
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

/**
 * Every outcome comes back as a SpotifyMarker; network, HTTP and parse failures never escape as
 * exceptions.
 */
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
        // The data URI is built once, so the retry sends the same signature.
        val dataUri = "data:audio/vnd.shazam.sig;base64," + Base64.getEncoder().encodeToString(sig.bytes())
        val first = postSignature(dataUri, sampleMs, locale, region, capture)
        // Matches both 5xx replies and IOException failures, since both messages contain "Network
        // error"; 429 and other errors are returned without a retry.
        return if (first is CaptureError && first.message.contains("Network error")) {
            delay(350)
            postSignature(dataUri, sampleMs, locale, region, capture)
        } else {
            first
        }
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
        val body = ActionBuilder2().apply {
            putElement(ActionBuilder2().apply {
                putNumber("altitude", 300)
                putNumber("latitude", 45)
                putNumber("longitude", 2)
            }.build(), "geolocation")
            putElement(ActionBuilder2().apply {
                // Long math avoids Int overflow: sampleMs * 1000 would overflow Int above 2147483.
                // For example, 48000 gives 3000.
                putNumber("samplems", (sampleMs.toLong() * 1000L) / 16000L)
                putNumber("timestamp", ts)
                putString("uri", dataUri)
            }.build(), "signature")
            // The same ts is used here and in the signature object.
            putNumber("timestamp", ts)
            putString("timezone", TimeZone.getDefault().id)
        }.build().toString()

        // A new random UUID goes into the path on every call, including the retry.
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
            // Cancelling the coroutine cancels the HTTP call. An onFailure IOException is rethrown
            // here and caught below.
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
            // use closes the response on every branch, including after the body is read.
            resp.use {
                when {
                    // 429 is checked first so rate limiting gets its own message and is never
                    // retried.
                    it.code == 429 -> CaptureError("Too many tries. Please wait a moment.")
                    // This message is what triggers the single retry.
                    it.code in 500..599 -> CaptureError("Network error (${it.code})")
                    !it.isSuccessful -> CaptureError("Recognition unavailable (${it.code})")
                    else -> parseMatch(it.body?.string().orEmpty(), capture)
                }
            }
        } catch (_: IOException) {
            // This also covers IOExceptions thrown while reading the body, so those are retried
            // too.
            CaptureError("Network error during recognition")
        }
    }

    /**
     * A match needs a non-empty matches array, a track object and a non-blank title; the artist
     * may be empty.
     */
    fun parseMatch(json: String, capture: Insights): SpotifyMarker {
        // runCatching is inline, so the returns below leave parseMatch. Any parse or cast failure
        // gives InsightsNotFound.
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
            // Entries that are not objects, or have no metadata array, are skipped rather than
            // failing the parse.
            track["sections"]?.jsonArray?.forEach { s ->
                val section = runCatching { s.jsonObject }.getOrNull() ?: return@forEach
                val metadata = runCatching { section["metadata"]?.jsonArray }.getOrNull() ?: return@forEach
                for (meta in metadata) {
                    val m = runCatching { meta.jsonObject }.getOrNull() ?: continue
                    val t = m["title"]?.stringOrNull() ?: ""
                    val txt = m["text"]?.stringOrNull()?.trim().orEmpty()
                    // The first non-empty match wins, and titles compare case-insensitively.
                    if (t.equals("Album", true) && album.isEmpty()) album = txt
                    // "Year" is accepted as a fallback label for the release.
                    if ((t.equals("Released", true) || t.equals("Year", true)) && released.isEmpty()) released = txt
                }
            }
            SongFound(Song(title, artist, album, released, cover, capture))
        }.getOrElse { InsightsNotFound(capture) }
    }

    companion object {
        val bitRates = intArrayOf(56000, 112000, 168000, 192000)
        val thresholds = floatArrayOf(90f, 180f, 380f, 820f, 1500f, 2600f, 4200f, 6400f)

        // Content of the element as a primitive, or null for a JSON null
        private fun JsonElement?.stringOrNull(): String? {
            // A missing key gives null, the same as a JSON null.
            if (this == null) return null
            val value = this.jsonPrimitive
            return if (value is JsonNull) null else value.content
        }
    }
}
