package app.core;

/** The recomposer's run state, in the order Compose gives it (shut down first); the shutdown path names these. */
public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive
}
