package app.core;

// Stand-in for the items a manifest list holds (ClassTagIndex is the kind MultiParser kind 25 leaves out).
public interface ManifestItem {
}
