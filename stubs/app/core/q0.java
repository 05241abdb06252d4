package app.core;

// Stand-in under an obfuscated name for the future whose listeners and waiters ComposeHelpers' atomic helpers
// swap (see a1).
public abstract class q0 extends a1 {
}
