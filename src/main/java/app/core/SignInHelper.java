/*
 * Clears the stored sign-in account. Unless a request is waiting in ApiCallQueue.pendingSet, it
 * then raises the ApiManager instance's pending count and posts message 10 at the front of its
 * handler queue.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

public abstract class SignInHelper {
    public static final TagLogger LOGGER = new TagLogger("GoogleSignInCommon", new String[0]);

    public static void clearSignInState(Context context) {
        var storage = ServiceHub.loadSignInAccount(context);
        // The preferences are cleared before the pending check, so they are gone even when the
        // method returns early.
        storage.clearPreferences();

        var activeRequests = ApiCallQueue.pendingSet;
        synchronized (activeRequests) {
            // Any pending request stops here; only the first one is checked.
            for (var request : activeRequests) {
                request.getClass();
                Checks.verify();
                return;
            }
        }

        synchronized (ApiManager.lock) {
            var connector = ApiManager.instance;
            // Nothing is signalled when no ApiManager instance exists.
            if (connector != null) {
                connector.pendingCount.incrementAndGet();

                Handler sendHandler = connector.handler;
                var message = sendHandler.obtainMessage(10);
                sendHandler.sendMessageAtFrontOfQueue(message);
            }
        }
    }
}
