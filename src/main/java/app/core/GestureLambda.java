package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The now-playing artwork's gestures. Kind 7, the pager's pointer block (onTap, the key holder, the pager's key, the
 * drag state, onNavigate): each run keeps the pager's key in the holder the screen remembers; the runtime here delivers
 * no pointer events, so what a gesture does no file shows. The five-value form (kind 9) is the artwork's long press:
 * a long-press tick, then the artwork menu opens.
 */
public final class GestureLambda implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final byte kind;

    public GestureLambda(ClickAction onTap, Object[] keySlot, PagerKey key, SwipeAnimationState dragState,
            NavigateAction onNavigate, byte kind) {
        this.first = onTap;
        this.second = keySlot;
        this.third = key;
        this.fourth = dragState;
        this.fifth = onNavigate;
        this.kind = kind;
    }

    public GestureLambda(HapticFeedbackHelper haptics, AppContainer container, ChartController controller,
            SettableValue playbackState, SettableValue artworkMenu) {
        this.first = haptics;
        this.second = container;
        this.third = controller;
        this.fourth = playbackState;
        this.fifth = artworkMenu;
        this.kind = 9;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind == 9) {
            ((HapticFeedbackHelper) first).performLongPressHaptic();
            ((SettableValue) fifth).setValue(Boolean.TRUE);
        } else {
            ((Object[]) second)[0] = third;
        }
        return UnitValue.INSTANCE;
    }
}
