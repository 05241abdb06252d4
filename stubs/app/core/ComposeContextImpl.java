package app.core;

// Stand-in for androidx.compose.runtime.ComposerImpl under the name HomeScreenKt casts its composer to: the same
// composer as ComposerImpl, which holds all of its logic (UiComposerImpl, the host's class, extends this one).
public abstract class ComposeContextImpl extends qf2 {
    protected ComposeContextImpl(ComposeViewNode rootNode) {
        super(rootNode);
    }

    /** startReusableNode(): opens the node group that createNode or useNode fills. */
    public void startReplaceableGroup() {
        startReusableNode();
    }
}
