package app.core;

// Stand-in under an obfuscated name for media3's SessionResult: a command's result code (0 success,
// negative an error, -6 not supported).
public final class b56 {
    public final int a;

    public b56(int resultCode) {
        this.a = resultCode;
    }
}
