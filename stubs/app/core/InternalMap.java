package app.core;

// Stand-in for Guava's MapMakerInternalMap as its segments name it: the map they belong to; callers use only the type.
public class InternalMap {
}
