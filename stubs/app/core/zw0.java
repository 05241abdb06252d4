package app.core;

// Stand-in under an obfuscated name for media3's Consumer as the session's player commands take it:
// one action applied to the session's player (x75).
public interface zw0 {
    void accept(Object target);
}
