/*
 * Packs two captured objects and a kind code into one no-argument ClickAction, so a single class
 * can stand in for many small callbacks: a playlist export, deleting a backup, a quick-settings
 * tile request, settling a swipe, scrolling a pager, replacing a history list, computing a
 * selection point and more. Fields never change after construction. invoke reads kind once and
 * reads first and second as the types that branch needs, so whoever builds an instance must pair
 * each kind with objects of the matching types.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import app.aether.recognition.RecognizeTileService;
import app.aether.ui.account.SignInActivity;
import app.aethermusic.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Lambda holder: runs one of several captured actions, chosen by kind.
public final class DispatchLambda4 implements ClickAction {
    /**
     * Values 0 to 16 have their own branches in invoke; any other value, including a negative
     * byte, uses the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchLambda4(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Casts first and second to the types the kind expects, so a mismatched pair throws
     * ClassCastException. Most kinds return Unit, kind 4 returns Boolean.TRUE, kind 10 returns a
     * PackedOffset, and any kind above 16 falls to the default branch.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        switch (kind) {
            // Runs the callback in second before launching first with a file name of the form
            // "AETHER playlists <ISO date>.json", built from today's local date.
            case 0:
                ((ClickAction) second).invoke();
                ((ResultLauncher) first).launch("AETHER playlists " + LocalDate.now() + ".json");
                return unit;
            case 1:
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Starts a BackupDeleteJob on the IO dispatcher inside the scope given as first,
                // handing it the LiveData from second.
                Launcher.launch((CoroutineScope) first, Dispatchers.getIO(), new BackupDeleteJob((MutableLiveData) second, null, (byte) 1), 2);
                return unit;
            case 2:
                Context context = (Context) first;
                PlayerController playerController = (PlayerController) second;
                StatusBarManager statusBarManager = context.getSystemService(StatusBarManager.class);
                ComponentName componentName = new ComponentName(context, (Class<?>) RecognizeTileService.class);
                // getSystemService can return null, and then the tile request is skipped with no
                // other effect; otherwise the system is asked to offer the recognise tile, and the
                // outcome goes to a ControllerCallback on the main executor.
                if (statusBarManager != null) {
                    statusBarManager.requestAddTileService(componentName, context.getString(R.string.qs_recognize_label), Icon.createWithResource(context, R.drawable.ic_qs_recognize), context.getMainExecutor(), new ControllerCallback(playerController, (byte) 2));
                }
                return unit;
            case 3:
                ((SwipeAnimationState) first).settle(DurationValue.of(((VelocityTracker) second).computeVelocity()));
                return unit;
            case 4:
                ((PagerState) first).scrollTo((AnchorEnum) second);
                return Boolean.TRUE;
            case 5:
                HapticFeedbackHelper hapticFeedbackHelper = (HapticFeedbackHelper) first;
                PagerState pagerState = (PagerState) second;
                hapticFeedbackHelper.performDefaultHaptic();
                // Haptic feedback fires in every case; the pager is sent to the Listen anchor only
                // while it is not idle.
                if (!pagerState.isIdle()) {
                    pagerState.scrollTo(AnchorEnum.Listen);
                }
                return unit;
            case 6:
                HistoryList historyList = (HistoryList) first;
                List list = (List) second;
                // Equal sizes leave the history empty even when the list has entries; otherwise
                // the history is refilled with each entry's trackId in list order. For example, 3
                // history items and 5 entries give 5 ids, while 5 and 5 give none.
                if (historyList.size() == list.size()) {
                    historyList.clear();
                    return unit;
                }
                historyList.clear();
                List list2 = list;
                ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(list2, 10));
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ActionEntry) it.next()).trackId);
                }
                historyList.addAll(arrayList);
                return unit;
            case 7:
                HistoryList historyList2 = (HistoryList) first;
                ((MutableLiveData) second).setValue(Boolean.FALSE);
                historyList2.clear();
                return unit;
            case 8:
                Context context2 = (Context) first;
                TextClassification textClassification = (TextClassification) second;
                String text = textClassification.getText();
                // The text's hash code becomes the PendingIntent request code, so classifications
                // with different texts usually get separate pending intents; null text uses
                // request code 0.
                AnimationUtils.launchPendingIntent(PendingIntent.getActivity(context2, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                return unit;
            case 9:
                // Launches a SuspendStepLambda that wraps the function from second in the scope
                // given as first, passing null for the context.
                Launcher.launch((CoroutineScope) first, null, new SuspendStepLambda((Function1) second, null, (byte) 20), 1);
                return unit;
            case 10:
                // result starts as a sentinel value and is replaced by a packed x/y point only
                // when every lookup below succeeds; on any failed step the sentinel comes back
                // wrapped in a PackedOffset.
                SelectionTracker tracker = (SelectionTracker) first;
                // The upper 32 bits of this packed value are read further down as an int and
                // halved to give the allowed horizontal distance.
                long delay = ((DelayMarker) ((MutableLiveData) second).getValue()).packedSize;
                PackedOffset position = tracker.getPosition();
                long result = 9205357640488583168L;
                if (position != null) {
                    long packed = position.packed;
                    TextAnnotation annotation = tracker.getAnnotation();
                    if (annotation != null && annotation.text.length() != 0) {
                        CursorKind cursorKind = (CursorKind) tracker.cursorKind.getValue();
                        // A null cursor kind maps to -1, which skips the whole computation.
                        int index = cursorKind == null ? -1 : SelectionSwitchMap.cursorKind[cursorKind.ordinal()];
                        if (index != -1) {
                            // Values 1 and 2 take the upper 32 bits of the selection as the text
                            // index and 3 takes the lower 32 bits; for a selection of
                            // 0x0000000500000009 these give 5 and 9. Any other mapped value throws
                            // NoWhenBranchMatchedException.
                            if (index == 1 || index == 2) {
                                long range = tracker.getRange().selection;
                                int base = OffsetUtil.base;
                                index = (int) (range >> 32);
                            } else {
                                if (index != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                long range = tracker.getRange().selection;
                                int base = OffsetUtil.base;
                                index = (int) (range & 4294967295L);
                            }
                            SectionState sectionState = tracker.section;
                            PageLayout page;
                            if (sectionState != null && (page = sectionState.getPage()) != null) {
                                SectionState sectionState2 = tracker.section;
                                if (sectionState2 != null) {
                                    TextAnnotation textAnnotation = (TextAnnotation) sectionState2.state.getValue();
                                    if (textAnnotation != null) {
                                        // select receives the raw index, and only later is it
                                        // clamped to [0, text length] for the line lookup.
                                        tracker.selection.select(index);
                                        int clampIndex = EffectRunner.clamp(index, 0, textAnnotation.text.length());
                                        // x is the float held in the upper 32 bits of the page
                                        // position for the packed offset.
                                        float x = Float.intBitsToFloat((int) (page.positionAt(packed) >> 32));
                                        TextLayoutResult selectionPaint = page.paint;
                                        ScaleRun runMapper = selectionPaint.run;
                                        int line = runMapper.lineFor(clampIndex);
                                        float start = selectionPaint.startAt(line);
                                        float end = selectionPaint.endAt(line);
                                        // x is kept within the horizontal extent of the line that
                                        // holds the index, and min and max are used because start
                                        // may lie to the right of end.
                                        float clamped = EffectRunner.clamp(x, Math.min(start, end), Math.max(start, end));
                                        // The point is accepted when areEqual reports the packed
                                        // size equal to 0, or when x lies within half its high int
                                        // of the clamped value. With 40 there, x 100 clamped to 85
                                        // differs by 15 ≤ 20 and is kept, while clamped to 70 it
                                        // differs by 30 and the sentinel stays.
                                        if (DelayMarker.areEqual(delay, 0L) || !(Math.abs(x - clamped) > ((int) (delay >> 32)) / 2)) {
                                            float top = runMapper.topAt(line);
                                            float middle = ((runMapper.bottomAt(line) - top) / 2.0f) + top;
                                            // The raw float bits of the clamped x go into the
                                            // upper 32 bits and the line's vertical middle into
                                            // the lower 32 bits.
                                            result = ((long) Float.floatToRawIntBits(clamped) << 32) | (Float.floatToRawIntBits(middle) & 4294967295L);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PackedOffset(result);
            case 11:
                ChartController playerController2 = (ChartController) first;
                ClickAction clickAction = (ClickAction) second;
                // The equaliser effect is dispatched before the callback in second runs.
                playerController2.dispatchAndReset(EqualiserEffect.INSTANCE);
                clickAction.invoke();
                return unit;
            case 12:
                ChartController playerController3 = (ChartController) first;
                Artist artist = (Artist) second;
                // This throws NullPointerException when the artist has no id.
                playerController3.dispatchAndReset(new MediaRef(Objects.requireNonNull(artist.id)));
                return unit;
            case 13:
                Context context3 = (Context) first;
                ClickAction clickAction2 = (ClickAction) second;
                SignInActivity.Companion.getClass();
                // Starts the sign-in intent built by IntentFactory, then runs the callback in
                // second.
                context3.startActivity(IntentFactory.create(context3));
                clickAction2.invoke();
                return unit;
            case 14:
                ((Function1) first).invoke(((MutableIntState) ((MutableState) second)).getValue());
                return unit;
            case 15:
                ((Function1) first).invoke(((ImportOutcome) second).playlistId);
                return unit;
            case 16:
                Context context4 = (Context) first;
                UpdateManager updateManager = (UpdateManager) second;
                // Opens the system screen that controls whether this package may install unknown
                // apps, using a package: URI from the install watcher's context; if no activity
                // can handle it, the ActivityNotFoundException is swallowed and Unit is returned.
                try {
                    Installer installerContext = updateManager.getInstallWatcher();
                    context4.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + installerContext.context.getPackageName())).addFlags(268435456));
                    return unit;
                } catch (ActivityNotFoundException unused) {
                    return unit;
                }
            default:
                ((HostView) first).removeOnAttachStateChangeListener((AttachListener) second);
                return unit;
        }
    }
}
