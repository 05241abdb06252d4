package app.core;

/** A count of active users that a CounterAdjuster (any kind but 0) moves. */
public class CounterHolder {
    public int counter;
}
