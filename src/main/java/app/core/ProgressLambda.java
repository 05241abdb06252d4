package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the pill's progress border, drawn behind the artwork's rectangle with the layer as it moves
 * between the pill and the player. Nothing is drawn here: the runtime stand-in has no drawing surface and
 * never calls draw blocks. Kind 1: the keep layer's content in its constraints box
 * (PlaybackControls.drawDetailsSheet): the manager's items at the screen's density (AnimatedItemsContent).
 */
public final class ProgressLambda implements Function1<Object, Object>, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final PillLayout layout;
    public final PxRect rect;
    public final float width;
    public final SeekState path;
    public final NavigateAction layer;
    public final byte kind;
    public final OfflineStorageManager manager;
    public final float density;
    public final boolean inspectionMode;

    public ProgressLambda(PillLayout layout, PxRect rect, float width, SeekState path, NavigateAction layer, byte kind) {
        this.layout = layout;
        this.rect = rect;
        this.width = width;
        this.path = path;
        this.layer = layer;
        this.kind = kind;
        this.manager = null;
        this.density = 0.0F;
        this.inspectionMode = false;
    }

    public ProgressLambda(OfflineStorageManager manager, float density, boolean inspectionMode) {
        this.layout = null;
        this.rect = null;
        this.width = 0.0F;
        this.path = null;
        this.layer = null;
        this.kind = 1;
        this.manager = manager;
        this.density = density;
        this.inspectionMode = inspectionMode;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return new AnimatedItemsContent(manager, density, inspectionMode).invoke(scope, composer, changed);
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
