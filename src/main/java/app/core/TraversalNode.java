package app.core;

import java.util.ArrayList;

/** A node a traversal walks (ChildFilter's traveller): its child and how it matches its children along a path. */
public abstract class TraversalNode {
    public ChildEntry child;

    public abstract boolean matchChildren(ArrayList path, ArrayList trail, int relation, int depth);
}
