package app.core;

// Stand-in for the Compose runtime's ComposerImpl under the name MainActivity uses: the same composer as
// ComposerImpl, which holds all of its logic. The host creates this class, so every cast finds one object.
public final class UiComposerImpl extends ComposeContextImpl {
    public UiComposerImpl(ComposeViewNode root) {
        super(root);
    }
}
