package app.core;

// Stand-in for a component of the measurement SDK: the host (AppMeasurement) it belongs to.
public final class MeasurementComponent {
    public final Object host;

    public MeasurementComponent(Object host) {
        this.host = host;
    }
}
