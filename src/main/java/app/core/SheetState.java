/*
 * Holds a sheet's observable state: two point states, each paired with an animated alpha that
 * starts at 1, an expanded flag that starts false and an error that starts null.
 */
package app.core;

public final class SheetState {

    public final ParcelableState visibleFlow = StateFactory.stateOf(Point2.EMPTY);
    public final AnimatedFloat visibleAlpha = new AnimatedFloat(1.0f);
    public final ParcelableState focusFlow = StateFactory.stateOf(Point2.EMPTY);
    public final AnimatedFloat focusAlpha = new AnimatedFloat(1.0f);
    public final ParcelableState expandedFlow = StateFactory.stateOf(Boolean.FALSE);
    public final ParcelableState errorFlow = StateFactory.stateOf(null);

    public final boolean isExpanded() {
        return (Boolean) expandedFlow.getValue();
    }
}
