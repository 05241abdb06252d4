package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Stand-in under an obfuscated name for the pointer block that takes a card's touches so they do not reach the
// scrim under it (o; h is the recognition card's); InputHandlers holds it.
public final class iv0 {
    public static final PointerInputEventHandler o = InputHandlers.SWALLOW;
    public static final PointerInputEventHandler h = InputHandlers.SWALLOW;

    private iv0() {
    }
}
