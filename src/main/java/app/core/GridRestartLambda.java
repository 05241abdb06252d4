package app.core;

import java.util.List;

/**
 * Restart block of ReelCounterUi.arcColumns (kind 0) under the name ReelCounterUi makes it by: the first commit's
 * DispatchAction kind 0, which it hands on to.
 */
public final class GridRestartLambda implements EffectFunction {
    public final DispatchAction restart;

    public GridRestartLambda(List items, ClickAction check, Modifier2 modifier, int changed, byte kind) {
        this.restart = new DispatchAction(items, check, modifier, changed, kind);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return this.restart.invoke(composer, changed);
    }
}
