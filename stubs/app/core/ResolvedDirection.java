package app.core;

// Stand-in for Compose's ResolvedTextDirection under the name LyricsVerseLayout reads (the tree's ParagraphDirection).
public final class ResolvedDirection {
    public static final ParagraphDirection Rtl = ParagraphDirection.Rtl;
    public static final ParagraphDirection Ltr = ParagraphDirection.Ltr;

    private ResolvedDirection() {
    }
}
