/*
 * Handles taps on the widget's toggle, next and previous buttons. A toggle first saves the flipped
 * play state and repaints the widgets at once. Then the receiver keeps the broadcast alive with
 * goAsync and builds a WidgetPlayer controller bound to PlaybackService. Once that controller
 * connects and its queue is non-empty, it runs the action and asks WidgetUpdater to refresh.
 * Teardown goes through finishPending, which releases the controller, requests another update and
 * finishes the broadcast. An AtomicBoolean lets it run once, whichever of the settle delay or the
 * give-up timer reaches it first.
 */
package app.aether.widget;

import app.core.ArtRenderer;
import app.core.CacheLoader;
import app.core.ClickAction;
import app.core.CollectionUtils;
import app.core.ControllerFuture;
import app.core.QueueListener;
import app.core.QueueStarter;
import app.core.SchedulerOptions;
import app.core.SentWidgetState;
import app.core.SessionEmitter;
import app.core.SizeSpec;
import app.core.ThreadUtils;
import kotlin.Unit;
import app.core.ValuePair;
import app.core.WidgetState2;
import app.core.WidgetPlayer;
import app.core.WidgetState;
import app.core.WidgetStorage;
import app.core.WidgetUpdater;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.aether.player.PlaybackService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.media3.datasource.DataSourceBitmapLoader;

/** Handles widget button taps. Each tap builds its own controller with goAsync, issues
 *  the control, updates the widget, and releases the controller. */
public final class WidgetActions extends BroadcastReceiver {

    public static final String ACTION_TOGGLE = "app.aether.widget.TOGGLE";
    public static final String ACTION_NEXT = "app.aether.widget.NEXT";
    public static final String ACTION_PREVIOUS = "app.aether.widget.PREVIOUS";

    /**
     * List order fixes each button's request code in create: toggle 100, next 101, previous 102.
     */
    public static final List<String> ACTIONS = CollectionUtils.listOf(
            new String[]{ACTION_TOGGLE, ACTION_NEXT, ACTION_PREVIOUS});

    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !ACTIONS.contains(action)) return;
        Context app = context.getApplicationContext();

        // Optimistic UI: save the flipped play state and repaint every widget instance
        // with it before the controller connects.
        if (ACTION_TOGGLE.equals(action)) {
            WidgetState2 real = WidgetStorage.loadWidgetState(app);
            // Without a stored id no optimistic repaint happens, but the toggle is still sent to
            // the controller below.
            if (real.hasId()) {
                boolean toPlaying = !real.playing;
                WidgetStorage.saveWidgetState(app, WidgetState2.withPlaying(real, toPlaying));
                Context widgetContext = app.getApplicationContext();
                AppWidgetManager manager;
                try {
                    manager = AppWidgetManager.getInstance(widgetContext);
                } catch (Throwable e) {
                    manager = null;
                }
                if (manager != null) {
                    if (WidgetState.sent.isEmpty()) {
                        // Nothing rendered yet: render every instance of every provider.
                        WidgetState2 stored = WidgetStorage.loadWidgetState(widgetContext);
                        if (stored.hasId()) {
                            WidgetState2 optimistic = WidgetState2.withPlaying(stored, toPlaying);
                            // Each provider pairs a provider class with a size hint; a hint of 215
                            // or more marks a wide provider, whose instances always get the
                            // expanded layout.
                            for (ValuePair provider : WidgetState.PROVIDERS) {
                                Class<?> providerClass = (Class<?>) provider.first;
                                int sizeHint = ((Number) provider.second).intValue();
                                int[] ids;
                                try {
                                    ids = manager.getAppWidgetIds(new ComponentName(widgetContext, providerClass));
                                } catch (Throwable e) {
                                    ids = null;
                                }
                                if (ids == null) continue;
                                boolean wideProvider = sizeHint >= 215;
                                for (int id : ids) {
                                    // expanded is true when either the measured size or the
                                    // provider is wide, and it is stored in the sent entry so
                                    // later repaints reuse the same layout.
                                    SizeSpec spec = WidgetUpdater.Companion.computeWidgetSize(widgetContext, manager, id, sizeHint);
                                    boolean expanded = spec.wide || wideProvider;
                                    try {
                                        manager.partiallyUpdateAppWidget(id,
                                                WidgetUpdater.Companion.buildBaseViews(widgetContext, optimistic, expanded || wideProvider));
                                    } catch (Throwable ignored) { }
                                    // Recording the optimistic state here means the next toggle
                                    // takes the comparison branch below instead of re-rendering
                                    // every instance.
                                    WidgetState.sent.put(id, new SentWidgetState(optimistic, spec.toKey(), expanded, false));
                                }
                            }
                        }
                    } else {
                        // Re-render only the instances whose sent state differs from the target.
                        for (Map.Entry<Integer, SentWidgetState> entry : WidgetState.sent.entrySet()) {
                            int id = entry.getKey();
                            SentWidgetState value = entry.getValue();
                            // Entries without an id are skipped, and so are those already showing
                            // the target state, so only instances that would visibly change are
                            // repainted.
                            if (!value.state.hasId() || value.state.playing == toPlaying) continue;
                            WidgetState2 flipped = WidgetState2.withPlaying(value.state, toPlaying);
                            try {
                                manager.partiallyUpdateAppWidget(id,
                                        WidgetUpdater.Companion.buildBaseViews(widgetContext, flipped, value.expanded));
                            } catch (Throwable ignored) { }
                            // The entry is rewritten with the flipped state so the map keeps
                            // matching what was last pushed to that widget id.
                            WidgetState.sent.put(id, SentWidgetState.withState(value, flipped));
                        }
                    }
                }
            }
        }

        // After this, onReceive returns while the broadcast stays pending; every path has to end
        // in finishPending, since that is where pending.finish() is called.
        final var pending = goAsync();
        final Handler main = new Handler(Looper.getMainLooper());
        ComponentName target = new ComponentName(app, PlaybackService.class);
        var emitter = new SessionEmitter(app, target);
        var options = new SchedulerOptions((byte) 4);
        Looper looper = ThreadUtils.applicationLooper();
        var future = new ControllerFuture(looper);
        // Artwork rendering is set up only when the emitter reports support; otherwise the player
        // gets a null renderer.
        var renderer = emitter.capabilities.isSupported()
                ? new ArtRenderer(new CacheLoader(new DataSourceBitmapLoader.Builder(app).build()), (byte) 6) : null;
        var player = new WidgetPlayer(app, emitter, Bundle.EMPTY, options,
                looper, future, renderer);
        // QueueStarter goes through ThreadUtils.postOrRun with a handler on the application
        // looper, the same looper the controller future was built with.
        ThreadUtils.postOrRun(new Handler(looper), new QueueStarter(future, player, (byte) 0));
        final var resulted = new AtomicBoolean(false);
        // The listener runs on the main executor once the future completes, whether it succeeded
        // or not.
        future.addListener(() -> runWhenReady(this, future, app, main, action, resulted, pending),
                app.getMainExecutor());
        // Give-up: release and finish even if the controller never connects.
        main.postDelayed(() -> finishPending(resulted, future, app, pending), GIVE_UP_MS);
    }

    private static final int REQUEST_BASE = 100;

    /** The broadcast a widget button sends: one PendingIntent per action, told apart by request code. */
    public static PendingIntent create(Context context, String action) {
        Intent intent = new Intent(context, WidgetActions.class).setAction(action);
        // Each action gets its own request code, so FLAG_UPDATE_CURRENT cannot make the buttons
        // overwrite each other's intent. An action not in ACTIONS gives indexOf -1 and so request
        // code 99.
        return PendingIntent.getBroadcast(context, REQUEST_BASE + ACTIONS.indexOf(action), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
    /** Delay after the action before releasing the controller. */
    private static final long SETTLE_MS = 350;
    /** Hard ceiling: release and finish even if the controller never connects. */
    private static final long GIVE_UP_MS = 5000;

    /** Runs once the controller future completes: executes the action when the queue is
     *  loaded, or releases after SETTLE_MS when no controller is available. */
    private static void runWhenReady(WidgetActions self, ControllerFuture future, Context app,
            Handler main, String action, AtomicBoolean resulted, BroadcastReceiver.PendingResult pending) {
        WidgetPlayer player;
        try {
            // A failed or cancelled future, or a result of the wrong type, counts as no
            // controller.
            player = (WidgetPlayer) future.get();
        } catch (Throwable e) {
            player = null;
        }
        if (player != null) {
            final WidgetPlayer connected = player;
            self.whenQueued(connected,
                    () -> executeAndNotify(self, app, main, connected, action, resulted, future, pending));
        } else {
            // Without a controller nothing is executed; the broadcast is simply released after the
            // settle delay.
            main.postDelayed(() -> finishPending(resulted, future, app, pending), SETTLE_MS);
        }
    }

    /** Runs the action right away if the queue is loaded, otherwise once it is. */
    private void whenQueued(WidgetPlayer player, ClickAction action) {
        // With an empty queue the action waits on a QueueListener; if the queue never fills, only
        // the GIVE_UP_MS timer finishes the broadcast.
        if (player.queueSize() > 0) action.invoke();
        else player.addListener(new QueueListener(player, action));
    }

    /** Runs the action, updates the widgets, then releases after SETTLE_MS. */
    private static Unit executeAndNotify(WidgetActions self, Context app, Handler main, WidgetPlayer player,
            String action, AtomicBoolean resulted, ControllerFuture future, BroadcastReceiver.PendingResult pending) {
        // Player errors are swallowed so the widget update and the delayed release still happen.
        try { self.execute(player, action); } catch (final Throwable ignored) { }
        WidgetUpdater.Companion.requestUpdate(app);
        main.postDelayed(() -> finishPending(resulted, future, app, pending), SETTLE_MS);
        return Unit.INSTANCE;
    }

    private static void finishPending(AtomicBoolean resulted, ControllerFuture future,
            Context app, BroadcastReceiver.PendingResult pending) {
        // Only the first caller passes: the settle timer and the give-up timer both arrive here,
        // and the later one returns without releasing or finishing a second time.
        if (!resulted.compareAndSet(false, true)) return;
        WidgetPlayer.releaseFuture(future);
        // A further update is requested after release, so the widgets are redrawn once the action
        // has had time to settle.
        WidgetUpdater.Companion.requestUpdate(app);
        // Failures from finish are ignored, since teardown has already happened by this point.
        try { pending.finish(); } catch (final Throwable ignored) { }
    }

    private void execute(WidgetPlayer player, String action) {
        switch (action) {
            case ACTION_NEXT:
                player.seekToNext();
                // After a skip, an idle player is prepared so it can load the new item.
                prepareIfIdle(player);
                break;
            case ACTION_PREVIOUS:
                player.seekToPrevious();
                prepareIfIdle(player);
                break;
            case ACTION_TOGGLE:
                // Toggling a playing player only pauses it, so the restart and prepare steps below
                // are skipped.
                if (player.isPlaying()) {
                    player.pause();
                    return;
                }
                // 4: playback ended, restart from the beginning
                if (player.getPlaybackState() == 4) {
                    // Seeking to 0 replays the current item from its start.
                    player.seekTo(0L);
                }
                prepareIfIdle(player);
                player.play();
                break;
        }
    }

    /** 1: idle, the player has to be prepared before it can play. */
    private void prepareIfIdle(WidgetPlayer player) {
        if (player.getPlaybackState() == 1) {
            player.prepare();
        }
    }
}
