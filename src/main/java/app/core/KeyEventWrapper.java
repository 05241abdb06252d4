/*
 * Value wrapper for an Android KeyEvent. Equality, hashing and the string form all delegate to the
 * wrapped event, so two wrappers are equal exactly when their events are equal by
 * Equality.areEqual.
 */
package app.core;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyEventWrapper) {
            KeyEvent keyEventWrapper = ((KeyEventWrapper) other).nativeKeyEvent;
            return Equality.areEqual(this.nativeKeyEvent, keyEventWrapper);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
