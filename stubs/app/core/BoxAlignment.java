package app.core;

// Stand-in for androidx.compose.ui.Alignment (two-dimensional: where a child sits in a Box); Alignments.Bias is it.
public interface BoxAlignment extends Transform {
}
