package app.core;

// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal (how a row spaces its children).
public interface ScrollHandler {
}
