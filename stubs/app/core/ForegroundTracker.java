package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

// Stand-in for Play services' background detector: one per process, registered on the application; it tells its
// listeners when the app goes to the background (its UI is hidden) and when an activity comes back.
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final ForegroundTracker instance = new ForegroundTracker();
    private final ArrayList<RefreshListener> listeners = new ArrayList<>();
    private boolean registered;
    private boolean background;

    public static void initialize(Application application) {
        synchronized (instance) {
            if (!instance.registered) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.registered = true;
            }
        }
    }

    public void addListener(RefreshListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    private void setBackground(boolean value) {
        ArrayList<RefreshListener> copy;
        synchronized (this) {
            if (background == value) {
                return;
            }
            background = value;
            copy = new ArrayList<>(listeners);
        }
        for (RefreshListener listener : copy) {
            listener.onBackgroundChanged(value);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            setBackground(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setBackground(false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        setBackground(false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }
}
