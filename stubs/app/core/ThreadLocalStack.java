package app.core;

// Stand-in for Compose's derived-state calculation stack (a SnapshotThreadLocal of the calculations under way) under the name LyricsVerseLayout reads.
public final class ThreadLocalStack extends ThreadLocal<java.util.ArrayDeque<Object>> {
    @Override
    protected java.util.ArrayDeque<Object> initialValue() {
        return new java.util.ArrayDeque<>();
    }
}
