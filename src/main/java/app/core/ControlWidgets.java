package app.core;

/**
 * The player controls' swipe-state widgets (PlayerControls): a modifier that drags a SwipeAnimationState, the title
 * handle that drags the panel, and the sheets the panel opens (the queue and the cast picker).
 */
public final class ControlWidgets {
    private static final int SHEET_KEY = 1520418337;

    private ControlWidgets() {
    }

    /** modifier made draggable over state: a vertical drag moves it and a release settles it (pointer pixels: kept, not run). */
    public static Modifier2 withSwipeState(Modifier2 modifier, SwipeAnimationState state) {
        return Modifier2.orEmpty(modifier).then(new Modifier2.Layout("swipeState", state));
    }

    /** The panel's title handle: a node of the given height at modifier that drags state. */
    public static void iconButton(SwipeAnimationState state, Modifier2 modifier, Object icon, float height, Object composer,
            int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(withSwipeState(Padding.height(Modifier2.orEmpty(modifier), height), state));
        c.end(true);
    }

    /**
     * A sheet over state: while the state is open, content (a box's content) shows across the width, height dp high
     * (0: as high as it needs), and dragging it moves the state.
     */
    public static void sheet(SwipeAnimationState state, float height, Modifier2 modifier, ComposableLambdaImpl content,
            Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(SHEET_KEY);
        if (state.isOpen()) {
            Modifier2 box = Padding.fillMaxWidth(Modifier2.orEmpty(modifier), 1.0F);
            if (height > 0.0F) {
                box = Padding.height(box, height);
            }
            c.startLayoutNode(withSwipeState(box, state));
            content.invoke(BoxScope2.INSTANCE, c, 0);
            c.end(true);
        }
        c.endGroup(false);
    }
}
