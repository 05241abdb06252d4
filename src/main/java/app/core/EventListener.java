package app.core;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface EventListener {

    void handle(Event event);

}
