/*
 * Runs as a foreground download service that takes its download manager from MediaRegistry,
 * supplies no scheduler, and builds its own ongoing notification. getForegroundNotification scans
 * the current downloads and picks a title based on whether any are downloading, queued behind
 * unmet requirements, or being removed. It then shows a 0–100 progress bar averaged over active
 * downloads, or removes the bar while paused.
 */
package app.aether.player;

import app.core.DownloadEntry;
import app.core.DownloadManager;
import app.core.ForegroundDownloadService;
import app.core.KeepServiceCompanion;
import app.core.MediaRegistry;
import app.core.NotificationHelper;
import app.core.DownloadScheduler;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import app.aethermusic.R;

import java.util.List;

public final class KeepService extends ForegroundDownloadService {
    @Deprecated
    public static final String CHANNEL = "keep";
    @Deprecated
    public static final int NOTIFICATION = 7101;
    private static final KeepServiceCompanion Companion = new KeepServiceCompanion();

    @Override // app.core.ForegroundDownloadService
    public DownloadManager getDownloadManager() {
        // Looked up from MediaRegistry on every call, passing this service.
        return MediaRegistry.INSTANCE.getDownloadManager(this);
    }

    @Override // app.core.ForegroundDownloadService
    public DownloadScheduler getScheduler() {
        // Returns null, so this service gives the base class no DownloadScheduler.
        return null;
    }

    @Override // app.core.ForegroundDownloadService
    public Notification getForegroundNotification(List<DownloadEntry> downloads, int notMetRequirements) {
        Context context = getApplicationContext();
        Notification.Builder notificationBuilder = new Notification.Builder(context, CHANNEL);
        float totalPercent = 0.0f;
        boolean isDownload = false;
        boolean hasQueued = false;
        boolean hasContent = false;
        boolean isRemoving = false;
        int downloadTaskCount = 0;
        boolean allPercentagesUnknown = true;
        // Tally the downloads by state to pick the title and the progress shown.
        for (int i = 0; i < downloads.size(); i++) {
            DownloadEntry download = downloads.get(i);
            int state = download.state;
            // State 0 marks an entry as queued. State 5 marks removal and skips the progress
            // tally. States 2 and 7 fall through to the tally below. Any other state is ignored.
            if (state != 0) {
                if (state != 2) {
                    if (state == 5) {
                        isRemoving = true;
                        continue;
                    }
                    if (state != 7) {
                        continue;
                    }
                }
                // A percentage of -1 means unknown and adds nothing to the sum, yet the entry
                // still counts in downloadTaskCount. So two entries at 40 and -1 average to 20.
                float percentage = download.progress.percentage;
                if (percentage != -1.0f) {
                    totalPercent += percentage;
                    allPercentagesUnknown = false;
                }
                // Set once any tallied download reports a positive content length.
                hasContent |= download.progress.contentLength > 0L;
                downloadTaskCount++;
                isDownload = true;
            } else {
                hasQueued = true;
            }
        }
        int title;
        boolean showProgress;
        // Precedence: an active download wins over a paused queue, which wins over removal. With
        // none of these, title stays 0.
        if (isDownload) {
            title = R.string.exo_download_downloading;
            showProgress = true;
        } else if (hasQueued && notMetRequirements != 0) {
            // Bit 2 is tested before bit 1, so a mask of 3 shows the Wi-Fi message.
            if ((notMetRequirements & 2) != 0) {
                title = R.string.exo_download_paused_for_wifi;
            } else if ((notMetRequirements & 1) != 0) {
                title = R.string.exo_download_paused_for_network;
            } else {
                title = R.string.exo_download_paused;
            }
            showProgress = false;
        } else {
            if (isRemoving) {
                title = R.string.exo_download_removing;
            } else {
                title = 0;
            }
            showProgress = true;
        }
        int maxProgress;
        int downloadPercentage;
        boolean isIndeterminate;
        if (showProgress) {
            maxProgress = 100;
            if (isDownload) {
                // downloadTaskCount is at least 1 whenever isDownload is set, so this cannot
                // divide by zero. The cast truncates, e.g. 199 / 3 gives 66.
                downloadPercentage = (int) (totalPercent / downloadTaskCount);
                // The bar is indeterminate only when no tallied download had a known percentage
                // and at least one reported content. With no content either, it shows a
                // determinate 0.
                isIndeterminate = allPercentagesUnknown && hasContent;
            } else {
                downloadPercentage = 0;
                // With only removals, or no downloads at all, an indeterminate bar with maximum
                // 100 is shown.
                isIndeterminate = true;
            }
        } else {
            // These values make setProgress(0, 0, false), which removes the progress bar while
            // downloads are paused.
            downloadPercentage = 0;
            isIndeterminate = false;
            maxProgress = 0;
        }
        notificationBuilder.setSmallIcon(R.drawable.aether_keep);
        // A zero title leaves the notification without a content title instead of resolving
        // resource 0.
        notificationBuilder.setContentTitle(title == 0 ? null : getResources().getString(title));
        notificationBuilder.setContentIntent(null);
        notificationBuilder.setStyle(null);
        notificationBuilder.setProgress(maxProgress, downloadPercentage, isIndeterminate);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setShowWhen(false);
        // The extra foreground behaviour from NotificationHelper is applied only on API level 31
        // and above.
        if (Build.VERSION.SDK_INT >= 31) {
            NotificationHelper.applyForegroundBehavior(notificationBuilder);
        }
        return notificationBuilder.build();
    }
}
