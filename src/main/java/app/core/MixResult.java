package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A generated mix (MultiStepCoroutine kind 8): the tracks picked for it and the taste profile they were picked by; the
 * Discover page reads it as a ProfileHolder.
 */
public final class MixResult extends ProfileHolder {
    public final List tracks;

    public MixResult(TasteProfile profile, ArrayList tracks) {
        super(profile, tracks);
        this.tracks = tracks;
    }
}
