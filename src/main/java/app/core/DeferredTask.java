/*
 * Runs one of many small deferred actions, picked by a byte kind code and applied to a single
 * target object that the chosen branch casts to the type it needs. The constructors only record
 * the kind and the target, and run() switches on the kind to do the work. Some branches are long:
 * a bandwidth meter reset on a network type change, a data migration, folding queued keyboard
 * commands, one track analysis step, and a metadata snapshot persist. A target whose type does not
 * match its kind fails with ClassCastException only when run() executes. Every throwable from a
 * branch leaves run() unchanged through rethrow.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.aether.MainActivity;
import app.aether.player.PlaybackService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 20 have their own case, and any other byte value,
     * negative ones included, takes the default branch.
     */
    public final byte kind;
    /**
     * The object the selected branch casts and acts on. Its runtime type must match what that
     * kind's case expects.
     */
    public final Object target;

    /**
     * Sets kind 12 and keeps only the typeface as the target. The host argument is not stored.
     */
    public DeferredTask(app.core.FontCallbackHost host, Typeface typeface) {
        super();
        this.kind = 12;
        this.target = typeface;
    }

    /**
     * Sets kind 4, so run() just calls action.run(). The owner and state arguments are not kept.
     */
    public DeferredTask(app.core.TaskOwner owner, app.core.TaskState state, Runnable action) {
        super();
        this.kind = (byte) 4;
        this.target = action;
    }

    /**
     * The general form. The caller must pair the kind with a target of the type that kind's case
     * casts to.
     */
    public DeferredTask(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // One try around the whole switch lets the catch below pass any failure from any branch up
        // unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    MainActivity.clearWindowBackground((MainActivity) this.target);
                    return;
                }
                case 1: {
                    ((app.core.RefreshTarget) this.target).refresh();
                    return;
                }
                case 2: {
                    ((app.core.IndexTracker) this.target).pendingIndex = -1;
                    return;
                }
                case 3: {
                    ((app.core.Performable) this.target).perform();
                    return;
                }
                case 4: {
                    ((Runnable) this.target).run();
                    return;
                }
                case 5: {
                    ((app.core.StateUpdater) this.target).update();
                    return;
                }
                // Handles a network type change for a bandwidth meter reached through the
                // callback's listener reference.
                case 6: {
                    app.core.NetworkTypeCallback callback = (app.core.NetworkTypeCallback) this.target;
                    // When the reference yields null, the branch does nothing.
                    app.core.MeterListener listener = (app.core.MeterListener) callback.listenerRef.get();
                    if (listener != null) {
                        int networkType = callback.observer.getNetworkType();
                        app.core.BandwidthMeter meter = listener.meter;
                        // Locking the meter keeps the type, the country and the sample counters
                        // consistent with other code that synchronizes on the same meter.
                        synchronized (meter) {
                            int previousType = meter.networkType;
                            // Proceeds only when no type is recorded yet (0) or the meter resets
                            // on change, and also the type really differs or no country is cached.
                            // Example: previous 0, new 2 and country null proceeds; previous 2,
                            // new 2 and country already set does nothing.
                            if ((previousType == 0 || meter.resetOnNetworkTypeChange)
                                    && (previousType != networkType || meter.countryCode == null)) {
                                meter.networkType = networkType;
                                // For types 0, 1 and 8 only the new type is stored. The country
                                // lookup and the sample reset run for every other type.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    // The country is looked up once and then reused until
                                    // countryCode is cleared elsewhere.
                                    if (meter.countryCode == null) {
                                        Context context = meter.context;
                                        String description = app.core.PlatformInfo.DESCRIPTION;
                                        String country;
                                        TelephonyManager telephony;
                                        String networkCountryIso;
                                        // The telephony network country is preferred. The default
                                        // locale's country is used when there is no context, no
                                        // telephony service, or an empty ISO string.
                                        if (context != null
                                                && (telephony = (TelephonyManager) context.getSystemService("phone")) != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephony.getNetworkCountryIso())) {
                                            country = app.core.DrawPath.normalize(networkCountryIso);
                                        } else {
                                            country = app.core.DrawPath.normalize(Locale.getDefault().getCountry());
                                        }
                                        meter.countryCode = country;
                                    }
                                    // The estimate restarts from the initial bitrate for the new
                                    // type, not from earlier samples.
                                    meter.bitrateEstimate = meter.initialBitrateFor(networkType);
                                    meter.clock.getClass();
                                    long now = SystemClock.elapsedRealtime();
                                    // Time since the sample started counts only while streamCount
                                    // > 0; otherwise 0 is reported. The long difference is
                                    // narrowed to int.
                                    int elapsed = meter.streamCount > 0 ? (int) (now - meter.sampleStartTimeMs) : 0;
                                    // The unfinished sample is reported with the new estimate
                                    // before the counters below are zeroed.
                                    meter.notifyBandwidthSample(meter.sampleBytes, elapsed, meter.bitrateEstimate);
                                    meter.sampleStartTimeMs = now;
                                    meter.sampleBytes = 0L;
                                    meter.totalBytes = 0L;
                                    meter.totalElapsedTimeMs = 0L;
                                    // Emptying the window means samples taken on the previous
                                    // network type no longer feed later estimates.
                                    app.core.SampleWindow samples = meter.sampleWindow;
                                    ((ArrayList) samples.samples).clear();
                                    samples.sortOrder = -1;
                                    samples.nextIndex = 0;
                                    samples.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
                // Timer expiry for a backend session. The timer reference is cleared first so the
                // session no longer holds a timer that has already fired.
                case 7: {
                    app.core.BackendSession session = (app.core.BackendSession) this.target;
                    session.timeoutTimer = null;
                    // The check states that the session must still be in state 1 when the timer
                    // fires.
                    app.core.StateChecks.checkState(session.state == 1,
                            "Timer should be canceled if we transitioned to a different state.");
                    Locale locale = Locale.ENGLISH;
                    session.log("Backend didn't respond within 10 seconds\n");
                    // Moves the session to state 3 after logging the missing response.
                    session.transitionTo(3);
                    return;
                }
                case 8: {
                    ((app.core.EventRecord) this.target).reset();
                    return;
                }
                case 9: {
                    ((app.core.SummaryRecord) this.target).reset();
                    return;
                }
                case 10: {
                    ((app.core.UsageCounter) this.target).pendingCount--;
                    return;
                }
                // Dispatches ON_PAUSE when no activity is resumed, then ON_STOP when none is
                // started and a pause was already sent.
                case 11: {
                    app.core.AppLifecycleTracker tracker = (app.core.AppLifecycleTracker) this.target;
                    app.core.LifecycleRegistry registry = tracker.registry;
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        registry.dispatchEvent(app.core.LifecycleEvent.ON_PAUSE);
                    }
                    // Because pauseSent is set above, a single run can send both events in order.
                    // ON_STOP is never sent before a pause has been recorded.
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        registry.dispatchEvent(app.core.LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                    return;
                }
                case 12: {
                    throw null;
                }
                // Migration step. When the marker query reports a row, overlays are rebuilt for
                // every user that has a mutation queue.
                case 13: {
                    app.core.MigrationTask task = (app.core.MigrationTask) this.target;
                    // A one-element array lets the row callback record the result of the
                    // query.
                    Boolean[] found = {Boolean.FALSE};
                    app.core.LocalStore store = (app.core.LocalStore) task.persistence;
                    store.query("SELECT migration_name FROM data_migrations").forEach(new app.core.RowFoundSetter(found));
                    if (found[0]) {
                        HashSet<String> uids = new HashSet<>();
                        // The cursor is closed on both paths, as try-with-resources would do: in
                        // the catch on failure and after the loop on success.
                        Cursor cursor = store.query("SELECT DISTINCT uid FROM mutation_queues").cursor();
                        try {
                            while (cursor.moveToNext()) {
                                uids.add(cursor.getString(0));
                            }
                        } catch (Throwable failure) {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable suppressed) {
                                    failure.addSuppressed(suppressed);
                                }
                            }
                            throw failure;
                        }
                        cursor.close();
                        app.core.DocumentsView documents = store.documentStore;
                        for (String uid : uids) {
                            app.core.UserKey user = new app.core.UserKey(uid);
                            app.core.MutationQueue queue = store.mutationQueueFor(user, store.indexManagerFor(user));
                            // A set, so a key named by several batches is loaded only once.
                            Set keys = new HashSet<>();
                            ArrayList batches = (ArrayList) queue.allBatches();
                            int size = batches.size();
                            int index = 0;
                            while (index < size) {
                                Object batch = batches.get(index);
                                index++;
                                keys.addAll(((app.core.MutationBatch) batch).keys());
                            }
                            app.core.ObjectTriple overlays = store.overlayCacheFor(user);
                            // Overlays are recomputed from the documents for every key touched by
                            // that user's batches.
                            new app.core.DocumentsView(documents, queue, overlays, store.indexManagerFor(user))
                                    .recalculateOverlays(documents.loadDocuments(keys));
                        }
                        // The marker row is deleted only after all users are processed. An
                        // exception earlier leaves it in place, so the step runs again on a later
                        // attempt.
                        store.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    }
                    return;
                }
                case 14: {
                    ((app.core.DeferredFlush) this.target).flush();
                    return;
                }
                case 15: {
                    // Requests the soft keyboard for the target view with no flags, through its
                    // context's input method service.
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                }
                case 16: {
                    // The cancelled flag is checked when the task runs, so cancelling after
                    // scheduling still prevents execute().
                    app.core.RetryingTask retrying = (app.core.RetryingTask) this.target;
                    if (!retrying.cancelled) {
                        retrying.execute();
                    }
                    return;
                }
                case 17: {
                    // Applies the queued keyboard commands as one batch. pendingFrame is cleared
                    // first so a new frame can be requested.
                    app.core.ImeRequestScheduler scheduler = (app.core.ImeRequestScheduler) this.target;
                    app.core.ObjectTriple ime = scheduler.targets;
                    scheduler.pendingFrame = null;
                    app.core.CommandList commands = scheduler.commands;
                    View view = scheduler.view;
                    // When this view lacks focus and another focused view is a text editor, the
                    // queue is dropped without any IME call, leaving that editor's keyboard alone.
                    if (!view.isFocused()) {
                        View focused = view.getRootView().findFocus();
                        if (focused != null && focused.onCheckIsTextEditor()) {
                            commands.clear();
                            return;
                        }
                    }
                    // Only the first size entries of the backing array are read.
                    Object[] elements = commands.elements;
                    int count = commands.size;
                    // TRUE restarts input before the keyboard change, FALSE after it
                    Object restart = null;
                    Boolean showKeyboard = null;
                    int index = 0;
                    while (true) {
                        if (index < count) {
                            app.core.KeyboardCommand command = (app.core.KeyboardCommand) elements[index];
                            // Ordinal 0 sets show plus a TRUE restart, and ordinal 1 sets hide
                            // plus a FALSE restart. Ordinals 2 and 3 set show by whether the
                            // command is ShowKeyboard, but are ignored while restart is FALSE. The
                            // latest command wins. Example: [1, ShowKeyboard] gives restart FALSE
                            // and show FALSE, so the keyboard is hidden and input restarts
                            // afterwards.
                            int ordinal = command.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    // Any other ordinal leaves the loop through break, so the
                                    // queue is not cleared and no IME call is made.
                                    if (ordinal != 2 && ordinal != 3) {
                                        app.core.Logger3.unreachable();
                                        break;
                                    }
                                    if (!app.core.LayoutHelper.equalsNullSafe(restart, Boolean.FALSE)) {
                                        showKeyboard = command == app.core.KeyboardCommand.ShowKeyboard;
                                    }
                                } else {
                                    showKeyboard = Boolean.FALSE;
                                    restart = showKeyboard;
                                }
                            } else {
                                showKeyboard = Boolean.TRUE;
                                restart = showKeyboard;
                            }
                            index++;
                            continue;
                        }
                        // The queue is emptied before the IME calls, so the commands are not
                        // applied a second time.
                        commands.clear();
                        if (app.core.LayoutHelper.equalsNullSafe(restart, Boolean.TRUE)) {
                            ((InputMethodManager) ((app.core.LazyValue) ime.secondary).getValue()).restartInput((View) ime.primary);
                        }
                        if (showKeyboard != null) {
                            if (showKeyboard) {
                                ((app.core.ImeController) ((app.core.ImeBridge) ime.tertiary).controller).showSoftInput();
                            } else {
                                ((app.core.ImeController) ((app.core.ImeBridge) ime.tertiary).controller).hideSoftInput();
                            }
                        }
                        if (app.core.LayoutHelper.equalsNullSafe(restart, Boolean.FALSE)) {
                            ((InputMethodManager) ((app.core.LazyValue) ime.secondary).getValue()).restartInput((View) ime.primary);
                        }
                        break;
                    }
                    return;
                }
                case 18: {
                    // Runs one step of track analysis: it takes the best pending request, analyzes
                    // it, then caches or retries the result.
                    app.core.TrackAnalyzer analyzer = (app.core.TrackAnalyzer) this.target;
                    analyzer.getClass();
                    app.core.AnalysisRequest request;
                    // The request is picked and removed under the list's lock, so two runs cannot
                    // take the same request.
                    synchronized (analyzer.pending) {
                        ArrayList pending = analyzer.pending;
                        app.core.FieldSelector firstSelector = new app.core.FieldSelector((byte) 23);
                        app.core.FieldSelector secondSelector = new app.core.FieldSelector((byte) 24);
                        pending.getClass();
                        // Picks the least request under a comparator that orders by the first
                        // selector, then by the second on ties.
                        request = (app.core.AnalysisRequest) app.core.ListUtils.smallest(
                                app.core.OrderingUtils.chain(
                                        new app.core.SelectorComparator(firstSelector, (byte) 6),
                                        new app.core.SelectorComparator(secondSelector, (byte) 7)),
                                pending);
                        if (request == null) {
                            // An empty queue returns before the try, so the finally cleanup does
                            // not run in that case.
                            return;
                        }
                        analyzer.pending.remove(request);
                    }
                    String path = request.id;
                    double duration = request.duration;
                    // Priority becomes 10 in EFFICIENT power mode or once the thermal status is severe (3),
                    // and stays 0 otherwise.
                    int priority = 0;
                    try {
                        // On Android a larger value means lower thread priority. 10 is the
                        // background level, used in EFFICIENT mode or when the thermal status is
                        // at least 3.
                        if (PlaybackService.currentPowerMode() != app.core.PowerMode.EFFICIENT) {
                            // The watcher's value is read before thermalStatus is checked. The
                            // returned value itself is discarded.
                            analyzer.thermalWatch.getValue();
                            if (analyzer.thermalStatus >= 3) {
                                priority = 10;
                            }
                        } else {
                            priority = 10;
                        }
                        android.os.Process.setThreadPriority(priority);
                        app.core.TrackAnalysis existing = (app.core.TrackAnalysis) analyzer.results.get(path);
                        // Analysis is skipped when a complete result is already cached or the
                        // analyzer is cancelled.
                        if ((existing == null || !existing.isComplete()) && !analyzer.isCancelled()) {
                            app.core.AnalysisOutcome outcome = analyzer.analyze(path, duration);
                            app.core.TrackAnalysis result = (app.core.TrackAnalysis) outcome.getResult();
                            // A result is cached, its retry count is cleared, it is persisted, and
                            // the path is marked done.
                            if (result != null) {
                                analyzer.results.put(path, result);
                                analyzer.shortDecodes.remove(path);
                                analyzer.store.store(path, result);
                                analyzer.done.add(path);
                            } else if (outcome.getRefused()) {
                                ConcurrentHashMap attempts = analyzer.shortDecodes;
                                Integer one = 1;
                                app.core.TrackAnalyzerState state = app.core.TrackAnalyzerState.INSTANCE;
                                // The per-path count starts at 1 for a new path. Otherwise the
                                // existing count is combined with 1 by the merge function.
                                Object attemptCount = attempts.merge(path, one, new app.core.MergeFunctions((byte) 1));
                                attemptCount.getClass();
                                // From 3 counted refusals on, the path stops being retried and a
                                // fixed TrackAnalysis is cached for it.
                                if (((Number) attemptCount).intValue() >= 3) {
                                    Log.w("AetherTrackAnalyzer",
                                            "Giving up on " + path + " after 3 short decodes");
                                    analyzer.results.put(path, new app.core.TrackAnalysis(path, duration, 268435448));
                                }
                            }
                        }
                    } catch (Throwable failure) {
                        // Any failure is logged and caches the same fixed TrackAnalysis used when
                        // giving up.
                        Log.w("AetherTrackAnalyzer", "Analysis of " + path + " failed", failure);
                        analyzer.results.put(path, new app.core.TrackAnalysis(path, duration, 268435448));
                    } finally {
                        // The finally block runs after success and after failure. When the last
                        // queued path finishes, both trackers are shut down.
                        analyzer.lastRunAt = SystemClock.elapsedRealtime();
                        analyzer.queued.remove(path);
                        if (analyzer.queued.isEmpty()) {
                            analyzer.beatTracker.shutdown();
                            analyzer.vocalTracker.release();
                        }
                    }
                    return;
                }
                case 19: {
                    // Persists a snapshot of the metadata map when it is marked. Clearing
                    // pendingTask first lets a later change schedule a new task.
                    app.core.MetadataSync sync = (app.core.MetadataSync) this.target;
                    Map snapshot = null;
                    Object pending = null;
                    ((AtomicReference) sync.pendingTask).set(null);
                    synchronized (sync) {
                        // The mark is read and cleared under the sync's lock. The map is copied
                        // under its own lock, so the snapshot is a consistent copy.
                        if (((AtomicMarkableReference) sync.markedMap).isMarked()) {
                            app.core.KeyValueMap current = (app.core.KeyValueMap) ((AtomicMarkableReference) sync.markedMap).getReference();
                            synchronized (current) {
                                snapshot = Collections.unmodifiableMap(new HashMap<>(current.entries));
                                pending = snapshot;
                            }
                            AtomicMarkableReference marked = (AtomicMarkableReference) sync.markedMap;
                            // Keeps the same map but clears the mark, so later runs skip
                            // persisting until the mark is set again.
                            marked.set((app.core.KeyValueMap) marked.getReference(), false);
                        }
                    }
                    // The write happens outside both locks, so storage work does not block writers
                    // of the map.
                    if (pending != null) {
                        app.core.MetadataWriter writer = (app.core.MetadataWriter) sync.writer;
                        ((app.core.MetadataStore) writer.store).persist((String) writer.sessionId, snapshot, sync.isInternal);
                    }
                    return;
                }
                case 20: {
                    app.core.FrameTicker ticker = (app.core.FrameTicker) this.target;
                    // Hands the ticker back to its choreographer for the next vsync callback.
                    ticker.choreographer.postVsyncCallback(ticker);
                    return;
                }
                default: {
                    // Kind 13's neighbours aside, this branch serves every kind without its own
                    // case: it submits a JobAction of kind 4 to the job's serial executor.
                    app.core.ScheduledJob job = (app.core.ScheduledJob) this.target;
                    ((app.core.SerialExecutor) job.executor).submit(new app.core.JobAction(job, (byte) 4));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves run() as it was. The RuntimeException return
            // type only lets this be written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the same throwable object is
        // thrown.
        throw (T) thrown;
    }
}
