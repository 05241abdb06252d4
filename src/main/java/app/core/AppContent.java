package app.core;

import android.view.View;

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
     * MainActivity's content: provides the container (AppLocals), reduced motion (MotionLocals: the
     * system's animator scale or the Feel settings' Reduce Motion), the Feel settings' Glass mode
     * (GlassEffects.localGlassMode, as RecognizeOverlayContent provides it), the haptics helper that follows the
     * Feel settings' Haptics (TextComposables.localHaptics), the player's controller (PlayerLocals) and whether to show the intro (AppLocals.intro, which the
     * home feed reads) to the main screen. previewMode is not passed on: no screen reads it.
     */
    public static void render(AppContainer container, boolean intro, boolean reduceMotion, boolean previewMode, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1420301123);
        if (composerImpl.shouldExecute(changed & 1, true)) {
            composerImpl.startProvider(AppLocals.localAppContainer, container);
            PrefsStore prefs = container.mediaStore;
            boolean motionOff = (Boolean) UiHelpers.collectAsState(prefs.reduceMotion, composerImpl).getValue();
            composerImpl.startProvider(MotionLocals.reduceMotion, reduceMotion || motionOff);
            boolean simpleGlass = (Boolean) UiHelpers.collectAsState(prefs.simpleGlass, composerImpl).getValue();
            composerImpl.startProvider(GlassEffects.localGlassMode, simpleGlass ? UiCapability.Simple : UiCapability.Liquid);
            Object haptics = composerImpl.rememberedValue();
            if (haptics == EmptyValues.EMPTY) {
                haptics = new HapticFeedbackHelper((View) composerImpl.consume(AndroidLocals.localView), () -> prefs.haptics.getValue());
                composerImpl.updateRememberedValue(haptics);
            }
            composerImpl.startProvider(TextComposables.localHaptics, haptics);
            composerImpl.startProvider(PlayerLocals.LocalController, container.playerController);
            composerImpl.startProvider(AppLocals.intro, intro);
            MainScreenKt.MainScreen(0, composerImpl);
            composerImpl.endProviders();
            composerImpl.endProviders();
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
