package app.core;

// Stand-in for a task waiting in a ScopeDelegate owner's queue (DispatchLambda kind 11 takes it out).
public class QueuedTask {
}
