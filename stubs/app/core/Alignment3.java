package app.core;

// Stand-in for androidx.compose.ui.Alignment.Vertical (the values are Alignments.Bias).
public interface Alignment3 {
}
