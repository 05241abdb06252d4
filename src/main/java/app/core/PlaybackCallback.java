/*
 * Builds the disposal half of an effect: invoke ignores its scope argument and returns a Disposer,
 * and the window flag is cleared only when the composition later runs that disposer.
 */
package app.core;

import android.app.Activity;
import android.view.WindowManager;

import kotlin.jvm.functions.Function1;

/** Kind 11: when the player screen leaves the composition, the keep-awake flag it set (savedFlag) is cleared. */
public final class PlaybackCallback implements Function1<Object, Object> {
    public final Activity activity;
    public final SettableValue savedFlag;
    public final byte kind;

    public PlaybackCallback(Activity activity, SettableValue savedFlag, byte kind) {
        this.activity = activity;
        this.savedFlag = savedFlag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (Effects.Disposer) () -> {
            // The flag is cleared only if savedFlag records it as set and an activity exists.
            // Setting savedFlag to false afterwards keeps a second run from clearing the flag
            // again.
            if (Boolean.TRUE.equals(savedFlag.getValue()) && activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                savedFlag.setValue(Boolean.FALSE);
            }
        };
    }
}
