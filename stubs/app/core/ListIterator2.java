package app.core;

// Stand-in for SnapshotStateList's iterator type under the name the keep layer reads a HistoryList's cursor as.
public interface ListIterator2 extends java.util.ListIterator {
}
