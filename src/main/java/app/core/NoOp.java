/*
 * Declares no members, so an instance carries no state or behavior.
 */
package app.core;

public final class NoOp {}
