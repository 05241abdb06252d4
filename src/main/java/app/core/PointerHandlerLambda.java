package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aether.recognition.RecognizeOverlayService;

/**
 * The overlay bubble's drag (kind 4): each move of a drag on the round button moves the bubble's window by it
 * (OverlayLambda's drag kind, with the move packed as an offset: x in the high half, y in the low half).
 */
public final class PointerHandlerLambda implements PointerInputEventHandler {
    public final RecognizeOverlayService service;
    public final byte kind;

    public PointerHandlerLambda(RecognizeOverlayService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, kotlin.coroutines.Continuation continuation) {
        PointerScope pointer = (PointerScope) scope;
        OverlayLambda onDrag = new OverlayLambda(service, pointer);
        pointer.detectHorizontalDrags(x -> null, dx -> move(onDrag, dx, 0.0F), () -> null, () -> null);
        pointer.detectVerticalDrags(y -> null, dy -> move(onDrag, 0.0F, dy), () -> null, () -> null);
        return kotlin.Unit.INSTANCE;
    }

    private static kotlin.Unit move(OverlayLambda onDrag, float dx, float dy) {
        long packed = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
        onDrag.invoke(new PointerChange(), new DragDelta(packed, false));
        return kotlin.Unit.INSTANCE;
    }
}
