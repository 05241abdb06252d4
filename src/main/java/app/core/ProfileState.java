package app.core;

import java.util.ArrayList;

/** The smart mix built from the listening profile: its tracks and the taste profile they were picked by. */
public final class ProfileState {
    public final ArrayList tracks;
    public final TasteProfile profile;

    public ProfileState(ArrayList tracks, TasteProfile profile) {
        this.tracks = tracks;
        this.profile = profile;
    }
}
