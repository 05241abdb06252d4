package app.core;

import android.content.Intent;
import android.content.IntentSender;

// Stand-in for androidx.activity.result.IntentSenderRequest: the IntentSender a StartIntentSenderForResult launcher
// starts (ResultLauncher.launch), with its fill-in intent and flags.
public final class IntentRequest {
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
