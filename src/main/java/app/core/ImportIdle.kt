package app.core

/** No import is running. */
object ImportIdle : PlaylistImportState
