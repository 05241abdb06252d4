package app.core;

// Stand-in for androidx.compose.ui.Alignment.Vertical under the name some files declare it with (the values are Alignments.Bias).
public interface VerticalAlignment extends Alignment3, VerticalAlign {
}
