package app.core;

// Stand-in for the lock Compose's AsyncTypefaceCache guards its two maps with.
public final class CacheLock {
}
