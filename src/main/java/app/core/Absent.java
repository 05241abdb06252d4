package app.core;

/** A feed or state not there yet: loading, nothing cached (ErrorMessages.rememberPlayableState). */
public final class Absent extends FeedState {
    public static final Absent instance = new Absent();
    /** instance under the name SectionRenderer reads. */
    public static final Absent INSTANCE = instance;

    private Absent() {
    }
}
