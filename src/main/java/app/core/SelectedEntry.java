package app.core;

/** The song a list is asked to scroll to (SongListLambda kind 3): its key, and the list it belongs to (null: any). */
public final class SelectedEntry {
    public final String key;
    public final String listId;

    public SelectedEntry(String key, String listId) {
        this.key = key;
        this.listId = listId;
    }
}
