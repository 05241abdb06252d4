package app.core;

import android.content.IntentSender;

import android.companion.CompanionDeviceManager;

/**
 * The companion association's callback before Android 13: the found device's IntentSender goes to the
 * pending action (which asks the user), a failure's text to the failure action.
 */
public final class LegacyCompanionCallback extends CompanionDeviceManager.Callback {
    public final PendingCallback onPending;
    public final FadeController onFailure;

    public LegacyCompanionCallback(PendingCallback onPending, FadeController onFailure) {
        this.onPending = onPending;
        this.onFailure = onFailure;
    }

    @Override
    public final void onDeviceFound(IntentSender intentSender) {
        this.onPending.invoke(intentSender);
    }

    @Override
    public final void onFailure(CharSequence error) {
        String message = error != null ? error.toString() : null;
        this.onFailure.invoke(message != null ? message : "Android didn't make the association.");
    }
}
