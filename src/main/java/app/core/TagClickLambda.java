package app.core;

/** A recent search chip's press (SongListLambda kind 7): a haptic tick, then the callback with the chip's text (kind 0 searches it, kind 1 removes it). */
public final class TagClickLambda implements NoArgFunction {
    public final kl2 haptics;
    public final de2 callback;
    public final String tag;
    public final byte kind;

    public TagClickLambda(kl2 haptics, de2 callback, String tag, byte kind) {
        this.haptics = haptics;
        this.callback = callback;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (haptics instanceof HapticFeedbackHelper) {
            ((HapticFeedbackHelper) haptics).performDefaultHaptic();
        }
        callback.invoke(tag);
        return UnitValue.INSTANCE;
    }
}
