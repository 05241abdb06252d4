package app.core;

/**
 * Kotlin's marker for read-only collection types, under the name the files use.
 */
public interface KMappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
