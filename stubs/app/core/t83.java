package app.core;

// Stand-in under an obfuscated name for the modifier source ComposeHelpers.toModifier wraps as an element; no file calls a member of it.
public interface t83 {
}
