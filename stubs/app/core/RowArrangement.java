package app.core;

// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal under a name some files declare it
// with; Arrangement is one.
public interface RowArrangement extends ScrollHandler {
}
