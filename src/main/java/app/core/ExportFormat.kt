package app.core

/** The forms a playlist is written out in: the file name's extension and the document's type. */
enum class ExportFormat(@JvmField val extension: String, @JvmField val mimeType: String) {
    JSON("json", "application/json"),
    M3U("m3u", "audio/x-mpegurl"),
    CSV("csv", "text/csv"),
}
