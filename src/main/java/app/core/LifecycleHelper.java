/*
 * Helpers that attach lifecycle tracking to a framework Activity. One adds an observer to the
 * activity's lifecycle registry. The other installs dispatch callbacks and a report fragment.
 */
package app.core;

import android.app.Activity;
import android.app.FragmentManager;

public abstract class LifecycleHelper {
    public static void addObserver(Activity activity, LifecycleListener observer) {
        // The observer is not added, and the call does nothing, if the activity is not a
        // LifecycleSource or its lifecycle is not a LifecycleRegistry.
        if (activity instanceof LifecycleSource) {
            ActivityLifecycle lifecycle = ((LifecycleSource) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).addObserver(observer);
            }
        }
    }

    public static void registerLifecycleDispatcher(Activity activity) {
        DispatchFragment.DispatcherCallbacks.Companion.getClass();
        activity.registerActivityLifecycleCallbacks(new DispatchFragment.DispatcherCallbacks());
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps one report fragment per FragmentManager. executePendingTransactions
        // attaches it at once rather than on a later pass.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new DispatchFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
