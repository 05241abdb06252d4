// Stand-in for com.google.android.gms.cast.framework.CastContext (Play services): the app's Cast entry point,
// configured by the manifest's OptionsProvider; its selector asks for Cast receivers (the stand-in network offers one).
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext shared;

    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();

    CastContext(CastOptions castOptions) {
        this.castOptions = castOptions;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The routes the app's receiver can play on: Cast devices. */
    public app.core.RouteSelector getMergedSelector() {
        // The selector holds only this fixed category whatever the receiver application id, unlike
        // Play services, which derives its Cast category from that id and adds the categories of
        // additional session providers.
        return new app.core.RouteSelector(java.util.Collections.singletonList(CATEGORY_CAST));
    }

    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    /** Builds the shared context on executor from the manifest's options provider. */
    public static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        TaskCompletionSource<CastContext> source = new TaskCompletionSource<>();
        Context app = context.getApplicationContext();
        executor.execute(() -> {
            try {
                source.setResult(getSharedInstance(app));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * The stub lets any thread call this, while Play services requires the main thread.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (shared == null) {
            shared = new CastContext(loadOptions(context));
        }
        return shared;
    }

    public static synchronized CastContext getSharedInstanceOrNull() {
        return shared;
    }

    private static CastOptions loadOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String name = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (name == null) throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext", e);
        }
    }
}
