package app.core;

/** The value every key of a ConcurrentCacheMap (a set kept as a map) maps to. */
public enum PresenceMarker {
    VALUE
}
