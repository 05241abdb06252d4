package app.core

import android.content.Context
import android.net.Uri

/**
 * The Settings page's import picker's answer (an OpenDocument Uri; none when the picker was closed): the file is
 * read by ZipImportCoroutine's import kind (an AETHER file, a Spotify download, M3U, CSV or a song list) and
 * brought into the library through the container's PlaylistImporter, whose progress the import banner shows.
 */
class ImportSettingsAction(
    @JvmField val preferences: PrefsStore,
    @JvmField val scope: LayoutProvider,
    @JvmField val context: Context,
    @JvmField val container: AppContainer,
    @JvmField val kind: Byte,
) : ValueCallback {

    override fun invoke(value: Any?): Any? {
        val uri = value as? Uri ?: return Unit
        val importer = container.getArtistArt()
        importer.startImport(uri.toString()) {
            // The import kind reads the file at once; it never suspends.
            importer.bringIn(ZipImportCoroutine(importer, uri, null, 1).invoke(null) as ImportParseResult)
        }
        return Unit
    }
}
