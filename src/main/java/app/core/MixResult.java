package app.core;

import java.util.List;

/** A generated mix: the tracks picked for it. */
public final class MixResult {
    public final List tracks;

    public MixResult(List tracks) {
        this.tracks = tracks;
    }
}
