package app.core;

// Stand-in for Guava's MapMakerInternalMap.Segment: one part of the map, with the map it belongs to and its starting capacity.
public abstract class MapSegment {
    public final InternalMap map;
    public final int capacity;

    protected MapSegment(InternalMap map, int capacity) {
        this.map = map;
        this.capacity = capacity;
    }
}
