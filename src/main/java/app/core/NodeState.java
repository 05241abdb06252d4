package app.core;

/** The state a StateNodeSpec's node keeps and gets back. */
public class NodeState {
}
