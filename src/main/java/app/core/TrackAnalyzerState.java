package app.core;

/** The track analyzer's shared object, touched before a short decode is counted. */
public final class TrackAnalyzerState {
    public static final TrackAnalyzerState INSTANCE = new TrackAnalyzerState();

    private TrackAnalyzerState() {
    }
}
