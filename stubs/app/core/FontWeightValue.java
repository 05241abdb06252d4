package app.core;

// Stand-in for Compose's FontWeight under the name LyricsVerseLayout holds its lyric weights by; a FontWeight.
public final class FontWeightValue extends FontWeight {
    public static final FontWeightValue medium = new FontWeightValue(500);
    public static final FontWeightValue bold = new FontWeightValue(700);

    public FontWeightValue(int weight) {
        super(weight);
    }
}
