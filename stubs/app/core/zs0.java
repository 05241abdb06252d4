package app.core;

// Stand-in for Compose's Composer.Companion under its obfuscated name: a is the Empty marker a remembered slot holds
// until something is stored in it (the composer's own EmptyValues.a).
public final class zs0 {
    private zs0() {
    }

    public static final EmptyMarker a = EmptyValues.a;
}
