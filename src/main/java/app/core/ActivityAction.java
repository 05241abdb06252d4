package app.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Kind 1: the video player's cleanup (LambdaInvoker kind 20, PlayerScreenKt's effect on the activity): when the
 * player leaves the screen the activity turns back to portrait, the phone's orientation.
 */
public final class ActivityAction implements Effects.Disposer {
    public final Activity activity;
    public final byte kind;

    public ActivityAction(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
