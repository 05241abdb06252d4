package app.core;

// Stand-in for Compose's Modifier.graphicsLayer(block) under the obfuscated name some files call (u).
public final class f13 {
    private f13() {
    }

    public static Modifier2 u(gc4 base, de2 block) {
        return LayerHelpers.graphicsLayer((Modifier2) base, block);
    }
}
