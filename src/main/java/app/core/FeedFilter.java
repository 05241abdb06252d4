/*
 * Value pairing a title with a Destination2; equals and hashCode both use the two fields.
 */
package app.core;

public final class FeedFilter {
    public final String title;
    public final Destination2 destination;

    /**
     * Both arguments must be non-null, because equals and hashCode call methods on them.
     */
    public FeedFilter(Destination2 destination, String str) {
        this.title = str;
        this.destination = destination;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FeedFilter)) return false;
        object = (FeedFilter)object;
        if (!this.title.equals(((FeedFilter)object).title)) return false;
        if (!this.destination.equals(((FeedFilter)object).destination)) return false;
        return true;
    }

    public final int hashCode() {
        // The title hash times 31 plus the destination hash; for example, hashes 2 and 5 give 67.
        return this.destination.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "FeedFilter(title=" + this.title + ", destination=" + this.destination + ")";
    }
}
