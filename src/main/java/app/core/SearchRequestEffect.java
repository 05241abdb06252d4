package app.core;

import app.aether.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MainScreen's effect for a search asked from outside (MediaTask2 kind 10 on its own): takes the
 * query once (clearing MainActivity.SearchAsked), moves the player panel back to its start when it
 * is at rest, and shows the query on the Discover tab.
 */
public final class SearchRequestEffect extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final SwipeAnimationState playerSwipe;
    public final PagerState pagerState;
    public final ObservedState searchAsked;

    public SearchRequestEffect(SwipeAnimationState playerSwipe, PagerState pagerState, ObservedState searchAsked, Continuation completion) {
        super(2, completion);
        this.playerSwipe = playerSwipe;
        this.pagerState = pagerState;
        this.searchAsked = searchAsked;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String query = (String) this.searchAsked.getValue();
        if (query != null) {
            ((MutableStateFlowImpl) MainActivity.SearchAsked).setValue(null);
            if (this.playerSwipe.isAtRest()) {
                this.playerSwipe.animateToStart();
            }
            this.pagerState.scrollTo(AnchorEnum.Discover);
            this.pagerState.searchQuery.setValue(query);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
