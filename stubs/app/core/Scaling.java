package app.core;

// Stand-in for androidx.compose.ui.draw's Modifier.scale(scale): kept in the chain, not drawn.
public final class Scaling {
    private Scaling() {
    }

    public static Modifier2 scale(Modifier2 base, float scale) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("scale", scale));
    }
}
