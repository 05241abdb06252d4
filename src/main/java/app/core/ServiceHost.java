package app.core;

import android.content.Context;

/** The host that a session is bound to (SessionHolder); its parts read the app's context from it (NetworkStateChecker). */
public abstract class ServiceHost {
    public Context context;
}
