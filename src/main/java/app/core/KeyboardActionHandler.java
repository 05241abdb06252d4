/*
 * Maps an IME action code to a response and returns whether the code was handled. If
 * keyboardActions holds a callback for the code, that callback runs. Otherwise codes 6 and 5 move
 * focus, and code 7 releases the keyboard controller. keyboardActions and focusManager must be
 * assigned before they are needed, because reading either one while it is null goes through
 * LayoutHelper.throwLateinit.
 */
package app.core;

import app.core.de2;
import app.core.xu1;

public final class KeyboardActionHandler {
    public ImeActions keyboardActions;
    public FocusNavigator focusManager;
    public final KeyboardControl keyboardController;

    public KeyboardActionHandler(KeyboardControl keyboardControl) {
        this.keyboardController = keyboardControl;
    }

    /**
     * Returns keyboardActions, or goes through throwLateinit when the field has not been assigned.
     */
    public final ImeActions getKeyboardActions() {
        ImeActions imeActions = this.keyboardActions;
        if (imeActions == null) {
            LayoutHelper.throwLateinit("keyboardActions");
            throw null;
        }
        return imeActions;
    }

    /**
     * Codes 7, 2 and 3 take their callback from onDone, onGo and onSearch. Codes 6, 5 and 4 still
     * call getKeyboardActions, so an unset keyboardActions fails even though no callback is read.
     * Codes 0 and 1 go on with no callback. Any other code returns false after the "invalid
     * ImeAction" call.
     */
    public final boolean performImeAction(int i) {
        de2 function1;
        if (i == 7) {
            function1 = getKeyboardActions().onDone;
        } else if (i == 2) {
            function1 = getKeyboardActions().onGo;
        } else if (i == 6) {
            getKeyboardActions();
            function1 = null;
        } else if (i == 5) {
            getKeyboardActions();
            function1 = null;
        } else if (i == 3) {
            function1 = getKeyboardActions().onSearch;
        } else if (i == 4) {
            getKeyboardActions();
            function1 = null;
        } else {
            if (i != 1 && i != 0) {
                xu1.i("invalid ImeAction");
                return false;
            }
            function1 = null;
        }
        // A callback that is set takes priority and receives this handler, so for code 7 it
        // replaces the release of the controller.
        if (function1 != null) {
            function1.invoke(this);
            return true;
        }
        // Code 6 calls moveFocus with 1, and code 5 calls it with 2, through FocusSearch. A null
        // focusManager fails here rather than returning false.
        if (i == 6) {
            FocusNavigator focusNavigator = this.focusManager;
            if (focusNavigator != null) {
                ((FocusSearch) focusNavigator).moveFocus(1, true);
                return true;
            }
            LayoutHelper.throwLateinit("focusManager");
            throw null;
        }
        if (i == 5) {
            FocusNavigator focusNavigator2 = this.focusManager;
            if (focusNavigator2 != null) {
                ((FocusSearch) focusNavigator2).moveFocus(2, true);
                return true;
            }
            LayoutHelper.throwLateinit("focusManager");
            throw null;
        }
        // When there is no callback, only code 7 goes on. Codes 0 to 4 return false, and a null
        // keyboardController also returns false.
        if (i != 7) {
            return false;
        }
        KeyboardControl keyboardControl = this.keyboardController;
        if (keyboardControl == null) {
            return false;
        }
        ((ServiceBinding) keyboardControl).releaseService();
        return true;
    }
}
