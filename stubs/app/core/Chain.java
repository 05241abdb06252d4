package app.core;

// Stand-in for Compose's Applier: the node tree a change list's operations are applied to.
public interface Chain {
}
