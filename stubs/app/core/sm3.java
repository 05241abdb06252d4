package app.core;

// Stand-in for a gRPC provider type under its raw name (the one a kind-3 service load reads): its priority.
public abstract class sm3 {
    public abstract int priority();
}
