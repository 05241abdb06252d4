package app.core;

/** The base of the factories such as ChartLayoutFactory. */
public interface BaseFactory {
}
