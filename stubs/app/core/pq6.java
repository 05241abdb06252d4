package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Stand-in for Compose's Modifier.pointerInput(key, block) under the obfuscated name some files call (a).
public final class pq6 {
    private pq6() {
    }

    public static Modifier2 a(gc4 base, Object key, PointerInputEventHandler handler) {
        return PointerModifiers.pointerInput((Modifier2) base, key, handler);
    }
}
