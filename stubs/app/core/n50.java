package app.core;

// Stand-in for Compose's Alignment.Horizontal under its raw name (the values are Alignments.Bias).
public interface n50 extends HorizontalAlign {
}
