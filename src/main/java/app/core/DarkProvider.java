package app.core;

/** The dark variant that Providers names. */
public final class DarkProvider {
}
