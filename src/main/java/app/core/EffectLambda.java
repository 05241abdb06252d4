package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MainScreen's job for a launch that asks to play a query (MainActivity.PlayAsked: query and radio
 * flag). How the query is searched and played is not told by its caller, so it does nothing and
 * leaves the request in place.
 */
public final class EffectLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final AppContainer appContainer;
    public final ChartController chartController;
    public final SwipeAnimationState playerSwipe;
    public final PagerState pagerState;
    public final ObservedState playAsked;

    public EffectLambda(AppContainer appContainer, ChartController chartController, SwipeAnimationState playerSwipe, PagerState pagerState, ObservedState playAsked, Continuation completion) {
        super(2, completion);
        this.appContainer = appContainer;
        this.chartController = chartController;
        this.playerSwipe = playerSwipe;
        this.pagerState = pagerState;
        this.playAsked = playAsked;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
