package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Stand-in for a merged pointer-input lambda class (kind picks the body). BarChart's kind 5 watches a bar for the
// pointer and keeps its hover state (shared with the title and artist draw handlers and the highlight); no file
// shows how it reads the pointer, so its kinds fail loudly when run.
public final class HoverInputHandler implements PointerInputEventHandler {
    public final SettableValue hover;
    public final byte kind;

    public HoverInputHandler(SettableValue hover, byte kind) {
        this.hover = hover;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("HoverInputHandler kind " + kind);
    }
}
