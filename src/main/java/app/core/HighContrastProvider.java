package app.core;

/** The high-contrast variant that Providers names. */
public final class HighContrastProvider {
}
