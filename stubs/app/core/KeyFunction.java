package app.core;

// Stand-in for the function (kind 18) that Tink's AES-SIV registration gives its primitive binding: it makes the
// primitive from a key. The served Tink does this work, so the copied registration only holds it.
public final class KeyFunction {
    public final byte kind;

    public KeyFunction(byte kind) {
        this.kind = kind;
    }
}
