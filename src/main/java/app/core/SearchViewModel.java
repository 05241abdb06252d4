package app.core;

/**
 * State of the reorderable search result list: the row being dragged, the drag progress and its
 * animation, and the search request still pending.
 */
public final class SearchViewModel {
    /** The row (a LayoutSpec) being dragged, or null. */
    public final ParcelableState draggingItem = StateFactory.mutableStateOf(null);
    public final AnimatedFloat progress = new AnimatedFloat(0.0f);
    public final Animatable2 animatable = new Animatable2(0.0f);
    /** The search request waiting to run, cleared when its task has finished. */
    public final ParcelableState pending = StateFactory.mutableStateOf(null);

    public final void setProgress(float value) {
        progress.setFloatValue(value);
    }
}
