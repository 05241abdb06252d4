/*
 * Supplies the composable body of a mood section. Given a SectionScope, a Composer and changed
 * flags, it either skips the group or calls HomeScreenKt.MoodSection with the moods from the
 * TasteProfile and three remembered callbacks. Each callback is kept in a remembered slot and
 * rebuilt only on first composition or when the inputs it captures change, so recompositions reuse
 * the same instances. The three ValueHolders, the source, the scope and the container are shared
 * by the second and third callbacks.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListContent implements Function3 {
    public final TasteProfile state;
    public final LazyListState key;
    public final ValueHolder first;
    public final ValueHolder second;
    public final ValueHolder third;
    public final ContentSource source;
    public final CoroutineScope policy;
    public final AppContainer dispatcher;
    public final PlayerController onChange;

    public LazyListContent(TasteProfile state, LazyListState key, ValueHolder first, ValueHolder second, final ValueHolder third, final ContentSource source, final CoroutineScope policy, final AppContainer dispatcher, final PlayerController onChange) {
        this.state = state;
        this.key = key;
        this.first = first;
        this.second = second;
        this.third = third;
        this.source = source;
        this.policy = policy;
        this.dispatcher = dispatcher;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        final SectionScope scope = (SectionScope)receiver;
        final Composer composer = (Composer)composerArg;
        final int intValue = (Integer)changedArg;
        scope.getClass();
        // Work is needed unless the changed bits under 0x11 are exactly 0x10. For example, 0x10
        // gives false and lets shouldExecute skip, while 0x11 or 0x00 gives true.
        final boolean changed = (intValue & 0x11) != 0x10;
        final ComposerState composerState = (ComposerState)composer;
        if (composerState.shouldExecute(intValue & 0x1, changed)) {
            final List moods = this.state.moods;
            final LazyListState key = this.key;
            final boolean keyChanged = composerState.changed(key);
            Object o = composerState.rememberedValue();
            final EmptyMarker empty = EmptyValues.EMPTY;
            // The EMPTY marker means no value has been remembered yet, so the first pass always
            // builds the callback.
            if (keyChanged || o == empty) {
                o = new PlaybackStatsProvider(key, (byte)5);
                composerState.updateRememberedValue(o);
            }
            final ClickAction function2 = (ClickAction)o;
            final ValueHolder first = this.first;
            final boolean firstChanged = composerState.changed(first);
            final ValueHolder second = this.second;
            // The non-short-circuit | makes every changed and changedInstance call run, even after
            // an earlier one has already reported a change.
            final boolean secondChanged = firstChanged | composerState.changed(second);
            final ValueHolder third = this.third;
            final boolean thirdChanged = secondChanged | composerState.changed(third);
            final ContentSource source = this.source;
            final boolean sourceChanged = thirdChanged | composerState.changedInstance(source);
            final CoroutineScope policy = this.policy;
            final boolean policyChanged = sourceChanged | composerState.changedInstance(policy);
            final AppContainer dispatcher = this.dispatcher;
            final boolean itemsInvalid = policyChanged | composerState.changedInstance(dispatcher);
            Object o2 = composerState.rememberedValue();
            if (itemsInvalid || o2 == empty) {
                final ItemLambda itemLambda = new ItemLambda(source, policy, first, second, third, dispatcher, (byte)3);
                composerState.updateRememberedValue(itemLambda);
                o2 = itemLambda;
            }
            final Function1 function4 = (Function1)(FunctionBase)o2;
            final PlayerController onChange = this.onChange;
            // The third callback also depends on onChange, so it is rebuilt when the
            // PlayerController changes, while the item callback is kept.
            final boolean actionInvalid = composerState.changed(onChange) | composerState.changed(first) | composerState.changed(second) | composerState.changed(third) | composerState.changedInstance(source) | composerState.changedInstance(policy) | composerState.changedInstance(dispatcher);
            Object o3 = composerState.rememberedValue();
            if (actionInvalid || o3 == empty) {
                final ActionFunction actionFunction = new ActionFunction(onChange, source, policy, first, second, third, dispatcher, (byte)2);
                composerState.updateRememberedValue(actionFunction);
                o3 = actionFunction;
            }
            // The trailing 0 passes no changed flags to MoodSection.
            HomeScreenKt.MoodSection(moods, function2, function4, (Function1)o3, composer, 0);
        }
        else {
            // With nothing to redraw the group is skipped; Unit is returned on both paths.
            composerState.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
