package app.core;

// Stand-in for Compose's LazyListState under the name some files declare it with; LazyListState is one.
public interface ListPosition {
}
