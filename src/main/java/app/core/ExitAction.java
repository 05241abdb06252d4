package app.core;

import android.app.Activity;
import android.view.WindowManager;

/**
 * PlayerScreenKt.VideoPlayer's screen-on effect (kind 3): while the video plays, the activity's window keeps the
 * screen on; when it stops playing or leaves, the flag is cleared again.
 */
public final class ExitAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final boolean playing;
    public final Activity activity;
    public final byte kind;

    public ExitAction(boolean playing, Activity activity, byte kind) {
        this.playing = playing;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (playing && activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return (Effects.Disposer) () -> {
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        };
    }
}
