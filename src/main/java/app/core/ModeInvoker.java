/*
 * Holds up to three captured values, a flag and a mode byte, so that one object can stand for
 * three different composable calls. invoke reads the mode, casts the stored values to the types
 * that branch expects, and calls ToggleSetting, mainContent or drawHighlight. Each call gets the
 * composer it receives and a fixed value passed through VoiceFilter.updateChangedFlags. The casts
 * happen only when invoke runs, so a value of the wrong type for its mode fails there with a
 * ClassCastException, not at construction.
 */
package app.core;

import kotlin.Unit;

public final class ModeInvoker implements EffectFunction {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Always builds a mode-2 instance, which the default branch handles, so these parameter types
     * match what drawHighlight receives; the int argument is ignored.
     */
    public ModeInvoker(WaveformData first, Callback second, boolean flag, Modifier2 third, int unused) {
        this.mode = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                {
                    String s = (String) first;
                    String s1 = (String) third;
                    Callback callback = (Callback) second;
                    Composer composer = (Composer) input;
                    ((Integer) changed).getClass();
                    int value = VoiceFilter.updateChangedFlags(55);
                    AudioStatusScreensKt.ToggleSetting(s, s1, flag, callback, (at0) composer, value);
                    return unit;
                }
            case 1:
                {
                    PagerState pagerState = (PagerState) first;
                    Tint data = (Tint) third;
                    Modifier2 modifier = (Modifier2) second;
                    UiComposer composer = (UiComposer) input;
                    ((Integer) changed).getClass();
                    int value = VoiceFilter.updateChangedFlags(1);
                    MainScreenKt.mainContent(pagerState, data, flag, modifier, composer, value);
                    return unit;
                }
            // Any mode other than 0 or 1 ends up here, not only 2.
            default:
                {
                    WaveformData waveform = (WaveformData) first;
                    Callback callback = (Callback) second;
                    Modifier2 modifier = (Modifier2) third;
                    Composer composer = (Composer) input;
                    ((Integer) changed).getClass();
                    int value = VoiceFilter.updateChangedFlags(3121);
                    BarChart.drawHighlight(waveform, callback, flag, modifier, composer, value);
                    return unit;
                }
        }
    }

    /**
     * The arguments arrive as first, third, flag, second, which is not field order. Callers must
     * pass what the mode casts: for mode 0 first and third are Strings and second is a Callback.
     */
    public ModeInvoker(Object first, Object third, boolean flag, Object second, int unused, byte mode) {
        this.mode = mode;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.second = second;
    }
}
