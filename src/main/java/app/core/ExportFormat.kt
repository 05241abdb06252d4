package app.core

/**
 * The forms a playlist is written out in: the file name's extension, the document's type, and the row that offers it
 * in the export dialog (SectionItems' export rows: title over subtitle).
 */
enum class ExportFormat(
    @JvmField val extension: String,
    @JvmField val mimeType: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
) {
    JSON("json", "application/json", "JSON", "The playlist with every song's details, to import again"),
    M3U("m3u", "audio/x-mpegurl", "M3U", "A playlist file other players open"),
    CSV("csv", "text/csv", "CSV", "A table of titles, artists, albums and lengths"),
}
