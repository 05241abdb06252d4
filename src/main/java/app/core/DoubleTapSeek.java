package app.core;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LambdaDispatcher's kind 6, moved here while LambdaDispatcher is left out: the video frame's double tap
 * (SyncPointerHandler hands it to detectTapGestures as onDoubleTap). Taps are ignored while the gate reads true; the
 * left 35% of the frame seeks back, the right 35% forward (PlayerScreenKt's seek steps, which write the seek label),
 * and the middle plays or pauses.
 */
public final class DoubleTapSeek implements Function1 {
    public final Threshold threshold;
    public final ChartController playerController;
    public final SettableValue gate;
    public final AppContainer appContainer;
    public final SettableValue seekLabel;

    public DoubleTapSeek(Threshold threshold, ChartController playerController, SettableValue gate, AppContainer appContainer, SettableValue seekLabel) {
        this.threshold = threshold;
        this.playerController = playerController;
        this.gate = gate;
        this.appContainer = appContainer;
        this.seekLabel = seekLabel;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset tapPosition = (Offset) obj;
        // Taps are ignored while this state reads true. For example, width 1000 seeks back below x 350, seeks
        // forward above 650, and runs the queue action from 350 to 650 inclusive.
        if (!PlayerScreenKt.readBooleanState(gate)) {
            // Taps on the left or right part of the area seek; taps in the middle go to the queue action.
            if (Float.intBitsToFloat((int) (tapPosition.getPackedValue() >> 32)) < ((PointerScope) threshold).width * 0.35f) {
                PlayerScreenKt.seekBackward(appContainer, seekLabel);
            } else if (Float.intBitsToFloat((int) (tapPosition.getPackedValue() >> 32)) > ((PointerScope) threshold).width * 0.65f) {
                PlayerScreenKt.seekForward(appContainer, seekLabel);
            } else {
                playerController.queue.togglePlayback();
            }
        }
        return Unit.INSTANCE;
    }
}
