package app.core;

/** A report's global metrics: its storage metrics (StorageMetricsEncoder writes them). */
public final class ci2 {
    public final Object a;

    public ci2(Object storageMetrics) {
        this.a = storageMetrics;
    }
}
