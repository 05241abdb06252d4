package app.core;

// Stand-in for Compose's CompositionLocalMap under the name HomeScreenKt reads currentCompositionLocalMap() as
// (ComposeSlot is the one implementation).
public interface LocalMap {
}
