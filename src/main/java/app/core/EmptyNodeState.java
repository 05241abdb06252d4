package app.core;

/** The state of an EmptyNode: it holds nothing. */
public final class EmptyNodeState extends NodeState {
}
