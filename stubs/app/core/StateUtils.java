package app.core;

// Stand-in for media3's session checks before a controller's request is applied to the player.
public final class StateUtils {
    private StateUtils() {
    }

    /** A request needs a player to apply it to and a controller it comes from. */
    public static void check(PlayerListener player, ApplyState controller) {
        if (player == null || controller == null) {
            throw new IllegalStateException("No player or controller for the request");
        }
    }
}
