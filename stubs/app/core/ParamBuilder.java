package app.core;

// Stand-in for the function (kind 6) that Tink's KMS AEAD registration gives its primitive binding: it makes the
// primitive from a key. The served Tink does this work, so the copied registration only holds it.
public final class ParamBuilder {
    public final byte kind;

    public ParamBuilder(byte kind) {
        this.kind = kind;
    }
}
