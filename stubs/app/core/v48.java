package app.core;

// Stand-in for the Play services Phenotype flag cache that MeasurementFlags3 reads as v48.c: it makes the flags
// declared on it.
public final class v48 {
    public static final v48 c = new v48();

    public nw8 c(String name, boolean defaultValue) {
        return new nw8(name, defaultValue);
    }
}
