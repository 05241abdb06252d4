package app.core;

// Stand-in for the function (kind 29) that Tink's AES-GCM registration gives its primitive binding: it makes the
// primitive from a key. The served Tink does this work, so the copied registration only holds it.
public final class ParametersBuilder {
    public final byte kind;

    public ParametersBuilder(byte kind) {
        this.kind = kind;
    }
}
