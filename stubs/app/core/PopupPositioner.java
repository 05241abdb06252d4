package app.core;

// Stand-in for Compose's PopupPositionProvider: where a popup goes (DispatchLambda kind 2 hands one to the popup).
public interface PopupPositioner {
}
