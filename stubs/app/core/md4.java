package app.core;

// Stand-in under an obfuscated name for the recognition screens' motion modifiers, kept in the chain as the
// other layer stand-ins are (nothing animates them in this runtime): a is the artist line's marquee (enabled,
// edge width), b the artwork's gentle float (reduced motion, lift dp, period s, tilt), c the title's marquee
// keyed by its text (edge width, delay s, initial offset).
public final class md4 {
    private md4() {
    }

    public static Modifier2 a(gc4 base, boolean enabled, float edgeWidth, Object composer, int changed, int defaults) {
        return MarqueeModifiers.fadingMarquee((Modifier2) base, enabled, edgeWidth, (Composer) composer, changed, defaults);
    }

    public static Modifier2 b(gc4 base, boolean reduceMotion, float lift, float period, float tilt, Object composer, int changed,
                              int defaults) {
        return reduceMotion ? (Modifier2) base : ((Modifier2) base).then(new Modifier2.Layout("float", lift, period, tilt));
    }

    public static Modifier2 c(gc4 base, String key, float edgeWidth, float delay, float offset, Object composer, int changed,
                              int defaults) {
        return MarqueeModifiers.fadingMarquee((Modifier2) base, true, edgeWidth, (Composer) composer, changed, defaults);
    }
}
