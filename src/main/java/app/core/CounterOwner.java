package app.core;

/** Something that counts its active users (CounterAdjuster kind 0 moves the count). */
public class CounterOwner {
    public int counter;
    /** The job it runs for its users (ActionSession's controller), cancelled before a reset. */
    public Job2 job;

    /** Forgets its users and its job. */
    public void reset() {
        counter = 0;
        job = null;
    }
}
