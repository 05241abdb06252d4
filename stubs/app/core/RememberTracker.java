package app.core;

// Stand-in for Compose's RememberManager: told of each remembered object that leaves the slot table.
public interface RememberTracker {
    void forgetting(ComposerImpl.RememberObserver observer);
}
