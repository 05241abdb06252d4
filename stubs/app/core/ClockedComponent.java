package app.core;

// Stand-in for a clocked component: given its start time, it updates itself.
public abstract class ClockedComponent {
    public long startTime;

    public abstract void update(boolean force);
}
