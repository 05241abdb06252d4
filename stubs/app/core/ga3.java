package app.core;

// Stand-in for Compose's LayoutWeightElement under its raw name: Modifier.weight(weight, fill) in a row or column, kept on the chain (pixels, not measured).
public final class ga3 implements Modifier2 {
    public final float weight;
    public final boolean fill;

    public ga3(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
