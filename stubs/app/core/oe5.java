package app.core;

// Stand-in under an obfuscated name for the value a js2 listener is handed.
public class oe5 {
}
