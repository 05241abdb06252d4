package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Stand-in for a pointer-input block that takes every touch and does nothing with it (so a card's touches do not
// reach the backdrop under it) under the name some files read.
public final class InputHandlers {
    public static final PointerInputEventHandler SWALLOW = (scope, continuation) -> {
        ((PointerScope) scope).detectTaps((x, y) -> {
        });
        return kotlin.Unit.INSTANCE;
    };

    private InputHandlers() {
    }
}
