package app.core;

// Stand-in for Compose's CacheTextLayoutInput: a text layout input as a cache key (equal inputs give equal keys).
public final class RequestKey {
    public final TextLayoutInput input;

    public RequestKey(TextLayoutInput input) {
        this.input = input;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestKey && this.input.equals(((RequestKey) other).input);
    }

    @Override
    public int hashCode() {
        return this.input.hashCode();
    }
}
