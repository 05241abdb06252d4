package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The equaliser header's layer (kind 0 its background, 1 its content): both move up with the list's scroll,
 * by at most the header's height (px), so the header slides away as the list scrolls under it.
 */
public final class HeaderOffsetLambda implements Function1 {
    public final LazyListState listState;
    public final float headerHeight;
    public final byte kind;

    public HeaderOffsetLambda(LazyListState listState, float headerHeight, byte kind) {
        this.listState = listState;
        this.headerHeight = headerHeight;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        float scrolled = listState.getFirstVisibleItemIndex() > 0 ? headerHeight : Math.min(headerHeight, listState.getFirstVisibleItemScrollOffset());
        ((Animatable3) layer).translationY = -scrolled;
        return Unit.INSTANCE;
    }
}
