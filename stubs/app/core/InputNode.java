package app.core;

// Stand-in for Compose's PointerInputModifierNode: a node that takes pointer input; claimsHit says it shares the
// pointer with the nodes beside it, onReset cancels the input it was handling.
public interface InputNode {
    boolean claimsHit();

    void onReset();
}
