package app.core;

import java.util.List;

// Stand-in for Compose's MultiParagraphLayoutCache: a text's layout inputs, the density it lays out at (scale) and
// its last layout (snapshot). A change of input or density drops the layout; this runtime lays out no text itself,
// so snapshot holds a layout only where one is given.
public final class ParagraphCache {
    public TextAnnotation text;
    public TextStyle3 style;
    public NetworkClient fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public List placeholders;
    public PixelConverter scale;
    public TextLayoutResult snapshot;

    public ParagraphCache(TextAnnotation text, TextStyle3 style, NetworkClient fontFamilyResolver, int overflow, boolean softWrap,
                          int maxLines, int minLines, List placeholders) {
        update(text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines, placeholders);
    }

    public void update(TextAnnotation text, TextStyle3 style, NetworkClient fontFamilyResolver, int overflow, boolean softWrap,
                       int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.snapshot = null;
    }

    /** Lays out at density from now on (MultiParagraphLayoutCache.density). */
    public void bind(PixelConverter density) {
        if (density != this.scale) {
            this.scale = density;
            this.snapshot = null;
        }
    }
}
