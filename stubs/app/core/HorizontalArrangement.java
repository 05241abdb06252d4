package app.core;

// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal under the name some files declare it
// with; Arrangement is one.
public interface HorizontalArrangement extends ScrollHandler {
}
