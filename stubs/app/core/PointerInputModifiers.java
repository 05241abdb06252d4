package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Stand-in for Compose's Modifier.pointerInput(key, block) under the name the overlay bubble calls (= PointerInputs.pointerInput).
public final class PointerInputModifiers {
    private PointerInputModifiers() {
    }

    public static Modifier2 pointerInput(Modifier base, Object key, PointerInputEventHandler handler) {
        return PointerInputs.pointerInput(base, key, handler);
    }
}
