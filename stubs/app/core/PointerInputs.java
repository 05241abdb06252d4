package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Stand-in for Compose's Modifier.pointerInput(key, block) under the name the player files call.
public final class PointerInputs {
    private PointerInputs() {
    }

    public static Modifier2 pointerInput(Modifier2 base, Object key, PointerInputEventHandler handler) {
        return PointerModifiers.pointerInput(base, key, handler);
    }

    public static Modifier2 pointerInput(Modifier base, Object key, PointerInputEventHandler handler) {
        return pointerInput((Modifier2) base, key, handler);
    }
}
