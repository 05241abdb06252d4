package app.core;

// Stand-in for the delegate DispatchLambda kind 11 reaches its owner's queue through: owner is the queue (a collection of tasks).
public class ScopeDelegate {
    public Object owner;
}
