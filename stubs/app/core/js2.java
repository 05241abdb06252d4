package app.core;

// Stand-in under an obfuscated name for a listener that is handed one value (oe5).
public interface js2 {
    void c(oe5 value);
}
