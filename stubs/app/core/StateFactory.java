package app.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Compose snapshot-state entry points (mutableStateOf and friends) and for the
// read/write observation that ties states to the compositions that read them.
public final class StateFactory {
    /** The focused node under root (Compose's findActiveFocusNode): FocusTarget.findFocusedChild's. */
    public static FocusTarget findActiveFocusNode(FocusTarget root) {
        return FocusTarget.findFocusedChild(root);
    }

    /** A focus target's bounds in the root (Compose's focusRect): the runtime here lays nothing out, so the empty rect. */
    public static Point2 focusRect(FocusTarget target) {
        return Point2.EMPTY;
    }

    /**
     * FeedRenderLambda's fixed items (the folder choice): its top room (ReaderSection's), no folders of music yet ("No
     * Music On This Phone", EmptyStateAction kind 24) and the colophon.
     */
    public static final kotlin.jvm.functions.Function3 header = ComposableSingletons$PlaylistsScreenKt.f136lambda1,
            emptyPlaceholder = new EmptyStateAction((byte) 24)::invoke, emptyColophon = Flows.COLOPHON, colophon = Flows.COLOPHON;

    /** Arrangement constants under the names the layout callers use. */
    public static final Arrangement DEFAULT = Arrangement.START;
    public static final Arrangement START = Arrangement.START;
    public static final Arrangement ARRANGE_START = Arrangement.START;
    public static final Arrangement TOP = Arrangement.TOP;
    public static final Arrangement arrangeTop = Arrangement.TOP;
    public static final Arrangement topArrangement = Arrangement.TOP;
    public static final Arrangement ARRANGE_TOP = Arrangement.TOP;
    public static final Arrangement DEFAULT_ARRANGEMENT = Arrangement.TOP;
    public static final Arrangement DEFAULT_ICON = Arrangement.TOP;
    public static final Arrangement SPACE_BETWEEN = Arrangement.SPACE_BETWEEN;
    public static final Arrangement top = Arrangement.TOP;
    public static final Arrangement start = Arrangement.START;
    public static final Arrangement spread = Arrangement.SPACE_BETWEEN;

    /** The marker a reusable continuation's slot holds while it is claimed. */
    public static final PendingMarker PENDING = PendingMarker.INSTANCE;

    private StateFactory() {
    }

    /** Compose's invalidateMeasurement(node) under the name a text node's semantics actions call: its layout is asked again. */
    public static void commit(fc4 node) {
        node.coordinator.requestRelayout(false);
    }

    /** A hash map's initial capacity for the given number of entries (Kotlin's mapCapacity), under the name a migration calls. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static ParcelableState mutableStateOf(Object initial) {
        return new ParcelableState(initial, StandardPolicy.INSTANCE);
    }

    public static ParcelableState create(Object initial) {
        return new ParcelableState(initial, StandardPolicy.INSTANCE);
    }

    public static ParcelableState mutableState(Object initial) {
        return new ParcelableState(initial, StandardPolicy.INSTANCE);
    }

    public static ParcelableState stateOf(Object initial) {
        return new ParcelableState(initial, StandardPolicy.INSTANCE);
    }

    /** Told of every state write (snapshotFlow listens this way). */
    public interface WriteListener {
        void onWrite(Object state);
    }

    private static final ThreadLocal<Set<Object>> READS = new ThreadLocal<>();
    private static final CopyOnWriteArrayList<WriteListener> LISTENERS = new CopyOnWriteArrayList<>();

    /** Called by every state holder on read: subscribes the composition (or observer) running on this thread. */
    public static void recordRead(Object state) {
        Set<Object> reads = READS.get();
        if (reads != null) {
            reads.add(state);
        }
        ComposerImpl composer = ComposerImpl.running();
        if (composer != null) {
            composer.recordRead(state);
        }
    }

    /** Called by every state holder after a change: invalidates each composition that read it. */
    public static void recordWrite(Object state) {
        ComposerImpl.stateChanged(state);
        for (WriteListener listener : LISTENERS) {
            listener.onWrite(state);
        }
    }

    /** Runs block, adding every state it reads to reads. */
    public static Object observeReads(Callback block, Set<Object> reads) {
        Set<Object> previous = READS.get();
        READS.set(reads);
        try {
            return block.invoke();
        } finally {
            if (previous == null) {
                READS.remove();
            } else {
                READS.set(previous);
            }
        }
    }

    public static void addWriteListener(WriteListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeWriteListener(WriteListener listener) {
        LISTENERS.remove(listener);
    }

    /** pairs.toMap(): a map of each ValuePair's first to its second, in order; a later key replaces an earlier one. */
    public static java.util.Map toMap(java.util.List pairs) {
        java.util.Map map = new java.util.LinkedHashMap();
        for (Object item : pairs) {
            ValuePair pair = (ValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** The value stored under key; a key the map lacks throws NoSuchElementException. */
    public static Object getValue(Object key, java.util.Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new java.util.NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /** A new map with map's entries except the one under key (map itself is left unchanged). */
    public static java.util.Map minusKey(Object key, java.util.Map map) {
        java.util.LinkedHashMap result = new java.util.LinkedHashMap(map);
        result.remove(key);
        return result;
    }

    /** mapOf(pairs): a map of each pair's first to its second, in order; a later key replaces an earlier one. */
    public static java.util.Map toMap(AccountTarget[] pairs) {
        java.util.Map map = new java.util.LinkedHashMap();
        for (AccountTarget pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** Whether a focus target can take part in a focus search: focusable and attached to a node. */
    public static boolean isEligibleForFocusSearch(FocusTarget target) {
        return target.focusable && target.layoutNode != null;
    }

    /** Resumes the continuation with the result (a value, or a Result failure). */
    public static void resumeWith(kotlin.coroutines.Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }

    public static final Arrangement columnArrangement = Arrangement.TOP;
    public static final Arrangement rowArrangement = Arrangement.TOP;
    public static final Arrangement spacedArrangement = Arrangement.START;

    /** rememberUpdatedState(value) under the name the equaliser page calls. */
    public static SettableValue rememberState(Object value, Object composer) {
        return Placeholders.rememberUpdatedState(value, (Composer) composer);
    }

    /** rememberUpdatedState(value) under the name LyricsVerseLayout and HomeScreenKt call (a mutableStateOf state). */
    public static MutableValue rememberUpdated(Object value, Object composer) {
        return (MutableValue) rememberState(value, composer);
    }

    /** Kotlin's mapCapacity: the hash map capacity that holds expectedSize entries without a resize. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /**
     * A track row, whose body no file shows (TrackRowRenderer re-runs it): the title and, when given, the subtitle, in a
     * row that onClick answers; an artwork placeholder in front when showArtwork, and a More button that runs onMenu
     * when showMenu. compact sets the title in the smaller style. No duration is handed in, so showDuration shows none.
     */
    public static void trackRow(String title, String subtitle, boolean showArtwork, boolean showDuration, boolean showMenu,
            NoArgFunction onClick, NoArgFunction onMenu, boolean compact, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-1874512131);
        if (c.shouldExecute(changed & 1, true)) {
            c.startLayoutNode(Modifier2.clickable(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), true, null, onClick));
            c.startReplaceGroup(showArtwork ? 1 : 2);
            if (showArtwork) {
                ComposeUtils.box(c, Sizes.square(ModifierCompanion.INSTANCE, compact ? 40.0F : 48.0F));
            }
            c.endGroup(false);
            Text.text(title, compact ? TextStyles.TITLE_SMALL : TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, c, 0, 0);
            c.startReplaceGroup(subtitle != null ? 3 : 4);
            if (subtitle != null) {
                Text.text(subtitle, TextStyles.caption, null, Palette.muted, null, 1, c, 0, 0);
            }
            c.endGroup(false);
            c.startReplaceGroup(showMenu ? 5 : 6);
            if (showMenu) {
                Button.iconButton(IconType.More, "More", onMenu, null, 38.0F, 17.0F, false, false, null, null, c, 0, 0);
            }
            c.endGroup(false);
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new TrackRowRenderer(title, subtitle, showArtwork, showDuration, showMenu, onClick, onMenu, compact, changed);
        }
    }

    /** Arrangement.Start under the name BarChart's rows read. */
    public static final Arrangement ROW_ARRANGEMENT = Arrangement.START;

    /** derivedStateOf(calculation), read as a FloatState (DerivedState's). */
    public static FloatState derivedStateOf(Callback calculation) {
        return DerivedState.derivedStateOf(calculation);
    }

    /** An executor as a coroutine dispatcher (kotlinx's Executor.asCoroutineDispatcher; PreferencesCodec's blocking dispatcher). */
    public static kotlinx.coroutines.CoroutineDispatcher toDispatcher(java.util.concurrent.Executor executor) {
        return kotlinx.coroutines.ExecutorsKt.from(executor);
    }
}
