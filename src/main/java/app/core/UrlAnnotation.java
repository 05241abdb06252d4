/*
 * Text link carrying a URL and optional style metadata, compared by value.
 */
package app.core;

public final class UrlAnnotation extends TextLink {
    public final String url;
    public final LinkStyles metadata;

    public UrlAnnotation(String url, LinkStyles metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    /**
     * Equal when the URLs match and the metadata are equal or both null; url must be non-null,
     * since equals and hashCode call methods on it directly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UrlAnnotation) {
            UrlAnnotation other = (UrlAnnotation) obj;
            if (this.url.equals(other.url) && Equality.equalsNullSafe(this.metadata, other.metadata)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kept in line with equals: the url hash times 31 plus the metadata hash, or 0 when it is
     * null, then times 31 again.
     */
    @Override
    public final int hashCode() {
        int i = this.url.hashCode() * 31;
        LinkStyles metadata = this.metadata;
        return (i + (metadata == null ? 0 : metadata.hashCode())) * 31;
    }

    /**
     * Shows only the url; the metadata is left out of the text.
     */
    @Override
    public final String toString() {
        return StringFormat.concat3("LinkAnnotation.Url(url=", this.url, ")");
    }

}
