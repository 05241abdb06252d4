/*
 * A deferred action whose behaviour depends on kind. Kinds 0 to 2 pass the stored track data to
 * AuthFlow.perform. Any other kind handles a sign-in request. A signed-out user gets the sign-in
 * screen, and a signed-in user gets a SignInFlow launched on the stored scope. Both constructors
 * fill the same fields, but context, payload and extra hold different types for each branch, so
 * invoke casts them.
 */
package app.core;

import android.content.Context;

import app.aether.ui.account.SignInActivity;

import java.io.Serializable;

public final class DispatchAction2 implements NoArgFunction {
    public final byte kind;
    public final Object context;
    public final Track state;
    public final Callback onDone;
    public final AppContainer scope;
    public final ChartController navigator;
    public final Object payload;
    public final Serializable extra;
    public final boolean signedIn;

    /**
     * Always sets kind 3, storing a Context in context, a LayoutProvider scope in payload and a String in
     * extra.
     */
    public DispatchAction2(boolean z, Context context, Callback callback, LayoutProvider coroutineScope, AppContainer appContainer, String str, Track actionEntry, ChartController locationViewModel) {
        this.kind = (byte) 3;
        this.signedIn = z;
        this.context = context;
        this.onDone = callback;
        this.payload = coroutineScope;
        this.scope = appContainer;
        this.extra = str;
        this.state = actionEntry;
        this.navigator = locationViewModel;
    }

    @Override
    public final Object invoke() {
        // The fields are read once into locals. Their runtime types must match the branch that
        // kind selects, or the casts below throw ClassCastException.
        byte b = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Serializable serializable = this.extra;
        Object obj = this.payload;
        switch (b) {
            case 0:
            case 1:
            case 2:
                // Here context must be a DownloadInfo, payload a wi4 and extra a LayoutTable
                // array, as stored by the second constructor.
                AuthFlow.perform((DownloadInfo) this.context, this.state, this.onDone, this.scope, this.navigator, (wi4) obj, (LayoutTable[]) serializable, this.signedIn);
                return unit;
            default:
                LayoutProvider coroutineScope = (LayoutProvider) obj;
                String str = (String) serializable;
                // When signed out, the sign-in screen is started from the stored Context. When
                // signed in, no screen opens and the flow is launched on the scope instead. onDone
                // runs after either path.
                if (!this.signedIn) {
                    Context context = (Context) this.context;
                    SignInActivity.Companion.getClass();
                    context.startActivity(IntentFactory.create(context));
                    this.onDone.invoke();
                } else {
                    Launcher.launch(coroutineScope, null, new SignInFlow(this.scope, str, this.state, this.navigator, null, (byte) 1), 3);
                    this.onDone.invoke();
                }
                return unit;
        }
    }

    /**
     * kind should be 0, 1 or 2 here. invoke sends any other value to the sign-in branch, which
     * would cast a wi4 to LayoutProvider.
     */
    public DispatchAction2(DownloadInfo repository3, Track actionEntry, Callback callback, AppContainer appContainer, ChartController locationViewModel, wi4 trackListState, LayoutTable[] trackArr, boolean z, byte kind) {
        this.kind = kind;
        this.context = repository3;
        this.state = actionEntry;
        this.onDone = callback;
        this.scope = appContainer;
        this.navigator = locationViewModel;
        this.payload = trackListState;
        this.extra = trackArr;
        this.signedIn = z;
    }
}
