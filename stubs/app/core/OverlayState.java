package app.core;

// Stand-in for an overlay host's state: the content it shows now (null: none) (DispatchLambda kind 24).
public class OverlayState {
    public final ParcelableState activeContent = StateFactory.mutableStateOf(null);
}
