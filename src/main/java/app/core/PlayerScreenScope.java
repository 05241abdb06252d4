package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The restart block of PlayerComponents.PlayerScreen: composes it again with the same arguments. Kind 0
 * is installed when there was no current track, kind 1 after the body; both compose the screen again.
 */
public final class PlayerScreenScope implements EffectFunction {
    public final SwipeAnimationState panelState;
    public final Callback onCollapse;
    public final Function2 onNavigate;
    public final PillLayout layout;
    public final int changed;
    public final byte kind;

    public PlayerScreenScope(SwipeAnimationState panelState, Callback onCollapse, Function2 onNavigate, PillLayout layout, int changed,
            byte kind) {
        this.panelState = panelState;
        this.onCollapse = onCollapse;
        this.onNavigate = onNavigate;
        this.layout = layout;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        PlayerComponents.PlayerScreen(panelState, onCollapse, onNavigate, layout, (Composer) composer,
                VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
