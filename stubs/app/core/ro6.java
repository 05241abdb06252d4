package app.core;

// Stand-in for Compose's SubcomposeLayoutState under its raw name: the slot reuse policy it was made with.
public final class ro6 {
    public final qx2 reusePolicy;

    public ro6(qx2 reusePolicy) {
        this.reusePolicy = reusePolicy;
    }
}
