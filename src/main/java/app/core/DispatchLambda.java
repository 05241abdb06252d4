/*
 * Packs many small callbacks into one class. The kind byte, fixed at construction, picks which
 * branch of invoke runs, and first and second hold the two captured objects that the branch casts
 * to its own types. Branches cover several jobs: removing or registering entries, cancelling work,
 * drawing and placement blocks, picking a paging URL, frame-driven value smoothing, building a
 * list screen, and resolving a font through a two-level typeface cache. The single invoke argument
 * also changes type with kind, and most branches return UnitValue.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Mesh;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonElement;

public final class DispatchLambda implements ComposeFunction, de2, DrawBlock {

    /**
     * Chooses the branch of invoke; it is final, so one instance always runs the same branch.
     */
    public final byte kind;

    /**
     * First captured object; each branch casts it to the type that branch needs.
     */
    public final Object first;

    /**
     * Second captured object, cast per branch like first; the default branch uses it uncast as a
     * registration key.
     */
    public final Object second;

    public DispatchLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Loop counter for the mesh-drawing branch.
        int index = 0;
        switch (kind) {
            case 0: {
                // Drops the captured entry from the subscriber set; the argument is ignored.
                SubscriberSet subscribers = (SubscriberSet) this.first;
                CancellableEntry entry = (CancellableEntry) this.second;
                subscribers.remove(entry);
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Ignores the argument and binds the node to a SourceLambda of kind 1 over the
                // captured source.
                ContentNode node = (ContentNode) this.first;
                ContentSource source = (ContentSource) this.second;
                return new ContentBinding(node, new SourceLambda(source, (byte) 1));
            }
            case 2: {
                PopupWindowView popup = (PopupWindowView) this.first;
                PopupPositioner positioner = (PopupPositioner) this.second;
                // Sets the positioner, refreshes the popup's position, then returns a fresh
                // StatelessLambda of kind 0.
                popup.setPositionProvider(positioner);
                popup.refreshPosition();
                return new StatelessLambda((byte) 0);
            }
            case 3: {
                TreeNode node = (TreeNode) this.first;
                NodeModifier extra = (NodeModifier) this.second;
                // The incoming modifier comes first and the captured extra modifier is chained
                // after it with then.
                node.setModifier(((NodeModifier) obj).then(extra));
                return UnitValue.INSTANCE;
            }
            case 4: {
                NextPageHolder holder = (NextPageHolder) this.first;
                String catalogPath = (String) this.second;
                JsonElement page = (JsonElement) obj;
                // getClass() throws NullPointerException for a null page before any lookup.
                page.getClass();
                // The first URL found is kept: once nextUrl is set, later pages change nothing.
                if (holder.nextUrl == null) {
                    String url = JsonHelper.asString(JsonHelper.get(page, "next"));
                    // A next link counts only if it mentions /playlists/ or /tracks. For example,
                    // ".../playlists/abc/tracks?offset=100" is kept, while a next link with
                    // neither is dropped in favour of href.
                    if (url != null && !StringsKt.contains(url, "/playlists/", false) && !StringsKt.contains(url, "/tracks", false)) {
                        url = null;
                    }
                    if (url == null) {
                        url = JsonHelper.asString(JsonHelper.get(page, "href"));
                        // The href fallback must contain /v1/catalog/, the captured catalogPath
                        // and offset=, or no URL is recorded.
                        if (url == null || !StringsKt.contains(url, "/v1/catalog/", false) || !StringsKt.contains(url, catalogPath, false)
                                || !StringsKt.contains(url, "offset=", false)) {
                            url = null;
                        }
                    }
                    if (url != null) {
                        holder.nextUrl = url;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                AnimationOwner owner = (AnimationOwner) this.first;
                ResumeHolder waiter = (ResumeHolder) this.second;
                UnitValue unit = UnitValue.INSTANCE;
                // Cancels and forgets the owner's job, then resumes any waiting continuation with
                // unit and clears it, so a repeated call neither cancels nor resumes twice.
                CancelHandle job = owner.job;
                if (job != null) {
                    job.cancel();
                }
                owner.job = null;
                Resumable continuation = waiter.continuation;
                if (continuation != null) {
                    continuation.resume(unit);
                }
                waiter.continuation = null;
                return unit;
            }
            case 6: {
                ListenerRegistry registry = (ListenerRegistry) this.first;
                RegistryListener listener = (RegistryListener) this.second;
                // Adds the listener and returns a DisposeLambda of kind 2 over the same registry
                // and listener.
                registry.add(listener);
                return new DisposeLambda(registry, listener, (byte) 2);
            }
            case 7: {
                TextValue previous = (TextValue) this.first;
                ComposeFunction onChange = (ComposeFunction) this.second;
                TextValue current = (TextValue) obj;
                // onChange fires only when the new value differs from the captured one by equals;
                // an equal value is swallowed.
                if (!Intrinsics.areEqual(previous, current)) {
                    onChange.invoke(current);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                PlacementScope item = (PlacementScope) this.first;
                BlockGraphicsLayerModifier layer = (BlockGraphicsLayerModifier) this.second;
                // Places the argument placeable at 0,0 in the captured scope, with the layer's
                // block as the placement callback.
                Placeable.placeWithCallback((Placeable) obj, item, 0, 0, (ComposeFunction) layer.block, 4);
                return UnitValue.INSTANCE;
            }
            case 9: {
                IconPath path = (IconPath) this.first;
                BrushType brush = (BrushType) this.second;
                ForwardingDrawScope drawer = (ForwardingDrawScope) obj;
                // Content is drawn first so the path lands on top of it.
                drawer.drawContentNodes();
                DrawingScope.drawPath(drawer, path, brush, 0.0f, null, null, 60);
                return UnitValue.INSTANCE;
            }
            case 10: {
                PathHolder holder = (PathHolder) this.first;
                BrushType brush = (BrushType) this.second;
                ForwardingDrawScope drawer = (ForwardingDrawScope) obj;
                drawer.drawContentNodes();
                // The path is read from the holder at draw time, so replacing holder.path changes
                // what the next call draws.
                DrawingScope.drawPath(drawer, holder.path, brush, 0.0f, null, null, 60);
                return UnitValue.INSTANCE;
            }
            case 11: {
                ScopeDelegate delegate = (ScopeDelegate) this.first;
                QueuedTask task = (QueuedTask) this.second;
                ((java.util.Collection) delegate.owner).remove(task);
                return UnitValue.INSTANCE;
            }
            case 12: {
                SmoothedSource source = (SmoothedSource) this.first;
                FrameStamp throttle = (FrameStamp) this.second;
                long longValue = (Long) obj;
                // There are two modes per frame: while animating, a spring follows valueAt and
                // feeds the smoothed state; otherwise both states jump straight to valueAt,
                // throttled.
                boolean animating = source.animating;
                MutableFloatState raw = source.rawValue;
                MutableFloatState smoothed = source.smoothedValue;
                SpringAnimator spring = source.spring;
                if (animating) {
                    // A lastFrameNanos of 0 marks the first animated frame. Frames 16,666,667 ns
                    // apart give a delta of about 0.0167 s, and a 200 ms stall is clamped to 0.05
                    // s.
                    long last = source.lastFrameNanos;
                    // First frame assumes ~90 fps, later frames use the real delta capped at 50 ms
                    float delta = last == 0L ? 0.011111111f : MathUtils.clamp((longValue - last) / 1E09F, 0.0f, 0.05f);
                    source.lastFrameNanos = longValue;
                    float target = source.valueAt(longValue);
                    spring.setTarget(target);
                    smoothed.setFloatValue(spring.update(delta));
                    raw.setFloatValue(target);
                    // Once the spring reports rest, animating turns off and later frames take the
                    // throttled branch.
                    if (spring.isAtRest()) {
                        source.animating = false;
                    }
                } else if (longValue - throttle.lastNanos >= 83000000L) {
                    throttle.lastNanos = longValue;
                    float value = source.valueAt(longValue);
                    raw.setFloatValue(value);
                    // Raw and smoothed are set equal, so no smoothing lag remains when not
                    // animating.
                    smoothed.setFloatValue(value);
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                IndicatorNode node = (IndicatorNode) this.first;
                BrushType brush = (BrushType) this.second;
                ForwardingDrawScope drawer = (ForwardingDrawScope) obj;
                drawer.drawContentNodes();
                // The rectangle is drawn only while either flag state is true; content is drawn
                // regardless.
                if ((Boolean) node.primaryActive.getValue() || (Boolean) node.secondaryActive.getValue()) {
                    DrawingScope.drawRect(drawer, brush, 0L, 0L, 0.0f, null, 0, 126);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                MutableFloatState progress = (MutableFloatState) this.first;
                androidx.compose.runtime.State alpha = (androidx.compose.runtime.State) this.second;
                Animatable3 layer = (Animatable3) obj;
                layer.getClass();
                // The final alpha is the base alpha times the fade-in factor times one minus the
                // fade-out factor.
                float fraction = progress.getFloatValue();
                // Fade in over the first 7% and out over the last 9%
                float fadeIn = Easing.smoothStep(0.0f, 0.07f, fraction);
                float visibility = (1.0f - Easing.smoothStep(0.91f, 1.0f, fraction)) * fadeIn;
                layer.setAlpha(((Number) alpha.getValue()).floatValue() * visibility);
                return UnitValue.INSTANCE;
            }
            case 15: {
                ScreenState state = (ScreenState) this.first;
                ValueProvider onRetry = (ValueProvider) this.second;
                ComponentScope scope = (ComponentScope) obj;
                scope.getClass();
                // Header and subheader are added for every state, before the state-specific
                // content.
                ComponentScope.addChild(scope, null, ComposableParts.header, 3);
                ComponentScope.addChild(scope, null, ComposableParts.subheader, 3);
                // Loading shows a placeholder, failure shows error content carrying the retry
                // action, and loaded shows a grid followed by a keyed colophon.
                if (Intrinsics.areEqual(state, LoadingState.INSTANCE)) {
                    Placeholders.addLoading(scope, 0.56f, 1);
                } else if (state instanceof FailedState) {
                    ErrorContentLambda content = new ErrorContentLambda(state, onRetry, (byte) 0);
                    ComponentScope.addChild(scope, null, new ComposableBlock(-1934299103, true, content), 3);
                } else {
                    // Any other state type hits noBranch and returns null instead of unit.
                    if (!(state instanceof LoadedState)) {
                        Failures.noBranch();
                        return null;
                    }
                    Iterable entries = (Iterable) ((LoadedState) state).items;
                    // Each loaded pair becomes a GRID-styled GridEntry; the list is presized from
                    // the iterable's size, defaulting to 10.
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
                    for (EntryPair entry : (Iterable<EntryPair>) entries) {
                        list.add(new GridEntry(entry.first, entry.second, null, LayoutStyle.GRID, false, 52));
                    }
                    Common.addGrid(scope, list, 48.0f, null, false, 28);
                    ComponentScope.addChild(scope, "colophon", ComposableParts.colophon, 2);
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                MeshBatch batch = (MeshBatch) this.first;
                Callback progressProvider = (Callback) this.second;
                DrawingScope scope = (DrawingScope) obj;
                scope.getClass();
                Canvas canvas = CanvasUtils.toCanvas(scope.getDrawContext().getCanvas());
                // Progress is read once per draw, so every mesh in the batch gets the same time
                // uniform.
                float progress = ((Number) progressProvider.invoke()).floatValue();
                canvas.getClass();
                ArrayList meshes = batch.meshes;
                int size = meshes.size();
                // Each mesh gets its uniform updated just before it is drawn with the batch's
                // shared paint.
                while (index < size) {
                    Object item = meshes.get(index);
                    index++;
                    Mesh mesh = (Mesh) item;
                    PlatformHelpers.setUniformTime(mesh, progress);
                    BlendMode mode = BlendMode.MODULATE;
                    PlatformHelpers.drawMesh(canvas, mesh, batch.paint);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                LayerBlockNode node = (LayerBlockNode) this.first;
                Placeable item = (Placeable) this.second;
                PlacementScope area = (PlacementScope) obj;
                area.getClass();
                // With a layer block the placeable is placed through it at offset 0; otherwise it
                // is placed plainly at offset 0.
                if (node.hasLayerBlock) {
                    Placeable.placeWithOptions(item, area, 0L, node.layerBlock, 2);
                } else {
                    Placeable.placePacked(item, area, 0L);
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                SubscriberSet subscribers = (SubscriberSet) this.first;
                WaitingEntry entry = (WaitingEntry) this.second;
                subscribers.remove(entry);
                return UnitValue.INSTANCE;
            }
            case 19: {
                // Resolves a typeface for the request. A FontFamily2 is matched against its fonts
                // and loaded through a shared cache, a null or default family maps to platform
                // typefaces, and any other family ends in illegalState.
                FontResolver resolver = (FontResolver) this.first;
                TypefaceRequestKey request = (TypefaceRequestKey) this.second;
                ComposeFunction onAsyncCompletion = (ComposeFunction) obj;
                AsyncFontLoader asyncLoader = resolver.asyncLoader;
                PlatformFontLoader platformLoader = resolver.platformLoader;
                FallbackResolver fallback = resolver.fallback;
                FontFamily family = request.fontFamily;
                Object result;
                if (!(family instanceof FontFamily2)) {
                    result = null;
                } else {
                    List fonts = ((FontFamily2) family).fonts;
                    FontWeight weight = request.fontWeight;
                    int style = request.fontStyle;
                    ArrayList list = new ArrayList<>(fonts.size());
                    int size = fonts.size();
                    for (int i1 = 0; i1 < size; i1++) {
                        Object font = fonts.get(i1);
                        FontResource candidate = (FontResource) font;
                        // The first pass keeps fonts that match both weight and style exactly.
                        if (Intrinsics.areEqual(candidate.weight, weight) && candidate.style == style) {
                            list.add(font);
                        }
                    }
                    if (list.isEmpty()) {
                        // No exact match: restrict to the requested style if possible, then pick the closest weight
                        ArrayList styleMatches = new ArrayList<>(fonts.size());
                        int styleSize = fonts.size();
                        for (int i1 = 0; i1 < styleSize; i1++) {
                            Object font = fonts.get(i1);
                            if (((FontResource) font).style == style) {
                                styleMatches.add(font);
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches;
                        }
                        // With no exact match, the weight choice depends on where the request
                        // sits. Below NORMAL it prefers the nearest lighter weight. Above medium
                        // it prefers the nearest heavier weight. In between, it prefers the
                        // nearest weight at or above the request among fonts no heavier than
                        // medium.
                        int normalComparison = weight.compareTo(FontWeight.NORMAL);
                        int target = weight.weight;
                        if (normalComparison < 0) {
                            int size2 = fonts.size();
                            FontWeight lower = null;
                            FontWeight higher = null;
                            // Each scan keeps the heaviest weight below the target in lower and
                            // the lightest above it in higher; an exact weight ends the scan with
                            // both set to it. For example, target 200 with fonts at 100 and 300
                            // gives lower 100 and higher 300.
                            for (int i1 = 0; i1 < size2; i1++) {
                                FontWeight candidate = ((FontResource) fonts.get(i1)).weight;
                                int value = candidate.weight;
                                if (Intrinsics.compare(value, target) < 0) {
                                    if (lower == null || Intrinsics.compare(value, lower.weight) > 0) {
                                        lower = candidate;
                                    }
                                } else {
                                    if (Intrinsics.compare(value, target) <= 0) {
                                        lower = candidate;
                                        higher = lower;
                                        break;
                                    }
                                    if (higher == null || Intrinsics.compare(value, higher.weight) < 0) {
                                        higher = candidate;
                                    }
                                }
                            }
                            // Below NORMAL the lighter match wins. With only heavier fonts, say
                            // 300 and 500 for target 200, lower is null and 300 is used.
                            if (lower == null) {
                                lower = higher;
                            }
                            // Every font with the chosen weight is collected; the first one is
                            // used later.
                            list = new ArrayList<>(fonts.size());
                            int size3 = fonts.size();
                            for (int i1 = 0; i1 < size3; i1++) {
                                Object font = fonts.get(i1);
                                if (Intrinsics.areEqual(((FontResource) font).weight, lower)) {
                                    list.add(font);
                                }
                            }
                        } else {
                            FontWeight medium = FontWeight.c;
                            if (weight.compareTo(medium) > 0) {
                                int size2 = fonts.size();
                                FontWeight lower = null;
                                FontWeight higher = null;
                                for (int i1 = 0; i1 < size2; i1++) {
                                    FontWeight candidate = ((FontResource) fonts.get(i1)).weight;
                                    int value = candidate.weight;
                                    if (Intrinsics.compare(value, target) < 0) {
                                        if (lower == null || Intrinsics.compare(value, lower.weight) > 0) {
                                            lower = candidate;
                                        }
                                    } else {
                                        if (Intrinsics.compare(value, target) <= 0) {
                                            lower = candidate;
                                            higher = lower;
                                            break;
                                        }
                                        if (higher == null || Intrinsics.compare(value, higher.weight) < 0) {
                                            higher = candidate;
                                        }
                                    }
                                }
                                // Above medium the heavier match wins. Target 800 with fonts at
                                // 600 and 900 picks 900, and with only 600 it falls back to 600.
                                if (higher != null) {
                                    lower = higher;
                                }
                                list = new ArrayList<>(fonts.size());
                                int size3 = fonts.size();
                                for (int i1 = 0; i1 < size3; i1++) {
                                    Object font = fonts.get(i1);
                                    if (Intrinsics.areEqual(((FontResource) font).weight, lower)) {
                                        list.add(font);
                                    }
                                }
                            } else {
                                int size2 = fonts.size();
                                FontWeight lower = null;
                                FontWeight higher = null;
                                for (int i1 = 0; i1 < size2; i1++) {
                                    FontWeight candidate = ((FontResource) fonts.get(i1)).weight;
                                    // Only fonts no heavier than medium take part in this scan.
                                    if (Intrinsics.compare(candidate.weight, medium.weight) <= 0) {
                                        int value = candidate.weight;
                                        if (Intrinsics.compare(value, target) < 0) {
                                            if (lower == null || Intrinsics.compare(value, lower.weight) > 0) {
                                                lower = candidate;
                                            }
                                        } else {
                                            if (Intrinsics.compare(value, target) <= 0) {
                                                lower = candidate;
                                                higher = lower;
                                                break;
                                            }
                                            if (higher == null || Intrinsics.compare(value, higher.weight) < 0) {
                                                higher = candidate;
                                            }
                                        }
                                    }
                                }
                                // The heavier match is preferred, with the lighter one as
                                // fallback.
                                if (higher != null) {
                                    lower = higher;
                                }
                                list = new ArrayList<>(fonts.size());
                                int size3 = fonts.size();
                                for (int i1 = 0; i1 < size3; i1++) {
                                    Object font = fonts.get(i1);
                                    if (Intrinsics.areEqual(((FontResource) font).weight, lower)) {
                                        list.add(font);
                                    }
                                }
                                // If no font qualified, fonts at or above the weight in minimum
                                // are rescanned, again preferring the nearest heavier weight.
                                if (list.isEmpty()) {
                                    FontWeight minimum = FontWeight.c;
                                    int size4 = fonts.size();
                                    FontWeight lowerAbove = null;
                                    FontWeight higherAbove = null;
                                    for (int i1 = 0; i1 < size4; i1++) {
                                        FontWeight candidate = ((FontResource) fonts.get(i1)).weight;
                                        if (minimum == null || Intrinsics.compare(candidate.weight, minimum.weight) >= 0) {
                                            int value = candidate.weight;
                                            if (Intrinsics.compare(value, target) < 0) {
                                                if (lowerAbove == null || Intrinsics.compare(value, lowerAbove.weight) > 0) {
                                                    lowerAbove = candidate;
                                                }
                                            } else {
                                                if (Intrinsics.compare(value, target) <= 0) {
                                                    lowerAbove = candidate;
                                                    higherAbove = lowerAbove;
                                                    break;
                                                }
                                                if (higherAbove == null || Intrinsics.compare(value, higherAbove.weight) < 0) {
                                                    higherAbove = candidate;
                                                }
                                            }
                                        }
                                    }
                                    if (higherAbove != null) {
                                        lowerAbove = higherAbove;
                                    }
                                    list = new ArrayList<>(fonts.size());
                                    int size5 = fonts.size();
                                    for (int i1 = 0; i1 < size5; i1++) {
                                        Object font = fonts.get(i1);
                                        if (Intrinsics.areEqual(((FontResource) font).weight, lowerAbove)) {
                                            list.add(font);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The shared cache holds an LRU map, a permanent map and the lock that guards
                    // both.
                    SharedContext cache = asyncLoader.cache;
                    Pair resolved;
                    if (list.size() > 0) {
                        // The first candidate is loaded. The cache is checked under the lock, the
                        // LRU map first and then the permanent map.
                        FontResource font = (FontResource) list.get(0);
                        font.getClass();
                        CacheLock lock = (CacheLock) cache.third;
                        Object typeface;
                        lookup: {
                            synchronized (lock) {
                                FontCacheKey key = new FontCacheKey(font);
                                CachedTypeface cached = (CachedTypeface) ((LruMap) cache.first).get(key);
                                if (cached == null) {
                                    cached = (CachedTypeface) ((PermanentCache) cache.second).lookup(key);
                                }
                                // A cached entry ends the lookup, even one holding null from an
                                // earlier failed load.
                                if (cached != null) {
                                    typeface = cached.value;
                                    break lookup;
                                }
                            }
                            // The load runs outside the lock. A throwing load is replaced by the
                            // fallback's result for this request, and that result is what gets
                            // cached.
                            try {
                                Context context = platformLoader.context;
                                if (font instanceof FontResource) {
                                    Typeface loaded = FontLoader.load(font.resId, context);
                                    loaded.getClass();
                                    typeface = TypefaceVariations.apply(loaded, font.variationSettings, context);
                                } else {
                                    typeface = null;
                                }
                            } catch (Exception e) {
                                typeface = fallback.invoke(request);
                            }
                            cache.getClass();
                            FontCacheKey key = new FontCacheKey(font);
                            synchronized ((CacheLock) cache.third) {
                                // Failed loads are remembered permanently, successful ones in the LRU map
                                if (typeface == null) {
                                    ((PermanentCache) cache.second).store(key, new CachedTypeface(null));
                                } else {
                                    ((LruMap) cache.first).put(key, new CachedTypeface(typeface));
                                }
                            }
                        }
                        // A null typeface, whether freshly loaded or a cached failure, is replaced
                        // by the fallback. The result then goes through synthesis for the
                        // requested weight, style and synthesis setting.
                        Object loaded = typeface == null ? fallback.invoke(request) : typeface;
                        Object synthesized = Synthesizer.synthesize(request.fontSynthesis, loaded, font, request.fontWeight, request.fontStyle);
                        resolved = new Pair(null, synthesized);
                    } else {
                        Object loaded = fallback.invoke(request);
                        resolved = new Pair(null, loaded);
                    }
                    List pending = (List) resolved.getFirst();
                    Object ready = resolved.getSecond();
                    // With no pending work the result is ready at once; otherwise the collector is
                    // launched on the async loader's scope and a result tied to it is returned.
                    if (pending == null) {
                        result = new ResultSnapshot(ready, true);
                    } else {
                        ResultCollector load = new ResultCollector(pending, ready, request, asyncLoader.cache, onAsyncCompletion, platformLoader);
                        CollectionUtils.launch(asyncLoader.scope, null, new LoaderLambda(load, null, (byte) 5), 1);
                        result = new AsyncTypefaceResult(load);
                    }
                }
                if (result == null) {
                    FontFamily requested = request.fontFamily;
                    ResultSnapshot platformResult;
                    // Platform typefaces are used only for a null family or the default family;
                    // any other family that reaches here yields illegalState.
                    if (requested != null && !(requested instanceof DefaultTypefaceFamily)) {
                        platformResult = null;
                    } else {
                        FontWeight requestedWeight = request.fontWeight;
                        int requestedStyle = request.fontStyle;
                        // Upright NORMAL and BOLD map to the built-in DEFAULT and DEFAULT_BOLD.
                        // Every other combination creates a typeface from DEFAULT with the numeric
                        // weight, italic when style is 1.
                        Typeface typeface = requestedStyle == 0 && Intrinsics.areEqual(requestedWeight, FontWeight.NORMAL) ? Typeface.DEFAULT
                                : requestedStyle == 0 && Intrinsics.areEqual(requestedWeight, FontWeight.BOLD) ? Typeface.DEFAULT_BOLD
                                : Typeface.create(Typeface.DEFAULT, requestedWeight.weight, requestedStyle == 1 ? true : index != 0);
                        platformResult = new ResultSnapshot(typeface, true);
                    }
                    if (platformResult != null) {
                        result = platformResult;
                    } else {
                        Failures.illegalState("Could not load font");
                        result = null;
                    }
                }
                return result;
            }
            case 20: {
                ComposeFunction callback = (ComposeFunction) this.first;
                String value = (String) this.second;
                ((KeyboardActionHandler) obj).getClass();
                // The keyboard action argument is only null-checked; the captured string goes to
                // the callback.
                callback.invoke(value);
                return UnitValue.INSTANCE;
            }
            case 21: {
                OutlineFactory shape = (OutlineFactory) this.first;
                ValueProvider content = (ValueProvider) this.second;
                DrawCache drawCache = (DrawCache) obj;
                drawCache.getClass();
                // The outline is built for the cache's current size and layout direction, then
                // also turned into a path.
                ShapeOutline outline = shape.createOutline(drawCache.params.getSize(), drawCache, drawCache.params.getLayoutDirection());
                IconPath path = PathFactory.create();
                Drawing.addOutline(path, outline);
                ColorValue[] colors = new ColorValue[2];
                long base = Palette.SHADE;
                // The fill is a vertical gradient of the same shade, going from alpha 0.2 to alpha
                // 0.11.
                long strong = ColorValue.withAlpha(0.2f, base);
                colors[0] = new ColorValue(strong);
                long faint = ColorValue.withAlpha(0.11f, base);
                colors[1] = new ColorValue(faint);
                LinearGradientBrush gradient = BrushFactory.verticalGradient(CollectionUtils.listOf(colors), 0.0f, 0.0f, 14);
                // The draw lambda captures content, outline, gradient and path, and onDraw's
                // result is returned.
                return drawCache.onDraw(new ShadeDrawLambda(content, outline, gradient, path));
            }
            case 22: {
                IconPath clip = (IconPath) this.first;
                OutlineNode node = (OutlineNode) this.second;
                DrawingScope scope = (DrawingScope) obj;
                scope.getClass();
                DrawingContext context = scope.getDrawContext();
                long size = context.getSize();
                // The canvas is saved before clipping and restored in finally, so the clip cannot
                // leak into later drawing even if drawOutline throws.
                context.getCanvas().save();
                try {
                    ((CanvasTransform) context.transform).clipPath(clip);
                    ShapeDrawing.drawOutline(scope, node.outline, null, false);
                } finally {
                    DrawStates.restore(context, size);
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                HandlerHolder holder = (HandlerHolder) this.first;
                Runnable task = (Runnable) this.second;
                // Cancels any pending posts of the captured runnable on the holder's handler.
                holder.handler.removeCallbacks(task);
                return UnitValue.INSTANCE;
            }
            case 24: {
                OverlayState overlay = (OverlayState) this.first;
                ContentSlot slot = (ContentSlot) this.second;
                ((ComposeScope) obj).getClass();
                SlotLambda content = new SlotLambda(slot, (byte) 2);
                // Makes the slot the active overlay content and returns a ResetLambda of kind 8
                // for the same overlay.
                overlay.activeContent.setValue(content);
                return new ResetLambda(overlay, (byte) 8);
            }
            case 25: {
                ObserverHost host = (ObserverHost) this.first;
                ChangeObserver observer = (ChangeObserver) this.second;
                // Adds the observer, marks the host active and returns a DisposeLambda of kind 3
                // over the same pair.
                host.observers.add(observer);
                host.active.setValue(Boolean.TRUE);
                return new DisposeLambda(host, observer, (byte) 3);
            }
            case 26: {
                List items = (List) this.first;
                AppContainer callbacks = (AppContainer) this.second;
                ComponentScope scope = (ComponentScope) obj;
                scope.getClass();
                // Items are added as one batch of items.size() entries, with per-item keys from a
                // key selector, content types, and item content that also receives the callbacks
                // container.
                KeySelectorLambda keySelector = new KeySelectorLambda((byte) 22);
                int size = items.size();
                KeyLambda keys = new KeyLambda(keySelector, items, (byte) 12);
                TypeLambda types = new TypeLambda((byte) 9, items, false);
                ItemLambda itemContent = new ItemLambda(items, callbacks, (byte) 2);
                scope.addChildInternal(size, keys, types, new ComposableBlock(802480018, true, itemContent));
                return UnitValue.INSTANCE;
            }
            case 27: {
                DrawDelegateNode node = (DrawDelegateNode) this.first;
                ForwardingDrawScope drawer = (ForwardingDrawScope) this.second;
                ((DrawingScope) obj).getClass();
                // The delegate is only null-checked; drawing is forwarded to the captured scope's
                // content.
                node.delegate.getClass();
                drawer.drawContentNodes();
                return UnitValue.INSTANCE;
            }
            case 28: {
                PixelConverter density = (PixelConverter) this.first;
                ComposeFunction block = (ComposeFunction) this.second;
                DrawingScope scope = (DrawingScope) obj;
                scope.getClass();
                // The previous density is restored in finally, so the block draws with the
                // captured density and a throw cannot leave it swapped.
                PixelConverter previous = scope.getDrawContext().getDensity();
                scope.getDrawContext().setDensity(density);
                try {
                    block.invoke(scope);
                } finally {
                    scope.getDrawContext().setDensity(previous);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Any kind value not listed above registers the key and returns a DisposeLambda of
                // kind 4 over the same owner and key.
                RegistrationOwner owner = (RegistrationOwner) this.first;
                Object key = this.second;
                owner.registry.register(key);
                return new DisposeLambda(owner, key, (byte) 4);
            }
        }
    }
}
