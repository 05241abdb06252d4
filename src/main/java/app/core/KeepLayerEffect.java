package app.core;

/**
 * The keep layer's side effect (AnimatedItemsContent): each pass hands the manager the layer's room, so new items start
 * at its bottom (OfflineStorageManager.reconcile), its density, and whether it is only being previewed (then it is
 * held back: paused).
 */
public final class KeepLayerEffect implements ClickAction {
    public final OfflineStorageManager manager;
    public final float width;
    public final float height;
    public final float density;
    public final boolean preview;

    public KeepLayerEffect(OfflineStorageManager manager, float width, float height, float density, boolean preview) {
        this.manager = manager;
        this.width = width;
        this.height = height;
        this.density = density;
        this.preview = preview;
    }

    @Override
    public Object invoke() {
        manager.containerSize = EffectHelper.pack(width, height);
        manager.density = density;
        manager.paused = preview;
        return UnitValue.INSTANCE;
    }
}
