/*
 * Recompose callback that takes a Composer and an Integer, uses the Integer only for a null check,
 * and calls the chosen ActionButtonsKt control with the stored action, modifier, tag and enabled
 * flag.
 */
package app.core;

import kotlin.Unit;

/**
 * The restart blocks of two of ActionButtonsKt's controls: kind 0 re-runs ToggleSwitch and kind 1 MoreButton; the
 * constructor used decides which.
 */
public final class TwoArgAction implements EffectFunction {
    /**
     * Any kind other than 0 runs the default case, which calls MoreButton.
     */
    public final byte kind;
    public final Callback action;
    public final Modifier2 scope2;
    public final boolean enabled;
    public final String tag;
    public final int mode;

    /**
     * This constructor sets kind 1; the one further down, which takes enabled first, sets kind 0.
     */
    public TwoArgAction(Callback callback, Modifier2 modifier2, boolean z, String str, int i) {
        this.kind = (byte) 1;
        this.action = callback;
        this.scope2 = modifier2;
        this.enabled = z;
        this.tag = str;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // mode with its lowest bit set is passed through updateChangedFlags before
                    // each call.
                    ActionButtonsKt.ToggleSwitch(VoiceFilter.updateChangedFlags(mode | 1), composer, this.action, this.scope2, this.tag, this.enabled);
                    return unit;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ActionButtonsKt.MoreButton(VoiceFilter.updateChangedFlags(mode | 1), composer2, this.action, this.scope2, this.tag, this.enabled);
                    return unit;
                }
        }
    }

    public TwoArgAction(boolean z, Callback callback, String str, Modifier2 modifier2, int i) {
        this.kind = (byte) 0;
        this.enabled = z;
        this.action = callback;
        this.tag = str;
        this.scope2 = modifier2;
        this.mode = i;
    }
}
