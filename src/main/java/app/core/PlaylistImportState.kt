package app.core

/** Where a playlist import stands, as the importer publishes it and the main screen shows it. */
interface PlaylistImportState
