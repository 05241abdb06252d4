package app.core;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;

/**
 * Dispatches a result by kind: 0 handles a queue-items fetch, 1 a queue-item-ids fetch, and any
 * other value resumes the Continuation held in data.
 */
public final class ResultHandler {
    public final byte kind;
    public final Object data;

    public ResultHandler(Object obj, byte b) {
        this.kind = b;
        this.data = obj;
    }

    public final void onResult(Result result) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                MediaQueueBuilder mediaQueueBuilder = (MediaQueueBuilder) this.data;
                Status status = ((StatusResult) result).getStatus();
                int i = status.a_3;
                if (i != 0) {
                    Logger logger = (Logger) mediaQueueBuilder.mediaId;
                    Log.w(logger.tag, logger.format("Error fetching queue item ids, statusCode=" + i + ", statusMessage=" + status.b, new Object[0]));
                }
                // Clearing the pending request first lets the next scheduled run issue a new one.
                mediaQueueBuilder.pendingBuilder = null;
                if (!((ArrayDeque) mediaQueueBuilder.history).isEmpty()) {
                    Handler handler = (CallbackHandler) mediaQueueBuilder.handler;
                    DelayedTask runnable = (DelayedTask) mediaQueueBuilder.pendingRunnable;
                    // Removing before posting keeps at most one copy of the runnable queued, so
                    // repeated results only push its run 500 ms later.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500L);
                    return;
                }
                return;
            }
        } else {
            MediaQueueBuilder mediaQueueBuilder2 = (MediaQueueBuilder) this.data;
            Status status2 = ((StatusResult) result).getStatus();
            int i2 = status2.a_3;
            if (i2 != 0) {
                Logger logger2 = (Logger) mediaQueueBuilder2.mediaId;
                Log.w(logger2.tag, logger2.format("Error fetching queue items, statusCode=" + i2 + ", statusMessage=" + status2.b, new Object[0]));
            }
            mediaQueueBuilder2.pendingResult = null;
            if (!((ArrayDeque) mediaQueueBuilder2.history).isEmpty()) {
                Handler handler2 = (CallbackHandler) mediaQueueBuilder2.handler;
                DelayedTask runnable2 = (DelayedTask) mediaQueueBuilder2.pendingRunnable;
                handler2.removeCallbacks(runnable2);
                handler2.postDelayed(runnable2, 500L);
                return;
            }
            return;
        }
        // Throws NullPointerException on a null result before it reaches the continuation.
        result.getClass();
        ((Continuation) this.data).resumeWith(result);
    }
}
