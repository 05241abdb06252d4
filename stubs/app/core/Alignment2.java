package app.core;

// Stand-in for androidx.compose.ui.Alignment.Horizontal (the values are Alignments.Bias).
public interface Alignment2 {
}
