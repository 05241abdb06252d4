package app.core;

// Stand-in under an obfuscated name for the pointer-event dispatcher ComposeHelpers.withPointerHandler attaches to a modifier; no file calls a member of it.
public interface w80 {
}
