package app.core;

// Stand-in for a cancellation token: active until its holder lets it go.
public final class Token {
    public boolean active = true;
}
