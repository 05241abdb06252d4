/*
 * Packages a list, a click callback and a modifier so a composable call can be replayed later.
 * invoke casts its first argument to the composer and picks one of three composables by mode. The
 * two extra constructors adapt a Callback or a UiModifier and then delegate to the primary
 * constructor.
 */
package app.core;

import java.util.List;

public final class DispatchAction implements EffectFunction {
    public final byte mode;
    public final List items;
    public final ClickAction callback;
    public final Modifier2 context;

    public DispatchAction(List items, ClickAction callback, Modifier2 context, int flags, byte mode) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /** BarChart.drawBarGroups' restart (kind 2), whose callback is a Callback. */
    public DispatchAction(List items, Callback callback, Modifier2 context, int flags, byte mode) {
        // A Callback that already is a ClickAction is reused as is; any other Callback is wrapped
        // in a method reference to its invoke.
        this(items, callback instanceof ClickAction ? (ClickAction) callback : callback::invoke, context, flags, mode);
    }

    /** HomeScreenKt.GradientBanner's restart, whose modifier is a UiModifier (every Modifier2 is one). */
    public DispatchAction(List items, ClickAction callback, UiModifier context, int flags, byte mode) {
        this(items, callback, (Modifier2) context, flags, mode);
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        byte mode = this.mode;
        Object unit = k87.a;
        Modifier2 context = this.context;
        ClickAction action = this.callback;
        List items = this.items;
        at0 composer = (at0) obj;
        ((Integer) changed).getClass();
        // Modes 0 and 1 pick their own composables, and every other mode value, including 2, falls
        // through to BarChart.drawBarGroups. Each branch passes li0.c0(1) as the last argument and
        // returns the same k87.a object.
        switch (mode) {
            case 0:
                ReelCounterUi.arcColumns(items, action, context, composer, li0.c0(1));
                return unit;
            case 1:
                HomeScreenKt.GradientBanner(items, action, context, composer, li0.c0(1));
                return unit;
            default:
                BarChart.drawBarGroups(items, action, context, composer, li0.c0(1));
                return unit;
        }
    }
}
