package app.core;

// Stand-in for media3 DASH's BaseUrl under an obfuscated name: a, the base address.
public final class h40 {
    public final String a;

    public h40(String a) {
        this.a = a;
    }
}
