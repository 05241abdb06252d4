package app.core;

/** The filter variant of a planned transition: a filter sweep, or a bass hand-off from one song to the other. */
public enum FilterMode2 {
    SWEEP, BASS_HANDOFF
}
