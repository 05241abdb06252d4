package app.core;

// Stand-in for Compose's Modifier as a layout node's modifier is set from it (DispatchLambda kind 3).
public interface NodeModifier extends Modifier2 {
}
