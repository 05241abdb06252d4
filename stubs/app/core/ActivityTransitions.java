package app.core;

import android.app.Activity;

// Stand-in for the API 34 activity-transition compat calls: turns the open and close animations off.
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    public static void disableEnter(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void disableExit(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }
}
