/*
 * Packs many small callbacks into one class. The kind byte picks a branch of invoke, and payload
 * is the single object that branch casts and acts on. The branches range from UI state work
 * (counters, scales, input connections, flushing invalidation queues) to building a glyph outline
 * path, normalizing query stages and listing class-loader roots as file systems. Both fields are
 * final, so a task can be invoked repeatedly and sees the payload's current state each time. Any
 * throwable from a branch, checked or not, leaves invoke unchanged through rethrow.
 */
package app.core;

import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import app.aether.AetherApp;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import coil3.request.ImageResult;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Call;
import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ZipFilesKt;

public final class ComputeTask implements ClickAction, kotlin.jvm.functions.Function0<Object> {
    /**
     * Object the chosen branch works on. Its required type depends on kind, and a mismatch
     * surfaces from invoke as a ClassCastException.
     */
    public final Object  payload;
    /**
     * Values 0 to 28 have their own cases. Any other value falls through to the
     * ViewModelStoreOwner branch.
     */
    public final byte kind;

    /**
     * Fixes kind 4, the glyph-path branch, with the layout as payload. The first argument is not
     * stored.
     */
    public ComputeTask(ParagraphBuilder payload, LineLayout invoke) {
        this.kind    = 4;
        this.payload = invoke;
    }

    @Override
    public final Object invoke() {
        try {
            byte  kind = this.kind;
            Object obj = this.payload;
            // Shared defaults that single branches rely on. i is the previous run id for case 4
            // and starts at -1. f and f2 are the fallback progress and scale for case 6. result
            // stays null in cases 8 and 27 when they have nothing to return. i2 is the modifier
            // index in case 9.
            float f = 0.0f;
            int i = -1;
            UnitValue unit = UnitValue.INSTANCE;
            Object result = null;
            int i2 = 0;
            float f2 = 1.0f;
            switch (kind) {
                case 0: {
                    // A null job is left alone; unit is returned either way.
                    TaskJob job = ((JobOwner) obj).job;
                    if (job != null) {
                        ComposeUtils.release(job);
                    }
                    return unit;
                }
                case 1:
                    return new OffsetState((OffsetSource) obj, 0, 0);
                case 2: {
                    // Builds a new input connection for the host's view on every call, with
                    // fullEditor set to false.
                    View view = ((InputHost) obj).view;
                    return new BaseInputConnection(view, false);
                }
                case 3: {
                    // Only a store that is not yet entered is processed. If it is already marked
                    // composing at that point, RuntimeChecks.fail reports the double installation;
                    // enter is then called and composing is set.
                    ValuesStore store = (ValuesStore) ((CompositionHost) obj).composer.holder;
                    if (!store.entered) {
                        if (store.composing) {
                            RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.enter();
                        store.composing = true;
                    }
                    return unit;
                }
                case 4: {
                    // Builds one outline path for a line of glyph runs. For each run, it records
                    // the value of builder.measure() taken just before that run's glyphs are
                    // added. offsets has one slot per run, empty runs included.
                    LineLayout spec = (LineLayout) obj;
                    PathBuilder builder = new PathBuilder((byte) 1);
                    ArrayList segments = spec.runs;
                    float[] offsets = new float[segments.size()];
                    int segmentCount = segments.size();
                    // previous holds the end point and outgoing tangent of the last non-empty run,
                    // and i holds that run's id. Together they let consecutive runs with the same
                    // id be joined instead of broken.
                    StrokePoint previous = null;
                    int index = 0;
                    int position = 0;
                    while (position < segmentCount) {
                        Object element = segments.get(position);
                        position++;
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionUtils.indexOverflow();
                            throw null;
                        }
                        GlyphRun segment = (GlyphRun) element;
                        ArrayList points = segment.placements;
                        int runId = segment.runId;
                        GlyphPlacement first = (GlyphPlacement) ListUtils.firstOrNull(points);
                        // An empty run adds nothing to the path and leaves previous unchanged. A
                        // later run with the same id therefore still joins the run before the
                        // empty one.
                        if (first == null) {
                            offsets[index] = builder.measure();
                        } else {
                            if (previous == null) {
                                builder.moveTo(first.startX(), first.startY());
                            } else if (runId == i) {
                                float startX = first.startX();
                                float startY = first.startY();
                                GlyphOutline params = first.glyph;
                                StrokeJoins.joinTo(builder, previous, startX, startY, params.boundLeft, params.boundTop, (byte) 2);
                            } else {
                                builder.moveTo(first.startX(), first.startY());
                            }
                            offsets[index] = builder.measure();
                            int pieceCount = points.size();
                            int pieceIndex = 0;
                            GlyphPlacement last = null;
                            while (pieceIndex < pieceCount) {
                                Object pieceElement = points.get(pieceIndex);
                                pieceIndex++;
                                GlyphPlacement piece = (GlyphPlacement) pieceElement;
                                // Between consecutive glyphs of a run, a connector is drawn only
                                // when both glyphs have flag set. Otherwise the pen jumps to the
                                // new glyph's start and draws no stroke.
                                if (last != null) {
                                    GlyphOutline lastParams = last.glyph;
                                    if (lastParams.flag && piece.glyph.flag) {
                                        float endX = last.endX();
                                        float endY = last.endY();
                                        float tangentX = lastParams.boundRight;
                                        float tangentY = lastParams.boundBottom;
                                        float startX = piece.startX();
                                        float startY = piece.startY();
                                        GlyphOutline params = piece.glyph;
                                        float controlX = params.boundLeft;
                                        float controlY = params.boundTop;
                                        // The handle grows with the gap and is clamped. A gap of
                                        // 1.0 gives 0.45, a gap of 2.0 gives 0.9 cut to 0.6, and a
                                        // gap of 0.01 gives 0.0045 raised to 0.02. Gaps under 1e-4
                                        // draw nothing, since the two points coincide.
                                        float distance = (float) Math.hypot(startX - endX, startY - endY);
                                        if (!(distance < 1.0E-4f)) {
                                            float handle = MathUtils.clamp(distance * 0.45f, 0.02f, 0.6f);
                                            // The control points leave the previous glyph along
                                            // its boundRight/boundBottom tangent and enter the
                                            // next glyph against its boundLeft/boundTop tangent,
                                            // each scaled by the handle.
                                            PathBuilder.cubicTo(builder, (tangentX * handle) + endX, (tangentY * handle) + endY, startX - (controlX * handle), startY - (controlY * handle), startX, startY, (byte) 1);
                                        }
                                    } else {
                                        builder.moveTo(piece.startX(), piece.startY());
                                    }
                                }
                                List subpaths = piece.glyph.contours;
                                int subpathCount = subpaths.size();
                                int subpathIndex = 0;
                                while (subpathIndex < subpathCount) {
                                    Object subpath = subpaths.get(subpathIndex);
                                    subpathIndex++;
                                    // Contour points are interleaved x,y pairs. Each pair is
                                    // multiplied by the placement's scale and shifted by its
                                    // translation, and the first pair starts a new subpath.
                                    float[] coords = ((GlyphContour) subpath).points;
                                    float translateX = piece.translateX;
                                    float translateY = piece.translateY;
                                    float scale = piece.scale;
                                    coords.getClass();
                                    builder.moveTo((coords[0] * scale) + translateX, (coords[1] * scale) + translateY);
                                    // Walks the even indices from 2 up to, but not including,
                                    // coords.length. For six values, k takes 2 and 4, adding
                                    // lineTo for the second and third points.
                                    IntStep range = MathUtils.step(MathUtils.rangeUntil(2, coords.length), 2);
                                    int k = range.first;
                                    int end = range.last;
                                    int step = range.step;
                                    // Skips the loop when the range is empty, as for a contour
                                    // holding a single point.
                                    if ((step > 0 && k <= end) || (step < 0 && end <= k)) {
                                        while (true) {
                                            builder.lineTo((coords[k] * scale) + translateX, (coords[k + 1] * scale) + translateY, (byte) 1);
                                            if (k == end) {
                                                break;
                                            }
                                            k += step;
                                        }
                                    }
                                }
                                // Leaves the pen at the glyph's end, so the next connector or jump
                                // starts from there.
                                builder.moveTo(piece.endX(), piece.endY());
                                last = piece;
                            }
                            // The last placement's end point and its boundRight/boundBottom
                            // tangent become the join point for a later run with the same id.
                            GlyphPlacement tail = (GlyphPlacement) ListUtils.lastOrNull(points);
                            float endX = tail.endX();
                            float endY = tail.endY();
                            GlyphOutline tailParams = tail.glyph;
                            previous = new StrokePoint(endX, endY, tailParams.boundRight, tailParams.boundBottom, (byte) 3);
                            i = runId;
                        }
                        index = nextIndex;
                    }
                    InterpolatedCurve data = builder.build();
                    // The two empty float arrays fill out PathBuffers; only the path and the
                    // per-run offsets carry data here.
                    return new PathBuffers(data, offsets, new float[0], new float[0]);
                }
                case 5:
                    return (PresetValue) obj;
                case 6: {
                    // Scales a base spec by press progress: 0.85 + 0.15 × progress, capped at 1.0.
                    // With no animation, progress is 0 and the scale is 0.85. Progress 0.5 gives
                    // 0.925, and progress 2 gives 1.15, capped to 1.0.
                    PressAnimation animation = (PressAnimation) obj;
                    if (animation != null) {
                        f = ((Number) animation.progress.value()).floatValue();
                    }
                    ScaleSpec.Companion.getClass();
                    ScaleSpec base = ScaleSpec.DEFAULT;
                    float scaled = (f * 0.15f) + 0.85f;
                    if (!(scaled > 1.0f)) {
                        f2 = scaled;
                    }
                    return ScaleSpec.scaled(base, f2);
                }
                case 7: {
                    IntStateHolder intStateHolder = (IntStateHolder) obj;
                    intStateHolder.setIntValue(intStateHolder.getIntValue() + 1);
                    return unit;
                }
                case 8: {
                    ListWindowState state = (ListWindowState) obj;
                    IntStateHolder current = state.current;
                    // Returns offset() plus the current value as a Float only while current
                    // exceeds threshold; otherwise it returns null. With current 5, threshold 3
                    // and offset() 10, the result is 15.0.
                    if (current.getIntValue() > state.threshold.getIntValue()) {
                        ((ImmediatePolicy) state.policy.getValue()).getClass();
                        int value = current.getIntValue();
                        result = (float) (state.offset() + value);
                    }
                    return result;
                }
                case 9: {
                    InvalidationQueue queue = (InvalidationQueue) obj;
                    // The scheduled flag is cleared before flushing, so a request made during the
                    // flush finds the queue unscheduled.
                    queue.scheduled = false;
                    HashSet set = new HashSet<>();
                    ObjectVector pendingNodes = queue.pendingNodes;
                    if (pendingNodes != null) {
                        Object[] items = pendingNodes.items;
                        int size = pendingNodes.size;
                        for (int k = 0; k < size; k++) {
                            // Each pending node is paired with the state at the same index in
                            // nodeStates. Only nodes whose head is still attached are updated.
                            LayoutNodeRef ref = (LayoutNodeRef) items[k];
                            ObjectVector states = queue.nodeStates;
                            if (states == null) {
                                states = new ObjectVector();
                                queue.nodeStates = states;
                            }
                            NodeState nodeState = (NodeState) states.get(k);
                            ModifierNode head = (ModifierNode) ref.nodes.head;
                            if (head.attached) {
                                InvalidationQueue.update(head, nodeState);
                            }
                        }
                        // Both vectors are cleared together after the pass, which keeps nodes and
                        // states aligned by index for the next batch.
                        pendingNodes.clear();
                        ObjectVector states = queue.nodeStates;
                        if (states != null) {
                            states.clear();
                        }
                    }
                    ObjectVector pendingModifiers = queue.pendingModifiers;
                    if (pendingModifiers != null) {
                        Object[] items = pendingModifiers.items;
                        int size = pendingModifiers.size;
                        // Pending modifiers are flushed the same way, with modifierStates as their
                        // parallel state vector.
                        for (; i2 < size; i2++) {
                            ModifierNode modifier = (DelegatingNode) items[i2];
                            ObjectVector states = queue.modifierStates;
                            if (states == null) {
                                states = new ObjectVector();
                                queue.modifierStates = states;
                            }
                            NodeState nodeState = (NodeState) states.get(i2);
                            if (modifier.attached) {
                                InvalidationQueue.update(modifier, nodeState);
                            }
                        }
                        pendingModifiers.clear();
                        ObjectVector states = queue.modifierStates;
                        if (states != null) {
                            states.clear();
                        }
                    }
                    for (DelegatingNode node : (HashSet<DelegatingNode>) set) {
                        node.invalidate();
                    }
                    return unit;
                }
                case 10:
                    return ((NestedScrollDispatcher) obj).getScope();
                case 11:
                    return ((ValueNode) obj).currentValue();
                case 12:
                    return (ImageResult) ((ImageState) obj).config.stateHolder.getValue();
                case 13:
                    return ((AnimationHandle) obj).driver.current();
                case 14: {
                    HistoryList list = (HistoryList) obj;
                    // Returns true at the first entry that is not flagged, not muted and has a
                    // level above 0.05. A null or empty list, or one where every entry fails a
                    // test, gives false. A level of exactly 0.05 does not count.
                    if (list != null && !list.isEmpty()) {
                        ListIterator iterator = list.listIterator();
                        ListCursor cursor = (ListCursor) iterator;
                        while (cursor.hasNext()) {
                            PlayerState3 next = (PlayerState3) cursor.next();
                            if (!((Boolean) next.flagState.getValue()) && !next.isMuted() && ((Number) next.level.value()).floatValue() > 0.05f) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                case 15:
                    return Float.valueOf(((Number) ((SearchViewModel) obj).progress.value()).floatValue());
                case 16: {
                    Call.Factory callFactory = AetherApp.getCallFactory(((AppHolder) obj).app);
                    return new OkHttpNetworkClient(callFactory);
                }
                case 17:
                    return new DispatcherState((OnBackPressedHandler) obj);
                // Writes the current uptime into the first slot of the shared array, so whoever
                // holds the array can read when this ran.
                case 18:
                    ((long[]) obj)[0] = SystemClock.uptimeMillis();
                    return unit;
                case 19:
                    // Turns transition progress into remaining visibility, clamped to 0..1.1.
                    // Progress 0.25 gives 0.75 and -0.05 gives 1.05. Progress -0.5 gives 1.5, cut
                    // to 1.1, and 1.2 gives 0.
                    return MathUtils.clamp(1.0f - ((DismissState) obj).anim.state.transition.progress(), 0.0f, 1.1f);
                case 20: {
                    ConnectionHolder connectionHolder = (ConnectionHolder) obj;
                    CoroutineScope scope = (CoroutineScope) connectionHolder.scope;
                    TaskDispatcher dispatcher = TaskDispatchers.dispatcher;
                    // Launches the suspend task on the main immediate dispatcher in the holder's
                    // scope and returns unit at once, without waiting for the task.
                    CollectionUtils.launch(scope, MainContext.INSTANCE.immediate, new SuspendTask(connectionHolder, null, (byte) 3), 2);
                    return unit;
                }
                case 21:
                    return EntryRecord.copy((EntryRecord) obj);
                case 22:
                    return Float.valueOf(((Number) ((AnimatedState) obj).fadeIn.value()).floatValue());
                // getClass only forces a NullPointerException on a null factory; each call returns
                // a fresh random UUID string.
                case 23: {
                    ((IdFactory) obj).getClass();
                    UUID randomUUID = UUID.randomUUID();
                    return randomUUID.toString();
                }
                case 24: {
                    QueryPipeline queryPipeline = (QueryPipeline) obj;
                    // Rebuilds the stage list so that an order stage exists before the first
                    // cursor stage and every order stage sorts by a name key. z records whether an
                    // order stage has been seen or inserted so far.
                    ItemList newList = CollectionUtils.newList();
                    boolean z = false;
                    for (Object stage : queryPipeline.stages) {
                        DataSourceFactory dataSourceFactory = (DataSourceFactory) stage;
                        if (dataSourceFactory instanceof CursorStage) {
                            // A cursor stage reached before any order stage gets OrderStage.EMPTY
                            // inserted in front of it, so [filter, cursor] becomes [filter, EMPTY,
                            // cursor].
                            if (!z) {
                                newList.add(OrderStage.EMPTY);
                                z = true;
                            }
                            newList.add(dataSourceFactory);
                        } else if (dataSourceFactory instanceof OrderStage) {
                            OrderStage orderStage = (OrderStage) dataSourceFactory;
                            SortKey[] sortKeys = orderStage.sortKeys;
                            int length = sortKeys.length;
                            int keyIndex = 0;
                            // Searches the sort keys for a field whose canonical name is __name__.
                            // keyIndex ends at its position, or at -1 if there is none.
                            while (true) {
                                if (keyIndex >= length) {
                                    keyIndex = -1;
                                    break;
                                }
                                ColumnRef column = sortKeys[keyIndex].column;
                                FieldRef field = column instanceof FieldRef ? (FieldRef) column : null;
                                if (Equality.equalsNullSafe(field != null ? field.canonical : null, "__name__")) {
                                    break;
                                }
                                keyIndex++;
                            }
                            if (keyIndex >= 0) {
                                newList.add(orderStage);
                            } else {
                                // Without a __name__ key, the stage is replaced by a copy whose
                                // keys combine the originals with an ascending FieldRef.KEY,
                                // keeping the stage's options.
                                List asList = Arrays.asList(sortKeys);
                                asList.getClass();
                                FieldRef key = FieldRef.KEY;
                                key.getClass();
                                SortDirection direction = SortDirection.ASCENDING;
                                SortKey sortKey = new SortKey(key, direction);
                                newList.add(new OrderStage((SortKey[]) ListUtils.plus(sortKey, asList).toArray(new SortKey[0]), orderStage.options));
                            }
                            z = true;
                        } else {
                            newList.add(dataSourceFactory);
                        }
                    }
                    // A pipeline with neither cursor nor order stages gets EMPTY appended at the
                    // end, so [filter] becomes [filter, EMPTY].
                    if (!z) {
                        newList.add(OrderStage.EMPTY);
                    }
                    return CollectionUtils.unmodifiable(newList);
                }
                case 25: {
                    PositionDispatcher dispatcher = (PositionDispatcher) obj;
                    // pendingCallback is cleared before dispatching, so a callback set during
                    // dispatch survives. The trace section is closed in finally even when dispatch
                    // throws.
                    dispatcher.pendingCallback = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatch();
                        return unit;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 26: {
                    ClassLoaderFileSystem fileSystem = (ClassLoaderFileSystem) obj;
                    ClassLoader loader = fileSystem.loader;
                    FileSystem mapper = fileSystem.mapper;
                    // getResources with an empty name yields the loader's root locations. Only
                    // file: URLs become entries, each pairing the mapper file system with the root
                    // directory path.
                    Enumeration<URL> resources = loader.getResources("");
                    resources.getClass();
                    ArrayList<URL> roots = Collections.list(resources);
                    ArrayList directories = new ArrayList<>();
                    int rootCount = roots.size();
                    int rootIndex = 0;
                    while (rootIndex < rootCount) {
                        URL url = roots.get(rootIndex);
                        rootIndex++;
                        ValuePair entry;
                        if (!Equality.equalsNullSafe(url.getProtocol(), "file")) {
                            entry = null;
                        } else {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            URI uri = url.toURI();
                            Path path = Path.get(new File(uri));
                            entry = new ValuePair(mapper, path);
                        }
                        if (entry != null) {
                            directories.add(entry);
                        }
                    }
                    Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                    manifests.getClass();
                    ArrayList<URL> manifestUrls = Collections.list(manifests);
                    ArrayList archives = new ArrayList<>();
                    int manifestCount = manifestUrls.size();
                    int manifestIndex = 0;
                    while (manifestIndex < manifestCount) {
                        URL url = manifestUrls.get(manifestIndex);
                        manifestIndex++;
                        String text = url.toString();
                        ValuePair entry;
                        int separatorIndex;
                        // Only manifests inside jar files are used. For
                        // jar:file:/a/b.jar!/META-INF/MANIFEST.MF, the text after the jar: prefix
                        // and before the first ! is file:/a/b.jar, and that file is opened as a
                        // zip.
                        if (StringChecks.startsWith(text, "jar:file:", false) && (separatorIndex = StringOpsKt.indexOf(text, "!", 0, false, 6)) != -1) {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            URI uri = URI.create(text.substring(4, separatorIndex));
                            ZipFileSystem archive = ZipFilesKt.openZip(Path.get(new File(uri)), mapper, (kotlin.jvm.functions.Function1) new DelayRequest((byte) 18));
                            Path fallback = ClassLoaderFileSystem.fallbackName;
                            // Each opened archive is paired with fallbackName as its root path.
                            entry = new ValuePair(archive, fallback);
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            archives.add(entry);
                        }
                    }
                    // Directory roots come before archive roots in the returned list.
                    return ListUtils.concat(directories, archives);
                }
                case 27: {
                    LazyEntry lazyEntry = (LazyEntry) obj;
                    ResultTransformer resultTransformer = lazyEntry.transformer;
                    Object value = lazyEntry.value;
                    // Transforms only an initialized value. With a null value, it calls
                    // Failures.illegalState instead, and result stays null.
                    if (value != null) {
                        result = resultTransformer.transformWith(lazyEntry, value);
                    } else {
                        Failures.illegalState("Value should be initialized");
                    }
                    return result;
                }
                case 28: {
                    BundleListener listener = ((ListenerHolder) obj).listener;
                    // Returns null both when no listener is set and when the listener writes
                    // nothing into the fresh bundle, so only a non-empty bundle reaches the
                    // caller.
                    if (listener == null) {
                        return null;
                    }
                    Bundle bundle = Flows.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
                    listener.write(bundle);
                    if (bundle.isEmpty()) {
                        return null;
                    }
                    return bundle;
                }
                default:
                    // Every kind above 28 treats payload as a ViewModelStoreOwner.
                    return EffectHelper.fromOwner((ViewModelStoreOwner) obj);
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement only closes the catch block; the
            // original throwable propagates unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * General constructor: kind picks the branch, and obj must have the type that branch casts to.
     */
    public ComputeTask(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    // Rethrows checked exceptions (from getResources and toURI) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
