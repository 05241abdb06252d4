package app.core;

/** Something that counts its active users (CounterAdjuster kind 0 moves the count). */
public class CounterOwner {
    public int counter;
}
