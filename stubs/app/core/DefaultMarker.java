package app.core;

// Stand-in for the marker Kotlin's default-argument constructors take (QueryPipeline); callers use only the type.
public final class DefaultMarker {
}
