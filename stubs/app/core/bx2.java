package app.core;

// Stand-in under an obfuscated name for a theme colour the settings rows read: c, the muted detail colour.
public final class bx2 {
    public static final long c = Color2.muted;

    private bx2() {
    }
}
