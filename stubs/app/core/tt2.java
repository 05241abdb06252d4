package app.core;

// Stand-in under an obfuscated name for the value FunctionDispatcher kind 2's empty callback takes; no file shows its members.
public interface tt2 {
}
