package app.core;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface EventListener {
    /** Told nothing: what the image loader runs its requests with. */
    EventListener NONE = event -> { };

    void handle(Event event);

}
