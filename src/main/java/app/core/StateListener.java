package app.core;

public interface StateListener {

    boolean isActive();

    void setActive(boolean active);

    /**
     * The hooks default to doing nothing, so implementers override only those they use.
     */
    default void onLoad(EmptyState2 state) { }

    default void onStart(FocusSearchAction action) { }

    default void onStop(FocusSearchAction action) { }
}
