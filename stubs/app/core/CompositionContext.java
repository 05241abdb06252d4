package app.core;

// Stand-in for the composition locals a layout node is given (currentCompositionLocalMap); ComposeSlot is the map.
public interface CompositionContext {
}
