package app.core;

// Stand-in for androidx.compose.ui.Alignment.Vertical under the obfuscated name some files declare it with
// (the values are Alignments.Bias).
public interface o50 extends VerticalAlign {
}
