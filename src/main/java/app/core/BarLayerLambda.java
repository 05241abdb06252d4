package app.core;

/**
 * The navigation bar's layers: kind 1 shows the tab pager only while the bar is open, kind 2
 * shows the current tab's icon only while it is closed. Kind 0 (the glass bar itself) is not
 * told by its caller and leaves the layer as it is.
 */
public final class BarLayerLambda implements ScopeBlock {
    public final MiniPlayerState miniPlayerState;
    public final byte kind;

    public BarLayerLambda(MiniPlayerState miniPlayerState, byte kind) {
        this.miniPlayerState = miniPlayerState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first) {
        Animatable3 layer = (Animatable3) first;
        boolean open = (Boolean) this.miniPlayerState.expanded.getValue();
        switch (this.kind) {
            case 0:
                break;
            case 1:
                layer.setAlpha(open ? 1.0F : 0.0F);
                break;
            case 2:
                layer.setAlpha(open ? 0.0F : 1.0F);
                break;
            default:
                throw new IllegalStateException("no navigation bar layer of kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
