package app.core;

// Stand-in for Compose's composer keys under an obfuscated name: e is the object key of a reference group (the
// group, key 206, that holds a subcomposition's context).
public final class et0 {
    public static final Object e = new Object();

    private et0() {
    }
}
