package app.core;

/**
 * The plain lyrics lines as the verse items read them (VerseListComposable): names, the plain lines (a cue's
 * nameIndex picks its line, shown under it), and state, the lines' fade.
 */
public final class ArtistInfo {
    public final FloatState names;
    public final StateValue state;

    public ArtistInfo(FloatState names, StateValue state) {
        this.names = names;
        this.state = state;
    }
}
