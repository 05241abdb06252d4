/*
 * Applies one of two operations to a playlist reference through the recents store, chosen by mode,
 * then shows a message through the controller's logger. It settles the event sink only on success.
 */
package app.core

class ItemRemovalAction {
  constructor(container: AppContainer, item: ResourceRef, context: ChartController, action: Byte) {
    this.store = container;
    this.item = item;
    this.environment = context;
    this.mode = action
  }
  val store: AppContainer;
  val item: ResourceRef;
  val environment: ChartController;
  val mode: Byte;

  suspend operator fun invoke() {
    val recents = this.store.getRecents()
    // Mode 0 calls refreshPlaylist and reports "Deleted". Any other mode calls checkPlaylistSync
    // and reports "Removed".
    var result: Marker4 = if (this.mode == 0.toByte()) recents.refreshPlaylist(this.item) else recents.checkPlaylistSync(this.item)
    // The when has no else branch, so a result of any other type shows nothing.
    when (result) {
      is Success<*> -> {
        this.environment.logger.showMessage(if (mode == 0.toByte()) (("Deleted \u201C" + this.item.title + "\u201D")) else (("Removed \u201C" + this.item.title + "\u201D")))
        this.environment.eventSink.settle()
      }
      is ErrorOutcome -> {
        this.environment.logger.showMessage(TrackLabels.formatTitleArtist(result.value))
      }
    }
  }
}
