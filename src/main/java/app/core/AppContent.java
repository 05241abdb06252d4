package app.core;

import app.aether.ui.account.SignInActivity;

import kotlin.Unit;

/**
 * The root content of the app's activities. render is MainActivity's: it provides the AppContainer
 * to the screens and shows the main screen. As a composable block, kind 3 is SignInActivity's
 * screen.
 */
public final class AppContent implements EffectFunction {
    public final Object owner;
    public final Object state;
    public final byte kind;

    public AppContent(Object owner, Object state, byte kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 3) {
            throw new IllegalStateException("AppContent kind " + kind + " has no body");
        }
        return SignInActivity.renderSignInScreen((SignInActivity) owner, (FlowState) state, (Composer) composer, (Integer) changed);
    }

    /**
     * MainActivity's content: provides the container (AppLocals), the reduced-motion setting
     * (MotionLocals), the player's controller (PlayerLocals) and whether to show the intro (AppLocals.intro, which the
     * home feed reads) to the main screen. previewMode is not passed on: no screen reads it.
     */
    public static void render(AppContainer container, boolean intro, boolean reduceMotion, boolean previewMode, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1420301123);
        if (composerImpl.shouldExecute(changed & 1, true)) {
            composerImpl.startProvider(AppLocals.localAppContainer, container);
            composerImpl.startProvider(MotionLocals.reduceMotion, reduceMotion);
            composerImpl.startProvider(PlayerLocals.LocalController, container.playerController);
            composerImpl.startProvider(AppLocals.intro, intro);
            MainScreenKt.MainScreen(0, composerImpl);
            composerImpl.endProviders();
            composerImpl.endProviders();
            composerImpl.endProviders();
            composerImpl.endProviders();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeHolder scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                render(container, intro, reduceMotion, previewMode, (UiComposer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
