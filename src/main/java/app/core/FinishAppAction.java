package app.core;

import android.app.Activity;
import android.content.Context;
import kotlin.Unit;

/** The warning screen's back and "Exit App" action: finishes the app's activities. */
public final class FinishAppAction implements ClickAction {
    public final Context context;

    public FinishAppAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // finishAffinity needs an Activity, so with any other Context this does nothing.
        Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
        if (activity != null) {
            activity.finishAffinity();
        }
        return Unit.INSTANCE;
    }
}
