package app.core;

/** What a recognition capture learned about the sound (handed on with its outcome); insightId names it. */
public final class Insights {
    public final String insightId;

    public Insights(String insightId) {
        this.insightId = insightId;
    }
}
