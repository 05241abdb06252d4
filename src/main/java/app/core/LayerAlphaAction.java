package app.core;

import kotlin.Unit;

/**
 * A graphics-layer block that sets the layer's alpha to the action's value (ScriptedAction's kind 19, which
 * falls to its default branch; moved here).
 */
public final class LayerAlphaAction implements ValueAction {
    public final ClickAction action;

    public LayerAlphaAction(ClickAction action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        Animatable3 layer = (Animatable3) obj;
        layer.getClass();
        layer.setAlpha(((Number) this.action.invoke()).floatValue());
        return Unit.INSTANCE;
    }
}
