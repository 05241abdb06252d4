package app.core;

/** Marker type: declares no members; only the type is used. */
public interface TagMarker {
}
