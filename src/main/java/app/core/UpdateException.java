package app.core;

/** The update manifest was refused (unsigned or tampered). */
public final class UpdateException extends Exception {
    public UpdateException(String message) {
        super(message);
    }
}
