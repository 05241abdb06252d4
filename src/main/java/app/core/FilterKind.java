/*
 * Wraps an int filter code compared by value; toString names 0 None, 1 Weight, 2 Style and 65535
 * All, and any other code Invalid.
 */
package app.core;

public final class FilterKind {
    public final int kind;

    public FilterKind(int i) {
        this.kind = i;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof FilterKind) {
            return this.kind == ((FilterKind) obj).kind;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    public final String toString() {
        int i = this.kind;
        return i == 0 ? "None" : i == 1 ? "Weight" : i == 2 ? "Style" : i == 65535 ? "All" : "Invalid";
    }
}
