package app.core;

// Stand-in for a shadow modifier node as the shadow image's draw reads it: the outline of its shape (DispatchLambda
// kind 22).
public abstract class OutlineNode {
    public ShapeOutline outline;
}
