package app.core;

import kotlin.Unit;

/** Recomposes the home page (HomeScreenKt2.HomeContent) with the mask it was called with, forced. */
public final class HomeContentRestart implements EffectFunction {
    public final int changed;

    /** As HomeContent makes it, with its kind. */
    public HomeContentRestart(int changed, byte kind) {
        this(changed);
    }

    public HomeContentRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        HomeScreenKt2.HomeContent(this.changed | 1, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
