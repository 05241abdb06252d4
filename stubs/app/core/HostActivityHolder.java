package app.core;

import android.app.Activity;

// Stand-in for androidx's fragment host as a fragment reads it: the activity the fragment is attached to.
public final class HostActivityHolder {
    public final Activity activity;

    public HostActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
