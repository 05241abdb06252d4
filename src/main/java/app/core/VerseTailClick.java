package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;

/**
 * Kind 5: a verse item's taps (LyricsVerseLayout.drawVerseItem): a tap hands the item's cue to onCue (the
 * lyrics' seek to that line). pressed is the item's press state (its 0.96 scale while held).
 */
public final class VerseTailClick implements PointerInputEventHandler {
    public final FloatState pressed;
    public final kotlin.jvm.functions.Function1 onCue;
    public final SubtitleCue cue;
    public final byte kind;

    public VerseTailClick(FloatState pressed, kotlin.jvm.functions.Function1 onCue, SubtitleCue cue, byte kind) {
        this.pressed = pressed;
        this.onCue = onCue;
        this.cue = cue;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pointerScope, Continuation continuation) {
        ((PointerScope) pointerScope).detectTaps((x, y) -> {
            pressed.setValue(Boolean.FALSE);
            onCue.invoke(cue);
        });
        return k87.a;
    }
}
