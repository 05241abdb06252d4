/*
 * Wraps an int linearity code with value equality and hashing, and names the codes 1, 2 and 3 in
 * its string form.
 */
package app.core;

public final class Linearity {
    public final int value;

    public Linearity(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Linearity) && this.value == ((Linearity) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        // Any other code prints Invalid instead of throwing.
        return i == 3 ? "Linearity.None" : i == 1 ? "Linearity.Linear" : i == 2 ? "Linearity.FontHinting" : "Invalid";
    }
}
