package app.core;

/** A stored token with the time it was issued and how long it lives, both in seconds. */
public final class TokenEntry {
    public final String token;
    public final long createdAtSeconds;
    public final long lifetimeSeconds;

    public TokenEntry(String token, long createdAtSeconds, long lifetimeSeconds) {
        this.token = token;
        this.createdAtSeconds = createdAtSeconds;
        this.lifetimeSeconds = lifetimeSeconds;
    }
}
