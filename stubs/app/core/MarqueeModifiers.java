package app.core;

// Stand-in for the app's fading marquee (Modifier.basicMarquee with faded edges of the given width) under the
// name the player files call; when on, it is kept in the chain (text runs whole in the runner).
public final class MarqueeModifiers {
    private MarqueeModifiers() {
    }

    public static Modifier2 fadingMarquee(Modifier2 base, boolean enabled, float edgeWidth, Composer composer, int changed, int defaults) {
        return enabled ? Modifier2.orEmpty(base).then(new Modifier2.Layout("fadingMarquee", edgeWidth)) : Modifier2.orEmpty(base);
    }
}
