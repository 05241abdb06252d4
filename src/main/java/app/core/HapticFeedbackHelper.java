package app.core;

import android.os.Build;
import android.view.View;

public final class HapticFeedbackHelper implements androidx.compose.ui.hapticfeedback.HapticFeedback {
    public final View view;
    public final ClickAction hapticEnabledProvider;

    public HapticFeedbackHelper(View view, ClickAction hapticEnabledProvider) {
        this.view = view;
        this.hapticEnabledProvider = hapticEnabledProvider;
    }

    public final void performDefaultHaptic() {
        performHaptic(Build.VERSION.SDK_INT >= 30 ? 16 : 1);
    }

    /** Compose's performHapticFeedback(type): its types are the platform's constants (0: a long press). */
    public final void perform(int type) {
        performHaptic(type);
    }

    public final void performHaptic(int feedbackConstant) {
        if (((Boolean) hapticEnabledProvider.invoke()).booleanValue()) {
            View view = this.view;
            if (view != null) {
                view.performHapticFeedback(feedbackConstant);
            }
        }
    }

    /** A tick as a dragged value passes a step (HapticFeedbackConstants.CLOCK_TICK). */
    public final void performTickHaptic() {
        performHaptic(4);
    }

    public final void performLongPressHaptic() {
        performHaptic(Build.VERSION.SDK_INT >= 34 ? 27 : 4);
    }

    /** HapticFeedback.performHapticFeedback: a long press's haptic, or the default one for the other kinds. */
    @Override
    public final void performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType type) {
        if (type == androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress) {
            performLongPressHaptic();
        } else {
            performDefaultHaptic();
        }
    }
}
