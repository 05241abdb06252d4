package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MainScreen's effect on a launch's play request (MainActivity.PlayAsked, a pair of the query and
 * whether it asks for a radio): its first match plays, then the request is taken (PlayAsked is cleared;
 * takePlayRequest).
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
        AccountTarget request = (AccountTarget) this.playAsked.getValue();
        if (request == null) {
            return Unit.INSTANCE;
        }
        return PlayRequestKt.takePlayRequest((String) request.first, (Boolean) request.second, this.chartController, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
