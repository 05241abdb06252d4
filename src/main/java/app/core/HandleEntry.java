package app.core;

/** One saved-state handle kept under its key in a HandlesSnapshot. */
public final class HandleEntry {
    public final SavedHandle holder;

    public HandleEntry(SavedHandle holder) {
        this.holder = holder;
    }
}
