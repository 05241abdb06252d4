package app.core

/** The import couldn't run; message says why. */
data class ImportError(@JvmField val message: String) : PlaylistImportState
