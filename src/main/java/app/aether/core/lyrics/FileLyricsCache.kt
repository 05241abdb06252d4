package app.aether.core.lyrics

import app.core.LyricsLine
import app.core.LyricsResult
import app.core.ParsedCue
import app.core.PlainLyrics
import app.core.SyncedLyrics
import java.io.File
import java.net.URLEncoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The lyrics store's files (files/lyrics): the lyrics found for a track, kept as one JSON file of [Stored]
 * lyrics each, with the name of the provider that gave them, so that the next lookup needs no provider.
 */
class FileLyricsCache(private val dir: File) {
    private val json = Json { ignoreUnknownKeys = true }

    private fun fileOf(trackId: String) = File(dir, URLEncoder.encode(trackId, "UTF-8") + ".json")

    /** The kept lyrics of the track and their source, or null when none are kept or the file can't be read. */
    fun read(trackId: String): Pair<LyricsResult, String>? {
        val file = fileOf(trackId)
        if (!file.isFile) return null
        val stored = runCatching { json.decodeFromString(Stored.serializer(), file.readText()) }.getOrNull() ?: return null
        val lyrics: LyricsResult = if (stored.synced) {
            SyncedLyrics(stored.lines.map { line ->
                LyricsLine(line.start, line.text, line.end, line.words.map { ParsedCue(it.start, it.text, it.end, emptyList()) }, null, false)
            }, stored.estimated)
        } else {
            PlainLyrics(stored.lines.map { it.text })
        }
        return lyrics to stored.source
    }

    /** Keeps the lyrics (timed or plain) of the track, credited to source; other forms are not kept. */
    fun write(trackId: String, lyrics: LyricsResult, source: String) {
        val stored = when (lyrics) {
            is SyncedLyrics -> Stored(source, true, lyrics.estimated, lyrics.lines.map { line ->
                StoredLine(line.startMs, line.endMs, line.text, line.words.filterIsInstance<ParsedCue>().map { StoredWord(it.startMs, it.endMs, it.text) })
            })
            is PlainLyrics -> Stored(source, false, false, lyrics.lines.map { StoredLine(0L, null, it) })
            else -> return
        }
        runCatching {
            dir.mkdirs()
            fileOf(trackId).writeText(json.encodeToString(Stored.serializer(), stored))
        }
    }

    /** Kept lyrics: who gave them, whether their lines are timed (and the times estimated), and the lines. */
    @Serializable
    data class Stored(
        val source: String,
        val synced: Boolean,
        val estimated: Boolean = false,
        val lines: List<StoredLine> = emptyList(),
    ) {
        companion object Factory
    }

    /** One kept line: its start and end (ms), its text and its timed words. */
    @Serializable
    data class StoredLine(val start: Long, val end: Long? = null, val text: String, val words: List<StoredWord> = emptyList()) {
        companion object Factory
    }

    /** One timed word of a kept line. */
    @Serializable
    data class StoredWord(val start: Long, val end: Long? = null, val text: String) {
        companion object Factory
    }
}
