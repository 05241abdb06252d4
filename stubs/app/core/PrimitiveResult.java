package app.core;

// Stand-in for what FlagProvider's type codes answer when no wrapper is made: two names and a kind (a missing
// cipher), or a derived key and its output prefix bytes.
public final class PrimitiveResult {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PrimitiveResult(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public PrimitiveResult(KeyDescriptor key, byte[] prefix) {
        this.first = key;
        this.second = prefix;
        this.kind = 0;
    }
}
