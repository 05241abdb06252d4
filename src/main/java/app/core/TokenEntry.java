package app.core;

/**
 * A stored installation entry: its registration status (4 when registered), its token, and the time the token
 * was issued and how long it lives, both in seconds.
 */
public final class TokenEntry {
    public final int status;
    public final String token;
    public final long createdAtSeconds;
    public final long lifetimeSeconds;

    public TokenEntry(int status, String token, long createdAtSeconds, long lifetimeSeconds) {
        this.status = status;
        this.token = token;
        this.createdAtSeconds = createdAtSeconds;
        this.lifetimeSeconds = lifetimeSeconds;
    }
}
