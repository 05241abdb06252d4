package app.core;

import java.io.Serializable;

/**
 * Holds either a FailureResult or a plain success value in one field.
 */
public final class Outcome2 implements Serializable {

    public final Object value;

    public Outcome2(Object object) {
        this.value = object;
    }

    /**
     * Takes the raw stored value. It returns the exception only for a FailureResult and null for
     * anything else.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof FailureResult) {
            return ((FailureResult) obj).exception;
        }
        return null;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Outcome2) && Equality.equalsNullSafe(this.value, ((Outcome2) obj).value);
    }

    /**
     * Consistent with equals. A null value hashes to 0.
     */
    public int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        Object obj = this.value;
        // A success value of 42 prints as "Success(42)". A failure uses its own text.
        if (!(obj instanceof FailureResult)) {
            return "Success(" + obj + ')';
        }
        return ((FailureResult) obj).toString();
    }
}
