/*
 * Keeps the arguments of one composition of the chip row's auto-scroll effect, so the composer can
 * call it again: invoke replays the scroll state, speed, action and key with the composer it is
 * handed.
 */
package app.core;

/** HomeScreenKt.LoadingIndicator's restart block (kinds 0 and 1): composes the chip row's auto-scroll effect again. */
public final class SwitchFactory2 implements re2 {
    public final RowScrollState scrollState;
    public final float speed;
    public final ClickAction action;
    public final Object key;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public SwitchFactory2(RowScrollState scrollState, float speed, ClickAction action, Object key, int changed, int defaults, byte kind) {
        this.scrollState = scrollState;
        this.speed = speed;
        this.action = action;
        this.key = key;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The recorded changed flags get their lowest bit set before
        // VoiceFilter.updateChangedFlags; defaults goes on as it was first given.
        HomeScreenKt.LoadingIndicator(scrollState, speed, action, key, (ComposeContext) composer, VoiceFilter.updateChangedFlags(changed | 1), defaults);
        return k87.a;
    }
}
