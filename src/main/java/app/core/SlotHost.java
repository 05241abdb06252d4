package app.core;

/** A composable slot drawn over a measured box (ComposeLambda kind 1), handed a reader of the box's size. */
public interface SlotHost {
    void render(ClickAction size, Composer composer, int changed);
}
