package app.core;

/**
 * The container's request log (AppContainer.requestLog). Nothing in the code writes to it or reads
 * it, so it holds nothing yet.
 */
public final class RequestLog {
}
