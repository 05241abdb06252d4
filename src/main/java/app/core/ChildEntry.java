package app.core;

/** A traversal node's child: the list of its own children. */
public interface ChildEntry {
    ChildList getChildList();
}
