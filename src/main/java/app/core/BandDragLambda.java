package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * CurveSection's gestures: a tap on the curve starts editing at the band nearest across (20 Hz to 20 kHz, log
 * scale); a vertical drag there moves that band's gain (±12 dB over the height), reported while it moves and
 * once more, finished, at its end.
 */
public final class BandDragLambda implements PointerInputEventHandler {
    public final Function1 onEditingChange;
    public final HapticFeedbackHelper haptics;
    public final Function3 onBandChange;
    public final SettableValue currentBands;
    public final byte kind;

    public BandDragLambda(Function1 onEditingChange, HapticFeedbackHelper haptics, Function3 onBandChange, SettableValue currentBands, byte kind) {
        this.onEditingChange = onEditingChange;
        this.haptics = haptics;
        this.onBandChange = onBandChange;
        this.currentBands = currentBands;
        this.kind = kind;
    }

    private int nearest(float x, int width) {
        List bands = (List) currentBands.getValue();
        int best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < bands.size(); i++) {
            double at = Math.log10(((BiquadBand) bands.get(i)).hz / 20.0) / 3.0 * width;
            if (Math.abs(at - x) < bestDistance) {
                bestDistance = Math.abs(at - x);
                best = i;
            }
        }
        return best;
    }

    @Override
    public Object invoke(Object scope, kotlin.coroutines.Continuation continuation) {
        PointerScope pointer = (PointerScope) scope;
        pointer.detectTaps((x, y) -> {
            int index = nearest(x, pointer.width);
            if (index >= 0) {
                onEditingChange.invoke(Boolean.TRUE);
                onBandChange.invoke(index, ((List) currentBands.getValue()).get(index), Boolean.TRUE);
            }
        });
        int[] index = {-1};
        float[] gain = {0.0F};
        pointer.detectVerticalDragsAfterLongPress(start -> {
            index[0] = nearest(pointer.width / 2.0F, pointer.width);
            if (index[0] >= 0) {
                onEditingChange.invoke(Boolean.TRUE);
                gain[0] = ((BiquadBand) ((List) currentBands.getValue()).get(index[0])).gainDb;
            }
            return Unit.INSTANCE;
        }, delta -> {
            if (index[0] >= 0) {
                gain[0] = Math.max(-12.0F, Math.min(12.0F, gain[0] - delta / Math.max(1, pointer.height) * 24.0F));
                BiquadBand band = (BiquadBand) ((List) currentBands.getValue()).get(index[0]);
                onBandChange.invoke(index[0], BiquadBand.copyWith(band, null, Math.round(gain[0] * 2.0F) / 2.0F, 0.0F, 11), Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }, () -> {
            if (index[0] >= 0) {
                haptics.performDefaultHaptic();
                onBandChange.invoke(index[0], ((List) currentBands.getValue()).get(index[0]), Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
