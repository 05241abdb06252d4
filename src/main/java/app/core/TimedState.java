/*
 * A StateBase subclass that adds one mutable startTime field.
 */
package app.core;

public final class TimedState extends StateBase {
    public long startTime;
}
