package app.core;

/** The base of SearchStateHolder: keeps the hub it belongs to. */
public abstract class AdapterBase {
    public final Object app;

    public AdapterBase(MeasurementHub app) {
        this.app = app;
    }
}
