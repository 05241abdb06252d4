package app.core;

// Stand-in for Firestore's UserDataReader as a pipeline ordering's expression reads with it (Query.Expression).
public final class Filter {
}
