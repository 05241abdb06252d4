package app.core;

// Stand-in for a node with bounds on screen (MultiKeyComparator kinds 1 and 3 order them for traversal).
public interface BoundedNode {
    FloatRect getBounds();
}
