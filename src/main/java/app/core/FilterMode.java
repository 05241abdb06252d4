package app.core;

/** How a planned transition blends the two songs: a plain equal-power crossfade, a beat-matched DJ blend, or a filter mix. */
public enum FilterMode {
    EQUAL_POWER, DJ_BLEND, DJ_FILTER
}
