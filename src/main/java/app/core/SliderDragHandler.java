package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * BandSlider's gestures: a tap selects the band; a vertical drag selects it and moves its gain (the height is
 * ±12 dB, up is louder) in half-dB steps, reported while it moves and once more, finished, at its end.
 */
public final class SliderDragHandler implements PointerInputEventHandler {
    public final ClickAction onSelect;
    public final HapticFeedbackHelper haptics;
    public final Function2 onGainChange;
    public final SettableValue dragging;
    public final SettableValue currentGain;

    public SliderDragHandler(ClickAction onSelect, HapticFeedbackHelper haptics, Function2 onGainChange, SettableValue dragging,
                             SettableValue currentGain) {
        this.onSelect = onSelect;
        this.haptics = haptics;
        this.onGainChange = onGainChange;
        this.dragging = dragging;
        this.currentGain = currentGain;
    }

    @Override
    public Object invoke(Object scope, kotlin.coroutines.Continuation continuation) {
        PointerScope pointer = (PointerScope) scope;
        pointer.detectTaps((x, y) -> onSelect.invoke());
        float[] gain = {0.0F};
        pointer.detectVerticalDragsAfterLongPress(start -> {
            onSelect.invoke();
            dragging.setValue(Boolean.TRUE);
            gain[0] = ((Number) currentGain.getValue()).floatValue();
            return Unit.INSTANCE;
        }, delta -> {
            gain[0] = Math.max(-12.0F, Math.min(12.0F, gain[0] - delta / Math.max(1, pointer.height) * 24.0F));
            onGainChange.invoke(Math.round(gain[0] * 2.0F) / 2.0F, Boolean.FALSE);
            return Unit.INSTANCE;
        }, () -> {
            dragging.setValue(Boolean.FALSE);
            haptics.performDefaultHaptic();
            onGainChange.invoke(Math.round(gain[0] * 2.0F) / 2.0F, Boolean.TRUE);
            return Unit.INSTANCE;
        }, () -> {
            dragging.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
