package app.core;

/** The network a report was sent over, as NetworkInfoEncoder receives it. */
public abstract class NetworkInfo {
}
