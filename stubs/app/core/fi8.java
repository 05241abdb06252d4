package app.core;

// Stand-in for the function (kind 2) that Tink's AES-GCM-SIV registration gives its primitive binding, under its raw name: it makes the primitive from a key. The served Tink does this work, so the copied registration only holds it.
public final class fi8 {
    public final byte kind;

    public fi8(byte kind) {
        this.kind = kind;
    }
}
