package app.core;

// Stand-in for the app's shimmer/glint modifiers (an animated highlight drawn over an element): the effect and
// its parameters are kept in the chain; nothing is animated or drawn.
public final class Shimmer {
    private Shimmer() {
    }

    /** The glint over a card (enabled flag and its timing/strength parameters). */
    public static Modifier2 shimmer(Modifier2 base, boolean active, float a, float b, float c, Object composer, int changed, int defaults) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("shimmer", active, a, b, c));
    }

    /** The glint keyed by key (e.g. "sec:" + a section title), so each element keeps its own phase. */
    public static Modifier2 keyed(Modifier2 base, String key, float a, float b, float c, Object composer, int changed, int defaults) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("shimmer", key, a, b, c));
    }

    /** The moving highlight on text that is playing. */
    public static Modifier2 animatedText(Modifier2 base, boolean active, float a, Object composer, int changed, int defaults) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("animatedText", active, a));
    }
}
