package app.core;

/** A place in the main screen's navigation, named by its key (the screen name that gets logged). */
public final class Route {
    private final String key;

    public Route(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
