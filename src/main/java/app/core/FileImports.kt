package app.core

import java.io.File
import java.io.InputStream

/**
 * Reads a file the user picked to import (ZipImportCoroutine hands it over): Spotify's data download
 * (a zip), an AETHER file, an M3U playlist, a CSV (the app's own export or Exportify's) or a plain
 * list of songs, one "Artist - Title" a line. The stream is copied to [file] first, so a zip can be
 * opened from there.
 */
object FileImports {
    /** What the file holds; [name] (its display name) names the playlist of the one-playlist forms. */
    @JvmStatic
    fun read(stream: InputStream, name: String?, file: File): ImportParseResult {
        file.outputStream().use { stream.copyTo(it) }
        val head = file.inputStream().use { it.readNBytes(4) }
        if (head.size >= 2 && head[0] == 'P'.code.toByte() && head[1] == 'K'.code.toByte()) {
            return SpotifyImporter.importZip(file)
        }
        val text = file.readText(Charsets.UTF_8).removePrefix("\uFEFF")
        val lower = name.orEmpty().lowercase()
        val title = name?.substringBeforeLast('.')?.takeIf { it.isNotBlank() } ?: "Imported playlist"
        return when {
            text.trimStart().startsWith("{") -> {
                val aether = BackupParser.parse(text)
                if (aether is ParseSuccess) aether else SpotifyImporter.parseSpotifyJson(text)
            }
            lower.endsWith(".m3u") || lower.endsWith(".m3u8") || text.trimStart().startsWith("#EXTM3U") -> m3u(text, title)
            lower.endsWith(".csv") -> csv(text, title)
            else -> songList(text, title)
        }
    }

    /** An M3U playlist: #PLAYLIST names it, #EXTINF gives each entry's length and "Artist - Title", a music link its id. */
    @JvmStatic
    fun m3u(text: String, fallbackName: String): ImportParseResult {
        var name = fallbackName
        var info: Pair<Long?, String>? = null
        var album: String? = null
        val items = ArrayList<ImportItem>()
        for (raw in text.lines()) {
            val line = raw.trim()
            when {
                line.isEmpty() || line == "#EXTM3U" -> Unit
                line.startsWith("#PLAYLIST:") -> name = line.removePrefix("#PLAYLIST:").trim().ifEmpty { name }
                line.startsWith("#EXTINF:") -> {
                    val body = line.removePrefix("#EXTINF:")
                    val seconds = body.substringBefore(',').trim().toLongOrNull()
                    info = (seconds?.takeIf { it > 0 }?.let { it * 1000 }) to body.substringAfter(',', "").trim()
                }
                line.startsWith("#EXTALB:") -> album = line.removePrefix("#EXTALB:").trim()
                line.startsWith("#") -> Unit
                else -> {
                    val (durationMs, label) = info ?: (null to line.substringAfterLast('/').substringBeforeLast('.'))
                    entry(label, album, durationMs, line)?.let(items::add)
                    info = null
                    album = null
                }
            }
        }
        return playlist(name, items, "m3u:$name")
    }

    /** A CSV with a header row; the title, artist, album, length and link columns are found by their names. */
    @JvmStatic
    fun csv(text: String, fallbackName: String): ImportParseResult {
        val rows = csvRows(text).filter { row -> row.any { it.isNotBlank() } }
        val header = rows.firstOrNull()?.map { it.trim().lowercase() } ?: return ParseFailure2("That CSV is empty.")
        fun column(vararg names: String) = header.indexOfFirst { it in names }
        val title = column("title", "track name", "name", "song")
        if (title < 0) return ParseFailure2("That CSV has no title column.")
        val artist = column("artists", "artist", "artist name(s)", "artist name")
        val album = column("album", "album name")
        val duration = column("duration", "duration (ms)")
        val link = column("youtube music", "link", "url")
        val items = rows.drop(1).mapNotNull { row ->
            fun cell(i: Int) = row.getOrNull(i)?.trim()?.takeIf { it.isNotEmpty() }
            val songTitle = cell(title) ?: return@mapNotNull null
            val length = cell(duration)?.let { d ->
                if (d.contains(':')) d.split(':').fold(0L) { acc, part -> acc * 60 + (part.toLongOrNull() ?: 0) } * 1000 else d.toLongOrNull()
            }
            val videoId = cell(link)?.let { VideoIdParser.getQueryParam(it.substringAfter('?', ""), "v") }
            ImportItem(songTitle, TrackInfoParser.toArtistList(cell(artist).orEmpty()), cell(album), length, null, null, videoId, null, cell(link), false, false)
        }
        return playlist(fallbackName, items, "csv:$fallbackName")
    }

    /** A list of songs, one "Artist - Title" (or just a title) a line. */
    @JvmStatic
    fun songList(text: String, name: String): ImportParseResult =
        playlist(name, text.lines().mapNotNull { entry(it.trim(), null, null, null) }, "list:$name")

    private fun entry(label: String, album: String?, durationMs: Long?, link: String?): ImportItem? {
        if (label.isEmpty()) return null
        val artist = label.substringBefore(" - ", "").trim()
        val title = label.substringAfter(" - ").trim().ifEmpty { return null }
        val videoId = link?.takeIf { it.startsWith("http") }?.let { VideoIdParser.getQueryParam(it.substringAfter('?', ""), "v") }
        return ImportItem(title, TrackInfoParser.toArtistList(artist), album, durationMs, null, null, videoId, null, link, false, false)
    }

    private fun playlist(name: String, items: List<ImportItem>, key: String): ImportParseResult =
        if (items.isEmpty()) {
            ParseFailure2("No songs were found in that file.")
        } else {
            ParseSuccess(ImportedLibrary(ImportSource.M3U, listOf(ImportedPlaylist(name, items, key)), emptyList()))
        }

    /** The CSV's rows: fields split on commas outside quotes, "" inside quotes being one quote. */
    private fun csvRows(text: String): List<List<String>> {
        val rows = ArrayList<List<String>>()
        var row = ArrayList<String>()
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (i < text.length) {
            val c = text[i]
            when {
                quoted && c == '"' && text.getOrNull(i + 1) == '"' -> { field.append('"'); i++ }
                c == '"' -> quoted = !quoted
                !quoted && c == ',' -> { row.add(field.toString()); field.clear() }
                !quoted && (c == '\n' || c == '\r') -> {
                    if (c == '\r' && text.getOrNull(i + 1) == '\n') i++
                    row.add(field.toString()); field.clear(); rows.add(row); row = ArrayList()
                }
                else -> field.append(c)
            }
            i++
        }
        if (field.isNotEmpty() || row.isNotEmpty()) { row.add(field.toString()); rows.add(row) }
        return rows
    }
}
