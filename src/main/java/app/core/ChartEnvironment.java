package app.core;

/** An argument of ChartLayoutFactory.create; no caller reads a member of it. */
public final class ChartEnvironment {
}
