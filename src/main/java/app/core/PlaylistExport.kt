package app.core

/** A playlist as it is written out: the source it was first imported from, its name, cover, folder and entries. */
data class PlaylistExport(
    @JvmField val origin: String?,
    @JvmField val name: String,
    @JvmField val artworkUrl: String?,
    @JvmField val folderName: String?,
    @JvmField val items: List<ImportItem>,
)
