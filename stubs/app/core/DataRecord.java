package app.core;

// Stand-in for a Firestore document as a query filter matches it; a compound filter only hands it to its children.
public interface DataRecord {
}
