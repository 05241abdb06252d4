package app.core;

// Stand-in for Compose foundation's FocusableNode (the node a focusable modifier makes), as SuspendStepLambda's kind 4 brings it into view.
public class FocusTrackingNode {
}
