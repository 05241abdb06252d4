package app.core;

// Stand-in for Compose's DelegatableNode under the name the rect-change link (LayoutNodeLink) holds its node by: a
// Modifier.Node (fc4) whose node is the Modifier.Node it delegates for (itself).
public abstract class LayoutReference extends fc4 {
    public final fc4 node = this;
}
