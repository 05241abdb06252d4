package app.core;

/** The now-playing screen's artwork layers (QueueItem): one a track's artwork, the newest over the one before it. */
public final class QueueRows {
    private QueueRows() {
    }

    /**
     * One artwork layer (a placeholder: the artwork's address is kept, no image is drawn), described as the track's
     * artwork and marked while it is highlighted (playing); onRemove drops it from the screen's list once it has
     * faded, and nothing here fades it.
     */
    public static void QueueItem(HistoryRecord entry, boolean highlighted, ClickAction onRemove, ColorSpec textColor,
            Modifier2 modifier, boolean expanded, Object composer, int changed) {
        Track track = entry.track;
        Text.emit((ComposerImpl) composer, Modifier2.orEmpty(modifier)
                .then(new Modifier2.Layout("artworkLayer", track.artwork.urlForSize(expanded ? 1080 : 540), highlighted,
                        textColor, onRemove))
                .then(new Modifier2.Description(track.title + " artwork")));
    }
}
