package app.core;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface Listener {

    void handle(Event event);

}
