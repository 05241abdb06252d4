/*
 * Wraps one ImportStep as an error result. It rejects null at construction and compares and hashes
 * by the wrapped step.
 */
package app.core;

public final class ErrorResult implements Marker4 {
    public final ImportStep error;

    public ErrorResult(ImportStep error) {
        // getClass throws NullPointerException for a null error, so the final field is never null
        // after construction.
        error.getClass();
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        if (!LayoutHelper.equalsNullSafe(this.error, errorResult.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Err(error=" + this.error + ")";
    }
}
