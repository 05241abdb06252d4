package app.core;

import java.io.Serializable;

/**
 * The failure side of a result: the throwable that ended the work.
 */
public final class Failure4 implements Serializable {
    public final Throwable exception;

    public Failure4(Throwable exception) {
        exception.getClass();
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Failure4 && this.exception.equals(((Failure4) other).exception);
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
