package app.core

/**
 * The Settings page's Import & Export section (written: the page builds an export and an import picker and hands both to its
 * list, but no file holds the rows that launch them). "Export" launches the export picker as
 * DispatchLambda4 kind 0 does ("AETHER playlists <date>.json"), whose answer writes every playlist and the liked songs
 * (PlayerTask kind 18); "Import" launches the import picker as PermissionRequester kind 0 does (ImportSettingsAction: the file import).
 */
class LibrarySection(private val exportLauncher: ResultLauncher, private val importLauncher: ResultLauncher) : ComposeFunction<Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val c = second as ComposerImpl
        Button.button("Export", null, null, null, DispatchLambda4(exportLauncher, ClickAction { Unit }, 0), false, true, c, 0, 0)
        Button.button("Import", null, null, null, PermissionRequester(importLauncher, 0), false, true, c, 0, 0)
        return Unit
    }
}
