/*
 * Bundles one of several click handlers into one ClickAction object: five untyped slots plus a
 * byte selector. invoke switches on actionType and casts each slot to the type that case expects.
 * Depending on the case it updates prefs and LiveData, starts coroutines, removes or keeps
 * downloads, shows an overlay, or computes a float level. The typed constructor always selects
 * case 5. The generic constructor takes its slots in a shuffled order, and every caller must match
 * the casts of its case.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;

import app.aether.recognition.RecognizeOverlayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class LambdaAction implements ClickAction {
    /**
     * What each slot holds depends on actionType. If the constructor arguments don't fit the casts
     * of their case, invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final byte actionType;

    /**
     * Fixes actionType to 5, and the case 5 branch reads the slots back in this same order.
     */
    public LambdaAction(PrefsStore prefsStore, String string, LayoutProvider layoutProvider, Context context, AppContainer appContainer) {
        this.actionType = 5;
        this.first = prefsStore;
        this.second = string;
        this.third = layoutProvider;
        this.fourth = context;
        this.fifth = appContainer;
    }

    @Override
    public final Object invoke() {
        // Each case returns Unit except case 1, which returns its float score boxed as an Object.
        switch (this.actionType) {
            case 5: {
                PrefsStore z = (PrefsStore) this.first;
                String s = (String) this.second;
                LayoutProvider j = (LayoutProvider) this.third;
                Context context = (Context) this.fourth;
                AppContainer nx = (AppContainer) this.fifth;
                try {
                    // Mode 1 is the read grant flag. Any failure, such as no permission being held
                    // for this URI, is swallowed, so the folder still leaves the prefs list.
                    context.getContentResolver().releasePersistableUriPermission(Uri.parse(s), 1);
                } catch (Throwable ignored) {
                }
                // These getClass calls act as null checks, so a null store or folder string throws
                // before the prefs change.
                z.getClass();
                s.getClass();
                z.setLyricsFolders(ListUtils.minus((Iterable) z.lyricsFolders.getValue(), s));
                CollectionUtils.launch(j, null, new LyricsPollingCoroutine(nx, null, (byte) 7), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                PlayerController w = (PlayerController) this.first;
                AppContainer nx = (AppContainer) this.second;
                MutableLiveData flag = (MutableLiveData) this.third;
                MutableLiveData wi1 = (MutableLiveData) this.fourth;
                MutableLiveData wi2 = (MutableLiveData) this.fifth;
                flag.setValue(Boolean.FALSE);
                // The count is taken before the set is replaced with an empty one, because the
                // message reports it. For example, 3 keys give "Removed 3 songs from phone". A
                // null set value throws here.
                int size = ((Set) wi1.getValue()).size();
                Iterator it = ((Set) wi1.getValue()).iterator();
                while (it.hasNext()) {
                    CacheKey3 key = (CacheKey3) it.next();
                    nx.downloadManager.remove(key.id);
                }
                // The set is emptied and wi2 is set false only after every key has been removed
                // from the download manager.
                wi1.setValue(kotlin.collections.SetsKt.emptySet());
                wi2.setValue(Boolean.FALSE);
                w.messages.show("Removed " + size + " songs from phone");
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                LayoutProvider j = (LayoutProvider) this.first;
                AppContainer nx = (AppContainer) this.third;
                PlayerController w = (PlayerController) this.fourth;
                Context context = (Context) this.second;
                MutableLiveData wi = (MutableLiveData) this.fifth;
                // The purge runs on the IO dispatcher, and this handler returns at once without
                // waiting for it.
                CollectionUtils.launch(j, kotlinx.coroutines.Dispatchers.getIO(), new DataPurgeContinuation(nx, w, context, wi), 2);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) this.first;
                MutableLiveData flag = (MutableLiveData) this.second;
                MutableLiveData jobState = (MutableLiveData) this.fourth;
                MutableLiveData busy = (MutableLiveData) this.third;
                MutableLiveData permissionGranted = (MutableLiveData) this.fifth;
                RecognizeOverlayCompanion companion = RecognizeOverlayActivity.Companion;
                // Works as a toggle. When busy is true it only clears busy. Otherwise it cancels
                // any pending job, clears flag, records whether overlays are allowed now and sets
                // busy. A null busy value throws on unboxing.
                if ((Boolean) busy.getValue()) {
                    busy.setValue(Boolean.FALSE);
                } else {
                    Deferred2 deferred = (Deferred2) jobState.getValue();
                    if (deferred != null) {
                        deferred.cancel(null);
                    }
                    flag.setValue(Boolean.FALSE);
                    // canDrawOverlays is checked again each time busy turns on, so a permission
                    // change made since the last toggle is picked up.
                    permissionGranted.setValue(android.provider.Settings.canDrawOverlays(context));
                    busy.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                WrappedData bd = (WrappedData) this.first;
                ChartController w = (ChartController) this.third;
                MetadataResolver2 zy = (MetadataResolver2) this.fourth;
                String s = (String) this.second;
                FloatState ek = (FloatState) this.fifth;
                // Null data or a zero play count does nothing. Otherwise the first account's first
                // field is passed to the task, or null when the account list is empty.
                if (bd != null && bd.playCount != 0) {
                    AccountTarget ez = (AccountTarget) ListUtils.firstOrNull((List) ek.getValue());
                    String s1 = ez != null ? (String) ez.first : null;
                    CollectionUtils.launch(w.analytics.engine, null, new AetherTask(bd, w, s, s1, zy, null, (byte) 7), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Passes the slots to show in the order third, fourth, second, fifth.
            case 0: {
                ((OverlayPresenter) this.first).show((ClickAction) this.third, (WindowFlags) this.fourth, (String) this.second, (DrawState) this.fifth);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Computes a level. When mode equals NoneStyle, it takes the max level over
                // history records, where a video record counts only if an active player state
                // shares its track id. That value is then max'ed with the player-state levels. The
                // result is never below 0, because both sides fall back to 0.
                PlaybackMode mode = (PlaybackMode) this.first;
                HistoryList trackList = (HistoryList) this.third;
                HistoryList playerStates = (HistoryList) this.fourth;
                PillLayout pill = (PillLayout) this.second;
                SwipeAnimationState swipeState = (SwipeAnimationState) this.fifth;
                float maxScore = 0.0F;
                if (LayoutHelper.equalsNullSafe(mode, NoneStyle.INSTANCE)) {
                    ArrayList list = new ArrayList();
                    ListIterator it2 = trackList.listIterator();
                    while (true) {
                        if (it2.hasNext()) {
                            Object obj = it2.next();
                            HistoryRecord trackScore = (HistoryRecord) obj;
                            boolean isVideo = PlayerScreenKt.isVideoMedia(trackScore.track);
                            // An empty player-state list rules out every video record at once.
                            if (isVideo) {
                                // Video tracks only count while a matching player state is active
                                if (playerStates != null && playerStates.isEmpty()) {
                                    continue;
                                }
                                ListIterator it3 = playerStates.listIterator();
                                boolean hasActivePlayer = false;
                                while (it3.hasNext()) {
                                    PlayerState3 playerState = (PlayerState3) it3.next();
                                    // Track ids are compared null-safely, and the first active
                                    // match is enough.
                                    if (LayoutHelper.equalsNullSafe(playerState.track.trackId, trackScore.track.trackId) &&
                                            playerState.isActive()) {
                                        hasActivePlayer = true;
                                        break;
                                    }
                                }
                                if (!hasActivePlayer) {
                                    continue;
                                }
                            }
                            list.add(obj);
                        } else {
                            // The loop ends here, once every record has been filtered.
                            Iterator it4 = list.iterator();
                            Float maxScoreOrNull = null;
                            if (it4.hasNext()) {
                                float currentMax = ((Number) ((HistoryRecord) it4.next()).level.getValue()).floatValue();
                                while (it4.hasNext()) {
                                    currentMax = Math.max(currentMax, ((Number) ((HistoryRecord) it4.next()).level.getValue()).floatValue());
                                }
                                maxScoreOrNull = Float.valueOf(currentMax);
                            }
                            if (maxScoreOrNull != null) {
                                maxScore = maxScoreOrNull.floatValue();
                            }
                            break;
                        }
                    }
                }

                ListIterator it5 = playerStates.listIterator();

                Float playerScoreOrNull = null;
                if (it5.hasNext()) {
                    float currentMax = ((Number) ((PlayerState3) it5.next()).level.getValue()).floatValue();
                    while (it5.hasNext()) {
                        currentMax = Math.max(currentMax, ((Number) ((PlayerState3) it5.next()).level.getValue()).floatValue());
                    }
                    playerScoreOrNull = Float.valueOf(currentMax);
                }

                // For example, a record max of 0.4 and a player max of 0.7 give 0.7. With no
                // records and no player states the score is 0.
                float score = Math.max(maxScore, playerScoreOrNull != null ? playerScoreOrNull.floatValue() : 0.0F);
                if (pill != null) {
                    // Smoothstep fade over the last fifth of the swipe
                    float animT = MathUtils.clamp((swipeState.getPosition() - 0.8f) / 0.19999999f, 0.0f, 1.0f);
                    // For example, position 0.9 gives animT 0.5 and eased 0.25 * 2 = 0.5, which
                    // halves the score. Positions at or below 0.8 give 0, and positions at 1 or
                    // above keep the full score.
                    float eased = animT * animT * (3.0f - 2.0f * animT);
                    score *= eased;
                }
                return score;
            }
            default: {
                Iterable collection = (List) this.first;
                AppContainer nx = (AppContainer) this.third;
                ChartController w = (ChartController) this.fourth;
                SelectionSet qf = (SelectionSet) this.second;
                SettableValue wi = (SettableValue) this.fifth;
                ArrayList list = new ArrayList();
                // Keeps only the tracks whose id is in the selection. For example, 5 tracks with 2
                // selected add 2 tracks and report "Keeping 2 tracks offline".
                for (Object obj : collection) {
                    if (qf.contains(((Track) obj).trackId)) list.add(obj);
                }
                nx.downloadManager.add(list);
                w.logger.showMessage("Keeping " + list.size() + " tracks offline");
                wi.setValue(Boolean.FALSE);
                // The selection is cleared last, after every contains check. Clearing it before
                // the filter would keep no tracks.
                qf.clear();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters arrive as first, third, fourth, second, fifth, so the second argument lands in
     * the third slot and the fourth argument lands in the second slot.
     */
    public LambdaAction(Object first, Object third, Object fourth, Object second, Object fifth, byte actionType) {
        this.actionType = actionType;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }
}
