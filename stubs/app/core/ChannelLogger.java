package app.core;

// Stand-in for gRPC's ChannelLogger as a load balancer's helper hands it out; callers here use only the type.
public abstract class ChannelLogger {
}
