package app.core;

// Stand-in under a raw name for a modifier element that keeps a one-argument block (a pointer or placement
// callback) in the chain; the UI runtime stand-in dispatches no raw pointer events to it.
public final class qs4 implements Modifier2 {
    public final de2 block;

    public qs4(de2 block) {
        this.block = block;
    }
}
