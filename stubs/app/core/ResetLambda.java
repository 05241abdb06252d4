package app.core;

// Stand-in for the onDispose of an overlay's content effect: the overlay shows nothing again (kind 8).
public final class ResetLambda implements Effects.Disposer {
    public final OverlayState overlay;
    public final byte kind;

    public ResetLambda(OverlayState overlay, byte kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        overlay.activeContent.setValue(null);
    }
}
