package app.core;

/**
 * A player control's press: a haptic tick, then the caller's action. The kinds name the control (9 lyrics,
 * 10 previous, 11 play/pause, 12 next, 13 repeat, 14 queue, 15 more, 16 like, 17 shuffle; 18, as HapticToggle,
 * a settings toggle row); they act alike.
 * Kind 23 is a Listen Together host's message handler: a host takes no orders from its room, so the
 * frames it is handed are dropped.
 */
public class ActionLambda implements ClickAction, kotlin.jvm.functions.Function1<Object, Object> {
    public final HapticFeedbackHelper haptics;
    public final Callback action;
    public final byte kind;

    public ActionLambda(HapticFeedbackHelper haptics, Callback action, byte kind) {
        this.haptics = haptics;
        this.action = action;
        this.kind = kind;
    }

    public ActionLambda(byte kind) {
        this(null, null, kind);
    }

    @Override
    public Object invoke(Object message) {
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke() {
        haptics.performDefaultHaptic();
        action.invoke();
        return UnitValue.INSTANCE;
    }
}
