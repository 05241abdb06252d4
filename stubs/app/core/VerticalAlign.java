package app.core;

// Stand-in for androidx.compose.ui.Alignment.Vertical (children's place across a Row); Alignments.Bias is it.
public interface VerticalAlign extends Alignment3 {
}
