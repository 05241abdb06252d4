package app.core;

// Stand-in for Compose's NodeChain under its raw name, as the focus search reads it: g the head node, f the tail.
public final class jm4 {
    public Object g;
    public Object f;
}
