package app.core;

/**
 * What was last pushed to one widget instance: the playback state, the size key, whether the
 * expanded layout was used, and whether the artwork was fully drawn.
 */
public final class SentWidgetState {
    public final WidgetState2 state;
    public final String key;
    public final boolean expanded;
    public final boolean complete;

    public SentWidgetState(WidgetState2 state, String key, boolean expanded, boolean complete) {
        this.state = state;
        this.key = key;
        this.expanded = expanded;
        this.complete = complete;
    }

    /**
     * Keeps the size key, layout and completeness, and replaces only the state.
     */
    public static SentWidgetState withState(SentWidgetState sent, WidgetState2 state) {
        return new SentWidgetState(state, sent.key, sent.expanded, sent.complete);
    }
}
