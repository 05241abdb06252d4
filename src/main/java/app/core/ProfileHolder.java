package app.core;

/** The listener's taste profile as the search page's state holds it (null until one is made). */
public final class ProfileHolder {
    public final TasteProfile profile;

    public ProfileHolder(TasteProfile profile) {
        this.profile = profile;
    }
}
