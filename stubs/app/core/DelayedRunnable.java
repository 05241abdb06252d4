package app.core;

// Stand-in for the measurement SDK's delayed runnable: work a component of the SDK posts to run later; run does it.
public abstract class DelayedRunnable implements Runnable {
    public final MeasurementComponent component;

    protected DelayedRunnable(MeasurementComponent component) {
        this.component = component;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
