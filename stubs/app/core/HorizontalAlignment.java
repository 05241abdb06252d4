package app.core;

// Stand-in for androidx.compose.ui.Alignment.Horizontal under the name some files declare it with (the values are Alignments.Bias).
public interface HorizontalAlignment extends Alignment2 {
}
