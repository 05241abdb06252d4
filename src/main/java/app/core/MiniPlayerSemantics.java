package app.core;

import kotlin.Unit;

/** The expanded mini player's semantics: a button whose label is the shown tab's name and ". Show the rooms". */
public final class MiniPlayerSemantics implements ScopeBlock {
    public final PagerState pagerState;

    public MiniPlayerSemantics(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object receiver) {
        ActionSink sink = (ActionSink) receiver;
        // The role is set before the label.
        ActionUtils.setRole(sink, 0);
        ActionUtils.setLabel(sink, this.pagerState.current().name().concat(". Show the rooms"));
        return Unit.INSTANCE;
    }
}
