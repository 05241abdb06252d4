package app.core;

// Stand-in for Compose's ModifierNodeElement under its raw name: a modifier element that makes its
// node (f, Compose's create) and hands later values to it (g, update). The UI runtime stand-in keeps
// the element in the chain; it attaches no node.
public abstract class lc4 implements Modifier2 {
    public abstract fc4 f();

    public abstract void g(fc4 node);
}
