package app.core;

// Stand-in for kotlinx.coroutines' internal Incomplete job state: whether the job is active and its handler list.
public interface StateView {
    boolean isActive();

    Snapshot getSnapshot();
}
