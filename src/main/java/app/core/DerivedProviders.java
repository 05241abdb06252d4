package app.core;

/**
 * The item card's two titles' alphas from its expansion progress (ItemCard), so that they cross-fade without
 * overlapping: kind 3 the collapsed title (1 until half way, 0 at the end), kind 5 the expanded one.
 */
public final class DerivedProviders implements NoArgFunction {
    public final ClickAction progress;
    public final byte kind;

    public DerivedProviders(ClickAction progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float value = ((Number) this.progress.invoke()).floatValue();
        float alpha = this.kind == 3 ? 1.0F - 2.0F * value : 2.0F * value - 1.0F;
        return Math.max(0.0F, Math.min(1.0F, alpha));
    }
}
