package app.aether.recognition;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.ParcelableState;
import app.core.RecognizeOverlayCompanion;
import app.core.StateFactory;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The system-sound recognition bubble: a service that keeps the bubble while it runs. Q tells whether the bubble
 * is active and P whether it is shown; the settings' Song Search row reads both. The action
 * "app.aether.overlay.STOP" ends it.
 */
public final class RecognizeOverlayService extends Service {
    public static final RecognizeOverlayCompanion Companion = new RecognizeOverlayCompanion();
    /** Whether the bubble's service is running. */
    public static final MutableStateFlow Q = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether the bubble is on screen. */
    public static final MutableStateFlow P = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether the bubble's capture runs, its last progress, its outcome and the identified songs (PlayerTask kind 11 sets them). */
    public final ParcelableState recognizing = StateFactory.mutableStateOf(Boolean.FALSE);
    public final ParcelableState progress = StateFactory.mutableStateOf(null);
    public final ParcelableState result = StateFactory.mutableStateOf(null);
    public final ParcelableState history = StateFactory.mutableStateOf(java.util.Collections.emptyList());

    @Override
    public void onCreate() {
        super.onCreate();
        Q.setValue(Boolean.TRUE);
        P.setValue(Boolean.TRUE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "app.aether.overlay.STOP".equals(intent.getAction())) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        P.setValue(Boolean.FALSE);
        Q.setValue(Boolean.FALSE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
