package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Stand-in for a pointerInput body that takes every touch for itself (awaitPointerEventScope { consume all }).
// The text runner delivers no pointer events, so it has nothing to consume and returns at once.
public final class PointerHandlers {
    private PointerHandlers() {
    }

    public static final PointerInputEventHandler consumeAll = (scope, continuation) -> kotlin.Unit.INSTANCE;
}
