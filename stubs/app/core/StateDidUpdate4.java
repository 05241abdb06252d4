package app.core;

// Stand-in for androidx.compose.ui.Alignment.Vertical under a name some files declare it with (the values are
// Alignments.Bias).
public interface StateDidUpdate4 extends Alignment3, VerticalAlign {
}
