package app.core;

// Stand-in for the configuration a media3 session is built with (PlayerFactory2 hands it to PlayerSession).
public interface PlayerConfig {
}
