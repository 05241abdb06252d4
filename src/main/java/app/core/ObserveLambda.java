package app.core;

/** AutomixPanel's observed block (kind 18): runs the panel's layout block again, its state reads observed. */
public final class ObserveLambda implements Callback {
    public final AutomixPanel panel;
    public final byte kind;

    public ObserveLambda(AutomixPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        panel.applyMeasurement();
        return UnitValue.INSTANCE;
    }
}
