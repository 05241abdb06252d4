package app.core;

import app.aether.player.KeepService;

import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Job helpers: the completion handler a job runs once it completes; the track menu's offline-download row
 * (perform); and the sheet's card rows (settingRow, divider).
 */
public final class AuthFlow {
    /** The state the auth flow's value source (ValueSource) answers for: its value is pending. */
    public static final StateKey VALUE_STATE = ResultKt.PENDING;

    private AuthFlow() {
    }

    /** Runs handler when job completes (at once, when invokeImmediately and it already has). */
    public static DisposableHandle onCompletion(Job job, boolean invokeImmediately, Function1 handler) {
        return job.invokeOnCompletion(false, invokeImmediately, handler);
    }

    /**
     * The track menu's offline-download row (DispatchAction2's kinds 0 to 2, made by TrackMenuContent): a kept track
     * is removed from the phone ("Remove Offline Download") and one still under way is cancelled ("Cancel Download"),
     * then onDone closes the sheet; a failed one ("Retry Offline Download") turns the sheet to its Keep On This Phone
     * page (KeepQuality), where it is kept again.
     */
    public static void perform(DownloadInfo info, Track track, Callback onDone, AppContainer app, ChartController navigator,
            wi4 page, LayoutTable[] tabs, boolean allowed) {
        if (info.status == DownloadState.Failed) {
            page.setValue(PlayerScreen.KeepQuality);
            return;
        }
        app.downloadManager.remove(track.trackId);
        onDone.invoke();
    }

    /**
     * Sends track to the keep service: a new keep, or a failed one asked for again (the service starts it over). A
     * service that cannot start throws to the caller.
     */
    public static void keep(AppContainer app, Track track) {
        DownloadRequest request = new DownloadRequest(track.trackId, TrackMapper.buildTrackUri(track.trackId), null,
                Collections.emptyList(), null, "track:".concat(track.trackId), TrackMapper.toJsonBytes(track), null, null);
        ForegroundDownloadService.sendAddDownload(app.app, KeepService.class, request, false);
    }

    /** ComposeUtils.menuRow under the name the sheet's cards (UiBlock) call: a row with its icon, title and value. */
    public static void settingRow(IconType icon, String title, String value, boolean chevron, Callback onClick, Object composer,
            int changed, int defaults) {
        ComposeUtils.menuRow(icon, title, value, chevron, onClick == null || onClick instanceof ClickAction ? (ClickAction) onClick : onClick::invoke,
                composer, changed, defaults);
    }

    /** ComposeUtils.rowDivider under the name the sheet's cards call. */
    public static void divider(int changed, Object composer) {
        ComposeUtils.rowDivider(changed, composer);
    }

    /** A sleep timer's length as its sheet heads it: "45 Minutes", "1 Hour", "2 Hours 30 Minutes". */
    public static String durationLabel(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        String restLabel = rest == 1 ? "1 Minute" : rest + " Minutes";
        if (hours == 0) {
            return restLabel;
        }
        String hoursLabel = hours == 1 ? "1 Hour" : hours + " Hours";
        return rest == 0 ? hoursLabel : hoursLabel + " " + restLabel;
    }
}
