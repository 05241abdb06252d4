package app.core

/** The import is over; summary tells what it brought in (ImportTask's ImportState.Done is one too). */
open class ImportComplete(@JvmField val summary: ImportSummary) : PlaylistImportState {
    override fun equals(other: Any?) = other is ImportComplete && other.summary == summary

    override fun hashCode() = summary.hashCode()

    override fun toString() = "ImportComplete(summary=$summary)"
}
