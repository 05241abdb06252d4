/*
 * Immutable pair of a display title and a Destination, compared and hashed on both fields.
 */
package app.core;

public final class Chip {
    public final Destination destination;
    public final String title;

    public Chip(String str, Destination destination) {
        this.title = str;
        this.destination = destination;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chip)) {
            return false;
        }
        Chip chip = (Chip) obj;
        // Both fields are dereferenced here and in hashCode, so neither may be null.
        return this.title.equals(chip.title) && this.destination.equals(chip.destination);
    }

    public final int hashCode() {
        // Example: title hash 2 and destination hash 5 give 5 + 62 = 67.
        return this.destination.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "Chip(title=" + this.title + ", destination=" + this.destination + ")";
    }
}
