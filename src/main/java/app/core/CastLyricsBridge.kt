/*
 * Prepares JSON messages for a Cast receiver and sends them over the current Cast session. The
 * messages are a stream descriptor taken from the artwork cache and a lyrics payload built from
 * the track's data source. resolveStream and fetchLyrics return null at the first missing
 * prerequisite instead of throwing. The try blocks turn every failure except cancellation into
 * null, so coroutine cancellation still propagates. sendToTv records the payload in lastPayload
 * before it looks for a session, so the last message is kept even when nothing is connected.
 */
package app.core

import android.content.Context
import android.util.Log
import com.google.android.gms.cast.framework.CastSession
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/** Builds stream and lyrics payloads for the Cast receiver and sends them to the TV. */
class CastLyricsBridge(
    context: Context,
    val host: AppContainer,
) {

    var castSession: CastSession? = null

    /** The last payload handed to [sendToTv]. */
    var lastPayload: JSONObject? = null

    /** The stream URL for [track] and whether it is HLS, or `null` when there is none to offer. */
    suspend fun resolveStream(track: Track): JSONObject? {
        // Gives up when the song-video setting is off or the track is itself video media.
        if (!(host.mediaStore.songVideo.value as Boolean) || PlayerScreenKt.isVideoMedia(track)) return null
        val trackId = track.trackId
        // Skips tracks whose id prefix before the first colon equals the network's source id. An
        // id without a colon is compared whole, because substringBefore then returns the id
        // itself.
        if (trackId.substringBefore(':', trackId) == host.network.sourceId) return null

        val artist = ListUtils.firstOrNull(track.artists) as Artist? ?: return null
        val artistName = artist.name ?: return null
        val albumName = track.album?.name
        val rung = try {
            host.songFilmCache.resolveArtwork(
                trackId,
                track.title,
                artistName,
                albumName,
                host.mediaStore.artistArt.value as Boolean,
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops; any other failure
            // just means no stream is offered.
            if (e is CancellationException) throw e
            null
        } ?: return null
        // The hls field is true for every rung source except AccountType.COMMUNITY.
        return JSONObject()
            .put("url", rung.url)
            .put("hls", rung.source != AccountType.COMMUNITY)
    }

    suspend fun fetchLyrics(track: Track): LyricsLines? {
        if (PlayerScreenKt.isVideoMedia(track)) return null
        val source = host.dataSources.forTrack(track.trackId) ?: return null
        // Lyrics need a successful related lookup whose WatchPage carries a lyrics browse id; any
        // non-Success result ends with null.
        val found = source.related(track) as? Success<*> ?: return null
        val meta = (found.value as WatchPage).lyricsBrowseId ?: return null
        val lyrics = source.getLyrics(meta) as? Success<*> ?: return null
        return lyrics.value as LyricsLines?
    }

    suspend fun buildLyricsPayload(track: Track): JSONObject? {
        val lyrics = try {
            fetchLyrics(track)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }
        val content = try {
            // Hands the possibly null lyrics to the top-level fetchLyrics, and its result is
            // matched below; a null or thrown result ends with null.
            app.core.fetchLyrics(host, track, lyrics, false)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        } ?: return null

        // Caps the text sent, counting 16 extra characters per line.
        val limit = 48_000
        val array = JSONArray()
        return when (content) {
            is TimedLines -> {
                var bytes = 0
                for (line in content.lines) {
                    // The running count includes the line that overflows, and that line is left
                    // out. With 100-character lines (116 each), 413 fit, since 414 × 116 = 48,024
                    // > 48,000.
                    bytes += line.text.length + 16
                    if (bytes > limit) break
                    array.put(JSONArray().put(line.startMs).put(line.text))
                }
                JSONObject()
                    .put("timed", true)
                    .put("estimated", content.estimated)
                    .put("lines", array)
                    .put("by", content.credit)
            }
            is UntimedLyrics -> {
                var bytes = 0
                for (s in content.lines) {
                    bytes += s.length + 16
                    if (bytes > limit) break
                    // Untimed lines carry -1 in the start slot, which keeps the same two-element
                    // start-and-text shape as timed lines.
                    array.put(JSONArray().put(-1L).put(s))
                }
                JSONObject().put("timed", false).put("lines", array).put("by", content.credit)
            }
            // Instrumental content sends only a flag; any other content type yields null.
            InstrumentalLyrics -> JSONObject().put("instrumental", true)
            else -> null
        }
    }

    /** Remembers [payload] and sends it to the current Cast session, if there is one. */
    fun sendToTv(payload: JSONObject) {
        lastPayload = payload
        val session = CastManager.currentSessionOrNull() ?: return
        // A failed send is logged, not thrown, and lastPayload has already been updated by then.
        runCatching { session.sendMessage("urn:x-cast:app.aether.stage", payload.toString()) }.exceptionOrNull()?.let { e ->
            Log.w("AETHER cast", "couldn't reach the TV's stage", e)
        }
    }

    private companion object
}
