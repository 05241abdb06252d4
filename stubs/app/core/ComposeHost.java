package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;

// Stand-in for androidx.activity.compose.setContent and ComposeView: puts a view holding a composition into
// the activity, composes the content into a ComposeViewNode tree and composes it again on the main thread
// whenever a state it read changes. Effects of the composition run on a main-thread coroutine scope.
public final class ComposeHost {
    /** The main-thread executor effects and recompositions are posted to. */
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
    static volatile HostView lastHost;
    static final java.util.Map<Activity, HostView> HOSTS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    /** ActivityThread's currentActivityThread and currentApplication, looked up once (null where the platform hides them). */
    private static final java.lang.reflect.Method CURRENT_THREAD = activityThreadMethod("currentActivityThread");
    private static final java.lang.reflect.Method CURRENT_APPLICATION = activityThreadMethod("currentApplication");

    private static java.lang.reflect.Method activityThreadMethod(String name) {
        try {
            return Class.forName("android.app.ActivityThread").getMethod(name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private ComposeHost() {
    }

    public static HostView a(Activity activity, EffectFunction content) {
        return setContent(activity, content);
    }

    /** Sets content as the activity's UI and composes it once. */
    public static HostView setContent(Activity activity, EffectFunction content) {
        HostView view = new HostView(activity, content);
        HostView previous = HOSTS.put(activity, view);
        if (previous != null) {
            previous.dispose();
        }
        activity.setContentView(view);
        lastHost = view;
        view.recompose();
        return view;
    }

    /** The view holding one composition. */
    public static class HostView extends FrameLayout {
        public final UiComposerImpl composer;
        public final ComposeViewNode root = new ComposeViewNode(0);
        public final CoroutineScope scope;
        private final EffectFunction content;
        private boolean scheduled;
        private boolean disposed;

        HostView(Context context, EffectFunction content) {
            super(context);
            this.content = content;
            CoroutineContext dispatcher = ExecutorsKt.from(MAIN);
            this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(JobKt.Job(null)));
            this.composer = new UiComposerImpl(root);
            composer.effectScope = scope;
            composer.setOnInvalidate(this::schedule);
        }

        private void schedule() {
            if (!scheduled) {
                scheduled = true;
                MAIN.execute(() -> {
                    scheduled = false;
                    if (!disposed && composer.isInvalid() && ofCurrentApplication()) {
                        recompose();
                    }
                });
            }
        }

        /**
         * Whether this view's application is still the host's, with its thread (the test runner drops both after each
         * test; a state written late by an earlier test's background work must not recompose that test's screen while
         * the next test sets up).
         */
        private boolean ofCurrentApplication() {
            if (CURRENT_THREAD == null || CURRENT_APPLICATION == null) {
                return true;
            }
            try {
                return CURRENT_THREAD.invoke(null) != null && CURRENT_APPLICATION.invoke(null) == getContext().getApplicationContext();
            } catch (ReflectiveOperationException e) {
                return true;
            }
        }

        /** Runs the content now, with the activity, this view, the density and the configuration provided. */
        public void recompose() {
            composer.compose(this::composeWithLocals);
        }

        @SuppressWarnings("unchecked")
        private Object composeWithLocals(Object c, Object changed) {
            composer.startProvider(AndroidLocals.localContext, getContext());
            composer.startProvider(AndroidLocals.localView, this);
            composer.startProvider(DensityLocals.localDensity, DensityLocals.of(getResources().getDisplayMetrics(),
                    getResources().getConfiguration().fontScale));
            composer.startProvider(PlatformLocals.localConfig, getResources().getConfiguration());
            composer.startProvider(LocalScope.LOCAL_LIFECYCLE, getContext());
            try {
                return content.invoke(c, changed);
            } finally {
                composer.endProviders();
                composer.endProviders();
                composer.endProviders();
                composer.endProviders();
                composer.endProviders();
            }
        }

        /** Leaving the window (the activity is destroyed) ends the composition. */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            dispose();
        }

        /** Ends the composition: remembered effects are cancelled. */
        public void dispose() {
            if (disposed) {
                return;
            }
            disposed = true;
            if (lastHost == this) {
                lastHost = null;
            }
            composer.dispose();
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
