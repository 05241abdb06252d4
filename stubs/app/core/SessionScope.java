package app.core;

// Stand-in for the event sink a media3 session is built with (PlayerFactory2 hands it to PlayerSession).
public interface SessionScope {
}
