/*
 * Declares a final BaseHolder subclass that adds no members of its own.
 */
package app.core;

public final class FallbackPlaceholder extends BaseHolder {}
