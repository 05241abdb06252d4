/*
 * Restart block for the pager: invoke calls MainScreenKt.renderPager again with the kept
 * controller and flags. Kind 28 is the only handled kind; any other kind throws
 * IllegalStateException.
 */
package app.core;

/** Re-runs MainScreenKt.renderPager with the same arguments (kind 28). */
public final class PagerRestartLambda implements EffectFunction {
    public final ChartController chartController;
    public final int flags;
    public final byte kind;

    public PagerRestartLambda(ChartController chartController, int flags, byte kind) {
        this.chartController = chartController;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 28:
                // flags | 1 sets the lowest bit of the flags passed back to renderPager.
                MainScreenKt.renderPager(this.chartController, (UiComposer) composer, this.flags | 1);
                break;
            default:
                throw new IllegalStateException("no restart block of kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
