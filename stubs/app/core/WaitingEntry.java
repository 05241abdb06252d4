package app.core;

// Stand-in for a pausable frame clock's waiter (DispatchLambda kind 18); no file reads it.
public class WaitingEntry {
}
