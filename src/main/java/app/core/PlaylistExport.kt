package app.core

/** A playlist as it is written out: the source it was first imported from, its name, description, folder and entries. */
data class PlaylistExport(
    @JvmField val origin: String?,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val folderName: String?,
    @JvmField val items: List<ImportItem>,
)
