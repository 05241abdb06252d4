package app.core

import android.content.Context

/**
 * The Settings page's import picker's answer (an OpenDocument Uri; none when the picker was closed): the file is
 * read by ZipImportCoroutine's import kind (an AETHER file, a Spotify download, M3U, CSV or a song list) and
 * brought into the library through the container's PlaylistImporter (as the import section's ImportFileAction does),
 * whose progress the import banner shows.
 */
class ImportSettingsAction(
    @JvmField val preferences: PrefsStore,
    @JvmField val scope: LayoutProvider,
    @JvmField val context: Context,
    @JvmField val container: AppContainer,
    @JvmField val kind: Byte,
) : ValueCallback {

    override fun invoke(value: Any?): Any? = ImportFileAction(container.getArtistArt()).invoke(value)
}
