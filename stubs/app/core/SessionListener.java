package app.core;

// Stand-in for the diagnostics listener a media3 session is built with (PlayerFactory2 hands it to PlayerSession).
public interface SessionListener {
}
