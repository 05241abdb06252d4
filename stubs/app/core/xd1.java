package app.core;

// Stand-in for Compose's DelegatingNode under its raw name: M is the first node it delegates to (the others follow
// through f).
public class xd1 extends fc4 {
    public fc4 M;
}
