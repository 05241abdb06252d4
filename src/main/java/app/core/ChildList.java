package app.core;

/** A node's list of children as a traversal consumes it: pop takes the next and says whether there was one. */
public interface ChildList {
    boolean pop();
}
