package app.core

/** The import is over; summary tells what it brought in. */
open class ImportComplete(@JvmField val summary: ImportSummary) : PlaylistImportState
