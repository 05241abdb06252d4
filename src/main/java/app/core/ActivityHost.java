/*
 * Defines an activity host: it supplies its activity, looks up and registers helpers by class and
 * name, and starts activities for a result.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getActivity();

    LifecycleComponent findHelper(Class cls, String str);

    void register(String str, LifecycleComponent lifecycleComponent);

    void startActivityForResult(Intent intent, int i);
}
