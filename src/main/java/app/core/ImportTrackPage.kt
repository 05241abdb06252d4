package app.core

/** One page of a service's track list read for an import, and the address of the next page (null on the last). */
data class ImportTrackPage(@JvmField val tracks: List<ImportItem>, @JvmField val next: String?)
