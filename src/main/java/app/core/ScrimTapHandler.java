package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** ComposeHelpers.showDialog's scrim: a tap on it outside the card dismisses the dialog. */
public final class ScrimTapHandler implements PointerInputEventHandler {
    public final ClickAction onDismiss;

    public ScrimTapHandler(ClickAction onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object pointerScope, kotlin.coroutines.Continuation continuation) {
        ((PointerScope) pointerScope).detectTaps((x, y) -> onDismiss.invoke());
        return kotlin.Unit.INSTANCE;
    }
}
