// Stand-in for Compose's Modifier.pointerInput(key, block): keeps the gesture body in the modifier chain (the text runner sends no pointer events).
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerModifiers {
    private PointerModifiers() {
    }

    /** base.pointerInput(key, handler). */
    public static Modifier2 pointerInput(Modifier2 base, Object key, PointerInputEventHandler handler) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("pointerInput", key, handler));
    }
}
