package app.core;

/** The state object a provider hands out (its holder builds it once); it holds nothing yet. */
public final class SharedState {
}
