package app.core;

// Stand-in under an obfuscated name for the key a node's slot is kept under (FunctionDispatcher kind 22) and the
// filters SelectionFilter hands on (Compose's Ruler: a placement's position a layout can read); no file shows its members.
public interface wp2 {
}
