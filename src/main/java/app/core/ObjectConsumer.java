package app.core;

/** Takes one value (DispatchConsumer hands each to its buffer). */
public interface ObjectConsumer {
    void accept(Object value);
}
