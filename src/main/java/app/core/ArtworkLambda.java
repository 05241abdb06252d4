package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The artwork drawn into the artwork's rectangle while the panel moves between the pill and the player
 * (the small image early, the large one late). Nothing is drawn here: the runtime stand-in has no drawing
 * surface and never calls draw blocks.
 */
public final class ArtworkLambda implements Function1<Object, Object> {
    public final PillLayout layout;
    public final ImageState small;
    public final ImageState large;
    public final PxRect rect;
    public final float width;
    public final SeekState path;

    public ArtworkLambda(PillLayout layout, ImageState small, ImageState large, PxRect rect, float width, SeekState path) {
        this.layout = layout;
        this.small = small;
        this.large = large;
        this.rect = rect;
        this.width = width;
        this.path = path;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
