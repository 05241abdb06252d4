/*
 * Titled item pointing at a Destination2, with an optional color and icon. It always reports
 * ArtworkSource.DEFAULT as location and no subtitle, and compares and hashes on all four fields;
 * title and destination are dereferenced and must be non-null, while color and icon may be null.
 */
package app.core;


public final class Link implements TitledItem {
    public final Long color;
    public final Destination2 destination;
    public final String icon;
    public final String title;

    public Link(String str, Destination2 destination2, Long l, String str2) {
        this.title = str;
        this.destination = destination2;
        this.color = l;
        this.icon = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Link)) {
            return false;
        }
        Link link = (Link) obj;
        return this.title.equals(link.title) && this.destination.equals(link.destination) && LayoutHelper.equalsNullSafe(this.color, link.color) && LayoutHelper.equalsNullSafe(this.icon, link.icon);
    }

    public final ArtworkSource getLocation() {
        return ArtworkSource.DEFAULT;
    }

    public final String getSubtitle() {
        return null;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        Long l = this.color;
        // Folds as ((title·31 + destination)·31 + color)·31 + icon, with a null color or icon
        // adding 0.
        int iA = ((((this.destination.hashCode() + hashCode) * 31) + (l == null ? 0 : l.hashCode())) * 31);
        String str = this.icon;
        return iA + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "Link(title=" + this.title + ", destination=" + this.destination + ", color=" + this.color + ", icon=" + this.icon + ")";
    }
}
