package app.core;

// Stand-in for a holder of the layout node another layout follows (UiBlock kind 18 sizes its child to that node's bounds).
public interface SourceDetails {
    /** The node, or null while it is not attached. */
    LayoutNodeRef node();
}
