package app.core;

/**
 * The pulse and highlight that mark a track (by artist and title) while it is being announced;
 * screens read the two flows and blend the mark in over time.
 */
public final class Placeholders {
    /** The pulse shown for the next track of the queue. */
    public static final MutableStateFlowImpl pulse = new MutableStateFlowImpl(null);
    /** The highlight shown for a track just picked. */
    public static final MutableStateFlowImpl highlight = new MutableStateFlowImpl(null);

    private Placeholders() {
    }

    public static void setPulse(Blend blend) {
        pulse.setValue(blend);
    }

    /**
     * A mark on one track: strength starts at level when it is shown (startNanos) and grows by
     * rate per second.
     */
    public static final class Blend {
        public final String artist;
        public final String title;
        public final float level;
        public final long startNanos;
        public final float rate;

        public Blend(String artist, String title, float level, long startNanos, float rate) {
            this.artist = artist;
            this.title = title;
            this.level = level;
            this.startNanos = startNanos;
            this.rate = rate;
        }
    }

    /** A state holding value (Compose's mutableStateOf). */
    public static ParcelableState stateOf(Boolean value) {
        return StateFactory.mutableStateOf(value);
    }

    /** A map of the given pairs, iterating in the order given; a later pair replaces an earlier one with the same key. */
    public static java.util.Map mapOf(FreqGainPoint... pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(pairs.length * 2);
        for (FreqGainPoint pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
