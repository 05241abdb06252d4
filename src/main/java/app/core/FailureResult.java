package app.core;

import java.io.Serializable;

/**
 * A failed result that keeps the throwable that ended the work (also the image loader's failed load).
 */
public final class FailureResult implements Serializable, ImageResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailureResult && this.exception.equals(((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
