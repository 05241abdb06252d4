package app.core;

/**
 * The token a music API page gives for its next page; browse tells a browse continuation from a
 * search (query) one. ThumbnailMapper.encodeToken writes it as "b:..." or "q:...".
 */
public final class PageToken implements TextRaw {
    public final String value;
    public final boolean browse;

    public PageToken(String value, boolean browse) {
        value.getClass();
        this.value = value;
        this.browse = browse;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PageToken && this.value.equals(((PageToken) obj).value) && this.browse == ((PageToken) obj).browse);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() * 31 + (this.browse ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PageToken(value=" + this.value + ", browse=" + this.browse + ")";
    }

    @Override
    public String tokenValue() {
        return value;
    }

    @Override
    public boolean browse() {
        return browse;
    }
}
