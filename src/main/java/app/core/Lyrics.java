/*
 * Immutable lyrics value that holds the same text under two fields plus an optional source;
 * equality and hashing use only the text and the source.
 */
package app.core;

public final class Lyrics {

    public final String text;
    /** The text under the name EntityMapper's kind 18 reads. */
    public final String content;
    public final String source;

    public Lyrics(final String text, final String source) {
        this.text = text;
        this.content = text;
        this.source = source;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Lyrics other)) return false;
        // text is dereferenced directly, so equality and hashing need a non-null text, while
        // source may be null.
        return text.equals(other.text) && LayoutHelper.equalsNullSafe(source, other.source);
    }

    @Override
    public final int hashCode() {
        int result = text.hashCode();
        result = 31 * result + (source == null ? 0 : source.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Lyrics(text=" + text + ", source=" + source + ")";
    }
}
