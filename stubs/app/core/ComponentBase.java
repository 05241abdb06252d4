package app.core;

// Stand-in for the measurement SDK's component base: the core it belongs to and the log it writes to.
public abstract class ComponentBase {
    public final MeasurementCore core;
    private final MeasurementLog log;

    protected ComponentBase(MeasurementCore core, MeasurementLog log) {
        this.core = core;
        this.log = log;
    }

    public MeasurementLog logger() {
        return log;
    }
}
