package app.core;

// Stand-in for a frame clock's waiter that is cancelled with its caller (DispatchLambda kind 0); no file reads it.
public class CancellableEntry {
}
