package app.core;

// Stand-in for androidx.lifecycle.LifecycleOwner under the obfuscated name some files read it by: its
// observers are told of each lifecycle step (BaseActivity is one).
public interface xh3 {
    void addObserver(LifecycleCallback observer);

    void removeObserver(LifecycleCallback observer);
}
