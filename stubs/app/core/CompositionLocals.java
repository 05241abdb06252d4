package app.core;

// Stand-in for Compose's CompositionLocalMap under the name ContentLayoutFunction types the composer's current
// locals by (ComposeSlot is the map).
public interface CompositionLocals {
}
