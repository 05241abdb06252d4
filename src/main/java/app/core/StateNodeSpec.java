package app.core;

/** Describes a node by the state it creates and restores (EmptyNode is the one with no state to keep). */
public abstract class StateNodeSpec {
    public abstract NodeState createState();

    public abstract void restoreState(NodeState state);
}
