package app.core;

// Stand-in for gRPC's SynchronizationContext as a load balancer's helper hands it out; callers here use only the type.
public abstract class TimeKeeper {
}
