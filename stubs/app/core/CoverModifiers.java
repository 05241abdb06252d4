package app.core;

// Stand-in for the shared-element key modifier a card's title takes ("cover:" + title), under the name SectionItems calls (Shimmer.keyed).
public final class CoverModifiers {
    private CoverModifiers() {
    }

    public static Modifier2 coverShadow(Modifier2 base, String key, float a, float b, float c, Object composer, int changed, int defaults) {
        return Shimmer.keyed(base, key, a, b, c, composer, changed, defaults);
    }
}
