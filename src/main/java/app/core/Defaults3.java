/*
 * Holds one shared ValueBox built from 0 for callers that need a zero default.
 */
package app.core;

public abstract class Defaults3 {
    public static final ValueBox zeroInstance = new ValueBox(0);
}
