package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Discover page's watch on the search a launch asks for (HomeScreen keys it on the player's session's current
 * search, which MainScreen's pager shares and its MediaTask2 kind 10 sets): takes the asked query once (clearing it)
 * and submits it as if typed, with the page's own states (HomeScreenKt.submitSearch).
 */
public final class PlaybackWatchTask extends SuspendLambdaBase implements Lambda2 {
    public final ParcelableState asked;
    public final Nav2 keyboard;
    public final CoroutineScope scope;
    public final MutableValue queryInput;
    public final MutableValue submittedQuery;
    public final MutableValue selectedFilter;
    public final AppContainer container;

    public PlaybackWatchTask(PlayerController playerController, Nav2 keyboard, CoroutineScope scope, MutableValue queryInput, MutableValue submittedQuery,
            MutableValue selectedFilter, AppContainer container, Continuation completion) {
        super(2, completion);
        this.asked = playerController.session.current;
        this.keyboard = keyboard;
        this.scope = scope;
        this.queryInput = queryInput;
        this.submittedQuery = submittedQuery;
        this.selectedFilter = selectedFilter;
        this.container = container;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        String query = (String) this.asked.getValue();
        if (query != null && query.length() > 0) {
            this.asked.setValue("");
            HomeScreenKt.submitSearch(this.keyboard, this.scope, this.queryInput, this.submittedQuery, this.selectedFilter, this.container, query);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
