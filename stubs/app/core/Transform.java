package app.core;

// Stand-in for androidx.compose.ui.Alignment (two-dimensional; the values are Alignments.Bias).
public interface Transform {
}
