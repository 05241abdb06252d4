package app.core

/** An import step under way that has only a line to show (what is being read). */
data class ImportMessage(@JvmField val message: String) : PlaylistImportState
