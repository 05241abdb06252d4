package app.core;

import kotlin.Unit;

/** Recomposes the home page (HomeFeedPage.HomeContent) with the mask it was called with, forced. */
public final class HomeContentRestart implements EffectFunction {
    public final int changed;

    public HomeContentRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        HomeFeedPage.HomeContent(this.changed | 1, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
