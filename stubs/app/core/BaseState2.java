package app.core;

// Stand-in for Compose's DelegatingNode under the name the node files give it: a modifier node that hands its work to
// the nodes it delegates to, child the first of them (each next one follows through next).
public abstract class BaseState2 extends ModifierNode {
    public ModifierNode child;
}
