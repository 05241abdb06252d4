/*
 * Serves as two unrelated callbacks: the two-argument invoke re-renders a composable through
 * ResultKt.render with the stored arguments, and the no-argument invoke, used with the controller
 * constructor, sends the controller to a folder destination.
 */
package app.core;

import kotlin.Unit;

public final class LaunchAction implements Function22, Callback {
    public final Modifier2 modifier;
    public final ScrollHandler scrollHandler;
    public final StoreHolder store;
    public final ImageUtils imageUtils;
    public final ComposableLambdaImpl lambda;
    /**
     * Changed-flags bits for the render call; the controller constructor stores its kind here
     * instead.
     */
    public final int flags;

    public LaunchAction(Modifier2 modifier2, ScrollHandler scrollHandler, StoreHolder store, ImageUtils imageUtils2, ComposableLambdaImpl composableLambdaImpl, int flags) {
        this.modifier = modifier2;
        this.scrollHandler = scrollHandler;
        this.store = store;
        this.imageUtils = imageUtils2;
        this.lambda = composableLambdaImpl;
        this.flags = flags;
    }

    /** Kind 17: the Music settings' "Choose" opens the phone's music folders, where the folders that count are picked. */
    public ChartController controller;

    /**
     * Leaves every render argument null and keeps only the controller and the kind.
     */
    public LaunchAction(ChartController controller, byte kind) {
        this.modifier = null;
        this.scrollHandler = null;
        this.store = null;
        this.imageUtils = null;
        this.lambda = null;
        this.flags = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Needs the controller set by the second constructor, since the first leaves it null.
        controller.dispatchAndReset(new FolderDestination("", null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored flags before updateChangedFlags derives the value passed to
        // render.
        int changed = VoiceFilter.updateChangedFlags(this.flags | 1);
        ResultKt.render(this.modifier, this.scrollHandler, this.store, this.imageUtils, this.lambda, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
