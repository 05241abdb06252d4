package app.core;

/**
 * Kind 1: the default of MainScreenKt.defaultShape, read only where no MainScreen provides a
 * ChartController.
 */
public final class ChartControllerDefault implements Callback {
    public final byte kind;

    public ChartControllerDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 1) {
            throw new IllegalStateException("no local default of kind " + this.kind);
        }
        throw new IllegalStateException("No ChartController provided");
    }
}
