package app.core;

// Stand-in for androidx.compose.ui.Alignment.Horizontal (children's place across a Column); Alignments.Bias is it.
public interface HorizontalAlign extends Alignment2 {
}
