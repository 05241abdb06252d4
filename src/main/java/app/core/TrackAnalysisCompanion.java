package app.core;

/**
 * TrackAnalysis's companion: holds no state, it only gives the class's static side a name.
 */
public final class TrackAnalysisCompanion {
}
