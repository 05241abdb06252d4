/*
 * Hosts the app's single composed screen and keeps the window set up around it: edge-to-edge
 * drawing, no activity transitions, the highest refresh rate the display offers (capped at 120
 * Hz), optional full screen and screen privacy, and portrait lock on phones. Launch and new
 * intents become values in the shared static flows (recognize, now playing) and, through
 * listeningCheck, player commands. Everything else comes from the application's AppContainer: the
 * player controller, the media store's permission and full-screen states, and the update manager.
 * An update-check job is started in onStart and cancelled in onStop, and a pending install is
 * resumed from onResume.
 */
package app.aether;

import app.core.ActivityScope;
import app.core.ActivityTransitions;
import app.core.AppContainer;
import app.core.AppContent;
import app.core.BaseActivity;
import app.core.ComposableBlock;
import app.core.ComposeHost;
import app.core.ControllerApi30;
import app.core.ControllerApi35;
import app.core.CurrentTrackHolder;
import app.core.Deferred2;
import app.core.DeferredTask;
import app.core.EdgePaint;
import app.core.EdgeToEdgeHelper;
import app.core.FlowCollector2;
import app.core.HighlightPulse;
import app.core.LaunchIntents;
import app.core.LayoutHelper;
import app.core.ListUtils;
import app.core.LocalMediaSource;
import app.core.MediaTask2;
import app.core.MutableStateFlowImpl;
import app.core.PermissionResultCallback;
import app.core.PermissionsContract;
import app.core.PermissionsLauncher;
import app.core.PlayerCommand;
import app.core.PlayerController;
import app.core.ReleaseInfo;
import app.core.RepeatMode;
import app.core.ScopeUtils;
import app.core.WindowFlagsTask;
import app.core.Placeholders;
import app.core.StateHolder;
import app.core.SuspendStepLambda;
import app.core.SystemBarsController;
import app.core.Track;
import app.core.TwoArgFunction;
import app.core.UiComposer;
import app.core.UiComposerImpl;
import app.core.UpdateManager;
import app.core.UpdateViewState;
import app.core.WindowHelper;
import app.core.WindowInsetsHelper;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class MainActivity extends BaseActivity {
    public static final int $stable = 8;
    /**
     * Static, so it outlives single activity instances within the process; onCreate uses it to
     * show the intro only on the first creation in the process.
     */
    public static boolean booted;
    /**
     * Holds the current update-check job so onStart and onStop can cancel it; null before the
     * first onStart.
     */
    private Deferred2 updateCheck;
    /**
     * Registered as a field initializer, so the registration happens during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    private final PermissionsLauncher permissionsLauncher = registerForActivityResult(new PermissionsContract((byte) 2), new PermissionResultCallback(this, (byte) 7));
    public static final LaunchIntents Companion = new LaunchIntents();
    public static final String EXTRA_PLAY_QUERY = "aether.play_query";
    public static final String EXTRA_PLAY_RADIO = "aether.play_radio";
    public static final String ACTION_RECOGNIZE = "app.aether.action.RECOGNIZE_SONG";
    public static final String EXTRA_RECOGNIZE = "aether.recognize";
    public static final String EXTRA_SEARCH_QUERY = "aether.search_query";
    public static final String EXTRA_NOW_PLAYING = "aether.nowplaying";
    /**
     * Shared across instances: onCreate and onNewIntent set these flows from intent extras.
     * RecognizeAsked and NowPlayingAsked start at false; SearchAsked and PlayAsked start at null.
     */
    public static final FlowCollector2 RecognizeAsked = LayoutHelper.nullableOf(false);
    public static final FlowCollector2 SearchAsked = LayoutHelper.nullableOf(null);
    public static final FlowCollector2 PlayAsked = LayoutHelper.nullableOf(null);
    public static final FlowCollector2 NowPlayingAsked = LayoutHelper.nullableOf(false);
    public static final long UpdateCheckAfterMs = 6000L;

    /**
     * Static setter for booted that leaves the flag's semantics unchanged.
     */
    public static final void access$setBooted$cp(boolean booted) {
        MainActivity.booted = booted;
    }

    /**
     * Chooses a bars controller by API level: ControllerApi35 from API 35, ControllerApi30 with
     * flag 1 from API 30, otherwise ControllerApi30 with flag 0. When enabled, transient behaviour
     * is set before the bars are hidden; when disabled, the bars are only shown again.
     */
    public final void applyFullScreen(boolean enabled) {
        Window window = getWindow();
        View decor = getWindow().getDecorView();
        WindowInsetsHelper helper = new WindowInsetsHelper(decor);
        SystemBarsController controller = Build.VERSION.SDK_INT >= 35 ? new ControllerApi35(window, helper, (byte) 1) : Build.VERSION.SDK_INT >= 30 ? new ControllerApi30(window, helper, (byte) 1) : new ControllerApi30(window, helper, (byte) 0);
        if (enabled) {
            controller.setTransientBehavior();
            controller.hideSystemBars();
        } else {
            controller.showSystemBars();
        }
    }

    /**
     * Looks up the display from the activity, then the decor view, then DisplayManager's default
     * display (id 0) as fallbacks. It prefers the fastest mode at the current resolution. Example:
     * current 1080x2400, modes 60 and 120 Hz at that size plus 90 Hz at 720p, so 120 Hz is chosen.
     */
    private final void applyMaxRefreshRate() {
        DisplayManager dm = getSystemService(DisplayManager.class);
        Display display;
        if (Build.VERSION.SDK_INT >= 30) {
            display = getDisplay();
            if (display == null) {
                display = getWindow().getDecorView().getDisplay();
                if (display == null) {
                    display = dm != null ? dm.getDisplay(0) : null;
                }
            }
        } else {
            display = dm != null ? dm.getDisplay(0) : null;
        }
        Display.Mode current = display != null ? display.getMode() : null;
        Display.Mode[] modes = display != null ? display.getSupportedModes() : null;
        // With no display or no reported modes, the list stays empty and the target below falls
        // back to 120.
        if (modes == null) {
            modes = new Display.Mode[0];
        }
        // Prefer modes that keep the current resolution
        List<Display.Mode> candidates = new ArrayList<>();
        for (Display.Mode it : modes) {
            if (current == null || (it.getPhysicalWidth() == current.getPhysicalWidth() && it.getPhysicalHeight() == current.getPhysicalHeight())) {
                candidates.add(it);
            }
        }
        Display.Mode mode = null;
        Iterator<Display.Mode> iterator = candidates.iterator();
        // Keeps the first mode with the strictly highest rate, so ties keep the earlier mode.
        if (iterator.hasNext()) {
            mode = iterator.next();
            float maxValue = mode.getRefreshRate();
            while (iterator.hasNext()) {
                Display.Mode next = iterator.next();
                float value = next.getRefreshRate();
                if (Float.compare(maxValue, value) < 0) {
                    mode = next;
                    maxValue = value;
                }
            }
        }
        // Candidates are empty when no mode matches the current resolution; then the fastest mode
        // of any resolution is used.
        if (mode == null && modes.length != 0) {
            mode = modes[0];
            float maxValue = mode.getRefreshRate();
            for (int i = 1; i < modes.length; i++) {
                Display.Mode next = modes[i];
                float value = next.getRefreshRate();
                if (Float.compare(maxValue, value) < 0) {
                    mode = next;
                    maxValue = value;
                }
            }
        }
        // The result is capped at 120: a 144 Hz mode gives a target of 120, and a 90 Hz maximum
        // stays 90.
        float max = mode != null ? mode.getRefreshRate() : 120.0f;
        float target = max > 120.0f ? 120.0f : max;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // setAttributes is called only when the preferred rate actually changes, since this method
        // runs again on attach, configuration change, resume and focus gain.
        if (lp.preferredRefreshRate != target) {
            lp.preferredRefreshRate = target;
            getWindow().setAttributes(lp);
        }
        // Frame-rate tuning on API 35+ is best effort; any Throwable is swallowed so the window
        // setup goes on.
        if (Build.VERSION.SDK_INT >= 35) {
            try {
                WindowHelper.tuneFrameRate(getWindow());
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Besides the window flag, on API 33+ the recents screenshot is turned off while privacy is
     * enabled and back on when it is disabled. Failures of that call are ignored.
     */
    public final void applyScreenPrivacy(boolean enabled) {
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (enabled) {
            getWindow().addFlags(8192);
        } else {
            getWindow().clearFlags(8192);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                setRecentsScreenshotEnabled(!enabled);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * From API 34 both enter and exit transitions are turned off through ActivityTransitions.
     * Older levels use overridePendingTransition(0, 0), which only affects the transition
     * currently pending, so it is repeated across the lifecycle callbacks.
     */
    private final void disableTransitions() {
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.disableEnter(this);
            ActivityTransitions.disableExit(this);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Static entry point that clears the window background through onCreate$lambda$1.
     */
    public static void clearWindowBackground(MainActivity activity) {
        onCreate$lambda$1(activity);
    }

    /**
     * Static entry point that forwards a permission result map to permissionsLauncher$lambda$0.
     */
    public static void handlePermissionsResult(MainActivity activity, Map map) {
        permissionsLauncher$lambda$0(activity, map);
    }

    /**
     * Applies intent extras to the player in this order: repeat, seek, play. A null intent does
     * nothing, and a missing play extra returns only after repeat and seek are applied.
     */
    private final void listeningCheck(Intent intent) {
        if (intent == null) {
            return;
        }
        AppContainer container = ((AetherApp) getApplication()).getContainer();
        final PlayerController pc = container.playerController;
        String repeat = intent.getStringExtra("aether.repeat");
        if (repeat != null) {
            // Only "one" and "all" are recognized; any other string, including an empty one, sets
            // OFF.
            RepeatMode mode = repeat.equals("one") ? RepeatMode.ONE : repeat.equals("all") ? RepeatMode.ALL : RepeatMode.OFF;
            pc.runOrQueue(new PlayerCommand(mode, (byte) 0));
        }
        if (intent.hasExtra("aether.seek")) {
            // Example: seek -10000 at position 30000 gives 20000. At position 5000 it gives -5000,
            // which is clamped to 0. If the position is 0 or less, a negative value is used as is
            // and then clamped to 0.
            long seekValue = intent.getLongExtra("aether.seek", 0L);
            long current = pc.getPosition();
            // A negative seek value is an offset from the current position value
            long target = (seekValue >= 0 || current <= 0) ? seekValue : current + seekValue;
            PlayerController playerController = pc;
            long j = 0;
            if (target >= 0) {
                j = target;
            }
            playerController.seekTo(j);
        }
        String play = intent.getStringExtra("aether.play");
        if (play == null) {
            return;
        }
        // The case labels equal String.hashCode of "on" and "off"; the equals checks guard against
        // other strings with the same hash. "on" and "off" toggle only when that changes the
        // playing state, so repeating them is harmless. Other values are ignored.
        switch (play.hashCode()) {
            case 3551:
                if (play.equals("on")) {
                    if (!((CurrentTrackHolder) pc.state.getValue()).isPlaying()) {
                        pc.togglePlayback();
                        return;
                    }
                    return;
                }
                return;
            case 109935:
                if (play.equals("off")) {
                    if (((CurrentTrackHolder) pc.state.getValue()).isPlaying()) {
                        pc.togglePlayback();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Content body for the compose host. changed is false only when the low two bits of flags
     * equal 2. When shouldCompose refuses, the group is skipped. The intro is shown only if it is
     * the first boot and the launch is neither a recognize nor a play request.
     */
    private static final Unit onCreate$lambda$0(AppContainer container, boolean intro, boolean recognizeRequest, boolean playRequest, boolean reduceMotion, boolean previewMode, UiComposer composer, int flags) {
        boolean changed = (flags & 3) != 2;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldCompose(flags & 1, changed)) {
            AppContent.render(container, intro && !recognizeRequest && !playRequest, reduceMotion, previewMode, composerImpl, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final void onCreate$lambda$1(MainActivity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }

    /**
     * The granted or denied results in the map are not inspected. Observers are registered
     * whenever the application is an AetherApp with a non-null network source, so a full denial
     * still reaches registerObservers.
     */
    private static final void permissionsLauncher$lambda$0(MainActivity activity, Map results) {
        Application application = activity.getApplication();
        AetherApp app = application instanceof AetherApp ? (AetherApp) application : null;
        AppContainer container = app != null ? app.getContainer() : null;
        if (container != null) {
            LocalMediaSource localSource = container.network;
            if (localSource != null) {
                localSource.registerObservers();
            }
        }
    }

    /**
     * Needs both a current track and a following queue entry at index + 1; if either is missing it
     * returns without launching. Otherwise it launches HighlightPulse with the two track ids in
     * the lifecycle scope.
     */
    private final void previewMorph() {
        CurrentTrackHolder s = (CurrentTrackHolder) ((AetherApp) getApplication()).getContainer().playerController.state.getValue();
        Track cur = s.current();
        if (cur == null) {
            return;
        }
        Track next = (Track) ListUtils.getOrNull(s.index + 1, s.queue);
        if (next == null) {
            return;
        }
        MutableStateFlowImpl pulse = Placeholders.pulse;
        ActivityScope scope = ScopeUtils.lifecycleScope(this);
        String curId = cur.trackId;
        String nextId = next.trackId;
        ScopeUtils.launch(scope, null, new HighlightPulse(curId, nextId, null, (byte) 0), 3);
    }

    /**
     * A result other than 0 (PERMISSION_GRANTED) marks the permission as missing. API 33+ asks for
     * the media audio, media video and notification permissions; older levels ask for external
     * storage read. If nothing is missing, no dialog is launched.
     */
    private final void requestAppPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkSelfPermission("android.permission.READ_MEDIA_AUDIO") != 0) {
                missing.add("android.permission.READ_MEDIA_AUDIO");
            }
            if (checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != 0) {
                missing.add("android.permission.READ_MEDIA_VIDEO");
            }
            if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                missing.add("android.permission.POST_NOTIFICATIONS");
            }
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
            missing.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (!missing.isEmpty()) {
            permissionsLauncher.launch(missing.toArray(new String[0]));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyMaxRefreshRate();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyMaxRefreshRate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Transitions are disabled on both sides of super.onCreate, and again in onNewIntent,
        // onPause, onRestart and onResume.
        disableTransitions();
        // Edge-to-edge is enabled before super.onCreate, with the same EdgePaint style for both
        // bar arguments.
        EdgeToEdgeHelper.enable(this, new StateHolder(new EdgePaint((byte) 6)), new StateHolder(new EdgePaint((byte) 6)));
        super.onCreate(savedInstanceState);
        disableTransitions();
        final AppContainer container = ((AetherApp) getApplication()).getContainer();
        // Permissions are requested only while the media store reports that they are needed.
        if ((Boolean) container.mediaStore.needsPermissions.state.getValue()) {
            requestAppPermissions();
        }
        applyMaxRefreshRate();
        boolean isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        // Lock phones to portrait
        if (savedInstanceState == null && !isTablet && getRequestedOrientation() != 1) {
            setRequestedOrientation(1);
        }
        container.playerController.startDeferredLoad();
        // intro is computed before booted is set, so only the first fresh creation in the process
        // sees true.
        boolean intro = savedInstanceState == null && !booted;
        booted = true;
        // A system animator duration scale of exactly 0 counts as reduced motion; if the setting
        // is absent, the default 1.0 leaves it off.
        final boolean reduceMotion = Settings.Global.getFloat(getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f;
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("aether.preview");
        }
        Intent intent1 = getIntent();
        // A recognize request is either the RECOGNIZE action or the boolean extra, and it raises
        // RecognizeAsked for the UI to observe.
        final boolean recognizeRequest = LayoutHelper.areEqual(intent1 != null ? intent1.getAction() : null, ACTION_RECOGNIZE)
                || (intent1 != null && intent1.getBooleanExtra(EXTRA_RECOGNIZE, false));
        if (recognizeRequest) {
            ((MutableStateFlowImpl) RecognizeAsked).updateState(null, Boolean.TRUE);
        }
        final boolean playRequest = LaunchIntents.isPlayRequest(getIntent());
        Intent intent2 = getIntent();
        if (intent2 != null && intent2.getBooleanExtra(EXTRA_NOW_PLAYING, false)) {
            ((MutableStateFlowImpl) NowPlayingAsked).updateState(null, Boolean.TRUE);
        }
        // The lambda captures the launch-time flags; previewMode is always passed as false here.
        TwoArgFunction content = (composer, flags) -> onCreate$lambda$0(container, intro, recognizeRequest, playRequest, reduceMotion, false, (UiComposer) composer, (Integer) flags);
        ComposeHost.setContent(this, new ComposableBlock(1612632368, true, content));
        // Two WindowFlagsTask coroutines, variants 0 and 1, run in the lifecycle scope with the
        // container and this activity.
        ScopeUtils.launch(ScopeUtils.lifecycleScope(this), null, new WindowFlagsTask(container, this, null, (byte) 0), 3);
        ScopeUtils.launch(ScopeUtils.lifecycleScope(this), null, new WindowFlagsTask(container, this, null, (byte) 1), 3);
        // Posting to the decor view runs DeferredTask on the UI thread after the work already
        // queued there.
        getWindow().getDecorView().post(new DeferredTask(this, (byte) 0));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent from here on. The checks below mirror
        // onCreate, and listeningCheck additionally applies the player extras.
        setIntent(intent);
        disableTransitions();
        if (LayoutHelper.areEqual(intent.getAction(), ACTION_RECOGNIZE) || intent.getBooleanExtra(EXTRA_RECOGNIZE, false)) {
            ((MutableStateFlowImpl) RecognizeAsked).updateState(null, Boolean.TRUE);
        }
        LaunchIntents.isPlayRequest(intent);
        listeningCheck(intent);
        if (intent.getBooleanExtra(EXTRA_NOW_PLAYING, false)) {
            ((MutableStateFlowImpl) NowPlayingAsked).updateState(null, Boolean.TRUE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        disableTransitions();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        disableTransitions();
    }

    @Override
    public void onResume() {
        super.onResume();
        disableTransitions();
        applyMaxRefreshRate();
        // Runs on every resume, after the refresh rate is re-applied; a null pending pair means
        // there is nothing to install.
        final UpdateManager updates = ((AetherApp) getApplication()).getContainer().updateManager;
        final Pair it = updates.getPendingInstall();
        if (it == null) {
            return;
        }
        ReleaseInfo r = (ReleaseInfo) it.getFirst();
        File apk = (File) it.getSecond();
        // A pending install resumes only when the update state is ReadyToInstall and the installer is
        // available; otherwise it stays pending for a later resume.
        if ((updates.getState().getValue() instanceof UpdateViewState.ReadyToInstall) && updates.getInstallWatcher().isInstallAllowed()) {
            // The install job runs in the update manager's own scope and is stored as its current
            // job, not tied to this activity's lifecycle.
            updates.setCurrentJob(ScopeUtils.launch(updates.getScope(), null, new MediaTask2(updates, r, apk, null, (byte) 13), 3));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final UpdateManager updates = ((AetherApp) getApplication()).getContainer().updateManager;
        // Any previous check is cancelled first, so at most one update-check job from this
        // activity runs at a time.
        Deferred2 prev = this.updateCheck;
        if (prev != null) {
            prev.cancel(null);
        }
        this.updateCheck = ScopeUtils.launch(ScopeUtils.lifecycleScope(this), null, new SuspendStepLambda(updates, null, (byte) 9), 3);
    }

    @Override
    public void onStop() {
        // The check is cancelled before super.onStop, so it does not keep running while the
        // activity is stopped.
        Deferred2 prev = this.updateCheck;
        if (prev != null) {
            prev.cancel(null);
        }
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus re-applies the refresh rate and the full-screen state stored in the
        // media store; losing focus changes nothing.
        if (hasFocus) {
            applyMaxRefreshRate();
            applyFullScreen((Boolean) ((AetherApp) getApplication()).getContainer().mediaStore.fullScreen.state.getValue());
        }
    }
}
