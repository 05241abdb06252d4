package app.core;

// Stand-in for the cursor a HistoryList hands out (ComputeTask kind 14): a list iterator under the name it is read as.
public interface ListCursor extends ListIterator2 {
}
