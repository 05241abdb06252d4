package app.core;

// Stand-in for androidx.compose.runtime.CompositionLocalMap under its own name; ComposeSlot is one.
public interface CompositionLocalMap {
}
