package app.core;

/**
 * Receives a value together with its Completion.
 */
public interface ResultSink {
    public void accept(Object t, Completion result);
}
