package app.core;

/** The item card's scale as it expands (ItemCard): 1 collapsed, ratio (expanded size / size) fully expanded. */
public final class ScaledAction implements NoArgFunction {
    public final float ratio;
    public final ClickAction progress;

    public ScaledAction(float ratio, ClickAction progress) {
        this.ratio = ratio;
        this.progress = progress;
    }

    @Override
    public Object invoke() {
        return 1.0F + (this.ratio - 1.0F) * ((Number) this.progress.invoke()).floatValue();
    }
}
