package app.core;

/**
 * A page's swipe-back state as DeferredAction kind 2 reads it: its animator (how far the page is swiped) and the
 * anchor the page goes back to (the element it was opened from; none until one is set). Nothing makes one yet.
 */
public final class SwipeState {
    public final SwipeAnimator swipeAnimator;
    public AnchorNode anchor;

    public SwipeState(SwipeAnimator swipeAnimator) {
        this.swipeAnimator = swipeAnimator;
    }

    public AnchorNode currentAnchor() {
        return anchor;
    }
}
