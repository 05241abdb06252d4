/*
 * Helpers that append a PointerInputElement to a modifier chain with a given handler. One keys it
 * by a single object, the other by a key array.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifierKt {
    public static final StateSnapshot emptyPointerInput = new StateSnapshot(DefaultSection.INSTANCE, null);

    public static final Modifier2 pointerInputWithKey(Modifier2 modifier2, Object key, PointerInputEventHandler pointerInputEventHandler) {
        return modifier2.then(new PointerInputElement(key, null, null, pointerInputEventHandler, 6));
    }

    public static final Modifier2 pointerInputWithKeys(Modifier2 modifier2, Object[] keys, PointerInputEventHandler pointerInputEventHandler) {
        return modifier2.then(new PointerInputElement(null, null, keys, pointerInputEventHandler, 3));
    }
}
