/*
 * A final class that declares nothing and cannot be subclassed.
 */
package app.core;

public final class ReservedStub {
}
