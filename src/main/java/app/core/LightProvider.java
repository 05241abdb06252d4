package app.core;

/** The light variant that Providers names. */
public final class LightProvider {
}
