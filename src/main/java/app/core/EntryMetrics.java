package app.core;

/** An entry's two measured values: the primary one and a secondary one (MaxFinder's two modes). */
public final class EntryMetrics {
    public final float primary;
    public final Float secondary;

    public EntryMetrics(float primary, Float secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public float primaryValue() {
        return primary;
    }
}
