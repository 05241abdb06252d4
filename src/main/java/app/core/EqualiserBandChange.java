package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Function reference of arity 3 bound to applyBandChange.
 */
public final class EqualiserBandChange extends AdaptedFunctionReference implements Function3 {
    public final Callback2 store;
    public final SettableValue bandsState;
    public final ThrottleHolder selectedIndex;

    public EqualiserBandChange(Callback2 store, SettableValue bandsState, ThrottleHolder holder) {
        super(3, ThresholdFactory.class, "applyBandChange", "EqualiserScreen$applyBandChange(Lapp/aether/core/data/EqualiserStore;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;ILapp/aether/core/model/EqFilter;Z)V", 0);
        this.store = store;
        this.bandsState = bandsState;
        this.selectedIndex = holder;
    }

    @Override
    public final Object invoke(Object index, Object filter, Object primedFlag) {
        // Replaces the band in a copy, so the state receives a new list object. An index out of
        // range throws from set. State and selection are updated before the store is notified.
        int i = ((Number) index).intValue();
        BiquadBand band = (BiquadBand) filter;
        boolean primed = (Boolean) primedFlag;
        SettableValue state = this.bandsState;
        ArrayList updated = ListUtils.toMutableList((List) state.getValue());
        updated.set(i, band);
        state.setValue(updated);
        ((IntStateHolder) this.selectedIndex).setValue(i);
        this.store.onChanged(updated, primed);
        return Unit.INSTANCE;
    }
}
