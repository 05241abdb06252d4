package app.core;

// Stand-in for Compose's ParagraphLayoutCache (a plain string's layout cache): its layout inputs, the density it lays
// out at (pixelConverter), and its last layout: the paragraph, its intrinsics and the layout direction they were
// measured in (paintState), the constraints and the size. This runtime lays out no text itself, so the layout stays
// empty unless one is given; markDirty drops it, as a change of density does. changeHistory keeps two bits per change.
public final class TextLayoutCache {
    public String text;
    public TextStyle3 style;
    public NetworkClient fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public boolean useMinLines;
    public long changeHistory;
    public PixelConverter pixelConverter;
    public DrawState paintState;
    public ScaleRun paragraph;
    public ParagraphIntrinsics intrinsics;
    public long constraints;
    public long layoutSize;

    public TextLayoutCache(String text, TextStyle3 style, NetworkClient fontResolver, int overflow, boolean softWrap,
                           int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.useMinLines = minLines != 0;
    }

    public void markDirty() {
        paragraph = null;
        intrinsics = null;
        paintState = null;
        constraints = 0L;
        layoutSize = 0L;
    }

    /** Lays out at density from now on; another density drops the layout. */
    public void updatePixelConverter(PixelConverter density) {
        if (density != this.pixelConverter) {
            this.pixelConverter = density;
            markDirty();
        }
    }
}
