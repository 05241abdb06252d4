package app.core;

/** The state a Flow2 collection holds in its frame (CollectingContinuation) across a suspension. */
public class FlowCollectState {
}
