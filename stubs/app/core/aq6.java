package app.core;

// Stand-in for gRPC's hard-coded provider list under its raw name: get() gives the provider classes to load.
public interface aq6 {
    Object get();
}
