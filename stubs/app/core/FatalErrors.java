package app.core;

// Written from its caller (AudioBufferHolder's static set-up): a failure that leaves the program unable to go on is
// rethrown unchecked, as it is.
public final class FatalErrors {
    private FatalErrors() {
    }

    public static RuntimeException raise(Throwable error) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new IllegalStateException(error);
    }
}
