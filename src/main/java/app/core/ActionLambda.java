package app.core;

/**
 * A player control's press: a haptic tick, then the caller's action. The kinds name the control (9 lyrics,
 * 10 previous, 11 play/pause, 12 next, 13 repeat, 14 queue, 15 more, 16 like, 17 shuffle; 18, as HapticToggle,
 * a settings toggle row); they act alike.
 * Kind 23 is a Listen Together host's message handler: a host takes no orders from its room, so the
 * frames it is handed are dropped.
 * Made for a glass surface (AutomixPanel), kind 3 draws the surface's layer (its backdrop) behind it and kind 0, the
 * block recorded into the layer the surface hands on, draws the same; the panel keeps kinds 1, 2 and 4, which
 * nothing invokes.
 */
public class ActionLambda implements NoArgFunction, kotlin.jvm.functions.Function1<Object, Object>, ComposeFunction<Object, Object> {
    public final HapticFeedbackHelper haptics;
    public final Callback action;
    public final byte kind;
    public final AutomixPanel panel;

    public ActionLambda(HapticFeedbackHelper haptics, Callback action, byte kind) {
        this.haptics = haptics;
        this.action = action;
        this.kind = kind;
        this.panel = null;
    }

    public ActionLambda(AutomixPanel panel, byte kind) {
        this.haptics = null;
        this.action = null;
        this.kind = kind;
        this.panel = panel;
    }

    /** A song list's "Load Remaining Songs" (SongListLambda kind 2, kind 0): the press runs the loader, with no tick. */
    public ActionLambda(SongLoader loader, byte kind) {
        this(null, loader, kind);
    }

    public ActionLambda(byte kind) {
        this(null, null, kind);
    }

    @Override
    public Object invoke(Object message) {
        if (panel != null && (kind == 0 || kind == 3) && panel.layerHandle != null) {
            BaseState.drawLayer((DrawScope) message, panel.layerHandle);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke() {
        if (haptics != null) {
            haptics.performDefaultHaptic();
        }
        action.invoke();
        return UnitValue.INSTANCE;
    }
}
