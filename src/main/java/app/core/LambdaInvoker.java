/*
 * One class serves as many small callbacks. The id byte fixed at construction selects which case
 * of invoke runs. The field it holds the single object that case captured, and argument carries
 * the call's input. The cases draw into a DrawingScope, release or unregister resources, create
 * state objects and cleanup runnables, consume drag scrolling for a LazyListState, and set a few
 * values. Cases with nothing to produce return UnitValue.INSTANCE. Any throwable raised inside a
 * case is rethrown unchanged through sneakyThrow.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.TextureView;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Pair;

public final class LambdaInvoker implements UnaryFunction, DrawBlock {

    /**
     * Ids 0 to 28 have their own cases, and every other byte value, including negative ones, runs
     * the default case.
     */
    public final byte id;
    /**
     * The captured object must have the type that the id's case casts it to. A mismatch surfaces
     * as a ClassCastException from invoke.
     */
    public final Object it;

    public LambdaInvoker(Object it, byte id) {
        this.id = id;
        this.it = it;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            byte id = this.id;
            // These locals are shared by the cases. index starts at 0 for the loops and searches,
            // and consumed stays 0 unless case 13 scrolls.
            float consumed = 0.0F;
            LayoutSnapshot shifted = null;
            int index = 0;
            boolean defaultValue = true;
            UnitValue unit = UnitValue.INSTANCE;
            Object it = this.it;
            switch (id) {
                case 0: {
                    ObjectVector entries = (ObjectVector) it;
                    Object[] content = entries.items;
                    int size = entries.size;
                    // Only the first size slots of items are released, in order; any spare
                    // capacity beyond them is not touched.
                    for (; index < size; index++) {
                        ((Releasable) content[index]).release();
                    }
                    return unit;
                }
                case 1: {
                    BitmapHolder image = (BitmapHolder) it;
                    DrawingScope scope = (DrawingScope) argument;
                    DrawingScope.drawImageDefault(scope, image, 0.0F, null, 62);
                    return unit;
                }
                case 2: {
                    TypefaceResolver resolver = (TypefaceResolver) it;
                    TypefaceRequestKey lookup = (TypefaceRequestKey) argument;
                    FontWeight weight = lookup.fontWeight;
                    int style = lookup.fontStyle;
                    int synthesis = lookup.fontSynthesis;
                    Object cacheKey = lookup.resourceLoaderCacheKey;
                    // The request is resolved again with its first field set to null, keeping the
                    // weight, style, synthesis and cache key, and the resolved value is returned.
                    return resolver.resolve(new TypefaceRequestKey(null, weight, style, synthesis, cacheKey)).getValue();
                }
                case 3: {
                    CachedPainter painter = (CachedPainter) it;
                    DrawingScope scope = (DrawingScope) argument;
                    DrawingContext handle = scope.getDrawContext();
                    // The size and the canvas state are saved before scaling by 0.2 on both axes.
                    // The finally block restores them even if drawing the layer throws.
                    long savedSize = handle.getSize();
                    handle.getCanvas().save();
                    try {
                        ((CanvasTransform) handle.transform).scale(0.2F, 0.2F, 0L);
                        BaseState.drawLayer(scope, painter.source.layer);
                    } finally {
                        DrawStates.restore(handle, savedSize);
                    }
                    return unit;
                }
                case 4: {
                    IconPath path = (IconPath) it;
                    DrawingScope scope = (DrawingScope) argument;
                    OutlineDrawing.drawPath(scope, path, 1.0F);
                    return unit;
                }
                case 5: {
                    SignalSink sink = (SignalChannel) it;
                    // Signals only once across all invocations.
                    if (PlaybackFlags.ready.compareAndSet(false, true)) {
                        sink.offer(unit);
                    }
                    return unit;
                }
                case 6: {
                    LayerDrawer drawer = (LayerDrawer) it;
                    DrawingScope scope = (DrawingScope) argument;
                    Canvas canvas = scope.getDrawContext().getCanvas();
                    BinaryFunction onDraw = drawer.onDraw;
                    // Drawing is skipped when no onDraw is set; otherwise it receives the raw
                    // canvas and the context's current layer.
                    if (onDraw != null) {
                        onDraw.invoke(canvas, (NavigateAction) scope.getDrawContext().layer);
                    }
                    return unit;
                }
                case 7: {
                    GraphicsState state = (GraphicsState) it;
                    StateSnapshot snapshot = (StateSnapshot) argument;
                    // The state is updated before the optional listener sees the same snapshot.
                    state.update(snapshot);
                    UnaryFunction listener = state.listener;
                    if (listener != null) {
                        listener.invoke(snapshot);
                    }
                    return unit;
                }
                case 8: {
                    FloatHolder2 counter = (FloatHolder2) it;
                    // Post-increment means the first call returns "0:soft-blur-3" and leaves the
                    // counter at 1.
                    int current = counter.value++;
                    return current + ":soft-blur-3";
                }
                case 9: {
                    ConnectionRegistry registry = (ConnectionRegistry) it;
                    ConnectionHandle handle = (ConnectionHandle) argument;
                    // The handle's connection is closed and cleared first, then the first registry
                    // entry equal to the handle is removed.
                    SocketConnection connection = handle.connection;
                    if (connection != null) {
                        connection.closeConnection();
                        handle.connection = null;
                    }
                    ObjectVector handles = registry.handles;
                    Object[] content = handles.items;
                    int size = handles.size;
                    while (true) {
                        if (index >= size) {
                            // -1 marks that the handle was not found, and the vector is then left
                            // unchanged.
                            index = -1;
                            break;
                        }
                        if (Equality.areEqual(content[index], handle)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        handles.removeAt(index);
                    }
                    // onEmpty runs whenever the vector is empty afterwards, including when the
                    // handle was never in it.
                    if (handles.size == 0) {
                        registry.onEmpty.invoke();
                    }
                    return unit;
                }
                case 10: {
                    ListenerHolder owner = (ListenerHolder) it;
                    // Cases 10, 11 and 21 each wrap the captured object in a CleanupRunnable with
                    // a fixed variant byte: 9, 11 and 12.
                    return new CleanupRunnable(owner, (byte) 9);
                }
                case 11: {
                    Registration target = (Registration) it;
                    return new CleanupRunnable(target, (byte) 11);
                }
                case 12: {
                    // The captured object is returned as is, and the argument is ignored.
                    return it;
                }
                case 13: {
                    LazyListState state = (LazyListState) it;
                    ScrollScopeRef scope = state.scope;
                    ScrollObserver observer = state.observer;
                    boolean notifyObserver = state.notifyObserver;
                    // The argument is a drag delta, which is negated into a scroll delta. If the
                    // state cannot scroll in that direction, nothing changes and -0.0 is returned.
                    float delta = -(Float) argument;
                    if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                        // A drag must start with at most half a pixel of pending scroll.
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            Preconditions2.checkState("entered drag with non-zero pending scroll");
                        }
                        state.hasScrolled = true;
                        // Scroll is applied only once more than half a pixel is pending, and it is
                        // shifted by whole pixels. For example, 2.7 pending shifts by 3.
                        if (Math.abs(state.scrollToBeConsumed += delta) > 0.5F) {
                            float pending = state.scrollToBeConsumed;
                            int round = Math.round(pending);
                            // The last layout is shifted in place when possible. If an approach
                            // result exists it must shift too; if either shift is null, the code
                            // falls through to a remeasure.
                            LayoutSnapshot candidate = ((LayoutSnapshot) state.layoutState.getValue()).shiftedBy(round, !state.hasLookaheadOccurred);
                            if (candidate != null) {
                                LayoutSnapshot approach = state.approachResult;
                                if (approach != null) {
                                    LayoutSnapshot shiftedApproach = approach.shiftedBy(round, true);
                                    if (shiftedApproach != null) {
                                        state.approachResult = shiftedApproach;
                                        shifted = candidate;
                                    }
                                } else {
                                    shifted = candidate;
                                }
                            } else {
                                shifted = candidate;
                            }
                            if (shifted != null) {
                                state.applyResult(shifted, state.hasLookaheadOccurred, true);
                                state.invalidation.setValue(unit);
                                // scrolled is the part of the pending amount that applying the
                                // result used up.
                                float scrolled = pending - state.scrollToBeConsumed;
                                if (notifyObserver) {
                                    observer.onScrolled(scope, scrolled, shifted);
                                }
                            } else {
                                // The shift could not be applied in place: ask for a full remeasure.
                                RemeasureHandle remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                float scrolled = pending - state.scrollToBeConsumed;
                                LayoutSnapshot current = state.currentResult();
                                if (notifyObserver) {
                                    observer.onScrolled(scope, scrolled, current);
                                }
                            }
                        }
                        // Pending scroll beyond half a pixel counts as unconsumed and is cleared,
                        // so the next drag starts at zero. For example, a delta of 10 with 4 left
                        // over consumes 6 and returns -6.
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            delta -= state.scrollToBeConsumed;
                            state.scrollToBeConsumed = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
                case 14: {
                    ScrollConfig config = (ScrollConfig) it;
                    List list = (List) argument;
                    // The argument is a list of two numbers, passed in order to a new
                    // LazyListState.
                    int first = ((Number) list.get(0)).intValue();
                    int second = ((Number) list.get(1)).intValue();
                    return new LazyListState(config, first, second);
                }
                case 15: {
                    SaveableRegistry registry = (SaveableRegistry) it;
                    // Without a registry, every value is accepted as saveable.
                    return registry != null ? registry.canBeSaved(argument) : defaultValue;
                }
                case 16: {
                    OutlineFactory shape = (OutlineFactory) it;
                    DrawingScope scope = (DrawingScope) argument;
                    // Outline paths are cached per shape and size; the cache is reset once it grows past 24 entries.
                    HashMap cache = OutlineDrawing.pathCache;
                    long size = scope.getSize();
                    ColorValue2 sizeKey = new ColorValue2(size);
                    // The key pairs the shape with the scope size, so the same shape at a new size
                    // gets its own path. The map is static and shared by all invokers, and a reset
                    // leaves only the newly added entry.
                    Pair key = new Pair(shape, sizeKey);
                    Object cached = cache.get(key);
                    if (cached == null) {
                        if (cache.size() > 24) {
                            cache.clear();
                        }
                        IconPath path = PathFactory.create();
                        cached = path;
                        Drawing.addOutline(path, shape.createOutline(scope.getSize(), scope, scope.getLayoutDirection()));
                        cache.put(key, cached);
                    }
                    OutlineDrawing.drawPath(scope, (IconPath) cached, 1.0F);
                    return unit;
                }
                case 17: {
                    LogoRenderer renderer = (LogoRenderer) it;
                    DrawingScope scope = (DrawingScope) argument;
                    renderer.draw(scope, 3.22F);
                    return unit;
                }
                case 18: {
                    NavigateAction layer = (NavigateAction) it;
                    ForwardingDrawScope scope = (ForwardingDrawScope) argument;
                    // The layer is recorded with a SwitchFunction1 callback and then drawn.
                    DrawingScope.recordLayer(scope, layer, new SwitchFunction1((byte) 19));
                    BaseState.drawLayer(scope, layer);
                    return unit;
                }
                case 19: {
                    ThemePalette palette = (ThemePalette) it;
                    DrawingScope scope = (DrawingScope) argument;
                    // The outer ring lies toPx(1) inside half the ColorValue2.dimension of the
                    // size, and the inner ring lies a further toPx(7) inward.
                    float outerRadius = ColorValue2.dimension(scope.getSize()) / 2.0F - scope.toPx(1.0F);
                    float innerRadius = outerRadius - scope.toPx(7.0F);
                    DrawingScope.drawCircleDefault(scope, palette.color, outerRadius, 0L, new StrokeStyle(scope.toPx(0.9F), 0.0F, 0, 0, 30), 108);
                    DrawingScope.drawCircleDefault(scope, palette.color, innerRadius, 0L, new StrokeStyle(scope.toPx(0.6F), 0.0F, 0, 0, 30), 108);
                    // Tick marks between the two rings, one every 3.75 degrees.
                    for (; index < 96; index++) {
                        float degrees = index * 3.75F;
                        long center = scope.getCenter();
                        DrawingContext handle = scope.getDrawContext();
                        long savedSize = handle.getSize();
                        handle.getCanvas().save();
                        try {
                            ((CanvasTransform) handle.transform).rotate(degrees, center);
                            long color = palette.color;
                            // The centre is packed with x in the high 32 bits and y in the low 32
                            // bits. Each tick runs from toPx(1.5) inside the outer ring to
                            // toPx(1.5) outside the inner ring, and then the rotation places it.
                            float startX = Float.intBitsToFloat((int) (scope.getCenter() >> 32));
                            float startY = Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL)) - outerRadius + scope.toPx(1.5F);
                            long startXBits = Float.floatToRawIntBits(startX);
                            int startYBits = Float.floatToRawIntBits(startY);
                            float endX = Float.intBitsToFloat((int) (scope.getCenter() >> 32));
                            float endY = Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL)) - innerRadius - scope.toPx(1.5F);
                            long end = (long) Float.floatToRawIntBits(endX) << 32
                                    | Float.floatToRawIntBits(endY) & 0xffffffffL;
                            float strokeWidth = scope.toPx(0.6F);
                            long start = startXBits << 32 | startYBits & 0xffffffffL;
                            DrawingScope.drawLineDefault(scope, color, start, end, strokeWidth, 496);
                        } catch (Throwable e) {
                            DrawStates.restore(handle, savedSize);
                            throw e;
                        }
                        handle.getCanvas().restore();
                        handle.setSize(savedSize);
                    }
                    return unit;
                }
                case 20: {
                    Activity activity = (Activity) it;
                    return new ActivityAction(activity, (byte) 1);
                }
                case 21: {
                    PlayerState3 state = (PlayerState3) it;
                    return new CleanupRunnable(state, (byte) 12);
                }
                case 22:
                    ((Consumer) it).accept((EventData) argument);
                    return Boolean.TRUE;
                case 23: {
                    SearchViewModel model = (SearchViewModel) it;
                    // The rounded progress goes in the low 32 bits, with the high 32 bits left at
                    // zero.
                    long packed = CollectionUtils.roundToInt(model.progress.getFloatValue()) & 0xffffffffL;
                    return new IntOffsetValue(packed);
                }
                case 24: {
                    ControlsSpec options = (ControlsSpec) it;
                    ActionSink sink = (ActionSink) argument;
                    ActionUtils.setOrder(sink, 0);
                    ActionUtils.setTag(sink, options.label);
                    return unit;
                }
                case 25: {
                    Clock2 clock = (Clock2) it;
                    long longValue = (Long) argument;
                    TextStyle3 titleStyle = PlayerComponents.titleStyle;
                    // The argument is a Long that becomes the clock's time.
                    clock.setTime(longValue);
                    return unit;
                }
                case 26: {
                    PaintLayer layer = (PaintLayer) it;
                    Context context = (Context) argument;
                    // Each call creates a new TextureView and attaches it to the engine. The
                    // captured layer must be a PlayerEngine.
                    TextureView view = new TextureView(context);
                    ((PlayerEngine) layer).attachTextureView(view);
                    return view;
                }
                case 27: {
                    SongListState songList = (SongListState) it;
                    // An index with no song gives null, and then no click is reported.
                    Track song = (Track) ListUtils.getOrNull((Integer) argument, songList.songs);
                    if (song != null) {
                        songList.onSongClick.invoke(song);
                    }
                    return unit;
                }
                case 28: {
                    PendingUpdater updater = (PendingUpdater) it;
                    PendingUpdater.flush(updater);
                    return unit;
                }
                default: {
                    CoordinatesHolder holder = (CoordinatesHolder) it;
                    LayoutTable coordinates = (LayoutTable) argument;
                    // The default case stores the argument as the holder's current coordinates.
                    holder.coordinates = coordinates;
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables escape without a throws clause. The method
        // never returns; its RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
