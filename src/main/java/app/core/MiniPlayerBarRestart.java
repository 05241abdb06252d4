package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs MainScreenKt.miniPlayerBar with the same arguments (its restart block). */
public final class MiniPlayerBarRestart implements Function2 {
    public final MiniPlayerState miniPlayerState;
    public final boolean extended;

    public MiniPlayerBarRestart(MiniPlayerState miniPlayerState, boolean extended) {
        this.miniPlayerState = miniPlayerState;
        this.extended = extended;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        MainScreenKt.miniPlayerBar(this.miniPlayerState, this.extended, (UiComposer) composer, VoiceFilter.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
