package app.core

import android.net.Uri

/**
 * ComposeHelpers.showImportSection's file picker answer (an OpenDocument Uri; none when the picker was closed):
 * the file is read by ZipImportCoroutine's import kind and brought in through the importer, as the Settings
 * page's import does (ImportSettingsAction).
 */
class ImportFileAction(@JvmField val importer: PlaylistImporter) : de2 {
    override fun invoke(value: Any?): Any {
        val uri = value as? Uri ?: return Unit
        importer.startImport(uri.toString()) {
            ImportTask({ ZipImportCoroutine(importer, uri, null, 1).invoke(null) as ImportParseResult }, importer).invoke(null)
        }
        return Unit
    }
}
