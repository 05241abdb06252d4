/*
 * A DelayedRunnable whose execute dispatches on a kind byte and casts target to the type that kind
 * expects, so a target that does not match its kind fails with a ClassCastException. The kinds
 * fire a timed action, refresh session timing, start an sgtm upload, start a regular upload, or
 * broadcast that a pending sgtm batch exists for an app.
 */
package app.core;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.util.List;

public final class DelayedTask extends DelayedRunnable {
    public final Object target;
    public final byte kind;

    public DelayedTask(Object obj, MeasurementComponent component, byte b) {
        super(component);
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ((TimedAction) this.target).fire();
                return;
            case 1:
                SessionTracker sessionTracker = (SessionTracker) this.target;
                // Runs only on the worker thread. The session is updated first and the persisted
                // time is recorded after it. Each takes its own SystemClock.elapsedRealtime
                // reading; the clock.getClass() calls only null-check the clock.
                sessionTracker.checkOnWorkerThread();
                MeasurementCore core = (MeasurementCore) sessionTracker.core;
                core.clock.getClass();
                sessionTracker.updateSession(SystemClock.elapsedRealtime(), false, false);
                PersistedState persistedState = core.persistedState;
                MeasurementCore.checkComponent(persistedState);
                core.clock.getClass();
                persistedState.recordTime(SystemClock.elapsedRealtime());
                return;
            case 2:
                ComponentBase uploader = (SgtmUploader) this.target;
                uploader.logger().verbose.log("[sgtm] Starting client upload from DelayedRunnable");
                MeasurementServiceClient serviceClient = ((MeasurementCore) uploader.core).serviceClient;
                MeasurementCore.checkInitialized(serviceClient);
                // No upload happens here; an UploadTask wrapping this runnable is queued on the
                // service client instead.
                serviceClient.enqueue(new UploadTask(this, (byte) 2));
                return;
            case 3:
                UploadScheduler scheduler = (UploadScheduler) this.target;
                // ensureReady runs before the log line and before owner.startUpload is called.
                scheduler.ensureReady();
                scheduler.logger().verbose.log("Starting upload from DelayedRunnable");
                scheduler.owner.startUpload();
                return;
            default:
                ServiceContext serviceContext = (ServiceContext) this.target;
                serviceContext.worker().checkOnWorkerThread();
                BatchDatabase database = serviceContext.database;
                ServiceContext.ensureInitialized(database);
                // Fetches at most one batch of the SGTM_CLIENT upload type. When there is none, no
                // broadcast is sent, but processNext still runs.
                List batches = database.queryBatches(null, BatchFilter.of(UploadType.SGTM_CLIENT), 1);
                if (!batches.isEmpty()) {
                    String packageName = ((BatchRecord) batches.get(0)).packageName;
                    serviceContext.logger().verbose.logValue(packageName, "[sgtm] Processing next sGTM batch for app");
                    serviceContext.clock().getClass();
                    // lastBatchTime is stamped before the broadcast goes out.
                    serviceContext.lastBatchTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    intent.setPackage(packageName);
                    Context context = serviceContext.core.context;
                    // Below API 34 a plain broadcast is sent. From API 34 on, it carries a bundle
                    // built from BroadcastOptions.makeBasic through BroadcastCompat.configure.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastCompat.sendBroadcast(context, intent, BroadcastCompat.configure(BroadcastOptions.makeBasic()).toBundle());
                    }
                }
                serviceContext.processNext();
                return;
        }
    }
}
