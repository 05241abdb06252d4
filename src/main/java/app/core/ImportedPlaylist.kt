package app.core

/**
 * One playlist read from an import: its name, its entries, the address it came from (the key its
 * origin is recorded under), its description, the folder it goes into, and whether the source held
 * more entries than were read.
 */
data class ImportedPlaylist(
    @JvmField val name: String,
    @JvmField val tracks: List<ImportItem>,
    @JvmField val sourceUrl: String,
    @JvmField val description: String? = null,
    @JvmField val folderName: String? = null,
    @JvmField val truncated: Boolean = false,
)
