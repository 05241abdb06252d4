/*
 * Callback whose kind byte selects what a finished request does. Kinds 0 and 1 finish a
 * MediaQueueBuilder fetch: they log a warning on a non-zero status code, clear the matching
 * pending field and, while history still holds entries, re-post the builder's runnable after 500
 * ms. Any other kind resumes a coroutine Continuation with the result.
 */
package app.core;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import kotlin.coroutines.Continuation;

import java.util.ArrayDeque;

public final class ResultHandler implements ResultCallback {
    public final byte kind;
    public final Object data;

    public ResultHandler(Object obj, byte b) {
        this.kind = b;
        this.data = obj;
    }

    @Override
    public final void onResult(Result result) {
        // Kind 1 handles item-id fetches and clears pendingBuilder. Kind 0, in the else branch,
        // handles item fetches and clears pendingResult.
        if (this.kind != 0) {
            if (this.kind == 1) {
                MediaQueueBuilder mediaQueueBuilder = (MediaQueueBuilder) this.data;
                Status status = result.getStatus();
                int i = status.getStatusCode();
                // A failed status is only logged. The builder is still reset and rescheduled as on
                // success.
                if (i != 0) {
                    CastLogger logger = (CastLogger) mediaQueueBuilder.mediaId;
                    Log.w(logger.tag, logger.format("Error fetching queue item ids, statusCode=" + i + ", statusMessage=" + status.getStatusMessage(), new Object[0]));
                }
                mediaQueueBuilder.pendingBuilder = null;
                if (!((ArrayDeque) mediaQueueBuilder.history).isEmpty()) {
                    Handler handler = (Handler) mediaQueueBuilder.handler;
                    Runnable runnable = (Runnable) mediaQueueBuilder.pendingRunnable;
                    // Removing the callback before posting again leaves at most one pending run of
                    // the runnable, 500 ms after the latest result.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500L);
                    return;
                }
                return;
            }
        } else {
            MediaQueueBuilder mediaQueueBuilder2 = (MediaQueueBuilder) this.data;
            Status status2 = result.getStatus();
            int i2 = status2.getStatusCode();
            if (i2 != 0) {
                CastLogger logger2 = (CastLogger) mediaQueueBuilder2.mediaId;
                Log.w(logger2.tag, logger2.format("Error fetching queue items, statusCode=" + i2 + ", statusMessage=" + status2.getStatusMessage(), new Object[0]));
            }
            mediaQueueBuilder2.pendingResult = null;
            if (!((ArrayDeque) mediaQueueBuilder2.history).isEmpty()) {
                Handler handler2 = (Handler) mediaQueueBuilder2.handler;
                Runnable runnable2 = (Runnable) mediaQueueBuilder2.pendingRunnable;
                handler2.removeCallbacks(runnable2);
                handler2.postDelayed(runnable2, 500L);
                return;
            }
            return;
        }
        // Reached only for kinds other than 0 and 1. The getClass call throws on a null result
        // before the continuation is resumed.
        result.getClass();
        ((Continuation) this.data).resumeWith(result);
    }
}
