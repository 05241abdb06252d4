/*
 * Adapts a three-argument callback that replaces one band in an observable band list, marks that
 * band as selected and reports the new list to a store. It builds a mutable list from the current
 * state value, sets the band at the given index and writes that list back as the new value.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EqualiserBandChange extends AdaptedFunctionReference implements Function3 {
    public final Downloader store;
    public final SettableValue bandsState;
    public final MutableIntState selectedIndex;

    public EqualiserBandChange(Downloader store, SettableValue bandsState, MutableIntState holder) {
        super(3, ThresholdFactory.class, "applyBandChange", "EqualiserScreen$applyBandChange(Lapp/aether/core/data/EqualiserStore;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;ILapp/aether/core/model/EqFilter;Z)V", 0);
        this.store = store;
        this.bandsState = bandsState;
        this.selectedIndex = holder;
    }

    @Override
    public final Object invoke(Object index, Object filter, Object primedFlag) {
        // Arguments arrive untyped, so the index must be a Number, the filter a BiquadBand and the
        // flag a Boolean; otherwise the casts throw ClassCastException, and a null flag throws
        // NullPointerException on unboxing.
        int i = ((Number) index).intValue();
        BiquadBand band = (BiquadBand) filter;
        boolean primed = (Boolean) primedFlag;
        SettableValue state = this.bandsState;
        ArrayList updated = ListUtils.toMutableList((List) state.getValue());
        // If i is outside the list, set throws IndexOutOfBoundsException before any state is
        // written.
        updated.set(i, band);
        state.setValue(updated);
        // The selection is updated before the store hears of the change, and the primed flag is
        // passed to it unchanged.
        this.selectedIndex.setIntValue(i);
        this.store.onChanged(updated, primed);
        return Unit.INSTANCE;
    }
}
