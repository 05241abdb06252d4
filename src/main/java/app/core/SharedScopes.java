package app.core;

/** The composition local a screen provides its SharedScope under (none by default). */
public final class SharedScopes {
    private SharedScopes() {
    }

    public static final CompositionLocalKey current = new CompositionLocalKey(() -> null);
}
