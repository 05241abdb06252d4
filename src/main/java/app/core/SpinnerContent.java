package app.core;

import kotlin.Unit;

/** The keeping badge's semantics (ActionButtonsKt.DownloadIndicator): "Keeping on this phone", with its share once it is known. */
public final class SpinnerContent implements ScopeBlock {
    public final float fraction;
    public final boolean indeterminate;

    public SpinnerContent(float fraction, boolean indeterminate) {
        this.fraction = fraction;
        this.indeterminate = indeterminate;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionSink sink = (ActionSink) receiver;
        ActionUtils.setLabel(sink, "Keeping on this phone");
        if (!this.indeterminate) {
            ActionUtils.setStateText(sink, Math.round(this.fraction * 100.0F) + "%");
        }
        return Unit.INSTANCE;
    }
}
