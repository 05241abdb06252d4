package app.core;

/**
 * Hangul romanization tables (Revised Romanization), indexed as Unicode orders the jamo of a
 * precomposed syllable: 19 lead consonants, 21 vowels and 28 tails (0 = no tail); also the
 * country-code normalisation the bandwidth meter uses.
 */
public final class DrawPath {
    private DrawPath() {
    }

    /** The suspend function whose frame AsyncContinuation is (resume); no file shows its body or calls it, so it throws. */
    public static Object resume(Object input, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("DrawPath.resume is in no file");
    }

    /**
     * Compose's notifyFocusedRect (DeferredAction kind 0): a focused field with an input session tells it the
     * rectangle to keep in view; the stand-in layout has no cursor geometry, so that is the field's inner box.
     */
    public static void updateFocusedRect(SelectionState state, TextFieldValue value, OffsetMapper mapper) {
        LayoutInput layout = state.getLayoutInput();
        InputSession session = state.inputSession;
        if (!state.hasFocus() || layout == null || session == null || layout.innerCoordinates == null) {
            return;
        }
        session.platformService.notifyFocusedRect(Flows.boundsInWindow(layout.innerCoordinates));
    }

    /** The lead consonants as written before a vowel. The silent lead (11) is empty. */
    public static final String[] initials = {
            "g", "kk", "n", "d", "tt", "r", "m", "b", "pp", "s", "ss", "", "j", "jj", "ch", "k", "t", "p", "h"};

    /** The vowels. */
    public static final String[] medials = {
            "a", "ae", "ya", "yae", "eo", "e", "yeo", "ye", "o", "wa", "wae", "oe", "yo", "u", "wo", "we", "wi",
            "yu", "eu", "ui", "i"};

    /**
     * Each tail as the lead consonants it is made of: the first, and the second of a double tail
     * (-1 for a single one). Tail 0 has none.
     */
    public static final int[][] finals = {
            {-1, -1},
            {0, -1}, {1, -1}, {0, 9}, {2, -1}, {2, 12}, {2, 18}, {3, -1}, {5, -1}, {5, 0}, {5, 6}, {5, 7}, {5, 9},
            {5, 16}, {5, 17}, {5, 18}, {6, -1}, {7, -1}, {7, 9}, {9, -1}, {10, -1}, {11, -1}, {12, -1}, {14, -1},
            {15, -1}, {16, -1}, {17, -1}, {18, -1}};

    private static final ShortCode[] FINAL_SOUNDS = {
            ShortCode.NONE,
            ShortCode.K, ShortCode.K, ShortCode.K, ShortCode.N, ShortCode.N, ShortCode.N, ShortCode.T, ShortCode.L,
            ShortCode.K, ShortCode.M, ShortCode.L, ShortCode.L, ShortCode.L, ShortCode.P, ShortCode.L, ShortCode.M,
            ShortCode.P, ShortCode.P, ShortCode.T, ShortCode.T, ShortCode.NG, ShortCode.T, ShortCode.T, ShortCode.K,
            ShortCode.T, ShortCode.P, ShortCode.T};

    /** The sound a tail has at the end of a word (its representative final). */
    public static ShortCode finalSound(int tail) {
        return FINAL_SOUNDS[tail];
    }

    /** A country code in upper case, independent of the device locale ("us" gives "US"). */
    public static String normalize(String countryCode) {
        return countryCode == null ? null : countryCode.toUpperCase(java.util.Locale.US);
    }

    /** A packed colour as the platform's colour long: the stand-in colours are sRGB, packed alike in both. */
    public static long toPackedColor(long color) {
        return color;
    }

    /** text in lower case, the same on every locale (media3's toLowerInvariant under the name PlayerBuilder calls). */
    public static String lowercase(String text) {
        return text == null ? null : text.toLowerCase(java.util.Locale.US);
    }

    /** The composable DispatchFunction kind 1 restarts: no file shows its body and nothing makes that kind, so it draws nothing. */
    public static void drawTracker(Tracker tracker, boolean flag, Composer composer, int changed) {
    }

    /** NoticeContentLambda kind 6's composable (no file shows its body): the content in a box over the text field's state. */
    public static void draw(Modifier modifier, Tracker tracker, ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        Modifier2 base = modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.a;
        impl.startLayoutNode(base.then(new Modifier2.Layout("draw", tracker)));
        content.invoke(impl, Integer.valueOf(0));
        impl.end(true);
    }
}
