package app.core;

/**
 * Receives a value, or the error that took its place.
 */
public interface ResultSink {
    public void accept(Object t, FirestoreException result);
}
