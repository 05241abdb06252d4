package app.core;

// Stand-in for a pair of states (kotlin.Pair of MutableIntStates) under the name a lyrics line's scroll window is kept by.
public final class StatePair {
    public final Object first;
    public final Object second;

    public StatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
