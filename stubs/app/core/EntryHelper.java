package app.core;

// Stand-in for Guava's MapMakerInternalMap.InternalEntryHelper: makes a map's segments (createReference) and entries, copies an entry onto a new chain (mergeEntry: none once its key is cleared), sets an entry's value (discardEntry).
public interface EntryHelper {
    MapSegment createReference(InternalMap map, int capacity);

    SegmentEntry createEntry(MapSegment segment, Object key, int hash, SegmentEntry next);

    SegmentEntry mergeEntry(MapSegment segment, SegmentEntry original, SegmentEntry next);

    void discardEntry(MapSegment segment, SegmentEntry entry, Object value);
}
