/*
 * Keeps an active flag through isActive and setActive; onLoad, onStart and onStop default to doing
 * nothing.
 */
package app.core;

public interface StateListener {

    boolean isActive();

    void setActive(boolean active);

    default void onLoad(Point2 focusRequester) { }

    default void onStart(de2 action) { }

    default void onStop(de2 action) { }
}
