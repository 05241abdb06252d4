package app.core;

/**
 * It declares no methods, so it adds no behavior; its instances serve as sentinel values.
 */
public final class Marker {
    public static final Marker INSTANCE = new Marker();
}
