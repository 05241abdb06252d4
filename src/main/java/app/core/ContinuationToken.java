package app.core;

/**
 * The token a paged response gives for fetching its next page.
 */
public final class ContinuationToken implements TextRaw {
    public final String value;

    public ContinuationToken(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ContinuationToken && this.value.equals(((ContinuationToken) obj).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ContinuationToken(value=" + this.value + ")";
    }

    @Override
    public String tokenValue() {
        return value;
    }

    /** A response's next page as a query continuation (ThumbnailMapper.encodeToken writes it "q:..."). */
    @Override
    public boolean browse() {
        return false;
    }
}
