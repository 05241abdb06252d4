package app.core;

/**
 * Defines a set of one or more tracks within a
 * {@link TrackGroupInfo}.
 */
public final class TrackSet {

    /**
     * The corresponding {@link TrackGroupInfo}.
     */
    public final TrackGroupInfo source;

    /**
     * The indices of the selected tracks within {@code source}.
     */
    public final int[] tracks;

    /**
     * @param source The corresponding {@link TrackGroupInfo}.
     * @param tracks The indices of the selected tracks within {@code
     *     source}. An empty array is logged as an error.
     */
    public TrackSet(TrackGroupInfo source, int... tracks) {
        if (tracks.length == 0) {
            Equality.logError("ETSDefinition", "Empty tracks are not allowed", new IllegalArgumentException());
        }
        this.source = source;
        this.tracks = tracks;
    }

}
