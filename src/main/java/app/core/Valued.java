package app.core;

/** Marker type for objects that hold a value; declares no members of its own. */
public interface Valued {
}
