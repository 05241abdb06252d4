package app.core;

/** A report's global metrics: its storage metrics (StorageMetricsEncoder writes them). */
public final class GlobalMetrics {
    public final Object a;

    public GlobalMetrics(Object storageMetrics) {
        this.a = storageMetrics;
    }
}
