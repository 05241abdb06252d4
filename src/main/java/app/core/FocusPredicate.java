/*
 * Checks whether focus is still where it is expected and then tries a move. If the owner's focused
 * target differs from expectedFocus, it returns true. Otherwise it runs Button.moveFocus with the
 * stored view, anchor, mode and listener.
 */
package app.core;

public final class FocusPredicate implements UnaryFunction {

    public final FocusTarget expectedFocus;
    public final FocusTarget view;
    public final FocusTarget anchor;
    public final byte mode;
    public final SuspendLambda3 listener;

    public FocusPredicate(FocusTarget expectedFocus, FocusTarget view, FocusTarget anchor, int mode, SuspendLambda3 suspendLambda) {
        this.expectedFocus = expectedFocus;
        this.view = view;
        this.anchor = anchor;
        this.mode = (byte) mode;
        this.listener = suspendLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        CancelSignal cancelSignal = (CancelSignal) obj;
        FocusTarget focusTarget = this.view;
        AndroidViewHolder owner = (AndroidViewHolder) CloseUtil.getNodeOwner(focusTarget);
        FocusTarget currentFocus = (FocusTarget) ((FocusSearch) owner.getFocusOwner()).focusedTarget();
        if (expectedFocus != currentFocus) {
            return Boolean.TRUE;
        }

        boolean moveResult = Button.moveFocus(focusTarget, anchor, mode, listener);
        Boolean returnValue = moveResult;
        // A failed move returns null rather than false when the cancel signal reports
        // cancellation, so callers can tell the two outcomes apart.
        if (!moveResult && cancelSignal.isCancelled()) {
            returnValue = null;
        }

        return returnValue;
    }
}
