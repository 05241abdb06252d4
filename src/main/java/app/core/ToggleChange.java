package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: a settings toggle's Off/On choice (AudioStatusScreensKt.ToggleSetting). The choice gives the
 * index picked, and On is index 1; picking the side the toggle is not on calls its change action.
 */
public final class ToggleChange implements ValueCallback {
    public final byte kind;
    public final boolean checked;
    public final Callback onChange;

    public ToggleChange(boolean checked, Callback onChange, byte kind) {
        this.kind = kind;
        this.checked = checked;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object index) {
        if (this.kind != 2) {
            throw new IllegalStateException("no toggle change of kind " + this.kind);
        }
        if ((((Number) index).intValue() == 1) != this.checked) {
            this.onChange.invoke();
        }
        return Unit.INSTANCE;
    }
}
