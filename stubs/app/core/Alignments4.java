package app.core;

// Stand-in for androidx.compose.ui.Alignment's constants under the names the settings file reads.
public final class Alignments4 {
    public static final Alignments.Bias alignStart = Alignments.CENTER_START;
    public static final Alignments.Bias alignCenter = Alignments.CENTER;
    public static final Alignments.Bias alignEnd = Alignments.CENTER_END;
    public static final Alignments.Bias centerVertically = Alignments.CENTER;
    public static final Alignments.Bias boxCenter = Alignments.CENTER;

    private Alignments4() {
    }
}
