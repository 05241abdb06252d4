package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;

import app.aether.recognition.RecognizeOverlayActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This is a single ClickAction whose invoke runs one of many actions, chosen by opcode. The three
 * fields are untyped, and each branch casts them to its own types, so the arguments must match the
 * opcode they were built with.
 */
public final class SwitchTask implements ClickAction {

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public final byte opcode;

    /**
     * This constructor always sets opcode 6, the composition-local branch. The extra argument is
     * not stored.
     */
    public SwitchTask(ComposerCore arg1, ComposeTarget arg2, LocalValueMap arg3, ExtraArgs extra) {
        opcode = 6;
        firstArg = arg1;
        secondArg = arg2;
        thirdArg = arg3;
    }

    public SwitchTask(Object arg1, Object arg2, Object arg3, byte opcode) {
        this.opcode = opcode;
        firstArg = arg1;
        secondArg = arg2;
        thirdArg = arg3;
    }

    /**
     * Here the opcode comes first, followed by the three arguments in field order.
     */
    public SwitchTask(byte opcode, LayoutProvider arg2, Object arg3, Object arg4) {
        this.opcode = opcode;
        firstArg = arg2;
        secondArg = arg3;
        thirdArg = arg4;
    }

    @Override
    public final Object invoke() {
        // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
        try {
            Object scope = firstArg;
            Object context = secondArg;
            Object holder = thirdArg;
            VoidResult result = VoidResult.INSTANCE;

            switch (opcode) {
                case 0: {
                    LayoutProvider provider = (LayoutProvider) scope;
                    List list = (List) context;
                    FloatHolder2 preview = (FloatHolder2) holder;
                    // The launch is fire-and-forget, so this returns before the list sync runs.
                    CollectionUtils.launch(provider, null, new ListSyncLambda(list, preview, null, (byte) 8), 3);

                    return result;
                }

                case 1: {
                    SafeRunnable callback2 = (SafeRunnable) scope;
                    AuthSession provider = (AuthSession) context;
                    FloatHolder2 preview = (FloatHolder2) holder;
                    callback2.run();
                    AtomicInteger counter = provider.state;
                    int expected = preview.value;
                    int current;
                    // decrements only while bits 27-30 still carry the expected tag
                    do {
                        current = counter.get();
                    } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));

                    return result;
                }

                case 2: {
                    BringIntoViewHost host = (BringIntoViewHost) scope;
                    Bounds bounds = BringIntoViewHost.resolveBounds(host, (LayoutCoordinator) context, (BoundsSource) holder);
                    // A null result means the bounds could not be resolved. In that case, invoke
                    // returns null instead of VoidResult.
                    if (bounds == null) {
                        return null;
                    }
                    ScrollState2 scrollNode = host.scrollNode;
                    // A viewport size of -1 marks a scroll node whose parents have not been placed
                    // yet. It is reported as an illegal state before the offset is computed.
                    if (PackedSizes.equal(scrollNode.viewportSize, -1L)) {
                        StateChecks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // XOR with 0x8000000080000000 flips the top bit of each 32-bit half of the
                    // packed offset. For two packed floats, this negates both components before
                    // the translation.
                    return bounds.translate(scrollNode.computeScrollOffset(bounds, scrollNode.currentViewportSize(), 0L) ^ 0x8000000080000000L);
                }

                case 3: {
                    HapticFeedbackHelper player = (HapticFeedbackHelper) scope;
                    SwipeAnimationState panel = (SwipeAnimationState) context;
                    // Nothing happens unless the subtitle info is enabled.
                    if (((SubtitleInfo) ((SettableValue) holder).getValue()).isEnabled()) {
                        player.performHaptic(4);
                        CastManager instance = CastManager.INSTANCE;
                        CastPlayer client = CastManager.sessionListener;
                        if (client != null) {
                            client.connected = true;
                        }
                        CastContextHolder provider1 = CastManager.contextHolder;
                        if (provider1 != null) {
                            // The main-thread check runs before the controller listener is
                            // attached.
                            Preconditions.ensureMainThread();
                            SessionController controller = provider1.controller;
                            if (controller != null) {
                                controller.attachListener(true);
                            }
                        }
                        panel.animateToStart();
                    }

                    return result;
                }

                case 4: {
                    SessionItem cb = (SessionItem) scope;
                    HapticFeedbackHelper player = (HapticFeedbackHelper) context;
                    SettableValue trace = (SettableValue) holder;

                    // An item that is already selected does nothing, not even the haptic.
                    if (!cb.selected) {
                        player.performHaptic(4);
                        trace.setValue(Boolean.TRUE);
                        CastManager instance = CastManager.INSTANCE;
                        String sessionId = cb.sessionId;

                        if (CastManager.router != null) {
                            ArrayList sessions = SessionRegistry.sessions();
                            PlaybackSession session = null;
                            int size = sessions.size();
                            for (int i = 0; i < size; i++) {
                                PlaybackSession s = (PlaybackSession) sessions.get(i);
                                // The session ids are compared null-safely. If no session matches,
                                // nothing changes except the haptic and the trace flag.
                                if (LayoutHelper.equalsNullSafe(s.sessionId, sessionId)) {
                                    session = s;
                                    break;
                                }
                            }

                            if (session == null) {
                                return result;
                            }

                            StateStore state5 = CastManager.routeInfoState;
                            // The route state is updated only after a matching session was found.
                            state5.updateState(null, SubtitleInfo.copy((SubtitleInfo) state5.getValue(), null, null, true, false, 23));

                            PlaybackSession target = null;
                            // Before the matched session is activated, the id of the session that
                            // is currently active is kept as the last device name.
                            PlaybackSession current = SessionRegistry.current();
                            if (current.active) {
                                target = current;
                            }
                            if (target != null) {
                                CastManager.lastDeviceName = target.sessionId;
                            }
                            session.setActive(true);
                            return result;
                        }
                    }

                    return result;
                }

                case 5: {
                    ScrollState2 scrollState = (ScrollState2) scope;
                    ResultHolder listener = (ResultHolder) context;
                    MeasureLimits preview2 = (MeasureLimits) holder;
                    RequestQueue queue = scrollState.pendingQueue;

                    // Requests are taken from the end of the vector, newest first. The loop stops
                    // at the first one whose bounds cannot be applied, leaving it and all older
                    // requests queued. A request whose probe yields null bounds counts as
                    // satisfied and is resumed.
                    while (true) {
                        ObjectVector vector = (ObjectVector) queue.vector;
                        int size = vector.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            VectorChecks.fail("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        Bounds rect2 = (Bounds) ((PendingTask) vector.elements[size]).probe.invoke();
                        if (rect2 == null ? false : !ScrollState2.tryApply(scrollState, rect2, 0L, 0L, 3)) {
                            break;
                        }
                        ObjectVector vector2 = (ObjectVector) queue.vector;
                        ((PendingTask) vector2.removeAt(vector2.size - 1)).continuation.resumeWith(result);
                    }

                    // The single pending probe is cleared only when its bounds are non-null and
                    // were applied. Otherwise it is retried on the next run.
                    if (scrollState.hasPending) {
                        Bounds rect2 = (Bounds) scrollState.pendingProbe.invoke();
                        if (rect2 != null && ScrollState2.tryApply(scrollState, rect2, 0L, 0L, 3)) {
                            scrollState.hasPending = false;
                        }
                    }

                    listener.result = scrollState.measure(preview2, 0L);

                    return result;
                }

                case 6: {
                    ComposerCore composer = (ComposerCore) scope;
                    ComposeTarget value = (ComposeTarget) context;
                    LocalValueMap compositionLocalMap = (LocalValueMap) holder;

                    ReaderState reader = composer.changes;
                    // Each saved field is restored in a finally block, innermost first. If compose
                    // throws, the reader and the composer still get back their previous target,
                    // local map, group bits, pending group and flag.
                    ComposeTarget oldCurrent = reader.current;
                    try {
                        reader.current = value;

                        LocalValueMap oldCompositionLocalMap = composer.localMap;
                        int[] oldGroupConditionalBitsSnapshot = composer.groupBits;
                        PendingGroup oldPending = composer.pending;

                        // Group bits and the pending group are cleared only for the nested compose
                        // call.
                        composer.groupBits = null;
                        composer.pending = null;
                        try {
                            composer.localMap = compositionLocalMap;

                            boolean flag = reader.flag;
                            try {
                                // The flag is forced off while composing and restored afterwards,
                                // whatever value it had before.
                                reader.flag = false;
                                composer.compose(null, null);
                            } finally {
                                reader.flag = flag;
                            }
                        } finally {
                            composer.localMap = oldCompositionLocalMap;
                            composer.groupBits = oldGroupConditionalBitsSnapshot;
                            composer.pending = oldPending;
                        }
                    } finally {
                        reader.current = oldCurrent;
                    }

                    return result;
                }

                case 7: {
                    ClickAction first = (ClickAction) scope;
                    ClickAction second = (ClickAction) context;
                    ClickAction third = (ClickAction) holder;
                    // The actions are short-circuited. The second runs only if the first returns
                    // true, and the third only if both do. A null result fails when it is unboxed.
                    return (Boolean) first.invoke() && (Boolean) second.invoke() && !(Boolean) third.invoke();
                }

                case 8: {
                    ReadyCheck check = (ReadyCheck) scope;
                    ClickAction first = (ClickAction) context;
                    ClickAction second = (ClickAction) holder;
                    // The actions run only when the check is ready, and the second only when the
                    // first returns false.
                    return check.isReady() && !(Boolean) first.invoke() && (Boolean) second.invoke();
                }

                case 9: {
                    LazyState link = (LazyState) scope;
                    ListScrollState connection = (ListScrollState) context;
                    ItemLayoutScope state4 = (ItemLayoutScope) holder;

                    ComponentScope block = (ComponentScope) link.getValue();

                    FrameRange data = new FrameRange((IndexInterval) ((IndexRange) connection.scrollRange.window).getValue(), block);

                    return new ItemLayoutProvider(connection, block, state4, data);
                }

                case 10: {
                    AppContainer arg2 = (AppContainer) context;
                    LayoutProvider arg1 = (LayoutProvider) scope;
                    ChartController arg3 = (ChartController) holder;

                    // Without a session token, nothing is launched and only the sign-in message is
                    // logged.
                    if (arg2.prefs.session.token.getValue() != null) {
                        CollectionUtils.launch(arg1, null, new Callback3(arg2, arg3, null, (byte) 6), 3);
                    } else {
                        arg3.logger.log("Sign in to YouTube Music to sync");
                    }

                    return result;
                }

                case 11: {
                    LayoutProvider scope1 = (LayoutProvider) scope;
                    SettableValue entry = (SettableValue) context;
                    AppContainer container = (AppContainer) holder;

                    // The flag is cleared before the polling coroutine is launched.
                    entry.setValue(Boolean.FALSE);
                    CollectionUtils.launch(scope1, null, new LyricsPollingCoroutine(container, null, (byte) 3), 3);

                    return result;
                }

                // Kinds 12, 13 and 14 (Listen Together: create a room, join one, copy its code) were moved to RoomAction.
                case 15: {
                    Effect2 block2 = (Effect2) scope;
                    ValueRef entry5 = (ValueRef) context;
                    Key effect = (Key) holder;

                    NodeState state14 = (NodeState) entry5.value;
                    ObjectSlots compositionKeyHash2 = state14.cache;
                    // The cache and the per-key scope are created lazily on first use, and the
                    // scope is reused for the same key afterwards.
                    if (compositionKeyHash2 == null) {
                        long[] emptyGroup = SlotDefaults.EMPTY;
                        compositionKeyHash2 = new ObjectSlots();
                        state14.cache = compositionKeyHash2;
                    }
                    Object info2 = compositionKeyHash2.get(effect);
                    if (info2 == null) {
                        info2 = new EffectScope(state14);
                        compositionKeyHash2.put(effect, info2);
                    }
                    EffectScope changedLineBitmask = (EffectScope) info2;
                    // The scope is marked clean before the block runs, so only changes made during
                    // this run set it again.
                    changedLineBitmask.dirty = false;

                    block2.invoke(changedLineBitmask, effect);

                    return result;
                }

                case 16: {
                    LayoutProvider provider = (LayoutProvider) scope;
                    AnimationHandle first = (AnimationHandle) context;
                    AnimationHandle second = (AnimationHandle) holder;
                    // The two animations are launched as separate coroutines and are not awaited.
                    CollectionUtils.launch(provider, null, new AnimateLambda(first, null, (byte) 1), 3);
                    CollectionUtils.launch(provider, null, new AnimateLambda(second, null, (byte) 2), 3);

                    return result;
                }

                case 17: {
                    HapticFeedbackHelper ctx = (HapticFeedbackHelper) scope;
                    PlayerController player2 = ((ChartController) context).queue;
                    AnimatedFloat self = (AnimatedFloat) holder;

                    // Values strictly below -50 stop playback, and values strictly above 50 queue
                    // the next action. The value is reset to 0 in every case.
                    if (self.getValue() < -50.0f) {
                        ctx.performHaptic(0);
                        player2.stop();
                    } else if (self.getValue() > 50.0f) {
                        ctx.performHaptic(0);
                        player2.runOrQueue(new ActionLambda((byte) 28));
                    }

                    self.setValue(0.0f);

                    return result;
                }

                case 18: {
                    PlayerViewState viewState = (PlayerViewState) scope;
                    SettableValue mode = (SettableValue) context;
                    SettableValue label = (SettableValue) holder;
                    mode.setValue(AspectModes.next((AspectMode) mode.getValue(), viewState.renderer.getFrameSize()));
                    // The label reads the mode after it has been advanced, so it shows the new
                    // mode.
                    label.setValue("Aspect: ".concat(((AspectMode) mode.getValue()).label));

                    return result;
                }

                case 19: {
                    ScopeBlock block = (ScopeBlock) scope;
                    LayoutCoordinator coordinator = (LayoutCoordinator) context;
                    FlagHolder changed = (FlagHolder) holder;
                    LayerScope layerScope = LayoutCoordinator.layerScope;
                    // The block writes into the shared layer scope, and the shape, size and
                    // density are read from it only after the block has run.
                    block.invoke(layerScope);
                    boolean sameShape = LayoutHelper.equalsNullSafe(coordinator.lastShape, layerScope.shape);
                    boolean clipChanged = coordinator.lastClip != layerScope.clip;
                    ShapeSpec shape = layerScope.shape;
                    long size = layerScope.size;
                    DensitySpec density = layerScope.density;
                    OutlineInfo outline = layerScope.outline = shape.createOutline(size, layerScope.layoutDirection, density);
                    boolean sameBounds = LayoutHelper.equalsNullSafe(coordinator.outlineBounds, outline.getBounds());
                    changed.value = !sameBounds;
                    // The cached shape, clip and bounds are updated only when something changed.
                    // The changed flag reports only a bounds change.
                    if (!sameShape || clipChanged || !sameBounds) {
                        coordinator.lastShape = layerScope.shape;
                        coordinator.lastClip = layerScope.clip;
                        OutlineInfo current = layerScope.outline;
                        Bounds rounded = Bounds.ZERO;
                        Bounds bounds;
                        // A missing outline or outline bounds is stored as Bounds.ZERO.
                        if (current == null || (bounds = current.getBounds()) == null) {
                            bounds = rounded;
                        }
                        coordinator.outlineBounds = bounds;
                        OutlineInfo latest = layerScope.outline;
                        if (latest != null) {
                            Bounds latestBounds = latest.getBounds();
                            if (latestBounds != null) {
                                IntBounds intBounds = RectRounding.roundOut(latestBounds);
                                rounded = new Bounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                            }
                        }
                        coordinator.roundedBounds = rounded;
                        // Redraw is requested only after the layer has been set up once, and only
                        // if the clip toggled or the shape changed while clipping. layerReady is
                        // set only at the end, so the first pass never requests a redraw.
                        if (coordinator.layerReady && (clipChanged || coordinator.lastClip && !sameShape)) {
                            coordinator.layoutNode.requestRedraw();
                        }
                    }
                    coordinator.layerReady = true;

                    return result;
                }

                case 20: {
                    Track track = (Track) scope;
                    ChartController controller = (ChartController) context;
                    SettableValue visible = (SettableValue) holder;
                    // A non-null track shows the view. A null track posts the default event
                    // instead.
                    if (track != null) {
                        visible.setValue(Boolean.TRUE);
                    } else {
                        controller.post(DefaultEvent.INSTANCE);
                    }

                    return result;
                }

                case 21: {
                    FlagHolder flag = (FlagHolder) context;
                    LayoutProvider provider = (LayoutProvider) scope;
                    ItemAction action = (ItemAction) holder;
                    // The effect is launched only while the flag is false.
                    if (!flag.value) {
                        CollectionUtils.launch(provider, null, new EffectLambda(action, null, (byte) 10), 3);
                    }

                    return result;
                }

                case 22: {
                    RequestLauncher launcher = (RequestLauncher) scope;
                    Collection collection = (List) context;
                    // Permissions are requested only while the flag is false.
                    if (!(Boolean) ((SettableValue) holder).getValue()) {
                        launcher.launch(collection.toArray(new String[0]));
                    }

                    return result;
                }

                case 23: {
                    TextAnchor anchor = (TextAnchor) scope;
                    EditBuffer buffer = (EditBuffer) context;
                    SegmentSource source = (SegmentSource) holder;
                    if (anchor != null) {
                        // The anchor's index is made relative to the buffer offset before moving.
                        buffer.moveTo(buffer.indexOf(anchor) - buffer.offset);
                    }
                    List segments = EditSegments.split(buffer, null, buffer.offset, null);
                    Segment last = (Segment) CollectionsKt.lastOrNull(segments);
                    Integer lastId;
                    if (last != null) {
                        lastId = last.id;
                    } else {
                        lastId = null;
                    }
                    List following = source.segmentsAfter(lastId);
                    // When segments precede and more follow, the first following segment is
                    // replaced by one of the same kind that carries the last id. The rest are kept
                    // as they are.
                    if (lastId != null && !following.isEmpty()) {
                        Segment first = (Segment) CollectionsKt.first(following);
                        List rest = CollectionsKt.drop(following, 1);
                        int kind = first.kind;
                        following = CollectionsKt.plus(CollectionUtils.singleList(new Segment(kind, null, lastId)), rest);
                    }
                    return new SegmentResult(CollectionsKt.plus(segments, following), source.pending());
                }

                case 24: {
                    ClickAction state6 = (ClickAction) scope;
                    PageListState state7 = (PageListState) context;
                    AnchorEnum previous = (AnchorEnum) holder;

                    boolean ready = true;
                    // The result is false when state6 is true, the loader is busy, or any item's
                    // flag is set. An empty item list counts as ready.
                    if (!(Boolean) state6.invoke() && !state7.loader.isLoading()) {
                        ArrayList items = state7.getItems(previous);
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            ItemEntry item8 = (ItemEntry) items.get(i);
                            if ((Boolean) item8.state.flow.getValue()) {
                                ready = false;
                                break;
                            }
                        }
                    } else {
                        ready = false;
                    }
                    return ready;
                }

                case 25: {
                    SettableValue state12 = (SettableValue) scope;
                    RecognizeOverlayActivity activity2 = (RecognizeOverlayActivity) context;
                    FloatState entry7 = (SettableValue) holder;

                    RecognizeOverlayCompanion companion = RecognizeOverlayActivity.Companion;
                    // If the flag is set, it is only cleared. Otherwise any running job is
                    // cancelled and the activity closes.
                    if ((Boolean) state12.getValue()) {
                        state12.setValue(Boolean.FALSE);
                    } else {
                        Job job = (Job) entry7.getValue();
                        if (job != null) {
                            job.cancel(null);
                        }
                        activity2.finish();
                    }

                    return result;
                }

                case 26: {
                    FocusHolder controller = (FocusHolder) scope;
                    ServiceLink connection2 = (ServiceLink) context;
                    SettableValue entry3 = (SettableValue) holder;

                    ((FocusSearch) controller).moveFocus(8, true, true);

                    // The connection is released only if there is one, after the focus move and
                    // before the flag is set.
                    if (connection2 != null) {
                        ((ServiceBinding) connection2).release();
                    }

                    entry3.setValue(Boolean.TRUE);

                    return result;
                }

                case 27: {
                    ClickAction first = (ClickAction) scope;
                    ClickAction second = (ClickAction) context;
                    ListScrollState state = (ListScrollState) holder;
                    // The result is true only when the first action is false, the second is true
                    // and no interaction is active. Later actions are skipped once the result is
                    // decided.
                    return !(((Boolean) first.invoke()).booleanValue() || !((Boolean) second.invoke()).booleanValue()
                            || state.interaction.isActive());
                }

                case 28: {
                    ChartController controller3 = (ChartController) scope;
                    FilterMeta key = (FilterMeta) context;
                    MediaItem item = (MediaItem) holder;
                    controller3.eventSink.send(new ChartEvent(key, item.id));

                    return result;
                }

                default: {
                    ChartController controller7 = (ChartController) scope;
                    ArrayList queue2 = (ArrayList) context;
                    int index2 = queue2.indexOf((Track) holder);
                    // A track not found in the queue, where indexOf returns -1, is enqueued at
                    // index 0. The default branch also handles any opcode without its own case.
                    controller7.enqueueAt(index2 >= 0 ? index2 : 0, queue2);

                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from invoke() without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
