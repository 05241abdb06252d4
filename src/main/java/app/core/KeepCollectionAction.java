package app.core;

import kotlin.Unit;

import java.util.List;

/**
 * A song list's keep button (SongListComposables.songActionRow). While the collection is kept ("Keeping new songs.
 * Stop") a press stops keeping it; otherwise a press keeps the collection (its list key, so that new songs are kept
 * too) and, unless every song is already kept, starts keeping its songs on this phone.
 */
public final class KeepCollectionAction implements ClickAction {
    public final boolean collectionKept;
    public final AppContainer appContainer;
    public final String listKey;
    public final ChartController actions;
    public final boolean kept;
    public final List trackList;

    public KeepCollectionAction(boolean collectionKept, AppContainer appContainer, String listKey, ChartController actions,
            boolean kept, List trackList) {
        this.collectionKept = collectionKept;
        this.appContainer = appContainer;
        this.listKey = listKey;
        this.actions = actions;
        this.kept = kept;
        this.trackList = trackList;
    }

    @Override
    public Object invoke() {
        if (this.collectionKept) {
            this.appContainer.mediaStore.setValue(this.listKey, false);
            return Unit.INSTANCE;
        }
        if (this.listKey != null) {
            this.appContainer.mediaStore.setValue(this.listKey, true);
        }
        if (!this.kept) {
            this.appContainer.downloadManager.add(this.trackList);
        }
        return Unit.INSTANCE;
    }
}
