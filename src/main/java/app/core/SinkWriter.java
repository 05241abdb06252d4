package app.core;

/** Writes to a sink once one is set; write failures go to errorHandler. */
public final class SinkWriter {
    public Object sink;
    public final ErrorHandler errorHandler;

    public SinkWriter(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** Told of a failure while writing. */
    public interface ErrorHandler {
        void onError(Exception error);
    }
}
