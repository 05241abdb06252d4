package app.core;

// Stand-in for the logging backend's helper object that the hub keeps statically; it carries no state.
public final class LogHelper {
}
