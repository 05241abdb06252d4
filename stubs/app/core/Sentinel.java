package app.core;

// Stand-in for the type of Compose's Composer.Empty under a name some files declare it with; EmptyMarker is one.
public interface Sentinel {
}
