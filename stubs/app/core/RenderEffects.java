package app.core;

import android.graphics.RenderEffect;

// Stand-in for the platform effect a blur of radius zero gives: one that leaves the content as it is (an offset of
// zero).
public final class RenderEffects {
    private RenderEffects() {
    }

    public static RenderEffect empty() {
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
