package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click handlers, written from their callers. Kind 0 is the library title's layer block (LibraryScreen's
 * header): it holds whether the library is the chosen screen and the callback the screen hands in, and runs
 * that callback only while the screen is chosen. Kinds 3 to 6 are ActionButtonsKt's button presses (3 the
 * switch, 4 and 6 the More button's click and long click, 5 a text button): a haptic tick, a long press's
 * for kind 6, then the button's callback.
 */
public final class ClickHandler implements Function1, ClickAction {
    public final boolean selected;
    public final Callback callback;
    public final HapticFeedbackHelper haptics;
    public final byte kind;

    public ClickHandler(boolean selected, Callback callback, byte kind) {
        this.selected = selected;
        this.callback = callback;
        this.haptics = null;
        this.kind = kind;
    }

    public ClickHandler(HapticFeedbackHelper haptics, Callback callback, byte kind) {
        this.selected = true;
        this.callback = callback;
        this.haptics = haptics;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (selected) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        if (haptics != null) {
            if (kind == 6) {
                haptics.performLongPressHaptic();
            } else {
                haptics.performDefaultHaptic();
            }
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
