package app.core;

/**
 * The kinds of failure a lookup reports (for example PageNotFound).
 */
public interface LookupError extends ApiFailureKind {
}
