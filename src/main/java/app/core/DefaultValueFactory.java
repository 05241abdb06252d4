package app.core;

/**
 * The value SpotifyResultBase's shared state starts with: a factory of a default value, picked by kind.
 * Nothing reads a member of it yet.
 */
public final class DefaultValueFactory {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }
}
