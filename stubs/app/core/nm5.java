package app.core;

// Stand-in for Compose's RememberObserver under an obfuscated name.
public interface nm5 {
}
