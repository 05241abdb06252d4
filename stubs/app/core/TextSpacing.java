package app.core;

// Stand-in for androidx.compose.ui.text.style.LineHeightStyle(alignment, trim, mode): how extra line height is
// placed around a line (alignment and trim are Compose's packed values).
public final class TextSpacing implements FontStyleSpec {
    public final SpacingMode mode;
    public final int alignment;
    public final int trim;

    public TextSpacing(SpacingMode mode, int alignment, int trim) {
        this.mode = mode;
        this.alignment = alignment;
        this.trim = trim;
    }
}
