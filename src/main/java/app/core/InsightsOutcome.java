package app.core;

/** The outcome of a recognition lookup (InsightsNotFound is the one without a match). */
public interface InsightsOutcome {
}
