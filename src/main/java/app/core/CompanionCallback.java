/*
 * Adapts Android's companion-device association callback to three app callbacks. Creation runs
 * onCreated, a pending association passes its IntentSender to onPending, and a failure passes a
 * message string to onFailure.
 */
package app.core;

import android.companion.AssociationInfo;
import android.companion.CompanionDeviceManager;
import android.content.IntentSender;

public final class CompanionCallback extends CompanionDeviceManager.Callback {
    public final PendingCallback onPending;
    public final StateResetAction onCreated;
    public final FadeController onFailure;

    public CompanionCallback(PendingCallback onPending, StateResetAction onCreated, FadeController onFailure) {
        super();
        this.onPending = onPending;
        this.onCreated = onCreated;
        this.onFailure = onFailure;
    }

    public final void onAssociationCreated(AssociationInfo associationInfo) {
        // Only checks for null; the association details are not passed on.
        associationInfo.getClass();
        this.onCreated.invoke();
    }

    public final void onAssociationPending(IntentSender intentSender) {
        intentSender.getClass();
        this.onPending.invoke(intentSender);
    }

    public final void onFailure(CharSequence error) {
        String message;
        // A null error, or one whose toString yields null, is replaced by a fixed message, so
        // onFailure is not handed null from here.
        if (error == null || (message = error.toString()) == null) {
            message = "Android didn't make the association.";
        }
        this.onFailure.invoke(message);
    }
}
