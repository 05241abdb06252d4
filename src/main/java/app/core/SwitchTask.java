/*
 * Bundles up to three captured arguments with a one-byte selector so that a single ClickAction
 * type can run any of 29 unrelated UI and playback actions. The constructors only store the
 * arguments. invoke() switches on the selector, casts the three arguments to the types that branch
 * expects, and runs that branch's action. Branches include starting coroutines, hosting or joining
 * a party room, copying styled text to the clipboard, draining scroll requests, nested composition
 * and layer outline updates. Most branches return the shared unit result, while a few return a
 * Boolean, bounds, a layout provider, a segment result or null.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.aether.recognition.RecognizeOverlayActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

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
 * Holds no state beyond the four final fields, so one instance can be invoked repeatedly, and each
 * call repeats the same branch with the same captured objects.
 */
public final class SwitchTask implements ClickAction {

    /**
     * Cast per branch to whatever that branch needs, for example a LayoutProvider in cases 0, 10,
     * 11 and 16 but a ComposerCore in case 6. A value of the wrong type surfaces as a
     * ClassCastException from invoke().
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Selects the branch in invoke(). Values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls into the queue-reordering default branch.
     */
    public final byte opcode;

    /**
     * Fixes the selector to 6, the nested-composition branch, whose casts match these three
     * parameter types. The extra argument is not stored.
     */
    public SwitchTask(ComposerCore arg1, ComposeTarget arg2, LocalValueMap arg3, ExtraArgs extra) {
        opcode = 6;
        firstArg = arg1;
        secondArg = arg2;
        thirdArg = arg3;
    }

    /**
     * Selector-last form. The three objects must match the casts of the chosen branch, in order.
     */
    public SwitchTask(Object arg1, Object arg2, Object arg3, byte opcode) {
        this.opcode = opcode;
        firstArg = arg1;
        secondArg = arg2;
        thirdArg = arg3;
    }

    /**
     * Selector-first form whose first argument is typed as a LayoutProvider, the scope type that
     * the coroutine-launching branches cast their first argument to.
     */
    public SwitchTask(byte opcode, LayoutProvider arg2, Object arg3, Object arg4) {
        this.opcode = opcode;
        firstArg = arg2;
        secondArg = arg3;
        thirdArg = arg4;
    }

    /**
     * Any Throwable from a branch, including a ClassCastException when the arguments do not fit
     * the selector, is caught below and rethrown unchanged through sneakyThrow.
     */
    @Override
    public final Object invoke() {
        try {
            Object scope = firstArg;
            Object context = secondArg;
            Object holder = thirdArg;
            // The unit value returned by branches that act for their side effects. Cases 2 and 5
            // can return null, and cases 7, 8, 24 and 27 return a Boolean.
            VoidResult result = VoidResult.INSTANCE;

            switch (opcode) {
                case 0: {
                    LayoutProvider provider = (LayoutProvider) scope;
                    List list = (List) context;
                    FloatHolder2 preview = (FloatHolder2) holder;
                    // Starts a coroutine in the provider's scope that syncs the list with the
                    // float holder, and does not wait for it to finish.
                    CollectionUtils.launch(provider, null, new ListSyncLambda(list, preview, null, (byte) 8), 3);

                    return result;
                }

                case 1: {
                    SafeRunnable callback2 = (SafeRunnable) scope;
                    AuthSession provider = (AuthSession) context;
                    FloatHolder2 preview = (FloatHolder2) holder;
                    // The callback runs before the counter update, so the decrement below is
                    // applied only after it returns normally. If the callback throws, the counter
                    // is left as it was.
                    callback2.run();
                    // The loop re-reads and retries until a compareAndSet succeeds. When the tag
                    // in bits 27 to 30 differs from the expected value, it writes back the same
                    // value, so the state is unchanged. For example, with tag 5 in bits 27 to 30
                    // and low bits 3, an expected value of 5 leaves the low bits at 2, while an
                    // expected value of 4 changes nothing.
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
                    // Null bounds mean there is nothing to bring into view, and null is returned
                    // to the caller.
                    Bounds bounds = BringIntoViewHost.resolveBounds(host, (LayoutCoordinator) context, (BoundsSource) holder);
                    if (bounds == null) {
                        return null;
                    }
                    ScrollState2 scrollNode = host.scrollNode;
                    // A viewport size of -1L marks a scroll node that has not been placed yet. In
                    // that case the request is rejected with an illegal-state error before any
                    // offset is computed.
                    if (PackedSizes.equal(scrollNode.viewportSize, -1L)) {
                        StateChecks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips the top bit of each packed 32-bit half of the scroll offset,
                    // which is the sign bit of each component, so the bounds are moved opposite to
                    // the computed scroll.
                    return bounds.translate(scrollNode.computeScrollOffset(bounds, scrollNode.currentViewportSize(), 0L) ^ 0x8000000080000000L);
                }

                case 3: {
                    HapticFeedbackHelper player = (HapticFeedbackHelper) scope;
                    SwipeAnimationState panel = (SwipeAnimationState) context;
                    // Does nothing at all unless the current route info reports enabled. The
                    // haptic, disconnect and animation steps run only together.
                    if (((SubtitleInfo) ((SettableValue) holder).getValue()).isEnabled()) {
                        player.performHaptic(4);
                        CastManager instance = CastManager.INSTANCE;
                        CastPlayer client = CastManager.castPlayer;
                        if (client != null) {
                            // Sets the connected field on the shared cast player before the
                            // session is ended.
                            client.connected = true;
                        }
                        CastContext provider1 = CastManager.castContext;
                        if (provider1 != null) {
                            // CastContext and its session manager must be used on the main thread,
                            // so this check runs before getSessionManager.
                            Preconditions.ensureMainThread();
                            SessionManager controller = provider1.getSessionManager();
                            if (controller != null) {
                                // Passing true asks the Cast framework to also stop the receiver
                                // application when the session ends.
                                controller.endCurrentSession(true);
                            }
                        }
                        // Runs even when no cast context or session manager exists, so the panel
                        // always returns to its start position once the enabled check passes.
                        panel.animateToStart();
                    }

                    return result;
                }

                case 4: {
                    CastRoute cb = (CastRoute) scope;
                    HapticFeedbackHelper player = (HapticFeedbackHelper) context;
                    SettableValue trace = (SettableValue) holder;

                    // Selecting a route that is already selected is a no-op. It gives no haptic
                    // feedback and does not change the trace.
                    if (!cb.selected) {
                        player.performHaptic(4);
                        trace.setValue(Boolean.TRUE);
                        CastManager instance = CastManager.INSTANCE;
                        String sessionId = cb.id;

                        // The trace flag is set before this check, so it becomes true even when no
                        // media router exists and no session is switched.
                        if (CastManager.mediaRouter != null) {
                            ArrayList sessions = SessionRegistry.sessions();
                            PlaybackSession session = null;
                            int size = sessions.size();
                            // Linear scan for the first session whose id equals the route id,
                            // using null-safe equality. With duplicate ids, the earliest entry in
                            // the registry wins.
                            for (int i = 0; i < size; i++) {
                                PlaybackSession s = (PlaybackSession) sessions.get(i);
                                if (LayoutHelper.equalsNullSafe(s.sessionId, sessionId)) {
                                    session = s;
                                    break;
                                }
                            }

                            // An unknown route id ends the action here, before the route-info
                            // state is touched.
                            if (session == null) {
                                return result;
                            }

                            StateStore state5 = CastManager.routeInfoState;
                            // Publishes a copy of the current route info with one flag set to
                            // true, before the session switch below.
                            state5.updateState(null, SubtitleInfo.copy((SubtitleInfo) state5.getValue(), null, null, true, false, 23));

                            PlaybackSession target = null;
                            PlaybackSession current = SessionRegistry.current();
                            // Records the id of the session that was active before the switch in
                            // lastDeviceName. If the current session is inactive, the last
                            // recorded name is kept.
                            if (current.active) {
                                target = current;
                            }
                            if (target != null) {
                                CastManager.lastDeviceName = target.sessionId;
                            }
                            // Activates the matched session only after the previous active session
                            // has been noted.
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
                    // Pending bring-into-view requests are served last-in first-out. Each
                    // iteration looks at the newest entry and removes it only after its bounds
                    // have been applied.
                    RequestQueue queue = scrollState.pendingQueue;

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
                        // Asks the newest request for its current bounds. Null bounds count as
                        // already satisfied, so the request is resumed without scrolling.
                        Bounds rect2 = (Bounds) ((PendingTask) vector.items[size]).probe.invoke();
                        // Stops at the first request whose bounds cannot be applied. That request
                        // and all older ones stay queued for a later pass.
                        if (rect2 == null ? false : !ScrollState2.tryApply(scrollState, rect2, 0L, 0L, 3)) {
                            break;
                        }
                        ObjectVector vector2 = (ObjectVector) queue.vector;
                        ((PendingTask) vector2.removeAt(vector2.size - 1)).continuation.resumeWith(result);
                    }

                    // A separate single pending probe is retried after the queue. Its flag is
                    // cleared only if its bounds are present and applied.
                    if (scrollState.hasPending) {
                        Bounds rect2 = (Bounds) scrollState.pendingProbe.invoke();
                        if (rect2 != null && ScrollState2.tryApply(scrollState, rect2, 0L, 0L, 3)) {
                            scrollState.hasPending = false;
                        }
                    }

                    // The measure result is written into the shared holder rather than returned,
                    // so the caller reads it from listener.result after invoke() finishes.
                    listener.result = scrollState.measure(preview2, 0L);

                    return result;
                }

                case 6: {
                    ComposerCore composer = (ComposerCore) scope;
                    ComposeTarget value = (ComposeTarget) context;
                    LocalValueMap compositionLocalMap = (LocalValueMap) holder;

                    // Each piece of composer and reader state is saved, replaced for the nested
                    // compose call, and restored in its own finally block in reverse order. A
                    // compose that throws therefore still leaves the outer composition as it was.
                    ReaderState reader = composer.changes;
                    ComposeTarget oldCurrent = reader.current;
                    try {
                        reader.current = value;

                        LocalValueMap oldCompositionLocalMap = composer.localMap;
                        int[] oldGroupConditionalBitsSnapshot = composer.groupBits;
                        PendingGroup oldPending = composer.pending;

                        // Clearing the group bits and pending group gives the nested composition a
                        // fresh context, so it cannot see or alter the outer group's bookkeeping.
                        composer.groupBits = null;
                        composer.pending = null;
                        try {
                            composer.localMap = compositionLocalMap;

                            boolean flag = reader.flag;
                            try {
                                // The reader flag is forced off only for the duration of compose
                                // and then set back to its saved value.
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
                    // Evaluation short-circuits from left to right. If first is false, second and
                    // third are never invoked, and the result is true only for true, true, false.
                    return (Boolean) first.invoke() && (Boolean) second.invoke() && !(Boolean) third.invoke();
                }

                case 8: {
                    ReadyCheck check = (ReadyCheck) scope;
                    ClickAction first = (ClickAction) context;
                    ClickAction second = (ClickAction) holder;
                    // The ready check runs first. First is invoked only when the check passes, and
                    // second only when first returned false.
                    return check.isReady() && !(Boolean) first.invoke() && (Boolean) second.invoke();
                }

                case 9: {
                    LazyState link = (LazyState) scope;
                    ListScrollState connection = (ListScrollState) context;
                    ItemLayoutScope state4 = (ItemLayoutScope) holder;

                    // Reads the lazy value once, so the range and the provider below share the
                    // same block instance.
                    ComponentScope block = (ComponentScope) link.getValue();

                    // The frame range pairs the current index window of the scroll state with the
                    // block.
                    FrameRange data = new FrameRange((IndexInterval) ((IndexRange) connection.scrollRange.window).getValue(), block);

                    return new ItemLayoutProvider(connection, block, state4, data);
                }

                case 10: {
                    AppContainer arg2 = (AppContainer) context;
                    LayoutProvider arg1 = (LayoutProvider) scope;
                    ChartController arg3 = (ChartController) holder;

                    // A missing session token skips the sync coroutine entirely and only logs a
                    // sign-in message.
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

                    // The entry is cleared before the polling coroutine is launched, so observers
                    // see it off even while the new coroutine is starting.
                    entry.setValue(Boolean.FALSE);
                    CollectionUtils.launch(scope1, null, new LyricsPollingCoroutine(container, null, (byte) 3), 3);

                    return result;
                }

                case 12: {
                    AppContainer app2 = (AppContainer) scope;
                    Track track = (Track) context;
                    ChartController controller2 = (ChartController) holder;

                    ConnectionHolder observer = app2.connections;
                    // Prepares the connection holder before any room state, socket or job fields
                    // are replaced.
                    observer.prepare();

                    CoroutineScope coroutineScope = observer.scope;
                    // A null track means the room follows whatever the player reports as current
                    // at this moment.
                    observer.currentTrack = track == null
                            ? ((CurrentTrackHolder) ((PlayerController) observer.player).state.getValue()).getCurrent()
                            : track;

                    // nextInt(900000) yields 0 to 899999, so adding 100000 always gives a
                    // six-digit code from 100000 to 999999, never one with a leading zero.
                    String displayCode = String.valueOf(((SecureRandom) observer.random).nextInt(900000) + 100000);

                    String roomToken = UUID.randomUUID().toString();
                    // A UUID string without hyphens has 32 hex characters. The first 16 become the
                    // room code, separate from the six-digit display code.
                    observer.roomCode = roomToken.replace("-", "").substring(0, 16);

                    // Generates a fresh elliptic-curve key pair on the P-256 curve for every room
                    // created. getInstance can throw a checked exception, which reaches the caller
                    // through sneakyThrow.
                    KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance("EC");
                    keyGenerator.initialize(new ECGenParameterSpec("secp256r1"), new SecureRandom());
                    KeyPair pair = keyGenerator.generateKeyPair();

                    // The public key's standard encoded form is Base64-encoded for transport,
                    // while the private key stays in memory in the key bundle.
                    String publicKeyStr = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
                    observer.keyBundle = new KeyBundle(Objects.requireNonNull(pair.getPrivate()), Objects.requireNonNull(publicKeyStr));

                    ((MutableStateFlow) observer.stateFlow)
                            .setValue(new HostInfo(displayCode, true, true, "Room " + displayCode + " active! Broadcasting live playback.",
                            32));

                    // Passing true opens the socket in host mode with the display code, unlike the
                    // join branch, which passes false and the entered code.
                    HostSocket socket = new HostSocket(displayCode, true, new ActionLambda((byte) 23), new ComputeTask(observer, (byte) 20), new HostCallback(observer, (byte) 0));
                    observer.socket = socket;
                    socket.start();

                    // Each of the three long-running jobs follows the same pattern: cancel the
                    // previous job if one exists, then launch and store the new one. A second room
                    // creation therefore never leaves two broadcast, state or update loops
                    // running.
                    Job cachedBroadcastJob = (Job) observer.broadcastJob;
                    if (cachedBroadcastJob != null) {
                        cachedBroadcastJob.cancel(null);
                    }
                    kotlin.coroutines.CoroutineContext immediate = MainContext.INSTANCE.immediate;
                    kotlin.coroutines.CoroutineContext immediate2 = MainContext.INSTANCE.immediate;
                    // The broadcast coroutine gets the original track argument, which may be null,
                    // rather than the resolved currentTrack.
                    observer.broadcastJob = CollectionUtils.launch(coroutineScope, immediate, new SyncSuspendLambda2(observer, track, null, (byte) 29), 2);

                    Job stateJob = (Job) observer.stateJob;
                    if (stateJob != null) {
                        stateJob.cancel(null);
                    }
                    observer.stateJob = CollectionUtils.launch(coroutineScope, immediate2, new SuspendStepLambda(observer, null, (byte) 13), 2);

                    Job updateJob = (Job) observer.updateJob;
                    if (updateJob != null) {
                        updateJob.cancel(null);
                    }
                    observer.updateJob = CollectionUtils.launch(coroutineScope, immediate2, new RoomSyncLambda(observer, null, (byte) 1), 2);

                    // The log message is written after all jobs have been launched, regardless of
                    // whether the socket has actually connected.
                    controller2.logger.log("Party room created! Broadcasting live.");

                    return result;
                }

                case 13: {
                    AppContainer app = (AppContainer) scope;
                    ChartController controller = (ChartController) context;
                    String code3 = StringOps.trim((String) ((SettableValue) holder).getValue()).toString();
                    // Only input whose trimmed length is exactly six characters goes further.
                    // Everything else is ignored without a log message.
                    if (code3.length() == 6) {
                        ConnectionHolder discovery2 = app.connections;
                        CoroutineScope coroutineScope2 = discovery2.scope;

                        StringBuilder filteredCode = new StringBuilder();
                        int length = code3.length();
                        // Keeps only digit characters. For example, "12a456" becomes "12456",
                        // which is too short to be used as a room code.
                        for (int i = 0; i < length; i++) {
                            char charItem = code3.charAt(i);
                            if (Character.isDigit(charItem)) {
                                ((Appendable) filteredCode).append(charItem);
                            }
                        }

                        String normalized = StringOps.take(6, filteredCode.toString());
                        // The socket and jobs are set up only when all six characters were digits.
                        if (normalized.length() == 6) {
                            discovery2.prepare();

                            ((MutableStateFlow) discovery2.stateFlow)
                                    .setValue(new HostInfo(normalized, false, false,
                                    "Searching for host in room " + normalized + "\u2026", 32));

                            // Opens the socket in client mode, with listeners bound to the same
                            // connection holder that the search coroutine below updates.
                            HostSocket client = new HostSocket(normalized, false, new HostCallback(discovery2, (byte) 1), new SwitchFactory((byte) 0),
                                    new HostCallback(discovery2, (byte) 2));
                            discovery2.socket = client;
                            client.start();

                            // As in hosting, each job is cancelled before being replaced, so
                            // repeated join attempts do not stack update or search loops.
                            Job cachedBroadcastJob2 = (Job) discovery2.updateJob;
                            if (cachedBroadcastJob2 != null) {
                                cachedBroadcastJob2.cancel(null);
                            }
                            discovery2.updateJob = CollectionUtils.launch(coroutineScope2, MainContext.INSTANCE.immediate, new RoomSyncLambda(discovery2, null, (byte) 0), 2);

                            Job cachedBroadcastJob3 = (Job) discovery2.searchJob;
                            if (cachedBroadcastJob3 != null) {
                                cachedBroadcastJob3.cancel(null);
                            }
                            // The search coroutine receives the normalized code, not the raw
                            // input.
                            discovery2.searchJob = CollectionUtils.launch(coroutineScope2, MainContext.INSTANCE.immediate, new RoomSearchTask(discovery2, normalized, null), 2);
                        }

                        controller.logger.log("Connecting to room " + code3 + "\u2026");
                    }

                    return result;
                }

                case 14: {
                    ClipboardWriter clipboard = (ClipboardWriter) scope;
                    String text = (String) context;
                    CharSequence sequence = text;
                    ChartController controller = (ChartController) holder;
                    // Wraps the plain string. When it has no span styles, the plain string itself
                    // is put on the clipboard and no Parcel is used.
                    StyledText styled = new StyledText(text);
                    ClipboardManager manager = ((AndroidClipboard) clipboard).getManager();
                    List ranges = Lists.EMPTY;
                    ArrayList spanStyles = styled.spanStyles;
                    if (!(spanStyles == null ? ranges : spanStyles).isEmpty()) {
                        SpannableString string = new SpannableString(sequence);
                        // For each styled range, every set style attribute is written to a Parcel
                        // as a tag byte followed by its value. Attributes left unspecified or null
                        // are skipped. The marshalled bytes are Base64-encoded into an Annotation
                        // on that range.
                        ParcelEncoder encoder = new ParcelEncoder((byte) 11, false);
                        encoder.parcel = Parcel.obtain();
                        if (spanStyles != null) {
                            ranges = spanStyles;
                        }
                        int size = ranges.size();
                        for (int index = 0; index < size; index++) {
                            StyledText.Range range = (StyledText.Range) ranges.get(index);
                            StyledText.Span style = range.item;
                            int start = range.start;
                            int end = range.end;
                            ((Parcel) encoder.parcel).recycle();
                            encoder.parcel = Parcel.obtain();
                            SpanStyle foreground = style.foreground;
                            long background = style.background;
                            long letterSpacing = style.letterSpacing;
                            long fontSize = style.fontSize;
                            long color = foreground.colorValue();
                            long unspecifiedColor = ColorValue.unspecified;
                            // Color, tag 1, is written only when it differs from the unspecified
                            // color. Background, tag 10, uses the same test further down.
                            if (!ULongValue.areEqual(color, unspecifiedColor)) {
                                encoder.writeByte((byte) 1);
                                ((Parcel) encoder.parcel).writeLong(style.foreground.colorValue());
                            }
                            long unspecifiedUnit = TextUnits.UNSPECIFIED;
                            if (!TextUnits.equal(fontSize, unspecifiedUnit)) {
                                encoder.writeByte((byte) 2);
                                encoder.writeTextUnit(fontSize);
                            }
                            FontWeight fontWeight = style.fontWeight;
                            if (fontWeight != null) {
                                encoder.writeByte((byte) 3);
                                int weight = fontWeight.weight;
                                ((Parcel) encoder.parcel).writeInt(weight);
                            }
                            FontSlant fontStyle = style.fontStyle;
                            if (fontStyle != null) {
                                int styleValue = fontStyle.value;
                                encoder.writeByte((byte) 4);
                                // Writes 1 only for a style value of exactly 1, and 0 for any
                                // other value.
                                encoder.writeByte(styleValue == 0 || styleValue != 1 ? (byte) 0 : (byte) 1);
                            }
                            Integer synthesis = style.fontSynthesis;
                            if (synthesis != null) {
                                int synthesisValue = synthesis;
                                encoder.writeByte((byte) 5);
                                int code;
                                // Maps the synthesis value to a compact code: 0 gives 0, 65535
                                // gives 1, 1 gives 2, 2 gives 3, and any other value gives 0.
                                if (synthesisValue != 0) {
                                    if (synthesisValue == 65535) {
                                        code = 1;
                                    } else if (synthesisValue == 1) {
                                        code = 2;
                                    } else if (synthesisValue == 2) {
                                        code = 3;
                                    } else {
                                        code = 0;
                                    }
                                } else {
                                    code = 0;
                                }
                                encoder.writeByte((byte) code);
                            }
                            String featureSettings = style.fontFeatureSettings;
                            if (featureSettings != null) {
                                encoder.writeByte((byte) 6);
                                ((Parcel) encoder.parcel).writeString(featureSettings);
                            }
                            if (!TextUnits.equal(letterSpacing, unspecifiedUnit)) {
                                encoder.writeByte((byte) 7);
                                encoder.writeTextUnit(letterSpacing);
                            }
                            Float baselineShift = style.baselineShift;
                            if (baselineShift != null) {
                                float multiplier = baselineShift;
                                encoder.writeByte((byte) 8);
                                encoder.writeFloat(multiplier);
                            }
                            float[] transform = style.textGeometricTransform;
                            if (transform != null) {
                                encoder.writeByte((byte) 9);
                                // Only the first two entries of the transform array are written,
                                // so the array must have at least two elements.
                                encoder.writeFloat(transform[0]);
                                encoder.writeFloat(transform[1]);
                            }
                            if (!ULongValue.areEqual(background, unspecifiedColor)) {
                                encoder.writeByte((byte) 10);
                                ((Parcel) encoder.parcel).writeLong(background);
                            }
                            Integer decoration = style.textDecoration;
                            if (decoration != null) {
                                encoder.writeByte((byte) 11);
                                int mask = decoration;
                                ((Parcel) encoder.parcel).writeInt(mask);
                            }
                            ShadowSpec shadow = style.shadow;
                            if (shadow != null) {
                                encoder.writeByte((byte) 12);
                                ((Parcel) encoder.parcel).writeLong(shadow.color);
                                long offset = shadow.offset;
                                // offset packs x in the high and y in the low 32 bits
                                encoder.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                                encoder.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                                encoder.writeFloat(shadow.blurRadius);
                            }
                            // The annotation key and the Base64 payload let a reader of the clip
                            // rebuild the span style for the range from start to end.
                            string.setSpan(new Annotation("androidx.compose.text.SpanStyle",
                                    android.util.Base64.encodeToString(((Parcel) encoder.parcel).marshall(), 0)), start, end, 33);
                        }
                        sequence = string;
                    }
                    // Either the plain string or the annotated spannable is placed on the
                    // clipboard under a plain-text label.
                    manager.setPrimaryClip(ClipData.newPlainText("plain text", sequence));
                    controller.logger.log("Room code copied to clipboard!");

                    return result;
                }

                case 15: {
                    Effect2 block2 = (Effect2) scope;
                    ValueRef entry5 = (ValueRef) context;
                    Key effect = (Key) holder;

                    NodeState state14 = (NodeState) entry5.value;
                    ObjectSlots compositionKeyHash2 = state14.cache;
                    // The per-node cache is created on first use and stored back on the node
                    // state, so later calls reuse the same map.
                    if (compositionKeyHash2 == null) {
                        long[] emptyGroup = SlotDefaults.EMPTY;
                        compositionKeyHash2 = new ObjectSlots();
                        state14.cache = compositionKeyHash2;
                    }
                    Object info2 = compositionKeyHash2.get(effect);
                    // Looks up one scope per key. A missing entry is created and stored, so
                    // repeated calls with the same key share one EffectScope.
                    if (info2 == null) {
                        info2 = new EffectScope(state14);
                        compositionKeyHash2.put(effect, info2);
                    }
                    EffectScope changedLineBitmask = (EffectScope) info2;
                    // The dirty flag is reset before the block runs, so anything the block marks
                    // dirty during this call remains visible afterward.
                    changedLineBitmask.dirty = false;

                    block2.invoke(changedLineBitmask, effect);

                    return result;
                }

                case 16: {
                    LayoutProvider provider = (LayoutProvider) scope;
                    AnimationHandle first = (AnimationHandle) context;
                    AnimationHandle second = (AnimationHandle) holder;
                    // Both animations are launched without waiting, so they run concurrently in
                    // the provider's scope.
                    CollectionUtils.launch(provider, null, new AnimateLambda(first, null, (byte) 1), 3);
                    CollectionUtils.launch(provider, null, new AnimateLambda(second, null, (byte) 2), 3);

                    return result;
                }

                case 17: {
                    HapticFeedbackHelper ctx = (HapticFeedbackHelper) scope;
                    PlayerController player2 = ((ChartController) context).queue;
                    AnimatedFloat self = (AnimatedFloat) holder;

                    // The swipe offset acts as a threshold. Below -50 it stops playback, and above
                    // 50 it queues an action on the player. For example, -60 stops playback, while
                    // 30 triggers nothing and is only reset.
                    if (self.getValue() < -50.0f) {
                        ctx.performHaptic(0);
                        player2.stop();
                    } else if (self.getValue() > 50.0f) {
                        ctx.performHaptic(0);
                        player2.runOrQueue(new ActionLambda((byte) 28));
                    }

                    // The offset is reset to zero after every release, whether or not an action
                    // fired.
                    self.setValue(0.0f);

                    return result;
                }

                case 18: {
                    PlayerState3 viewState = (PlayerState3) scope;
                    SettableValue mode = (SettableValue) context;
                    SettableValue label = (SettableValue) holder;
                    // The next aspect ratio is chosen from the current mode and the player's
                    // reported aspect ratio.
                    mode.setValue(PlayerScreenKt.nextAspectRatio((AspectRatio) mode.getValue(), viewState.aspectRatio.getFloatValue()));
                    // The label reads the mode again after it has been updated, so it shows the
                    // new ratio.
                    label.setValue("Aspect: ".concat(((AspectRatio) mode.getValue()).label));

                    return result;
                }

                case 19: {
                    ScopeBlock block = (ScopeBlock) scope;
                    LayoutCoordinator coordinator = (LayoutCoordinator) context;
                    FlagHolder changed = (FlagHolder) holder;
                    // The layer scope is a single shared instance. The block writes shape, clip
                    // and size into it, and they are read back right after it runs.
                    LayerScope layerScope = LayoutCoordinator.layerScope;
                    block.invoke(layerScope);
                    boolean sameShape = LayoutHelper.equalsNullSafe(coordinator.lastShape, layerScope.shape);
                    boolean clipChanged = coordinator.lastClip != layerScope.clip;
                    ShapeSpec shape = layerScope.shape;
                    long size = layerScope.size;
                    DensitySpec density = layerScope.density;
                    // Recomputes the outline every time. The comparison against cached values
                    // below only decides whether the caches are updated and a redraw is needed.
                    OutlineInfo outline = layerScope.outline = shape.createOutline(size, layerScope.layoutDirection, density);
                    boolean sameBounds = LayoutHelper.equalsNullSafe(coordinator.outlineBounds, outline.getBounds());
                    // The flag reports only whether the outline bounds moved, independent of shape
                    // or clip changes.
                    changed.enabled = !sameBounds;
                    if (!sameShape || clipChanged || !sameBounds) {
                        coordinator.lastShape = layerScope.shape;
                        coordinator.lastClip = layerScope.clip;
                        OutlineInfo current = layerScope.outline;
                        Bounds rounded = Bounds.ZERO;
                        Bounds bounds;
                        // A missing outline or outline bounds falls back to the zero bounds.
                        if (current == null || (bounds = current.getBounds()) == null) {
                            bounds = rounded;
                        }
                        coordinator.outlineBounds = bounds;
                        OutlineInfo latest = layerScope.outline;
                        if (latest != null) {
                            Bounds latestBounds = latest.getBounds();
                            if (latestBounds != null) {
                                // Bounds are rounded outward to whole pixels, so the cached
                                // rounded bounds always cover the exact outline.
                                IntBounds intBounds = RectRounding.roundOut(latestBounds);
                                rounded = new Bounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                            }
                        }
                        coordinator.roundedBounds = rounded;
                        // A redraw is requested only after the first pass has marked the layer
                        // ready, and then only when the clip changed, or when clipping is on and
                        // the shape changed.
                        if (coordinator.layerReady && (clipChanged || coordinator.lastClip && !sameShape)) {
                            coordinator.layoutNode.requestRedraw();
                        }
                    }
                    // Set after the comparison, so the very first call updates the caches but
                    // never requests a redraw.
                    coordinator.layerReady = true;

                    return result;
                }

                case 20: {
                    Track track = (Track) scope;
                    ChartController controller = (ChartController) context;
                    SettableValue visible = (SettableValue) holder;
                    // With a track, the visibility flag is raised. Without one, a default event is
                    // posted to the controller instead.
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
                    // The effect coroutine is launched only while the flag is disabled, so an
                    // enabled flag blocks it.
                    if (!flag.enabled) {
                        CollectionUtils.launch(provider, null, new EffectLambda(action, null, (byte) 10), 3);
                    }

                    return result;
                }

                case 22: {
                    RequestLauncher launcher = (RequestLauncher) scope;
                    Collection collection = (List) context;
                    // Launches the request only while the holder reads false, passing the list as
                    // a String array.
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
                        // Moves the buffer to the anchor's position relative to the buffer offset
                        // before the buffer is split.
                        buffer.moveTo(buffer.indexOf(anchor) - buffer.offset);
                    }
                    List segments = EditSegments.split(buffer, null, buffer.offset, null);
                    // The id of the last local segment becomes the link point for the segments
                    // that follow. An empty split gives a null id.
                    Segment last = (Segment) CollectionsKt.lastOrNull(segments);
                    Integer lastId;
                    if (last != null) {
                        lastId = last.id;
                    } else {
                        lastId = null;
                    }
                    List following = source.segmentsAfter(lastId);
                    // When both a link id and following segments exist, the first following
                    // segment is replaced by one of the same kind that points at the last local
                    // id. The rest are appended unchanged.
                    if (lastId != null && !following.isEmpty()) {
                        Segment first = (Segment) CollectionsKt.first(following);
                        List rest = CollectionsKt.drop(following, 1);
                        int kind = first.kind;
                        following = CollectionsKt.plus(CollectionUtils.singleList(new Segment(kind, null, lastId)), rest);
                    }
                    // Returns the local segments followed by the linked remainder, together with
                    // the source's pending state.
                    return new SegmentResult(CollectionsKt.plus(segments, following), source.pending());
                }

                case 24: {
                    ClickAction state6 = (ClickAction) scope;
                    PageListState state7 = (PageListState) context;
                    AnchorEnum previous = (AnchorEnum) holder;

                    boolean ready = true;
                    // Readiness requires that the state action is false and the loader is idle. If
                    // either fails, the item scan is skipped and the result is false.
                    if (!(Boolean) state6.invoke() && !state7.loader.isLoading()) {
                        ArrayList items = state7.getItems(previous);
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            ItemEntry item8 = (ItemEntry) items.get(i);
                            // Any single item whose state flow reads true makes the result false.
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
                    // The first press only clears the visible state. A press while it is already
                    // false cancels the running job, if any, and closes the activity.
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

                    // A null service link is allowed, and the release is skipped.
                    if (connection2 != null) {
                        ((ServiceBinding) connection2).release();
                    }

                    // Raised after the focus move and release, so observers see the flag only once
                    // both steps have run.
                    entry3.setValue(Boolean.TRUE);

                    return result;
                }

                case 27: {
                    ClickAction first = (ClickAction) scope;
                    ClickAction second = (ClickAction) context;
                    ListScrollState state = (ListScrollState) holder;
                    // True only when first is false, second is true and no interaction is active.
                    // Evaluation short-circuits, so second and the interaction check run only when
                    // first is false.
                    return !(((Boolean) first.invoke()).booleanValue() || !((Boolean) second.invoke()).booleanValue()
                            || state.interaction.isActive());
                }

                case 28: {
                    ChartController controller3 = (ChartController) scope;
                    FilterMeta key = (FilterMeta) context;
                    MediaItem item = (MediaItem) holder;
                    // Sends one event with the filter key and the item title into the controller's
                    // event sink.
                    controller3.eventSink.send(new ChartEvent(key, item.title));

                    return result;
                }

                default: {
                    ChartController controller7 = (ChartController) scope;
                    ArrayList queue2 = (ArrayList) context;
                    // indexOf returns -1 when the track is not in the queue. That case is mapped
                    // to position 0, so enqueueing starts from the front.
                    int index2 = queue2.indexOf((Track) holder);
                    controller7.enqueueAt(index2 >= 0 ? index2 : 0, queue2);

                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type, checked or
            // not.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from invoke() without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without being
        // declared. The RuntimeException return type only lets callers write throw at the call
        // site.
        throw (T) thrown;
    }
}
