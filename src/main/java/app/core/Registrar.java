/*
 * An empty final class implementing Lifecycle and Cancellable; it adds no members.
 */
package app.core;

public final class Registrar implements Lifecycle, Cancellable {}
