package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The main screen's keep-offline and message host. It holds the short message shown over the
 * screen (message, faded in and out by messageAlpha), also each one posted to CastManager.messages,
 * and the action the screen runs on back.
 */
public final class OfflineStorageManager {
    public final Context context;
    public final LayoutProvider scope;
    public final TrackDownloadManager store;
    public final HapticFeedbackHelper haptics;
    // The current message, null while none is shown.
    public final ParcelableState message = StateFactory.mutableStateOf(null);
    /** The message under the name the keep layer reads it by. */
    public final ParcelableState state = message;
    public final Animatable2 messageAlpha = new Animatable2(0.0F, 0.01F);
    // Set by MainScreen on every pass, so it is always the latest back action.
    public ClickAction backAction;
    // The songs being kept on the phone, each shown rising from the bottom of the screen while it keeps (KeepItem).
    public final HistoryList items = new HistoryList();
    /** The items under the name the keep layer reads them by. */
    public final HistoryList entries = items;
    // Songs whose item the person dismissed: they get no new item.
    public final HashSet dismissedIds = new HashSet();
    // How many songs finished keeping while this screen was up; each is posted to keptEvents.
    public int keptCount;
    public final AutomixSlot keptEvents = new AutomixSlot(null);
    // The screen's density and its size (width and height as float bits, high and low word), where items start.
    public float density;
    public long containerSize;
    // Whether the screen's watch (StatsCollector kind 9) is held back; nothing sets it yet.
    public boolean paused;
    /** The keep launch (DelayedOffsetEffect): where it starts, its stage and its indicators. */
    public final KeepLaunch pending = new KeepLaunch();
    /** The keep launch under the name DelayedOffsetEffect sets its stage by. */
    public final KeepLaunch settings = pending;

    public OfflineStorageManager(Context context, LayoutProvider scope, TrackDownloadManager store, HapticFeedbackHelper haptics) {
        this.context = context;
        this.scope = scope;
        this.store = store;
        this.haptics = haptics;
        this.density = context.getResources().getDisplayMetrics().density;
        // The app's short messages (PlayerController.messages, CastManager's) show here too.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(CastManager.messages.flow, (text, continuation) -> {
            showMessage((String) text);
            return kotlin.Unit.INSTANCE;
        }), scope);
    }

    /** The list a new item joins. */
    public final HistoryList prepare() {
        return this.items;
    }

    /** prepare under the name PulseAnimator calls. */
    public final HistoryList countPending() {
        return prepare();
    }

    /** refresh under the name PulseAnimator calls once its indicator has joined the items. */
    public final void startPending() {
        refresh();
    }

    /** The reconcile's Kept step for an item whose keep reported nothing: it counts as kept and is posted. */
    public final void markAsKept(KeepItem item) {
        item.kept.setValue(Boolean.TRUE);
        keptCount++;
        keptEvents.post(item);
    }

    /** The screen's size under the name PulseAnimator reads it by. */
    public final long getViewportSize() {
        return this.containerSize;
    }

    /** The dismissed songs under the name PulseAnimator takes a dismissal back by. */
    public final HashSet getTrackedKeys() {
        return this.dismissedIds;
    }

    /** Takes an item off the screen. */
    public final void remove(KeepItem item) {
        this.items.remove(item);
    }

    /** Drops the items whose rise has ended. */
    public final void refresh() {
        for (Object item : new ArrayList<Object>(this.items)) {
            if (((KeepItem) item).isFinished()) {
                this.items.remove(item);
            }
        }
    }

    /** showMessage under the name the Listen Together and sync actions (SwitchTask) call. */
    public final void log(String text) {
        showMessage(text);
    }

    /** Shows text for a moment: it fades in, stays 1.5 s and fades out (SuspendWorker kind 9). */
    public final void showMessage(String text) {
        CollectionUtils.launch(this.scope, null, new SuspendWorker(9, this, text), 3);
    }

    /** The screen's size under the name the keep launch reads it by (its start is the bottom edge's middle). */
    public final long getPackedOffset() {
        return this.containerSize;
    }

    /** The screen's size under the name the stats and spring bodies read it by. */
    public final long getLastCheckMillis() {
        return this.containerSize;
    }

    /** The screen's density under the name the stats and spring bodies read it by. */
    public final float getScale() {
        return this.density;
    }
}
