package app.core;

// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical under the name the player files use; Arrangement is one.
public interface VerticalArrangement {
}
