package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ContentLayoutFunction's draw-behind block over its morph (progress, layout, target bounds, outline path and
 * spacing). What it draws is in no file, and the UI runtime here draws no draw-behind block, so it draws nothing.
 */
public final class ContentFunction implements Function1 {
    public final ClickAction progress;
    public final MorphLayout layout;
    public final ClickAction bounds;
    public final IconPath path;
    public final float spacing;

    public ContentFunction(ClickAction progress, MorphLayout layout, ClickAction bounds, IconPath path, float spacing) {
        this.progress = progress;
        this.layout = layout;
        this.bounds = bounds;
        this.path = path;
        this.spacing = spacing;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
