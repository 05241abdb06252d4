package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The search page's watch on the search a launch asks for (HomeScreen keys it on its
 * "playerController.session.current", the ChartController's PagerState searchQuery, which
 * MainScreen's MediaTask2 kind 10 sets): takes the asked query once (clearing it) and submits it
 * as if typed, with the page's own states.
 */
public final class PlaybackWatchTask extends SuspendLambdaBase implements Function2<Object, Object, Object>, Lambda2 {
    public final ChartController chart;
    /** The asked search: the pager's (the ChartController form) or the player's session's (HomeScreen's form). */
    public final ParcelableState asked;
    public final Nav2 keyboard;
    public final LayoutProvider scope;
    public final SettableValue queryInput;
    public final SettableValue submittedQuery;
    public final SettableValue selectedFilter;
    public final AppContainer container;

    public PlaybackWatchTask(ChartController chart, LayoutProvider scope, SettableValue queryInput, SettableValue submittedQuery, SettableValue selectedFilter, AppContainer container,
            Continuation completion) {
        super(2, completion);
        this.chart = chart;
        this.asked = chart.getEventSink().searchQuery;
        this.keyboard = null;
        this.scope = scope;
        this.queryInput = queryInput;
        this.submittedQuery = submittedQuery;
        this.selectedFilter = selectedFilter;
        this.container = container;
    }

    /** HomeScreen's form: the asked search is the player's session's; the keyboard is put away on submit. */
    public PlaybackWatchTask(PlayerController playerController, Nav2 keyboard, kotlinx.coroutines.CoroutineScope scope, MutableValue queryInput, MutableValue submittedQuery,
            MutableValue selectedFilter, AppContainer container, Continuation completion) {
        super(2, completion);
        this.chart = null;
        this.asked = playerController.session.current;
        this.keyboard = keyboard;
        this.scope = (LayoutProvider) scope;
        this.queryInput = queryInput;
        this.submittedQuery = submittedQuery;
        this.selectedFilter = selectedFilter;
        this.container = container;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        ParcelableState asked = this.asked;
        String query = (String) asked.getValue();
        if (query != null && query.length() > 0) {
            asked.setValue("");
            SearchScreens.submitSearch(this.scope, this.queryInput, this.submittedQuery, this.selectedFilter, this.container, query);
            Nav2.dismiss(this.keyboard);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
