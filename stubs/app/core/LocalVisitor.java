package app.core;

// Stand-in for Compose's NodeCoordinator.HitTestSource: which node kind a hit test looks for (getType), whether a
// layout node's children are tested, the walk over a node's descendants, the test of one layout node, and whether a
// node takes events outside its bounds (resetChildren).
public interface LocalVisitor {
    int getType();

    boolean shouldAutoInvalidate(ComposeViewNode node);

    boolean visitLocalDescendants(HitResult hitTestResult, ComposeViewNode parentNode);

    void hit(ComposeViewNode node, long position, HitResult hitTestResult, int kind, boolean flag);

    boolean resetChildren(ModifierNode node);
}
