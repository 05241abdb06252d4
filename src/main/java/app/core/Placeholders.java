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

    /** A browse page's loading row: the indeterminate progress indicator over widthFraction of the list's width. */
    public static void addLoading(ComponentScope scope, float widthFraction, int defaults) {
        ComponentScope.addChild(scope, "loading", (itemScope, composer, changed) -> {
            BorderUtils.c(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, widthFraction), 0, 0.0F, 0L, null, (Composer) composer, 0, 0);
            return kotlin.Unit.INSTANCE;
        }, 2);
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
    public static ParcelableState stateOf(Object value) {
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

    /** Arrangements under the names the player files read them by (Compose's Arrangement constants). */
    public static final Arrangement center = Arrangement.CENTER;
    /** A column's default arrangement, top first. */
    public static final Arrangement DEFAULT = Arrangement.TOP;
    public static final Arrangement TOP = Arrangement.TOP;

    /** painterResource(id): the drawable's id, carried by the image that shows it. */
    public static Object painterResource(int id, Object composer) {
        return Integer.valueOf(id);
    }
    public static final Arrangement spaceBetween = Arrangement.SPACE_BETWEEN;
    /** The runtime spaces a row from its start, its centre or between its children; between is the nearest to even spacing. */
    public static final Arrangement spaceEvenly = Arrangement.SPACE_BETWEEN;
    public static final Arrangement start = Arrangement.START;
    public static final Arrangement top = Arrangement.TOP;

    /** A state holding value (Compose's mutableStateOf). */
    public static ParcelableState mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    /** A snapshot list holding the given items (Compose's mutableStateListOf). */
    public static HistoryList mutableStateListOf(Object[] items) {
        return new HistoryList(java.util.Arrays.asList(items));
    }

    /** rememberUpdatedState under the name Header's drag calls. */
    public static SettableValue rememberUpdated(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    /** rememberUpdatedState(value): one remembered state that each composition sets to the latest value. */
    public static SettableValue rememberUpdatedState(Object value, Composer composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = StateFactory.mutableStateOf(value);
            c.updateRememberedValue(remembered);
        }
        SettableValue state = (SettableValue) remembered;
        state.setValue(value);
        return state;
    }
}
