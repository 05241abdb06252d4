package app.core;

// Stand-in under an obfuscated name for App Check's token exchange response: the token (a) and its time to
// live as a seconds string such as "3600s" (b).
public final class gl {
    public final String a;
    public final String b;

    public gl(String token, String timeToLive) {
        this.a = token;
        this.b = timeToLive;
    }
}
