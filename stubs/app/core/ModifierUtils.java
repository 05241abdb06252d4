package app.core;

// Stand-in for Compose's shared-element modifier (sharedBounds under a key, with its corner and spacing values) under
// the name UiBlock calls: the key and values are kept on the chain; no transition runs here.
public final class ModifierUtils {
    private ModifierUtils() {
    }

    /** clipToBounds() and padding(horizontal, vertical) under the names LyricsVerseLayout calls. */
    public static Modifier2 clipToBounds(Modifier2 base) {
        return ComposeExtras.wrap(base);
    }

    public static Modifier2 paddingXY(Modifier2 base, float horizontal, float vertical) {
        return Padding.padding(base, horizontal, vertical);
    }

    public static Modifier2 tagged(Modifier2 base, String key, float a, float b, float c, Object composer, int changed, int defaults) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("shared", key, a, b, c));
    }
}
