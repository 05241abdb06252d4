package app.core;

// Stand-in for Compose's Modifier.semantics(properties) under the obfuscated name some files call (a).
public final class c26 {
    private c26() {
    }

    public static Modifier2 a(gc4 base, kotlin.jvm.functions.Function1 properties) {
        return Semantics.semantics((Modifier) base, properties);
    }
}
