package app.core;

// Stand-in for Compose's Modifier.alpha(value) under the name the now-playing screen calls: kept on the chain.
public final class AlphaModifiers {
    private AlphaModifiers() {
    }

    public static Modifier2 alpha(Modifier2 base, float alpha) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("alpha", alpha));
    }
}
