package app.core;

// Stand-in under an obfuscated name for a theme colour the settings rows read: c, the muted detail colour; a_3, the ground.
public final class bx2 {
    /** The screens' ground, under which the keep layer's count badge sits at half alpha. */
    public static final long a_3 = Color2.BACKGROUND;
    public static final long c = Color2.muted;

    private bx2() {
    }
}
