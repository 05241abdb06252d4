package app.core;

/**
 * The installation token a TokenTaskListener completes its task with: when it was issued, how long it lives
 * (both in seconds) and the token.
 */
public final class TokenInfo {
    public final long issuedAtSeconds;
    public final long lifetimeSeconds;
    public final String token;

    public TokenInfo(long issuedAtSeconds, long lifetimeSeconds, String token) {
        this.issuedAtSeconds = issuedAtSeconds;
        this.lifetimeSeconds = lifetimeSeconds;
        this.token = token;
    }
}
