package app.core;

// Stand-in for a node that marks its content while either of two states is on (DispatchLambda kind 13).
public class IndicatorNode {
    public androidx.compose.runtime.State primaryActive;
    public androidx.compose.runtime.State secondaryActive;
}
