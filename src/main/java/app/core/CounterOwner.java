package app.core;

/** Something that counts its active users (CounterAdjuster kind 0 moves the count). */
public class CounterOwner {
    public int counter;
    /** The job it runs for its users (ActionSession's controller), cancelled before a reset. */
    public Job2 job;
    /** As a snapshot observer (TaggedFunction3 kind 24 records its reads): the lock its scope maps are read under, and the map. */
    public final Object lock = new Object();
    public final ScopeRecorder recorder = new ScopeRecorder();

    /** Forgets its users and its job. */
    public void reset() {
        counter = 0;
        job = null;
    }
}
