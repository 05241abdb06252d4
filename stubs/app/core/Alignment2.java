package app.core;

// Stand-in for androidx.compose.ui.Alignment.Horizontal (the values are Alignments.Bias).
public interface Alignment2 {
    /** Alignments' values under the names HomeScreenKt reads them from this type by. */
    Alignments.Bias TOP_START = Alignments.TOP_START;
    Alignments.Bias START = Alignments.START;
    Alignments.Bias CENTER = Alignments.CENTER;
    Alignments.Bias CENTER_VERTICALLY = Alignments.CENTER_VERTICALLY;
    Alignments.Bias CENTER_HORIZONTALLY = Alignments.CENTER_HORIZONTALLY;
}
