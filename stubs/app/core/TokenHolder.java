package app.core;

// Stand-in for a holder of the current Token (a cancellation token that stays valid while active).
public final class TokenHolder {
    public Token token;
}
