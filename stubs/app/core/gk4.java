package app.core;

// Stand-in for a gRPC provider type under its raw name (the one service loads other than kind 3 read): its priority.
public abstract class gk4 {
    public abstract int priority();
}
