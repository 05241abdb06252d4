package app.core;

import app.aether.firebase.FirebaseBridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MainScreen's effect on each navigation (MediaTask2 kind 11 on its own): hides the mini player
 * and, while analytics is on, logs the route of the first back-stack entry.
 */
public final class ScreenLogEffect extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final MiniPlayerState miniPlayerState;
    public final AppContainer appContainer;
    public final PagerState pagerState;

    public ScreenLogEffect(MiniPlayerState miniPlayerState, AppContainer appContainer, PagerState pagerState, Continuation completion) {
        super(2, completion);
        this.miniPlayerState = miniPlayerState;
        this.appContainer = appContainer;
        this.pagerState = pagerState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.miniPlayerState.setVisible(false);
        if (((Boolean) this.appContainer.prefs.analyticsEnabled.state.getValue()).booleanValue()) {
            FirebaseBridge.INSTANCE.logScreen(((BackStackEntry) ListUtils.first(this.pagerState.backStack())).route.getKey());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
