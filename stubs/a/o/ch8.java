package a.o;

// Stand-in for the measurement SDK's client under the raw name its tasks (MeasurementServiceTask) run on: its dynamite service (f), once loaded.
public final class ch8 {
    public se8 f;
}
