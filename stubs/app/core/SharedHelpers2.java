package app.core;

// Stand-in for the player controller's composition local (PlayerLocals.LocalController) under the name HomeScreenKt
// reads it by.
public final class SharedHelpers2 {
    public static final CompositionLocalKey PLAYER_LOCAL = PlayerLocals.LocalController;

    private SharedHelpers2() {
    }
}
