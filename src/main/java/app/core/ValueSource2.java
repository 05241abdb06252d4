package app.core;

// Supplies a media source's uid together with its timeline.
public interface ValueSource2 {
    /**
     * Callers read the uid and the timeline through separate calls.
     */
    Object getValue();
    Timeline getSource();
}
