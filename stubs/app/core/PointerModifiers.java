// Stand-in for Compose's Modifier.pointerInput(key, block) under the name the files call: it hands on to the
// PointerInputModifierKt, whose element keeps the gesture body in the modifier chain.
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerModifiers {
    private PointerModifiers() {
    }

    /** base.pointerInput(key, handler). */
    public static Modifier2 pointerInput(UiModifier base, Object key, PointerInputEventHandler handler) {
        return PointerInputModifierKt.pointerInputWithKey(Modifier2.orEmpty((Modifier2) base), key, handler);
    }
}
