package app.core;

// Stand-in for Compose's DelegatingNode under the name the node files give it: a modifier node that hands its work to
// the nodes it delegates to, child the first of them (each next one follows through next).
public abstract class BaseState2 extends ModifierNode {
    public ModifierNode child;

    /** Compose's delegate(node) under the name PaddedLayoutNode calls: the node becomes the last of its delegates. */
    public <T extends ModifierNode> T attach(T node) {
        if (child == null) {
            child = node;
        } else {
            ModifierNode last = child;
            while (last.next != null) {
                last = last.next;
            }
            last.next = node;
        }
        return node;
    }
}
