package app.core;

/** An error with a message and the kind of failure it reports (NamedError is kind 1). */
public class ErrorBase extends RuntimeException {
    public final byte kind;

    public ErrorBase(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
