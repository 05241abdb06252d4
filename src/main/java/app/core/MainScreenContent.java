package app.core;

import android.content.Context;
import android.content.res.Configuration;

import app.aether.MainActivity;

import java.util.Locale;

/**
 * MainScreen's content, composed with its ChartController provided. It lays out this file's
 * pieces over the screen: the header buttons (back, the Library and Profile tab buttons, whose
 * slide follows the page width), the bottom edge blur and the content panel with the navigation
 * bar (extended while a track is active), and the OfflineStorageManager's message while one is
 * shown, and under them the page on top of the shown tab's back stack (NavTreeKt.DrawIcon), and the song
 * recognition screen while recognizeOpen is set, the options sheet of a song picked from a list, and
 * the update card while the update manager holds a prompt. The panels the other captured states drive are not told by
 * the caller and are not drawn.
 */
public final class MainScreenContent implements EffectFunction {
    public final PixelConverter pixelConverter;
    public final SwipeAnimationState playerSwipe;
    public final boolean lightStatusBar;
    public final OfflineStorageManager offlineStorageManager;
    public final EffectsController effectsController;
    public final PlayerStateHolder playerStateHolder;
    public final AppContainer appContainer;
    public final PillLayout pillLayout;
    public final SwipeAnimationState secondarySwipe;
    public final SettableValue settableValue2;
    public final SettableValue settableValue3;
    public final SwipeAnimationState tertiarySwipe;
    public final SettableValue settableValue;
    public final PagerState pagerState;
    public final ChartController chartController;
    public final MiniPlayerState miniPlayerState;
    public final ObservedState overlayShown;
    public final ObservedState trackState;
    public final SettableValue settableValue5;
    public final SettableValue settableValue4;
    public final SettableValue recognizeOpen;
    public final ObservedState updateStatus;

    public MainScreenContent(PixelConverter pixelConverter, SwipeAnimationState playerSwipe, boolean lightStatusBar, OfflineStorageManager offlineStorageManager, EffectsController effectsController,
            PlayerStateHolder playerStateHolder, AppContainer appContainer, PillLayout pillLayout, SwipeAnimationState secondarySwipe, SettableValue settableValue2, SettableValue settableValue3,
            SwipeAnimationState tertiarySwipe, SettableValue settableValue, PagerState pagerState, ChartController chartController, MiniPlayerState miniPlayerState, ObservedState overlayShown,
            ObservedState trackState, SettableValue settableValue5, SettableValue settableValue4, SettableValue recognizeOpen, ObservedState updateStatus) {
        this.pixelConverter = pixelConverter;
        this.playerSwipe = playerSwipe;
        this.lightStatusBar = lightStatusBar;
        this.offlineStorageManager = offlineStorageManager;
        this.effectsController = effectsController;
        this.playerStateHolder = playerStateHolder;
        this.appContainer = appContainer;
        this.pillLayout = pillLayout;
        this.secondarySwipe = secondarySwipe;
        this.settableValue2 = settableValue2;
        this.settableValue3 = settableValue3;
        this.tertiarySwipe = tertiarySwipe;
        this.settableValue = settableValue;
        this.pagerState = pagerState;
        this.chartController = chartController;
        this.miniPlayerState = miniPlayerState;
        this.overlayShown = overlayShown;
        this.trackState = trackState;
        this.settableValue5 = settableValue5;
        this.settableValue4 = settableValue4;
        this.recognizeOpen = recognizeOpen;
        this.updateStatus = updateStatus;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        int changed = (Integer) changedValue;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Configuration config = (Configuration) composerImpl.consume(PlatformLocals.localConfig);
            // The tab buttons slide by their distance from their tab times the page width in px.
            float pageWidth = this.pixelConverter.dpToPx(config.screenWidthDp);
            boolean extended = ((CurrentTrackHolder) this.trackState.getValue()).isActive();
            composerImpl.startLayoutNode(Padding.FILL_SIZE);
            // The page on top of the shown tab's back stack, as the reel's items are drawn (ContentSwitchLambda): under the
            // renderer, which keeps a page's saved state while pages opened over it show.
            BackStackEntry top = (BackStackEntry) ListUtils.last(this.pagerState.backStack());
            new ContentSwitchLambda(ModifierSupport.rememberRenderer(composerImpl), top, (byte) 24).invoke(composerImpl, 0);
            MainScreenKt.backButton(this.pagerState, this.playerSwipe, composerImpl, 0);
            MainScreenKt.libraryTab(this.pagerState, pageWidth, composerImpl, 0);
            MainScreenKt.listenTogetherButton(this.pagerState, pageWidth, composerImpl, 0);
            MainScreenKt.profileHeader(this.pagerState, pageWidth, composerImpl, 0);
            MainScreenKt.settingsButton(this.pagerState, pageWidth, composerImpl, 0);
            MainScreenKt.miniPlayerBar(this.miniPlayerState, extended, composerImpl, 0);
            MainScreenKt.contentPanel(this.pagerState, (CurrentTrackHolder) this.trackState.getValue(), this.playerSwipe, this.miniPlayerState, extended, composerImpl, 0);
            // The full player, over the page while its panel is open: closing it settles the panel back, and
            // its album and artist links go through the screen's controller (which closes the panel first).
            if (this.playerSwipe.isOpen()) {
                composerImpl.startReplaceGroup(3);
                SwipeAnimationState panel = this.playerSwipe;
                ChartController chart = this.chartController;
                PlayerComponents.PlayerScreen(panel, () -> {
                    panel.animateToStart();
                    return UnitValue.INSTANCE;
                }, (entity, track) -> {
                    chart.dispatchAndReset((KeyedEntity) entity);
                    return UnitValue.INSTANCE;
                }, this.pillLayout, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(4);
                composerImpl.endGroup(false);
            }
            // The secondary panel, open while a song a list picked (a row's More or long press: the controller's track
            // pick, DispatchLambda2 kind 19, which resets the panel) shows its options (SectionItems kind 11); a fresh pick
            // opens it (once: recompositions while it heads out leave it going), navigation and back close it, and the pick is
            // let go once it has closed (dismissed).
            if (this.secondarySwipe.isOpen()) {
                composerImpl.startReplaceGroup(7);
                new SectionItems(this.settableValue2, this.settableValue3, this.secondarySwipe, (byte) 11).invoke(BoxScope2.INSTANCE, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                if (this.settableValue2.getValue() != null) {
                    if ((Boolean) this.secondarySwipe.isDismissed.getValue()) this.settableValue2.setValue(null);
                    else if (this.secondarySwipe.anchorState.getTargetValue() < 1.0F) this.secondarySwipe.animateToEnd();
                }
                composerImpl.startReplaceGroup(8);
                composerImpl.endGroup(false);
            }
            // The recognition screen, while a launch asked for it: closing it clears the request, and its
            // searches go to the Discover tab's search as a search asked from outside does.
            if ((Boolean) this.recognizeOpen.getValue()) {
                composerImpl.startReplaceGroup(5);
                SettableValue open = this.recognizeOpen;
                ComposeHelpers.showRecognitionScreen(() -> {
                    open.setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }, query -> {
                    ((MutableStateFlowImpl) MainActivity.SearchAsked).updateState(null, query);
                    return UnitValue.INSTANCE;
                }, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(6);
                composerImpl.endGroup(false);
            }
            String message = (String) this.offlineStorageManager.message.getValue();
            if (message != null) {
                composerImpl.startReplaceGroup(1);
                Text.text(message, TextStyles.BODY_MEDIUM, BoxAlign.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.bottomCenter), 0L, null, 0, composerImpl, 0, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(2);
                composerImpl.endGroup(false);
            }
            // The update card, while the update manager holds a prompt (overlayShown, its busy flag): the release's
            // version, the changelog it made, its install step and Later (put off, as back does).
            if ((Boolean) this.overlayShown.getValue()) {
                composerImpl.startReplaceGroup(9);
                updateCard((UpdateViewState) this.updateStatus.getValue(), this.appContainer.updateManager, composerImpl);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(10);
                composerImpl.endGroup(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The update prompt as a plain card: a changelog offers Install (the APK verified and installed,
     * UpdateManager.downloadUpdate) or, without an installable file, the release page (ActionTask kind 9); a
     * missing install permission offers its settings page (DispatchLambda4 kind 16); any other step shows its name.
     */
    private static void updateCard(UpdateViewState state, UpdateManager updates, UiComposerImpl composerImpl) {
        Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
        ReleaseInfo release = state instanceof UpdateViewState.Changelog ? ((UpdateViewState.Changelog) state).getRelease()
                : state instanceof UpdateViewState.Result ? ((UpdateViewState.Result) state).getRelease()
                : state instanceof UpdateViewState.NeedsInstallPermission ? ((UpdateViewState.NeedsInstallPermission) state).getRelease()
                : state instanceof UpdateViewState.ReadyToInstall ? ((UpdateViewState.ReadyToInstall) state).getRelease() : null;
        composerImpl.startLayoutNode(BoxAlign.INSTANCE.align(ModifierCompanion.INSTANCE, Alignments.center));
        Text.text(release != null ? "Aether " + release.version.label : "Software Update", TextStyles.TITLE_MEDIUM, null, 0L, null, 0, composerImpl, 0, 0);
        if (state instanceof UpdateViewState.Changelog) {
            UpdateViewState.Changelog changelog = (UpdateViewState.Changelog) state;
            for (String line : changelog.getBullets()) {
                Text.text(line, TextStyles.BODY_MEDIUM, null, 0L, null, 0, composerImpl, 0, 0);
            }
            Callback install = changelog.getShowInstall() ? () -> {
                updates.downloadUpdate();
                return UnitValue.INSTANCE;
            } : new ActionTask(context, new UpdateState(new UpdateConfig(release.htmlUrl)), updates, (byte) 9);
            Button.pillButton(changelog.getShowInstall() ? "Install" : "Open", null, null, null, install, false, true, composerImpl, 0, 0);
        } else if (state instanceof UpdateViewState.Result) {
            Text.text("Not installed: " + ((UpdateViewState.Result) state).getResult().name().toLowerCase(Locale.ROOT).replace('_', ' '), TextStyles.BODY_MEDIUM, null, 0L, null, 0, composerImpl, 0, 0);
        } else if (state instanceof UpdateViewState.NeedsInstallPermission) {
            Button.pillButton("Allow Installs", null, null, null, new DispatchLambda4(context, updates, (byte) 16), false, true, composerImpl, 0, 0);
        } else {
            String step = state instanceof UpdateViewState.ReadyToInstall ? "Installing" : state instanceof UpdateViewState.Verifying ? "Verifying"
                    : state instanceof UpdateViewState.Downloading ? "Downloading" : "Checking";
            Text.text(step, TextStyles.BODY_MEDIUM, null, 0L, null, 0, composerImpl, 0, 0);
        }
        Button.pillButton("Later", null, null, null, () -> {
            updates.remindLater();
            return UnitValue.INSTANCE;
        }, false, true, composerImpl, 0, 0);
        composerImpl.end(true);
    }
}
