package app.core;

// Stand-in for a Play services Phenotype boolean flag under the raw name MeasurementFlags3 declares: its name and
// its default; with no Phenotype service here, it reads its default.
public final class nw8 {
    public final String name;
    public final boolean defaultValue;

    public nw8(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return defaultValue;
    }
}
