/*
 * Sends API calls to the client's manager. Each call is wrapped in a CallTask and posted to the
 * manager's handler as message 4, together with the manager's current counter value and the
 * client. The same call object is returned to the caller.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ApiCallQueue {
    public final ApiClient client;
    public static final Set pendingSet = Collections.newSetFromMap(new WeakHashMap());

    public ApiCallQueue(ApiClient client) {
        this.client = client;
    }

    public final ApiCall enqueue(ApiCall call) {
        // Once the internal flag is true it stays true; otherwise it takes the Boolean held by
        // BasePendingResult.m.
        call.internalFlag = call.internalFlag || ((Boolean) BasePendingResult.m.get()).booleanValue();
        ApiClient api = this.client;
        ApiManager manager = api.manager;
        CallTask task = new CallTask(call);
        int count = manager.counter.get();
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(4, new QueuedCall(task, count, api)));
        return call;
    }
}
