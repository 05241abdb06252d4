package app.core;

// Stand-in for kotlinx's mutex waiter that remembers the owner it locks for (released again if it is cancelled).
public class MutexOwner {
    public final Object owner;

    public MutexOwner(Object owner) {
        this.owner = owner;
    }
}
