package app.core;

// Stand-in for the observer TaggedFunction3 kind 19 tells of each change it hears (notifyChanged); no file shows more
// of it.
public interface OffsetObserver {
    void notifyChanged();
}
