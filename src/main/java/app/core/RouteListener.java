package app.core;

/** Told each output route that BitPerfectRouter works out. */
public interface RouteListener {
    void invoke(AudioRoute route);
}
