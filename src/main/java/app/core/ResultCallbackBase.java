package app.core;

import android.os.Bundle;

/** A callback that a service call answers with a bundle (TaskBundleCallback); kind tells its uses apart. */
public abstract class ResultCallbackBase {
    public final byte callbackKind;

    public ResultCallbackBase(byte callbackKind) {
        this.callbackKind = callbackKind;
    }

    public abstract void onResult(Bundle bundle);
}
