package app.core

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ComposeHelpers.showExportSection's result for one format: once a document is picked, the playlist is written
 * to it in that format and the player's notices say whether it worked (FileActionJob's writeFileAndReport); then the dialog closes.
 * No document (the picker cancelled) does nothing.
 */
class ExportToUriAction(
    private val scope: CoroutineScope,
    private val onDone: ClickAction,
    private val importer: PlaylistImporter,
    private val playlistId: Long,
    private val format: ExportFormat,
    private val controller: ChartController,
    private val title: String,
) : de2 {
    override fun invoke(value: Any?): Any {
        val uri = value as? Uri ?: return Unit
        // The dialog closes once the file is written: its scope (the dialog's) ends when it leaves.
        scope.launch {
            writeFileAndReport(importer, playlistId, format, uri, controller.queue, "$title.${format.extension}")
            onDone.invoke()
        }
        return Unit
    }
}
