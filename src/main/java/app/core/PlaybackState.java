package app.core;

/**
 * The player's state as the app's own state holders keep and pass it (StateContainer's field, the automix
 * observer's flow); its users read no member of it.
 */
public final class PlaybackState {
}
