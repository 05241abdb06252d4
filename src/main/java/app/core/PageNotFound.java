/*
 * Error value for a missing page: all instances are equal, share one hash code and print as
 * NotFound(what=page).
 */
package app.core;

public final class PageNotFound implements LookupError {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PageNotFound);
    }

    @Override
    public final int hashCode() {
        return 3433103;
    }

    @Override
    public final String toString() {
        return "NotFound(what=page)";
    }
}
