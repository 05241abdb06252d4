package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;

// Stand-in for a lifecycle library's report fragment: the headless fragment put into each activity, and the
// activity callbacks that send an activity's lifecycle events to its registry when the activity is a lifecycle owner
// (LifecycleSource) whose lifecycle is a LifecycleRegistry.
public class DispatchFragment extends Fragment {
    /**
     * Unlike the lifecycle library's report fragment, which also sends these events from its own
     * onActivityCreated, onStart, onResume, onPause, onStop and onDestroy, this fragment overrides
     * none of them, so only the callbacks below dispatch anything.
     */
    static void dispatch(Activity activity, LifecycleEvent event) {
        if (activity instanceof LifecycleSource) {
            ActivityLifecycle lifecycle = ((LifecycleSource) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).dispatchEvent(event);
            }
        }
    }

    public static final class DispatcherCallbacks implements Application.ActivityLifecycleCallbacks {
        /** The companion, read before the callbacks are registered. */
        public static final Object Companion = new Object();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            dispatch(activity, LifecycleEvent.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_STOP);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            dispatch(activity, LifecycleEvent.ON_DESTROY);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
