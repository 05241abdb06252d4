package app.core;

// Stand-in under an obfuscated name for a theme colour the settings rows read: c, the muted detail colour; a_3, the ground; b, the primary text.
public final class bx2 {
    /** The screens' ground, under which the keep layer's count badge sits at half alpha. */
    public static final long a_3 = Color2.BACKGROUND;
    /** The primary text colour (the video overlay's chip labels). */
    public static final long b = Color2.PRIMARY_TEXT;
    public static final long c = Color2.muted;

    private bx2() {
    }
}
