package app.core;

import java.util.ArrayList;

/** The listener's taste profile as the search page's state holds it (null until one is made), with its picks. */
public class ProfileHolder extends PlaysSnapshot {
    public final TasteProfile profile;

    public ProfileHolder(TasteProfile profile, ArrayList items) {
        super(items);
        this.profile = profile;
    }
}
