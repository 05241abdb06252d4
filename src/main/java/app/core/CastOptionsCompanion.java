package app.core;

/** Companion of app.aether.cast.CastOptions; the options provider reads nothing from it. */
public final class CastOptionsCompanion {
}
