package app.core;

/** A lazy track list row's press (TrackRow): hands the row's index to the list's play callback. */
public final class IndexedClick implements ClickAction {
    public final ValueCallback onPlay;
    public final int index;

    public IndexedClick(ValueCallback onPlay, int index) {
        this.onPlay = onPlay;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return this.onPlay.invoke(this.index);
    }
}
