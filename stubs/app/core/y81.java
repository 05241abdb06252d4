package app.core;

import java.util.Map;

// Stand-in under an obfuscated name for App Check's token: how long it lives (ms), when it was received
// (ms since the epoch) and the token text; c reads a numeric claim of a token's claims (0 when absent).
public final class y81 {
    public final long a;
    public final long b;
    public final String c;

    public y81(long timeToLiveMillis, long receivedAtMillis, String token) {
        this.a = timeToLiveMillis;
        this.b = receivedAtMillis;
        this.c = token;
    }

    public static long c(String claim, Map claims) {
        Object value = claims.get(claim);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
