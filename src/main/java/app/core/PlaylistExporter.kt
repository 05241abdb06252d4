/*
 * Runs one of two coroutine jobs, chosen by the kind the constructor sets. Fields are stored
 * untyped and cast back in invoke, so each constructor's argument order must match its kind's
 * casts. Kind 0 steps a spring once per frame and re-reads the keyed item's offset each frame.
 * Kind 1 reads the playlist and its items once, renders text for the format and returns the result
 * of writeToUri; it returns false when the playlist id is not found.
 */
package app.core

import android.net.Uri
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.net.URLEncoder
import java.time.Instant

/**
 * Coroutine body for two jobs:
 * kind 0 springs the indicator offset of an [IndicatorController] towards the item with a given key;
 * kind 1 exports a playlist as JSON, M3U or CSV and writes it to a [Uri].
 */
class PlaylistExporter private constructor(
    private val kind: Int,
    private val owner: Any,
    private val playlistId: Long,
    private val subject: Any,
    private val target: Any,
) {

    /**
     * Kind 1 is the only one that uses playlistId; the kind 0 constructor passes 0L.
     */
    constructor(exporter: PlaylistImporter, playlistId: Long, format: ExportFormat, uri: Uri) :
        this(1, exporter, playlistId, format, uri)

    constructor(controller: IndicatorController, item: TabItem, key: String) :
        this(0, controller, 0L, item, key)

    /**
     * Kind 0 yields Unit and kind 1 yields the export's Boolean, hence the Any return type.
     */
    suspend fun invoke(coroutineScope: CoroutineScope): Any = when (kind) {
        0 -> animateIndicator(owner as IndicatorController, subject as TabItem, target as String)
        else -> export(owner as PlaylistImporter, subject as ExportFormat, target as Uri)
    }

    private suspend fun animateIndicator(controller: IndicatorController, item: TabItem, key: String) {
        val spring = SpringAnimator(controller.indicatorOffset.floatValue, SpringConfig.STANDARD, 1.0f)
        var targetOffset = item.offset
        // Reading one frame before the loop makes the first step span a single frame, not the time
        // since start.
        var previous = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            // Follow the item if the layout moved it since the last frame
            controller.layout.value.items.firstOrNull { it.key == key }?.let { targetOffset = it.offset }
            spring.setTarget(targetOffset)
            controller.indicatorOffset.floatValue =
                spring.update(((now - previous) / 1e9f).coerceIn(0f, 1f / 30f))
            // The loop exits only once the spring rests; otherwise it stops only when the
            // coroutine is cancelled at withFrameNanos.
            if (spring.isAtRest()) return
            previous = now
        }
    }

    private suspend fun export(exporter: PlaylistImporter, format: ExportFormat, uri: Uri): Boolean {
        // first() takes the flow's current emission, so the export reflects a single snapshot.
        val playlist = exporter.api.playlists.first()
            .firstOrNull { it.playlistId == playlistId } ?: return false
        val items = exporter.api.observePlaylist(playlistId).first()
        return when (format) {
            ExportFormat.M3U -> {
                val sb = StringBuilder("#EXTM3U\n#PLAYLIST:")
                    .append(clean(playlist.title)).append('\n')
                for (item in items) {
                    // Seconds are truncated, so 215,900 ms becomes 215; an unknown duration is
                    // written as -1.
                    val dur = item.durationMs?.let { it / 1000L } ?: -1L
                    // A blank artist string is dropped, leaving just the title instead of " -
                    // Title".
                    val artist = listOfNotNull(
                        clean(item.getArtistNames()).takeIf { it.isNotEmpty() },
                        clean(item.title),
                    ).joinToString(" - ")
                    sb.append("#EXTINF:").append(dur).append(',').append(artist).append('\n')
                    item.album?.name?.let { sb.append("#EXTALB:").append(clean(it)).append('\n') }
                    val trackId = item.trackId
                    // Only ids whose prefix before the first colon is "ytm" are parsed; a null
                    // result falls back to the search URL below.
                    val videoId = if (trackId.substringBefore(':') == "ytm") VideoIdParser.extractVideoId(trackId) else null
                    val url = if (videoId != null) {
                        "https://music.youtube.com/watch?v=$videoId"
                    } else {
                        "https://music.youtube.com/search?q=" +
                            URLEncoder.encode((item.title + " " + item.getArtistNames()).trim(), "UTF-8")
                    }
                    sb.append(url).append('\n')
                }
                exporter.writeToUri(uri, sb.toString())
            }
            ExportFormat.CSV -> {
                // The field text is left unfiltered; only escapeCsv doubles embedded quotes and
                // wraps the field.
                val sb = StringBuilder("\uFEFF")
                sb.append(listOf("Title", "Artists", "Album", "Duration", "YouTube Music").joinToString(",", transform = ::escapeCsv)).append("\r\n")
                for (item in items) {
                    val trackId = item.trackId
                    val videoId = if (trackId.substringBefore(':') == "ytm") VideoIdParser.extractVideoId(trackId) else null
                    val durStr = item.durationMs?.let { ms ->
                        val s = ms / 1000L
                        // 3725 s gives "1:02:05" and 125 s gives "2:05"; a missing duration leaves
                        // the cell empty.
                        if (s >= 3600) "%d:%02d:%02d".format(s / 3600, (s / 60) % 60, s % 60)
                        else "%d:%02d".format(s / 60, s % 60)
                    } ?: ""
                    val row = listOf(
                        item.title,
                        item.getArtistNames(),
                        item.album?.name ?: "",
                        durStr,
                        videoId?.let { "https://music.youtube.com/watch?v=$it" } ?: "",
                    ).joinToString(",", transform = ::escapeCsv)
                    sb.append(row).append("\r\n")
                }
                exporter.writeToUri(uri, sb.toString())
            }
            ExportFormat.JSON -> {
                // The playlist becomes a single backup record passed to BackupParser.build,
                // stamped with the current instant.
                val backup = exporter.recordOrigin(playlist.playlistId, playlist.title, playlist.description, playlist.folderId, ArrayList(items.map(BackupParser::entryOf)))
                exporter.writeToUri(uri, BackupParser.build(listOf(backup), null, null, Instant.now().toString()))
            }
        }
    }
}

/** A name made fit for one line of a playlist file (control characters out, at most 300 characters). */
private fun clean(text: String): String = TextUtils2.truncate(300, text).orEmpty()

/** Quotes a CSV field. */
private fun escapeCsv(field: String): String = "\"" + field.replace("\"", "\"\"") + "\""
