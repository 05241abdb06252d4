package app.core;

// Stand-in for graphicsLayer(compositingStrategy = Offscreen) under the name the player files use; kept in the chain.
public final class Layering {
    public static final Modifier2 offscreen = new Modifier2.Layout("offscreenLayer");

    private Layering() {
    }
}
