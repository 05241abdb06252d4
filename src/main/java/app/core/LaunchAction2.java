/*
 * On each invoke, builds a fresh SignInFlow from the container, key, track and chart controller,
 * launches it on the layout provider through CollectionUtils.launch, and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class LaunchAction2 implements Callback {
    public final Track scope;
    public final LayoutProvider dispatcher;
    public final AppContainer repository;
    public final String key;
    public final ChartController callback;

    public LaunchAction2(Track track, LayoutProvider layoutProvider, AppContainer appContainer, String str, ChartController chartController) {
        this.scope = track;
        this.dispatcher = layoutProvider;
        this.repository = appContainer;
        this.key = str;
        this.callback = chartController;
    }

    @Override
    public final Object invoke() {
        SignInFlow signInFlow = new SignInFlow(this.repository, this.key, this.scope, this.callback, null, (byte) 0);
        CollectionUtils.launch(this.dispatcher, null, signInFlow, 3);
        return Unit.INSTANCE;
    }
}
