package app.core;

// Stand-in for Compose's CompositionLocalMap under its raw name, as a node emitter declares the composer's current locals (a ComposeSlot).
public interface v15 extends CompositionLocalMap {
}
