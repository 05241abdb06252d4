package app.core;

// Stand-in for Compose's BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color)
// under the name LyricsVerseLayout calls: emits the app's text element (Text) with the producer's colour; no text is
// laid out here, so onTextLayout is not called.
public final class BasicTexts {
    private static final long UNSPECIFIED = 16L;

    private BasicTexts() {
    }

    public static void basicText(String text, Modifier2 modifier, Object style, Object onTextLayout, int overflow, boolean softWrap,
                                 int maxLines, int minLines, TextColorSource color, Composer composer, int changed, int defaults) {
        Text.text(text, style, modifier, color == null ? UNSPECIFIED : color.invoke(), null, maxLines, composer, changed, 0);
    }
}
