package app.core;

// Stand-in for the index entry among a manifest list's items that MultiParser kind 25 filters out.
public final class ClassTagIndex implements ManifestItem {
}
