/*
 * Wraps one int as a value object whose equality, hash and text form all come from that int.
 */
package app.core;

public final class Int32Value {
    public final int value;

    public Int32Value(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Int32Value)) {
            return false;
        }
        int i = ((Int32Value) obj).value;
        return this.value == i;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, so equal values always hash equal.
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Int32Value{value=");
        // Appends the value and the closing brace, giving text such as Int32Value{value=7}.
        return TextBuilders.appendAndBuild(this.value, "}", builder);
    }
}
