/*
 * Implements a one-argument callback that runs one of 30 unrelated bodies: cases 0 to 28, plus a
 * default. The body is chosen by the kind byte fixed at construction. Each body casts the three
 * captured fields and the argument p1 back to the types it needs, so a constructor call and its
 * kind must agree. The bodies draw views, text and glass effects, dispatch scroll steps, register
 * player and lifecycle observers, build menus, and write preferences for song order and recent
 * values. Other bodies set graphics-layer properties from animated values. Any throwable a body
 * raises leaves invoke unchanged, through sneakyThrow.
 */
package app.core;

import android.app.RemoteAction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import androidx.compose.ui.geometry.Offset;
import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Lambda class shared by several call sites; {@code kind} selects which body {@link #invoke} runs.
 */
public final class SuspendLambda3 implements UnaryFunction {
    /**
     * Captured values whose types depend on kind; each case casts them back, so pairing a
     * constructor with the wrong kind fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Branch selector for invoke; values 0 to 28 pick the numbered cases and any other value runs
     * the default anchored-drag layer body.
     */
    public final byte kind;

    /**
     * Kind 0 stores the view in second and the node in third, which is the slot order case 0 reads
     * them back in.
     */
    public SuspendLambda3(EmbeddedViewHolder layoutNode, ComposeViewNode viewNode, EmbeddedViewHolder view) {
        this.kind = 0;
        this.first = layoutNode;
        this.third = viewNode;
        this.second = view;
    }

    /**
     * Kind 6; the token argument is not stored, and the two holders go into first and third around
     * the module in second.
     */
    public SuspendLambda3(FloatHolder holder, ArtistState module, FloatHolder holder2, Object token) {
        this.kind = 6;
        this.first = holder;
        this.second = module;
        this.third = holder2;
    }

    /**
     * Kind 4; the token is not stored, the deferred job goes into second and the scroll state into
     * third, as case 4 expects.
     */
    public SuspendLambda3(ScrollSpec scrollSpec, Object token, Deferred2 deferred, ArtistState scrollState) {
        this.kind = 4;
        this.first = scrollSpec;
        this.second = deferred;
        this.third = scrollState;
    }

    /**
     * Kind 13; only the value, the playlist id and the key are kept, in that order, while the
     * context argument is not stored.
     */
    public SuspendLambda3(ContentContext context, String value, String playlistId, SongKey key) {
        this.kind = 13;
        this.first = value;
        this.second = playlistId;
        this.third = key;
    }

    /**
     * General constructor for every other kind; the caller must pass objects whose types match the
     * casts of the case that kind selects.
     */
    public SuspendLambda3(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Body of kind 28, which expects a store, a playlist id and a default track in first to third.
     * It derives a new playlist-to-song map, persists the whole map as a string set, then
     * publishes it to the state cell. Example: current {a=1}, playlist b and song 5 give {a=1,
     * b=5}, stored as {"a=1", "b=5"}.
     */
    private final Object saveSongOrder(Object item) {
        PrefsStore store = (PrefsStore) this.first;
        String playlistId = (String) this.second;
        Track defaultItem = (Track) this.third;
        Track song = (Track) item;
        String songId = song.trackId;
        // Selecting the default item clears the stored order for this playlist.
        if (song == defaultItem) {
            songId = null;
        }
        // The current map is read from the state cell rather than from preferences, so the cell is
        // the source the new map is derived from.
        StateCell songOrders = store.songOrders;
        Map currentOrders = (Map) songOrders.getValue();
        Map orders;
        // A null id, from picking the default track, removes the playlist's entry instead of
        // storing a value.
        if (songId == null) {
            orders = StateFactory.minusKey(playlistId, currentOrders);
        } else {
            // An empty map is replaced by an immutable singleton; otherwise a LinkedHashMap copy
            // keeps existing order, and put overwrites any earlier song for the same playlist.
            if (currentOrders.isEmpty()) {
                orders = Collections.singletonMap(playlistId, songId);
            } else {
                LinkedHashMap copy = new LinkedHashMap<>(currentOrders);
                copy.put(playlistId, songId);
                orders = copy;
            }
        }
        SharedPreferences.Editor editor = store.preferences.edit();
        // Each entry is flattened to "playlistId=songId" because preferences can only store the
        // map as a set of strings.
        ArrayList entries = new ArrayList<>(orders.size());
        for (Map.Entry entry : (Set<Map.Entry>) orders.entrySet()) {
            entries.add((String) entry.getKey() + "=" + (String) entry.getValue());
        }
        // The new set replaces the stored one wholesale; apply writes asynchronously, so the
        // method does not wait for disk.
        editor.putStringSet("song_orders", ListUtils.toSet(entries)).apply();
        // The state cell is updated after the write is queued, so observers receive the same map
        // that was persisted.
        songOrders.updateState(null, orders);
        return UnitValue.INSTANCE;
    }

    /**
     * Runs the body chosen by kind with p1 as its argument. Most cases return UnitValue.INSTANCE.
     * Kinds 2, 18, 19 and 21 return a handle object, kind 10 returns a Boolean or null, kind 11
     * returns whatever drawBehind yields, and kind 13 returns null.
     */
    @Override
    public final Object invoke(Object p1) {
        try {
            // Locals declared once and read by several cases: sign for kind 4, hiddenAlpha for the
            // default case, items, maxValue and result for kinds 8, 10 and 23, and defaultFlag for
            // kind 26.
            float sign = -1.0F;
            float hiddenAlpha = 0.0F;
            Float maxValue = null;
            List items = null;
            Object result = null;
            boolean defaultFlag = false;
            switch (this.kind) {
                // Draws the embedded Android view onto the Compose canvas, with isDrawing true
                // while it draws.
                case 0: {
                    EmbeddedViewHolder holder = (EmbeddedViewHolder) this.first;
                    ComposeViewNode node = (ComposeViewNode) this.third;
                    View view = (EmbeddedViewHolder) this.second;
                    Canvas canvas = ((DrawingScope) p1).getDrawContext().getCanvas();
                    // Visibility 8 is View.GONE, so a gone view is neither drawn nor flagged.
                    if (holder.view.getVisibility() != 8) {
                        holder.isDrawing = true;
                        OwnerNode owner = node.owner;
                        // Drawing happens only when the node's owner is a ComposeHostView;
                        // otherwise the flag is just toggled.
                        ComposeHostView composeView = owner instanceof ComposeHostView ? (ComposeHostView) owner : null;
                        if (composeView != null) {
                            Canvas nativeCanvas = CanvasUtils.toCanvas(canvas);
                            // The getClass call only forces a null check on the handler; its
                            // result is discarded.
                            composeView.getAndroidViewsHandler$ui().getClass();
                            view.draw(nativeCanvas);
                        }
                        holder.isDrawing = false;
                    }
                    return UnitValue.INSTANCE;
                }
                // Restarts velocity tracking and points nextSlot at the last value recorded in
                // history.
                case 1: {
                    VelocityTracker tracker = (VelocityTracker) this.first;
                    IntHolder nextSlot = (IntHolder) this.second;
                    HistoryList history = (HistoryList) this.third;
                    tracker.resetTracking();
                    nextSlot.value = ((Number) ListUtils.last(history)).intValue();
                    return UnitValue.INSTANCE;
                }
                // Attaches a PlaybackEndListener wrapping the click action and completion callback
                // to the player's listener list. It returns a kind-8 DisposeCallback that holds
                // that same player and listener.
                case 2: {
                    ExoPlayer deck = (ExoPlayer) this.first;
                    ClickAction playback = (ClickAction) this.second;
                    UnaryFunction onCompleted = (UnaryFunction) this.third;
                    PlaybackEndListener listener = new PlaybackEndListener(playback, onCompleted);
                    ((ExoPlayerImpl) deck).listeners.add(listener);
                    return new DisposeCallback(deck, listener, (byte) 8);
                }
                // Handles a text-field edit: the full value, selection included, is always stored,
                // but onConfirm fires only when the text itself changed.
                case 3: {
                    UnaryFunction onConfirm = (UnaryFunction) this.first;
                    SettableValue fieldValue = (SettableValue) this.second;
                    SettableValue textState = (SettableValue) this.third;
                    TextFieldValue input = (TextFieldValue) p1;
                    fieldValue.setValue(input);
                    // Equality is checked before textState is overwritten; comparing after the
                    // write would always find the texts equal. A selection-only change keeps the
                    // same text and so fires nothing.
                    boolean same = Equality.equalsNullSafe((String) textState.getValue(), input.text.text);
                    TextAnnotation text = input.text;
                    textState.setValue(text.text);
                    if (!same) {
                        onConfirm.invoke(text.text);
                    }
                    return UnitValue.INSTANCE;
                }
                // Applies one scroll-animation step of p1 pixels. It cancels the animation job
                // when the state consumed less than the full step.
                case 4: {
                    ScrollSpec spec = (ScrollSpec) this.first;
                    Deferred2 job = (Deferred2) this.second;
                    ArtistState scrollState = (ArtistState) this.third;
                    float delta = (Float) p1;
                    // sign is -1 by default and 1 when the direction is reversed; it is applied to
                    // delta before dispatch and again to the consumed amount, so consumed comes
                    // back in delta's units.
                    if (spec.reverseDirection) {
                        sign = 1.0F;
                    }
                    float scaled = sign * delta;
                    ArtistViewModel logic = spec.logic;
                    long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                    ArtistViewModel stateLogic = scrollState.viewModel;
                    // The step is dispatched through the scroll state's own logic and nested scope
                    // with source 1. The returned offset is turned back into a float.
                    float consumed = logic.toFloat(logic.reverseIfNeeded(stateLogic.dispatchScroll(stateLogic.nestedScope, offset, 1))) * sign;
                    // Example: delta 10 with consumed 6 means 6 < 10, so the job is cancelled with
                    // a message carrying both numbers.
                    if (Math.abs(consumed) < Math.abs(delta)) {
                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                + delta + ")";
                        CancellationException cancellation = new CancellationException(message);
                        // Setting the cause explicitly to null fixes it, since Throwable.initCause
                        // may only be called once.
                        cancellation.initCause(null);
                        job.cancel(cancellation);
                    }
                    return UnitValue.INSTANCE;
                }
                // Draws a text field's layout: first one highlight, then the text itself, clipped
                // when it overflows. Nothing is drawn while selection has no page layout.
                case 5: {
                    UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                    SectionState selection = (SectionState) this.first;
                    TextFieldValue value = (TextFieldValue) this.second;
                    SelectionTracker.OffsetMap transform = (SelectionTracker.OffsetMap) this.third;
                    DrawingScope scope = (DrawingScope) p1;
                    PageLayout proxy = selection.getPage();
                    if (proxy != null) {
                        Canvas canvas = scope.getDrawContext().getCanvas();
                        long startPacked = ((TextRangeValue) selection.startState.getValue()).packed;
                        long endPacked = ((TextRangeValue) selection.endState.getValue()).packed;
                        TextLayoutResult layout = proxy.paint;
                        ScaleRun paragraphs = layout.run;
                        TextLayoutInput input = layout.input;
                        Paint highlightPaint = selection.highlightPaint;
                        long highlightColor = selection.highlightColor;
                        // Highlights are tried in priority order: the start-state range, then the
                        // end-state range, then the field's own selection. Only the first
                        // non-collapsed one is drawn.
                        if (!TextRangeValue.collapsed(startPacked)) {
                            highlightPaint.setColor(highlightColor);
                            int start = TextRangeValue.min(startPacked);
                            // transform.select is called for both ends of the range; its result is
                            // not used here.
                            transform.select(start);
                            int end = TextRangeValue.max(startPacked);
                            transform.select(end);
                            // Equal ends after min and max give an empty path, so the draw is
                            // skipped.
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), highlightPaint);
                            }
                        } else if (!TextRangeValue.collapsed(endPacked)) {
                            long styleColor = input.style.color;
                            ColorValue colorValue = new ColorValue(styleColor);
                            // 16L is the packed value of an unspecified color.
                            if (styleColor == 16L) {
                                colorValue = null;
                            }
                            long baseColor;
                            if (colorValue != null) {
                                baseColor = colorValue.value;
                            } else {
                                baseColor = ColorValue.UNSPECIFIED;
                            }
                            // The end-state highlight uses the text color at one fifth of its
                            // alpha; an opaque color, alpha 1.0, gives a highlight alpha of 0.2.
                            highlightPaint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
                            int start = TextRangeValue.min(endPacked);
                            transform.select(start);
                            int end = TextRangeValue.max(endPacked);
                            transform.select(end);
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), highlightPaint);
                            }
                        } else if (!TextRangeValue.collapsed(value.selection)) {
                            highlightPaint.setColor(highlightColor);
                            long composition = value.selection;
                            int start = TextRangeValue.min(composition);
                            transform.select(start);
                            int end = TextRangeValue.max(composition);
                            transform.select(end);
                            if (start != end) {
                                canvas.drawPath(layout.getPathForRange(start, end), highlightPaint);
                            }
                        }
                        // Clipping applies only when the layout overflows visually and its
                        // overflow mode is not 3.
                        boolean clip = layout.hasVisualOverflow() && input.overflow != 3;
                        if (clip) {
                            long size = layout.size;
                            // The size's two 32-bit halves are read as integers, widened to float
                            // and repacked as raw float bits. The rectangle is then built from the
                            // origin to that width and height.
                            Point2 bounds = DelayUtils.rectOf(0L,
                                    (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                            // The canvas state is saved before clipping and restored in the
                            // finally block, so the clip cannot leak into later drawing even if
                            // painting throws.
                            canvas.save();
                            canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
                        }
                        // Absent decoration, shadow or draw style fall back to NONE, NONE and FILL
                        // before painting.
                        TextStyle3 style = input.style.span;
                        TextDecor decorationValue = (TextDecor) style.textDecoration;
                        ForegroundStyle foreground = style.foreground();
                        TextDecor decoration = decorationValue == null ? TextDecor.NONE : decorationValue;
                        TextShadow shadowValue = (TextShadow) style.shadow;
                        TextShadow shadow = shadowValue == null ? TextShadow.NONE : shadowValue;
                        PaintStyle drawStyleValue = (PaintStyle) style.drawStyle;
                        PaintStyle drawStyle = drawStyleValue == null ? DefaultDrawStyle.FILL : drawStyleValue;
                        try {
                            // A foreground with a brush paints with that brush and its alpha, or
                            // 1.0 when unspecified. Otherwise it paints with a plain color, or
                            // ColorValue.UNSPECIFIED.
                            BrushType brush = foreground.getBrush();
                            if (brush != null) {
                                float alpha = foreground != unspecified ? foreground.getAlpha() : 1.0F;
                                paragraphs.paint(canvas, brush, alpha, shadow, decoration, drawStyle, 3);
                            } else {
                                long color;
                                if (foreground != unspecified) {
                                    color = foreground.getColor();
                                } else {
                                    color = ColorValue.UNSPECIFIED;
                                }
                                paragraphs.paint(canvas, color, shadow, decoration, drawStyle, 3);
                            }
                        } finally {
                            if (clip) {
                                canvas.restore();
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Advances a scroll animation frame: delta is the animated value minus the last
                // applied position, and the state scrolls by that amount.
                case 6: {
                    FloatHolder conductorPos = (FloatHolder) this.first;
                    ArtistState module = (ArtistState) this.second;
                    FloatHolder actualOffset = (FloatHolder) this.third;
                    PendingAction action = (PendingAction) p1;
                    float delta = ((Number) action.valueState.getValue()).floatValue() - conductorPos.value;
                    float consumed = module.scrollBy(delta);
                    // The tracked position follows the animated value even when part of the step
                    // was not consumed, so the next delta is not inflated by leftovers.
                    conductorPos.value = ((Number) action.valueState.getValue()).floatValue();
                    actualOffset.value = ((Number) action.owner.onSecondary.invoke(action.transition)).floatValue();
                    // More than half a pixel of unconsumed scroll releases the action; example:
                    // value 100, last 80, delta 20, consumed 15, leftover 5, so it releases.
                    if (Math.abs(delta - consumed) > 0.5F) {
                        action.release();
                    }
                    return UnitValue.INSTANCE;
                }
                // Fills a menu builder from spec.actions in order. Direct actions,
                // text-classification actions and separators each become an item, and any other
                // entry type is skipped.
                case 7: {
                    ControllerSpec spec = (ControllerSpec) this.first;
                    Context context = (Context) this.second;
                    ActionRouter router = (ActionRouter) this.third;
                    ActionBuilder builder = (ActionBuilder) p1;
                    List actions = spec.actions;
                    int size = actions.size();
                    for (int i = 0; i < size; i++) {
                        MenuEntry entry = (MenuEntry) actions.get(i);
                        if (entry instanceof DirectAction) {
                            DirectAction direct = (DirectAction) entry;
                            ActionCallback label = new ActionCallback(direct, (byte) 9);
                            ComposableBlock iconBlock;
                            // An iconId of 0 means the direct action has no icon, so a null icon
                            // block is passed.
                            if (direct.iconId == 0) {
                                iconBlock = null;
                            } else {
                                IconLambda iconLambda = new IconLambda(direct, (byte) 2);
                                iconBlock = new ComposableBlock(-1930700965, true, iconLambda);
                            }
                            ActionBuilder.addItem(builder, label, iconBlock, new ArtistSource(direct, router, (byte) 17), 6);
                        } else if (entry instanceof ClassificationItem) {
                            ClassificationItem item = (ClassificationItem) entry;
                            // Classification entries are added only when a context exists, since
                            // their click handlers need it.
                            if (context != null) {
                                int index = item.index;
                                TextClassification classification = item.classification;
                                Drawable icon = item.icon;
                                // A negative index uses the classification as a whole; otherwise
                                // it selects one RemoteAction, and the index must lie within
                                // getActions or get throws.
                                if (index < 0) {
                                    TextAction label = new TextAction(classification, (byte) 2);
                                    ComposableBlock iconBlock;
                                    if (icon != null) {
                                        IconLambda iconLambda = new IconLambda(icon, (byte) 0);
                                        iconBlock = new ComposableBlock(-1123224187, true, iconLambda);
                                    } else {
                                        iconBlock = null;
                                    }
                                    ActionBuilder.addItem(builder, label, iconBlock, new DispatchLambda4(context, classification, (byte) 8), 6);
                                } else {
                                    RemoteAction remoteAction = (RemoteAction) classification.getActions().get(index);
                                    TextAction label = new TextAction(remoteAction, (byte) 3);
                                    ComposableBlock iconBlock;
                                    if (icon != null) {
                                        IconLambda iconLambda = new IconLambda(icon, (byte) 1);
                                        iconBlock = new ComposableBlock(1106162332, true, iconLambda);
                                    } else {
                                        iconBlock = null;
                                    }
                                    ActionBuilder.addItem(builder, label, iconBlock, new ShaderFactory(remoteAction, (byte) 12), 6);
                                }
                            }
                        } else if (entry instanceof SeparatorItem) {
                            // Separators bypass addItem and go straight into the builder's item
                            // list.
                            builder.items.add(CollectionUtils.SEPARATOR);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Populates a lazy list: one leading item, then one child per entry of the
                // snapshot, or of an empty list when no snapshot exists.
                case 8: {
                    ListSnapshot snapshot = (ListSnapshot) this.first;
                    AppContainer app = (AppContainer) this.second;
                    SwipeAnimationState expandProgress = (SwipeAnimationState) this.third;
                    ComponentScope scope = (ComponentScope) p1;
                    ComponentScope.addChild(scope, null, DrawHelpers.LEADING_ITEM, 3);
                    // result mirrors items only to mark whether a list was found; without a
                    // snapshot, EmptyItems keeps itemCount at zero.
                    if (snapshot != null) {
                        items = snapshot.items;
                        result = items;
                    }
                    if (result == null) {
                        items = EmptyItems.INSTANCE;
                        result = items;
                    }
                    ActionDispatcher keyProvider = new ActionDispatcher((byte) 6);
                    int itemCount = items.size();
                    ItemBuilder itemBuilder = new ItemBuilder(keyProvider, items, (byte) 5);
                    ItemState itemState = new ItemState((byte) 3, items, false);
                    ItemRenderer2 itemRenderer = new ItemRenderer2(items, snapshot, app, expandProgress, (byte) 0);
                    // The count, key builder, item state and renderer all share the same items
                    // list, so sizes and keys stay aligned.
                    scope.addChildInternal(itemCount, itemBuilder, itemState, new ComposableBlock(802480018, true, itemRenderer));
                    return UnitValue.INSTANCE;
                }
                // Closes the dialog and selects the chosen event's id. A headphones event also
                // shows a message.
                case 9: {
                    Downloader onConnected = (Downloader) this.first;
                    ChartController controller = (ChartController) this.second;
                    SettableValue showDialog = (SettableValue) this.third;
                    Event event = (Event) p1;
                    showDialog.setValue(Boolean.FALSE);
                    onConnected.select(event.id);
                    if (event.type == PlaylistSource.Headphones) {
                        controller.getLogger().showMessage("Keep your headphones on their default sound");
                    }
                    return UnitValue.INSTANCE;
                }
                // Decides a focus-search candidate. The already focused item yields false, and the
                // root node is reported and yields null. Any other node yields the requester's
                // Boolean.
                case 10: {
                    FocusTarget focusedItem = (FocusTarget) this.first;
                    FocusSearch owner = (FocusSearch) this.second;
                    UnaryFunction requester = (UnaryFunction) this.third;
                    FocusTarget focused = (FocusTarget) p1;
                    boolean matched;
                    if (Equality.equalsNullSafe(focused, focusedItem)) {
                        matched = false;
                    } else {
                        if (Equality.equalsNullSafe(focused, owner.rootFocusNode)) {
                            Logger3.report("Focus search landed at the root.");
                            // result is still null at this point, so landing at the root returns
                            // null rather than a Boolean.
                            return result;
                        }
                        matched = (Boolean) requester.invoke(focused);
                    }
                    result = matched;
                    return result;
                }
                // Builds a glass effect for a shape. Two bitmaps, a gradient fill and a light
                // stroke, are taken from a shared LRU cache keyed by size, or rendered and cached
                // on a miss. They are then passed with the outline path to a drawBehind layer.
                case 11: {
                    ClickAction shaderSource = (ClickAction) this.first;
                    GlassRole style = (GlassRole) this.second;
                    SettableValue canvasState = (SettableValue) this.third;
                    DrawShape shape = (DrawShape) p1;
                    // Width and height are the high and low float halves of the packed size,
                    // rounded to whole pixels for the bitmaps and the cache key.
                    int w = CollectionUtils.roundToInt(Float.intBitsToFloat((int) (shape.owner.getSize() >> 32)));
                    int h = CollectionUtils.roundToInt(Float.intBitsToFloat((int) (shape.owner.getSize() & 0xffffffffL)));
                    String glassKey = Formatter.join(w, h, "glass:", ":");
                    LruCache cache = ShapeCache.CACHE;
                    BitmapHolder glassBitmap;
                    // Every cache read and write is done under the cache's monitor; rendering on a
                    // miss happens outside it.
                    synchronized (cache) {
                        glassBitmap = (BitmapHolder) cache.get(glassKey);
                    }
                    if (glassBitmap == null) {
                        // Bitmap.createBitmap rejects zero or negative sizes, so each side is
                        // raised to at least one pixel.
                        int safeW = w < 1 ? 1 : w;
                        int safeH = h < 1 ? 1 : h;
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = Bitmap.createBitmap(safeW, safeH, config);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(1);
                        paint.setShader(ShapeCache.createShader(GlassColors.TOP, GlassColors.BOTTOM, h));
                        canvas.drawPath(ShapeCache.createPath(ShapeKind.TAB_RIGHT, w, h, shape), paint);
                        // Prefer a hardware bitmap, falling back to a software copy.
                        Bitmap copy = bitmap.copy(Bitmap.Config.HARDWARE, false);
                        // Bitmap.copy returns null when the target config is unsupported, which
                        // triggers the software ARGB_8888 copy.
                        if (copy == null) {
                            copy = bitmap.copy(config, false);
                        }
                        // The source bitmap is recycled only when a copy replaced it; otherwise it
                        // is kept and prepareToDraw is called on it.
                        if (copy != null) {
                            bitmap.recycle();
                            glassBitmap = new BitmapHolder(copy);
                        } else {
                            bitmap.prepareToDraw();
                            glassBitmap = new BitmapHolder(bitmap);
                        }
                        synchronized (cache) {
                            cache.put(glassKey, glassBitmap);
                        }
                    }
                    // Density is part of the light key because the stroke width depends on it;
                    // different densities therefore get separate bitmaps.
                    float strokeWidth = shape.owner.getDensity().density();
                    String lightKey = MessageFormat2.startBuilder("light:", w, ":", h, ":").append(strokeWidth).toString();
                    BitmapHolder lightBitmap;
                    synchronized (cache) {
                        lightBitmap = (BitmapHolder) cache.get(lightKey);
                    }
                    if (lightBitmap == null) {
                        int safeW = w < 1 ? 1 : w;
                        int safeH = h < 1 ? 1 : h;
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = Bitmap.createBitmap(safeW, safeH, config);
                        Canvas canvas = new Canvas(bitmap);
                        Path path = ShapeCache.createPath(ShapeKind.TAB_RIGHT, w, h, shape);
                        Paint stroke = new Paint(1);
                        stroke.setStyle(Paint.Style.STROKE);
                        // The stroke is half the density wide, so density 2.0 gives a 1-pixel
                        // line.
                        stroke.setStrokeWidth(shape.owner.getDensity().density() * 0.5F);
                        float gradientHeight = h;
                        long white = ColorValue.WHITE;
                        // The stroke fades from 50% to 8% white over the full height. The fill
                        // fades from 10% white to transparent over the top 30%.
                        stroke.setShader(ShapeCache.createShader(ColorValue.withAlpha(0.5F, white), ColorValue.withAlpha(0.08F, white), gradientHeight));
                        canvas.drawPath(path, stroke);
                        Paint fill = new Paint(1);
                        fill.setShader(ShapeCache.createShader(ColorValue.withAlpha(0.1F, white), ColorValue.TRANSPARENT, gradientHeight * 0.3F));
                        canvas.drawPath(path, fill);
                        Bitmap copy = bitmap.copy(Bitmap.Config.HARDWARE, false);
                        if (copy == null) {
                            copy = bitmap.copy(config, false);
                        }
                        if (copy != null) {
                            bitmap.recycle();
                            lightBitmap = new BitmapHolder(copy);
                        } else {
                            bitmap.prepareToDraw();
                            lightBitmap = new BitmapHolder(bitmap);
                        }
                        synchronized (cache) {
                            cache.put(lightKey, lightBitmap);
                        }
                    }
                    IconPath geomPath = ((PathOutline) ShapeKind.TAB_RIGHT.createOutline(shape.owner.getSize(), shape.owner.getDensity(), shape.owner.getLayoutDirection())).path;
                    Point2 rect = DelayUtils.rectOf(0L, shape.owner.getSize());
                    // Bounds grow by 17.5% of the width and height on each side. Example: 200 by
                    // 48 gives left -35, right 235, top -8.4 and bottom 56.4.
                    Point2 totalBounds = new Point2(0.0f - ((((rect.right - rect.left) - 0.0f) * 0.35f) / 2.0f), 0.0f - ((((rect.bottom - rect.top) - 0.0f) * 0.35f) / 2.0f), (rect.right - rect.left) + ((((rect.right - rect.left) - 0.0f) * 0.35f) / 2.0f), (rect.bottom - rect.top) + ((((rect.bottom - rect.top) - 0.0f) * 0.35f) / 2.0f));
                    return shape.drawBehind(new GlassLayer(glassBitmap, shaderSource, style, geomPath, totalBounds, lightBitmap, canvasState, w, h));
                }
                // Rotates a graphics layer: rotationZ is the jitter value times 3.6 plus the base
                // rotation. For example, jitter 10 and base 5 give 41 degrees.
                case 12: {
                    Animatable2 baseRotation = (Animatable2) this.first;
                    ClickAction jitterX = (ClickAction) this.second;
                    Animatable2 jitterSpeed = (Animatable2) this.third;
                    Animatable3 layer = (Animatable3) p1;
                    float floatValue = ((Number) baseRotation.value()).floatValue();
                    layer.setRotationZ(((Number) jitterX.invoke()).floatValue() * 3.6F + floatValue);
                    layer.setRotationY(((Number) jitterSpeed.value()).floatValue());
                    // Camera distance scales with density, so the 3D tilt looks the same across
                    // screen densities.
                    layer.setCameraDistance(layer.getDensity() * 12.0F);
                    return UnitValue.INSTANCE;
                }
                // Records value as the most recent entry in a preferences edit. It keeps a running
                // count and evicts one stored string when the count would reach 30.
                case 13: {
                    String value = (String) this.first;
                    String playlistId = (String) this.second;
                    SongKey key = (SongKey) this.third;
                    PrefsEditor edit = (PrefsEditor) p1;
                    Long zero = 0L;
                    SongKey countKey = ContentContext.countKey;
                    SongKey lastKey = ContentContext.lastKey;
                    String oldestSetName = "";
                    // When value is already the last recorded one, it is only moved. If its
                    // current playlist differs from playlistId, it is removed there and added to
                    // key's set, and the count is left unchanged.
                    if (((String) MathUtils.get(edit, lastKey, "")).equals(value)) {
                        SongKey found = ContentContext.findLastPlaylist(edit, value);
                        if (found != null && !found.id.equals(playlistId)) {
                            ContentContext.remove(edit, value);
                            HashSet hashSet = new HashSet<>((Collection) MathUtils.get(edit, key, new HashSet<>()));
                            hashSet.add(value);
                            edit.put(key, hashSet);
                        }
                    } else {
                        long count = (Long) MathUtils.get(edit, countKey, zero);
                        // Eviction triggers only when the incremented count would be exactly 30.
                        if (count + 1L == 30L) {
                            long currentCount = (Long) MathUtils.get(edit, countKey, zero);
                            // Evict the smallest stored value across all set entries.
                            Set oldestSet = new HashSet<>();
                            String oldest = null;
                            // The scan covers every entry whose value is a Set and picks the
                            // smallest string by compareTo. Ties keep the first one found, and the
                            // owning entry's id is remembered.
                            for (Map.Entry entry : (Set<Map.Entry>) edit.getAll().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set stored = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) stored) {
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestSetName = ((SongKey) entry.getKey()).id;
                                        oldest = candidate;
                                        oldestSet = stored;
                                    }
                                }
                            }
                            // The evicted string is removed from a copy of its set, and the copy
                            // is written back under a key rebuilt from that id.
                            HashSet remaining = new HashSet<>(oldestSet);
                            remaining.remove(oldest);
                            edit.put(new SongKey(oldestSetName), remaining);
                            count = currentCount - 1L;
                            edit.put(countKey, count);
                        }
                        HashSet hashSet = new HashSet<>((Collection) MathUtils.get(edit, key, new HashSet<>()));
                        hashSet.add(value);
                        edit.put(key, hashSet);
                        // After eviction the count becomes 28 and is then stored as 29, so it
                        // stays below 30.
                        edit.put(countKey, count + 1L);
                        edit.put(lastKey, value);
                    }
                    // This body returns null instead of UnitValue.INSTANCE.
                    return null;
                }
                // Draws a shape and its layers with one Paint, shifted by one pixel on both axes.
                case 14: {
                    Paint meshState = (Paint) this.first;
                    IconPath meshSpec = (IconPath) this.second;
                    MediaController2 activeWave = (MediaController2) this.third;
                    DrawingScope scope = (DrawingScope) p1;
                    ((CanvasTransform) scope.getDrawContext().transform).translate(1.0F, 1.0F);
                    // The offset is undone in finally, so a failing draw cannot leave the
                    // transform shifted for later drawing.
                    try {
                        Canvas canvas = scope.getDrawContext().getCanvas();
                        canvas.save();
                        DrawHelpers.drawShape(canvas, meshState, meshSpec);
                        DrawHelpers.drawLayers(canvas, meshState, activeWave.layers);
                        canvas.restore();
                    } finally {
                        ((CanvasTransform) scope.getDrawContext().transform).translate(-1.0F, -1.0F);
                    }
                    return UnitValue.INSTANCE;
                }
                // Sets layer alpha to pulse times 0.92 times the bass level. The level is passed
                // through smoothStep between 0.84 and 0.94 when a preset is set. Example: no
                // preset, pulse 1 and bass 0.5 give 0.46.
                case 15: {
                    Animatable2 pulse = (Animatable2) this.first;
                    AnimatedFloat bassLevel = (AnimatedFloat) this.second;
                    SettableValue presetAutoGain = (SettableValue) this.third;
                    Animatable3 layer = (Animatable3) p1;
                    layer.setAlpha(((Number) pulse.value()).floatValue() * 0.92F
                            * ((RippleMeshSpecs) presetAutoGain.getValue() != null ? Easing.smoothStep(0.84F, 0.94F, bassLevel.get()) : bassLevel.get()));
                    return UnitValue.INSTANCE;
                }
                // Redirects a forwarding draw scope into the origin's context: the owner, density,
                // direction, canvas, size and layer are all swapped in while content draws.
                case 16: {
                    ForwardingDrawScope drawScope = (ForwardingDrawScope) this.first;
                    DrawScopeImpl delegate = drawScope.drawScope;
                    DrawingNode owner = (DrawingNode) this.second;
                    kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) this.third;
                    DrawScope origin = (DrawScope) p1;
                    DrawingNode previousOwner = drawScope.content;
                    drawScope.content = owner;
                    try {
                        PixelConverter density = origin.getDrawContext().getDensity();
                        DrawState layoutDirection = origin.getDrawContext().getLayoutDirection();
                        Canvas canvas = origin.getDrawContext().getCanvas();
                        long size = origin.getDrawContext().getSize();
                        Object layer = origin.getDrawContext().layer;
                        // The delegate's previous context values are captured before being
                        // overwritten, so the inner finally can put each one back.
                        PixelConverter prevDensity = delegate.drawContext.getDensity();
                        DrawState prevLayoutDirection = delegate.drawContext.getLayoutDirection();
                        Canvas prevCanvas = delegate.drawContext.getCanvas();
                        long prevSize = delegate.drawContext.getSize();
                        DrawingContext target = delegate.drawContext;
                        Object prevLayer = target.layer;
                        target.setDensity(density);
                        target.setLayoutDirection(layoutDirection);
                        target.setCanvas(canvas);
                        target.setSize(size);
                        target.layer = layer;
                        // The canvas is saved around content and restored first, before the
                        // context fields are reset.
                        canvas.save();
                        try {
                            content.invoke(drawScope);
                        } finally {
                            canvas.restore();
                            DrawingContext restored = delegate.drawContext;
                            restored.setDensity(prevDensity);
                            restored.setLayoutDirection(prevLayoutDirection);
                            restored.setCanvas(prevCanvas);
                            restored.setSize(prevSize);
                            restored.layer = prevLayer;
                        }
                    } finally {
                        // The outer finally restores the previous owner even when copying the
                        // context throws before content runs.
                        drawScope.content = previousOwner;
                    }
                    return UnitValue.INSTANCE;
                }
                // Collapses search and launches a search task for the query in the given coroutine
                // scope.
                case 17: {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    SettableValue searchExpanded = (SettableValue) this.second;
                    AppContainer app = (AppContainer) this.third;
                    String query = (String) p1;
                    searchExpanded.setValue(Boolean.FALSE);
                    CollectionUtils.launch(scope, null, new SearchTask(app, query, null, (byte) 0), 3);
                    return UnitValue.INSTANCE;
                }
                // Attaches a flow collector of kind 0 to the host's lifecycle, with a fresh Holder
                // for its job. It returns a kind-1 DisposeHandle over the host, observer and job.
                case 18: {
                    LifecycleHost host = (LifecycleHost) this.first;
                    Flow stream = (Flow) this.second;
                    UnaryFunction action = (UnaryFunction) this.third;
                    Holder job = new Holder();
                    LifecycleCollector watcher = new LifecycleCollector(stream, job, action, (byte) 0);
                    host.getLifecycle().addObserver(watcher);
                    return new DisposeHandle(host, watcher, job, (byte) 1);
                }
                // Same as kind 18, but uses collector kind 1 and handle kind 2.
                case 19: {
                    LifecycleHost host = (LifecycleHost) this.first;
                    Flow source = (Flow) this.second;
                    UnaryFunction action = (UnaryFunction) this.third;
                    Holder job = new Holder();
                    LifecycleCollector watcher = new LifecycleCollector(source, job, action, (byte) 1);
                    host.getLifecycle().addObserver(watcher);
                    return new DisposeHandle(host, watcher, job, (byte) 2);
                }
                // For a key p1 that is in keys, appends every Entry stored under it to collected's
                // list. The stored value is either a single Entry or a LongSlots hash table.
                case 20: {
                    Set keys = (Set) this.first;
                    ScopeMap cache = (ScopeMap) this.second;
                    Holder collected = (Holder) this.third;
                    if (keys.contains(p1)) {
                        Object removed = cache.store.get(p1);
                        if (removed != null) {
                            if (removed instanceof LongSlots) {
                                LongSlots slots = (LongSlots) removed;
                                Object[] table = slots.elements;
                                long[] metadata = slots.metadata;
                                // last is the index of the final metadata group; a table shorter
                                // than two words has no groups, so nothing is collected.
                                int last = metadata.length - 2;
                                if (last >= 0) {
                                    int index = 0;
                                    while (true) {
                                        long slot = metadata[index];
                                        // Skip groups in which every slot is empty or deleted.
                                        if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Groups hold 8 control bytes, but the final group is
                                            // scanned for 7. When index equals last, ~0 >>> 31 is
                                            // 1, otherwise 0.
                                            int groupSize = 8 - (~(index - last) >>> 31);
                                            for (int slotIndex = 0; slotIndex < groupSize; slotIndex++) {
                                                // A control byte with its high bit clear marks a
                                                // filled slot, whose element sits at group times 8
                                                // plus slot.
                                                if ((0xffL & slot) < 128L) {
                                                    Entry entry = (Entry) table[(index << 3) + slotIndex];
                                                    Object collectedList = collected.value;
                                                    // The list is created only when the first entry is
                                                    // found, so collected.value stays null when nothing
                                                    // matches.
                                                    if (collectedList == null) {
                                                        collectedList = new ArrayList<>();
                                                        collected.value = collectedList;
                                                    }
                                                    ((List) collectedList).add(entry);
                                                }
                                                // Shifting by 8 moves the next slot's control byte
                                                // into the low byte.
                                                slot >>= 8;
                                            }
                                            // Only the final group is shorter than 8, so this ends
                                            // the scan after it.
                                            if (groupSize != 8) {
                                                break;
                                            }
                                        }
                                        if (index == last) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                            } else {
                                // A non-table value is a single Entry and uses the same lazily
                                // created list.
                                Entry entry = (Entry) removed;
                                Object collectedList = collected.value;
                                if (collectedList == null) {
                                    collectedList = new ArrayList<>();
                                    collected.value = collectedList;
                                }
                                ((List) collectedList).add(entry);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Ignores p1 and returns a kind-3 DisposeHandle over the app, the expanded flag
                // and the drag delta.
                case 21: {
                    AppContainer app = (AppContainer) this.first;
                    SettableValue expanseExpanded = (SettableValue) this.second;
                    AnimatedFloat expanseDragDelta = (AnimatedFloat) this.third;
                    return new DisposeHandle(app, expanseExpanded, expanseDragDelta, (byte) 3);
                }
                // Scales and fades a layer with intensity, which is 0.85 when no level state is
                // given. Scale is 1.06 plus 0.04 times intensity, so 0.85 gives 1.094.
                case 22: {
                    StateValue level = (StateValue) this.first;
                    BeatClock beatClock = (BeatClock) this.second;
                    SettableValue currentTrack = (SettableValue) this.third;
                    Animatable3 layer = (Animatable3) p1;
                    float intensity;
                    if (level != null) {
                        intensity = ((Number) level.getValue()).floatValue();
                    } else {
                        intensity = 0.85F;
                    }
                    float scale = 0.04F * intensity + 1.06F;
                    layer.setScaleX(scale);
                    layer.setScaleY(scale);
                    // While playing, alpha is the beat value times intensity times 0.22; otherwise
                    // the beat value times 0.06. Example: intensity 1 and beat 0.5 while playing
                    // give 0.11.
                    float alphaFactor = ((CurrentTrackHolder) currentTrack.getValue()).isPlaying() ? intensity * 0.22F : 0.06F;
                    layer.setAlpha(beatClock.current.get() * alphaFactor);
                    return UnitValue.INSTANCE;
                }
                // Fades a layer against the loudest recent level: it takes the peak over history,
                // clamps it to 0..1 and subtracts it from 1. For example, peak 0.3 gives 0.7, and
                // empty history gives 1.
                case 23: {
                    HistoryList history = (HistoryList) this.first;
                    BeatClock beatClock = (BeatClock) this.second;
                    UnaryFunction followerFilm = (UnaryFunction) this.third;
                    Animatable3 layer = (Animatable3) p1;
                    ListIterator iterator = history.listIterator();
                    if (iterator.hasNext()) {
                        float peak = ((Number) ((PlayerState3) iterator.next()).level.value()).floatValue();
                        while (iterator.hasNext()) {
                            peak = Math.max(peak, ((Number) ((PlayerState3) iterator.next()).level.value()).floatValue());
                        }
                        maxValue = peak;
                        result = maxValue;
                    }
                    float firingStrength = 1.0F - MathUtils.clamp(result != null ? maxValue.floatValue() : 0.0F, 0.0F, 1.0F);
                    float energy = beatClock.current.get() * firingStrength;
                    // Alpha is the follower's result for the film function reference, times the
                    // beat-scaled energy.
                    layer.setAlpha(((Number) followerFilm.invoke(new ReferenceAdapter(1, Film.INSTANCE, Film.class, "film", "film(F)F", 0, (byte) 11)))
                            .floatValue() * energy);
                    return UnitValue.INSTANCE;
                }
                // Scales a layer by the pulse animation. Without a pill it also fades in over
                // expand progress 0.86 to 1.0, so progress 0.93 gives alpha 0.5.
                case 24: {
                    PillLayout pill = (PillLayout) this.first;
                    SwipeAnimationState expandProgress = (SwipeAnimationState) this.second;
                    Animatable2 pulseScale = (Animatable2) this.third;
                    Animatable3 layer = (Animatable3) p1;
                    if (pill == null) {
                        layer.setAlpha(MathUtils.clamp((expandProgress.getPosition() - 0.86F) / 0.14F, 0.0F, 1.0F));
                    }
                    layer.setScaleX(((Number) pulseScale.value()).floatValue());
                    layer.setScaleY(((Number) pulseScale.value()).floatValue());
                    return UnitValue.INSTANCE;
                }
                // After a haptic pulse, sets the stem mode to the entry at index and shows its
                // label; an index outside ENTRIES throws.
                case 25: {
                    HapticFeedbackHelper haptics = (HapticFeedbackHelper) this.first;
                    AppContainer app = (AppContainer) this.second;
                    ChartController controller = (ChartController) this.third;
                    int index = (Integer) p1;
                    haptics.performLongPressHaptic();
                    MutableStateFlow stemFlow = app.stateFlow;
                    List entries = StemMode.ENTRIES;
                    stemFlow.setValue(entries.get(index));
                    controller.getLogger().showMessage("Stem Mode: ".concat(((StemMode) entries.get(index)).label));
                    return UnitValue.INSTANCE;
                }
                // Handles a tap when progress is 0.05 or less, or NaN. It reports true if x is at
                // least half the width, otherwise false. For example, width 400 and x 250 give
                // true.
                case 26: {
                    ClickAction progress = (ClickAction) this.first;
                    Threshold threshold = (Threshold) this.second;
                    UnaryFunction onSideSelected = (UnaryFunction) this.third;
                    Offset point = (Offset) p1;
                    UnitValue done = UnitValue.INSTANCE;
                    if (!(((Number) progress.invoke()).floatValue() > 0.05F)) {
                        // Reports whether the touch landed in the right half of the viewport.
                        onSideSelected.invoke(Float.intBitsToFloat((int) (point.getPackedValue() >> 32)) >= ((PointerScope) threshold).width / 2.0F
                                ? true : defaultFlag);
                    }
                    return done;
                }
                // Stores the permission result and records the request as asked whatever its
                // outcome. It then registers the media observers.
                case 27: {
                    AppContainer app = (AppContainer) this.first;
                    LocalMediaSource source = (LocalMediaSource) this.second;
                    SettableValue permissionsGranted = (SettableValue) this.third;
                    Boolean granted = (Boolean) p1;
                    permissionsGranted.setValue(granted);
                    PrefsStore store = app.mediaStore;
                    String key = source.audioPermission;
                    store.preferences.edit().putBoolean("asked:".concat(key), true).apply();
                    source.registerObservers();
                    return UnitValue.INSTANCE;
                }
                // Kind 28 is the song-order update implemented in saveSongOrder.
                case 28:
                    return saveSongOrder(p1);
                // Default body for any other kind: slides the layer by its width times its
                // distance to the anchor. It shows the layer at full alpha only when expanded and
                // clips it to its bounds.
                default: {
                    AnchoredDragState dragState = (AnchoredDragState) this.first;
                    AnchorEnum anchor = (AnchorEnum) this.second;
                    StateValue expanded = (StateValue) this.third;
                    Animatable3 layer = (Animatable3) p1;
                    float gap = dragState.distanceTo(anchor);
                    // Width is the high float half of the layer's packed size, so a gap of 0.5 on
                    // a 300-pixel layer moves it 150 pixels.
                    layer.setTranslationX(Float.intBitsToFloat((int) (layer.getSize() >> 32)) * gap);
                    layer.setAlpha(((Boolean) expanded.getValue()).booleanValue() ? 1.0F : hiddenAlpha);
                    layer.setClip(true);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the bodies leave invoke unchanged without being declared or
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the RuntimeException return
        // type only lets callers write throw, and the method never returns.
        throw (T) thrown;
    }
}
