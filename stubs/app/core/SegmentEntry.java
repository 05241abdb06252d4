package app.core;

// Stand-in for Guava's MapMakerInternalMap.InternalEntry: one entry in a segment's hash chain (PreferencesCodec's weak-key entry helper makes them).
public interface SegmentEntry {
}
