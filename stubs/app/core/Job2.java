package app.core;

// Stand-in for a coroutine Job as a CounterOwner holds it: cancel() stops it.
public interface Job2 {
    void cancel();
}
