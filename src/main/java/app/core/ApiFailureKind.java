package app.core;

/**
 * How a music API call failed (not found, unreachable, an HTTP status, a timeout, sign-in...).
 */
public interface ApiFailureKind {
}
