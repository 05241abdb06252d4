/*
 * Bundles many small UI callbacks into one ClickAction: kind picks the branch that invoke runs,
 * and first, second and third are untyped slots that each branch casts to the types it expects.
 * Which argument lands in which slot depends on the constructor used, so a caller must match the
 * slot layout of the branch it targets. Most branches update state holders, preferences or
 * repositories and return Unit, while kind 10 returns a Long time instead. Any kind without its
 * own case falls through to view detach cleanup.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.aether.ui.account.SignInActivity;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class ActionTask implements ClickAction {
    /**
     * Selects the branch in invoke; values 0 to 10 have their own cases and any other value runs
     * the default detach cleanup.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 8 task that resets the playlist importer after a finished import and then
     * calls onDone.
     */
    public ActionTask(PlaylistImporter importer, ClickAction onDone, SettableValue status) {
        kind = 8;
        this.first = importer;
        this.second = onDone;
        this.third = status;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                ClickAction dismiss = (ClickAction) second;
                SettableValue showPicker = (SettableValue) first;
                SettableValue dismissedFor = (SettableValue) third;
                // A shown picker is dismissed and dismissedFor is set, so later calls with the
                // picker hidden leave it hidden; the picker is shown again only while dismissedFor
                // is still false.
                if (((Boolean) showPicker.getValue()).booleanValue()) {
                    dismiss.invoke();
                    showPicker.setValue(false);
                    dismissedFor.setValue(true);
                } else if (!((Boolean) dismissedFor.getValue()).booleanValue()) {
                    showPicker.setValue(true);
                }
                return unit;
            // Removes one addon by its URL: from the saved list, from the saved choices map, and
            // from the repository's map and published list through the id derived from the URL.
            case 1:
                PrefsStore prefsStore = (PrefsStore) second;
                String url = (String) first;
                AppContainer container = (AppContainer) third;
                prefsStore.getClass();
                url.getClass();
                prefsStore.setAddons(IterableOps.minus((Iterable) prefsStore.addons.getValue(), url));
                prefsStore.setAddonChoices(StateFactory.minusKey(url, (Map) prefsStore.addonChoices.getValue()));
                SourceRepository sourceRepository = container.dataSources;
                StreamSource.Companion companion = StreamSource.Companion;
                companion.getClass();
                String source = companion.addonId(url);
                sourceRepository.getClass();
                sourceRepository.sourcesById.remove(source);
                MutableStateFlowImpl mutableStateFlowImpl = sourceRepository.sourceList;
                Iterable iterable = (Iterable) mutableStateFlowImpl.getValue();
                ArrayList arrayList = new ArrayList();
                // Builds a new list of every source whose id differs from the removed one and
                // publishes it whole, rather than editing the current value in place.
                for (Object item : iterable) {
                    MediaSource it = (MediaSource) item;
                    if (!LayoutHelper.equalsNullSafe(it.getId(), source)) {
                        arrayList.add(item);
                    }
                }
                mutableStateFlowImpl.updateValue((Object) null, arrayList);
                return unit;
            case 2:
                AppContainer appContainer = (AppContainer) second;
                FloatState user = (FloatState) third;
                String userId = (String) user.getValue();
                Context context = (Context) first;
                // A non-null user id means someone is signed in, so this click signs out and
                // clears the clock's cache; with no user it opens the sign-in screen instead.
                if (userId != null) {
                    appContainer.prefs.clearAccount();
                    appContainer.clock.clearCache();
                } else {
                    SignInIntents companion2 = SignInActivity.Companion;
                    companion2.getClass();
                    context.startActivity(SignInIntents.createSignInIntent(context));
                }
                return unit;
            case 3:
                SwipeAnimationState positionAnim = (SwipeAnimationState) second;
                SwipeAnimationState state = (SwipeAnimationState) third;
                // Only a position strictly above half counts: 0.6 writes true and 0.5 writes
                // false; the end animation runs either way.
                if (positionAnim.getPosition() > 0.5f) {
                    z = true;
                }
                ((SettableValue) first).setValue(Boolean.valueOf(z));
                state.animateToEnd();
                return unit;
            case 4:
                HapticFeedbackHelper haptic = (HapticFeedbackHelper) second;
                SwipeAnimationState positionAnim2 = (SwipeAnimationState) first;
                PagerState pagerState = (PagerState) third;
                // Haptic feedback runs on every click; a swipe at rest animates back to its start,
                // otherwise the pager is settled.
                haptic.performDefaultHaptic();
                if (positionAnim2.isAtRest()) {
                    positionAnim2.animateToStart();
                } else {
                    pagerState.settle();
                }
                return unit;
            case 5:
                HistoryList state2 = (HistoryList) second;
                Track track = (Track) third;
                ((SettableValue) first).setValue(true);
                // Sets the flag before recording the track id in the history list.
                state2.add(track.trackId);
                return unit;
            case 6:
                ChartController playerController = (ChartController) first;
                Track track2 = (Track) third;
                ClickAction action = (ClickAction) second;
                // Puts the single track at index 0 of the queue before invoking the follow-up
                // action.
                playerController.enqueueAt(0, CollectionUtils.listOfOne(track2));
                action.invoke();
                return unit;
            case 7:
                Function1 onSave = (Function1) second;
                SettableValue draft = (SettableValue) first;
                String currentName = (String) third;
                // Whitespace-only drafts save the current name instead: "  " saves currentName,
                // while " Mix " saves "Mix".
                String trimmed = StringOpsKt.trim((String) draft.getValue()).toString();
                onSave.invoke(trimmed.length() != 0 ? trimmed : currentName);
                return unit;
            case 8:
                PlaylistImporter playlistImporter = (PlaylistImporter) first;
                ClickAction onDone = (ClickAction) second;
                FloatState status = (FloatState) third;
                // The importer goes back to idle only after a complete or failed import and only
                // when no fetch job is active; onDone runs in every case.
                if (((PlaylistImportState) status.getValue()) instanceof ImportComplete || ((PlaylistImportState) status.getValue()) instanceof ImportError) {
                    Job deferredFetch = playlistImporter.job;
                    if (deferredFetch == null || !deferredFetch.isActive()) {
                        playlistImporter.playlistFlow.setValue(ImportIdle.INSTANCE);
                    }
                }
                onDone.invoke();
                return unit;
            case 9:
                Context context2 = (Context) second;
                UpdateState state3 = (UpdateState) first;
                UpdateManager update = (UpdateManager) third;
                String url2 = state3.config.url;
                // A blank configured URL falls back to the built-in updates address.
                if (StringOpsKt.isBlank(url2)) {
                    url2 = "https://updates.example";
                }
                try {
                    // Flag 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity
                    // from a non-activity context; when no app handles the link the failure is
                    // ignored and remindLater still runs.
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)).addFlags(268435456));
                } catch (ActivityNotFoundException e) {
                    // No app can open the link.
                }
                update.remindLater();
                return unit;
            case 10:
                FloatState nudges = (FloatState) second;
                Clock2 time = (Clock2) first;
                CueBounds subtitleCue = (CueBounds) third;
                // Returns a Long rather than Unit: 0 gives one less than the cue's before bound, 1
                // gives the clock's current time, and any other value one more than the after
                // bound.
                int intValue = ((Number) nudges.getValue()).intValue();
                if (intValue != 0) {
                    return intValue != 1 ? Long.valueOf(((Number) subtitleCue.after.getValue()).longValue() + 1) : Long.valueOf(time.now());
                }
                return Long.valueOf(((Number) subtitleCue.before.getValue()).longValue() - 1);
            default:
                // Unregisters the attach listener first, then drops the key's entry from the
                // view's registry store.
                View view = (HostView) second;
                AttachListener listener = (AttachListener) first;
                ViewKey key = (ViewKey) third;
                view.removeOnAttachStateChangeListener(listener);
                ViewRegistry.of(view).store.remove(key);
                return unit;
        }
    }

    /**
     * Builds a kind 6 task; track goes into third and action into second.
     */
    public ActionTask(ChartController player, Track track, ClickAction action) {
        kind = 6;
        this.first = player;
        this.third = track;
        this.second = action;
    }

    /**
     * Keeps second in second but stores the first argument in third and state in first, so
     * branches that read first as a SettableValue receive state.
     */
    public ActionTask(Object second, Object first, SettableValue state, byte kind) {
        this.kind = kind;
        this.second = second;
        this.third = first;
        this.first = state;
    }

    /**
     * Puts the first argument in second and the second argument in first; third keeps its
     * position.
     */
    public ActionTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.second = first;
        this.first = second;
        this.third = third;
    }
}
