package app.core;

// Stand-in for a lifecycle library's source of starts: handed to the callback an observer runs when its owner starts.
public interface StartSource {
}
