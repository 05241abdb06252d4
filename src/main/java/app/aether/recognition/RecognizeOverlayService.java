package app.aether.recognition;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import app.aether.AetherApp;
import app.core.ComposeHelpers;
import app.core.OverlayLambda;
import app.core.OverlayView;
import app.core.ParcelableState;
import app.core.RecognizeOverlayCompanion;
import app.core.StateFactory;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The system-sound recognition bubble: a service that keeps a floating window over other apps (OverlayLambda's
 * content: a round button while minimized, else the recognition panel). Q tells whether the bubble is active and P
 * whether it is shown; the settings' Song Search row reads both. The action "app.aether.overlay.STOP" ends it; an
 * intent's "capture" extra (the screen-capture consent's data) makes its runs listen to the phone's playback.
 */
public final class RecognizeOverlayService extends Service {
    public static final RecognizeOverlayCompanion Companion = new RecognizeOverlayCompanion();
    /** Whether the bubble's service is running. */
    public static final MutableStateFlow Q = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether the bubble is on screen. */
    public static final MutableStateFlow P = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether only the round button shows (a tap opens the panel; the panel's pin folds it back). */
    public final ParcelableState minimized = StateFactory.mutableStateOf(Boolean.TRUE);
    /** Whether a run listens, whether the panel shows the history, the identified songs, the run's progress and its outcome. */
    public final ParcelableState listening = StateFactory.mutableStateOf(Boolean.FALSE);
    public final ParcelableState loading = StateFactory.mutableStateOf(Boolean.FALSE);
    public final ParcelableState results = StateFactory.mutableStateOf(java.util.Collections.emptyList());
    public final ParcelableState state = StateFactory.mutableStateOf(null);
    public final ParcelableState status = StateFactory.mutableStateOf(null);
    /** The running listening job. */
    public final ParcelableState job = StateFactory.mutableStateOf(null);
    /** The screen-capture consent's data, when given: runs then listen to the phone's playback. */
    public Intent currentRequest;
    public int offsetX;
    public int offsetY = 80;
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    public OverlayView overlayView;

    /** The states under the names PlayerTask's bubble run reads them by. */
    public ParcelableState getRecognizing() {
        return listening;
    }

    public ParcelableState getProgress() {
        return state;
    }

    public ParcelableState getResult() {
        return status;
    }

    public ParcelableState getHistory() {
        return results;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Q.setValue(Boolean.TRUE);
        results.setValue(app.core.ContextValues.fromContext(this));
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowParams.gravity = Gravity.TOP | Gravity.START;
        windowParams.x = offsetX;
        windowParams.y = offsetY;
        overlayView = new OverlayView(this, new OverlayLambda(this));
        try {
            windowManager.addView(overlayView, windowParams);
            P.setValue(Boolean.TRUE);
        } catch (RuntimeException refused) {
            // Without the overlay permission the window is refused; the service ends.
            overlayView.dispose();
            overlayView = null;
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "app.aether.overlay.STOP".equals(intent.getAction())) {
            stopSelf();
        } else if (intent != null && intent.getParcelableExtra("capture") != null && overlayView != null) {
            // Handed the capture consent: the panel opens and listens to the phone's playback at once.
            currentRequest = intent.getParcelableExtra("capture");
            minimized.setValue(Boolean.FALSE);
            listen();
        }
        return START_NOT_STICKY;
    }

    /**
     * One listening run: over the phone's playback, the bubble's own run (PlayerTask kind 11), once consent gave a
     * projection; else the recognition page's run over the microphone.
     */
    public void listen() {
        app.core.AppContainer container = ((AetherApp) getApplication()).getContainer();
        android.media.projection.MediaProjection projection = currentRequest == null ? null
                : ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).getMediaProjection(-1, currentRequest);
        if (projection == null) {
            ComposeHelpers.startListening(overlayView.scope, job, status, state, listening, container, this, null, results);
            return;
        }
        // The run starts as the page's does: listening, its bars low, until the capture reports.
        ComposeHelpers.resetListening(job, status, state, listening);
        job.setValue(app.core.CollectionUtils.launch(overlayView.scope, null, new app.core.PlayerTask(container, projection, this, null, (byte) 11), 3));
    }

    @Override
    public void onDestroy() {
        if (overlayView != null) {
            windowManager.removeView(overlayView);
            overlayView.dispose();
        }
        P.setValue(Boolean.FALSE);
        Q.setValue(Boolean.FALSE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
