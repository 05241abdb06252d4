/*
 * A mutable holder of focus settings: eight directional targets, a requester, enter and exit
 * actions, and a canFocus switch. Each StateListener callback just overwrites its matching field,
 * so the last call wins, and isActive reports canFocus.
 */
package app.core;

import app.core.de2;

public final class FocusPropertiesState implements StateListener {
    public FocusTarget up;
    public FocusTarget down;
    public FocusTarget left;
    public FocusTarget right;
    public FocusTarget next;
    public FocusTarget previous;
    public FocusTarget start;
    public FocusTarget end;
    public Point2 focusRequester;
    public de2 onEnter;
    public de2 onExit;
    /**
     * Stays false until setActive is called.
     */
    public boolean canFocus;

    @Override
    public final boolean isActive() {
        return this.canFocus;
    }

    @Override
    public final void onLoad(Point2 focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final void onStart(de2 action) {
        this.onEnter = action;
    }

    @Override
    public final void setActive(boolean canFocus) {
        this.canFocus = canFocus;
    }

    @Override
    public final void onStop(de2 action) {
        this.onExit = action;
    }
}
