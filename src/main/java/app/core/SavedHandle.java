package app.core;

/** A saved-state handle's keeper: the saver that writes its values out. */
public final class SavedHandle {
    public final Object saver;

    public SavedHandle(Saver saver) {
        this.saver = saver;
    }
}
