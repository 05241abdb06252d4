package app.core;

// Stand-in for androidx.compose.foundation.layout's Modifier.aspectRatio(ratio): kept in the chain, not laid out.
public final class AspectRatios {
    private AspectRatios() {
    }

    public static Modifier2 aspectRatio(Modifier2 base, float ratio) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("aspectRatio", ratio));
    }
}
