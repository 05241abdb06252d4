/*
 * Implements many unrelated callbacks in one function object, selected by the byte `kind`. The
 * constructor stores four captured objects, and `invoke` casts them and its single argument to the
 * types the chosen branch expects. The branches include animation frame updates, drawing a
 * half-circle gauge, per-glyph lyric effects, registrations that return disposer objects, saving
 * presets and folders, and filling a JSON request body. Each kind must be paired with captures and
 * an argument of the matching types, or the casts throw `ClassCastException`. Kinds 0 to 20 each
 * have their own branch, and any other value runs the JSON body branch.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * One instance serves one behaviour for its whole life, because `kind` and the captured objects
 * are final and set only by the constructor.
 */
public final class DispatchLambda2 implements de2, ComposeFunction {
    public final byte kind;
    /**
     * What each captured object means depends on `kind`: every branch of `invoke` casts them to
     * its own types in the order first, second, third, fourth.
     */
    public final Object first, second, third, fourth;

    /**
     * `kind` comes last in the parameter list but picks the branch, and the other four arguments
     * must be given in the order the chosen branch reads them.
     */
    public DispatchLambda2(Object a, Object b, Object c, Object d, byte kind) {
        this.kind = kind; this.first = a; this.second = b; this.third = c; this.fourth = d;
    }

    /**
     * Most branches return `Unit`. Kinds 2, 8 and 13 return a disposer, kind 1 returns the result
     * of `onDraw`, and kind 10 returns the job started by `async`.
     */
    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object a = first, b = second, c = third, d = fourth;
        Object arg0 = arg;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Animatable2 access = (Animatable2) a;
                AnimationState state = (AnimationState) b;
                Function1 localFunction1 = (Function1) c;
                Ref.BooleanRef scope = (Ref.BooleanRef) d;
                PendingAction script = (PendingAction) arg0;
                // Syncs the running action's state into the animatable's internal state before the
                // value is clamped, so the bounds check sees the latest frame.
                CollectionUtils.syncState(script, access.internalState);
                ParcelableState listener = script.valueState;
                Object f = access.clampToBounds(listener.getValue());
                // If clamping changed the value, it writes the clamped value to both states,
                // notifies the callback, stops the action and sets the flag. For example, with
                // bounds 0..1 a frame value of 1.2 becomes 1.0, the two differ, and the animation
                // ends at the edge. Otherwise only the callback runs.
                if (!LayoutHelper.areEqual(f, listener.getValue())) {
                    access.internalState.valueState.setValue(f);
                    state.valueState.setValue(f);
                    if (localFunction1 != null) localFunction1.invoke(access);
                    script.release();
                    scope.element = true;
                } else if (localFunction1 != null) localFunction1.invoke(access);
                return unit;
            }
            case 1: {
                AnimatedFloat floatState = (AnimatedFloat) a;
                PlaybackAnimator playbackAnimator = (PlaybackAnimator) b;
                SettableValue composable = (SettableValue) c;
                AnimatedFloat floatState2 = (AnimatedFloat) d;
                DrawShape cacheScope = (DrawShape) arg0;
                // The size is packed as two float bit patterns, with width in the high 32 bits and
                // height in the low 32 bits.
                float width = Float.intBitsToFloat((int) (cacheScope.owner.getSize() >> 32));
                float height = Float.intBitsToFloat((int) (cacheScope.owner.getSize() & 0xffffffffL));
                float bottomInset = cacheScope.owner.getDensity().density() * 10.0f;
                float edgeInset = cacheScope.owner.getDensity().density() * 14.0f;
                // The radius is the smaller of half the width minus the edge inset and the height
                // minus both insets. For example, 400x300 px at density 2 gives insets of 20 and
                // 28, so the candidates are 172 and 252 and the radius is 172.
                float radius = Math.min(width / 2.0f - edgeInset, height - bottomInset - edgeInset);
                // Keeps the radius at least 1 px, so very small layouts never produce a zero or
                // negative radius for the tick geometry.
                if (radius < 1.0f) radius = 1.0f;
                float centerX = Float.intBitsToFloat((int) (cacheScope.owner.getSize() >> 32)) / 2.0f;
                // The centre sits at the horizontal middle and 10 dp above the bottom edge, so the
                // half circle of ticks rises from near the bottom.
                float centerY = Float.intBitsToFloat((int) (cacheScope.owner.getSize() & 0xffffffffL)) - cacheScope.owner.getDensity().density() * 10.0f;
                long packedX = Float.floatToRawIntBits(centerX);
                // Packed offset: x in the high 32 bits, y in the low 32 bits.
                long center = Float.floatToRawIntBits(centerY) & 0xffffffffL | packedX << 32;
                float majorTick = cacheScope.owner.getDensity().density() * 13.0f;
                float minorTick = cacheScope.owner.getDensity().density() * 6.0f;
                IconPath minorTicks = PathFactory.create();
                IconPath majorTicks = PathFactory.create();
                // Places 61 ticks from angle π down to 0 in steps of π/60, which is 3 degrees
                // each. Tick 0 points left, tick 30 points straight up and tick 60 points right.
                for (int ticks = 0; ticks < 61; ticks++) {
                    double angle = (1.0f - ticks / 60.0f) * 3.1415927f;
                    float cos = (float) Math.cos(angle);
                    // The sine is negated because screen y grows downward, so positive angles
                    // place ticks above the centre.
                    float sin = -(float) Math.sin(angle);
                    long packedCos = Float.floatToRawIntBits(cos);
                    long direction = Float.floatToRawIntBits(sin) & 0xffffffffL | packedCos << 32;
                    // Every fifth tick is major, giving 13 major ticks (0, 5, …, 60) and 48 minor
                    // ones, each kept in its own path so it can have its own stroke.
                    boolean major = ticks % 5 == 0;
                    // The inner end is pulled back from the rim along the same unit direction by
                    // 13 dp for major ticks or 6 dp for minor ticks. The outer end lies on the
                    // rim.
                    long inner = PackedOffset.plus(center, Vec2Utils.times(radius - (major ? majorTick : minorTick), direction));
                    long outer = PackedOffset.plus(center, Vec2Utils.times(radius, direction));
                    IconPath next = major ? majorTicks : minorTicks;
                    next.moveTo(Float.intBitsToFloat((int) (inner >> 32)), Float.intBitsToFloat((int) (inner & 0xffffffffL)));
                    next.lineTo(Float.intBitsToFloat((int) (outer >> 32)), Float.intBitsToFloat((int) (outer & 0xffffffffL)));
                }
                // Minor ticks are stroked at 1 dp and major ticks at 1.4 dp.
                StrokeStyle minorStroke = new StrokeStyle(cacheScope.owner.getDensity().density() * 1.0f, 0.0f, 1, 0, 26);
                StrokeStyle majorStroke = new StrokeStyle(cacheScope.owner.getDensity().density() * 1.4f, 0.0f, 1, 0, 26);
                // Labels sit inside the major ticks, with a further 7 dp gap.
                float labelRadius = radius - majorTick - cacheScope.owner.getDensity().density() * 7.0f;
                IconPath needlePath = PathFactory.create();
                float outerRadius = cacheScope.owner.getDensity().density() * 16.0f + radius;
                // All paths and strokes are built once here in the cache scope and handed to the
                // drawer, which reuses them on each draw. `needlePath` is passed in empty.
                return cacheScope.onDraw(new GaugeDialDrawer(floatState, minorTicks, minorStroke, majorTicks, majorStroke, needlePath, center, outerRadius, labelRadius, playbackAnimator, radius, composable, floatState2));
            }
            case 2: {
                SelectionState selectionState = (SelectionState) a;
                SelectionRegistry registry = (SelectionRegistry) b;
                ResourceLoader resourceLoader = (ResourceLoader) c;
                Settings navTreeProvider = (Settings) d;
                // Registers only when the selection state is attached. In either case a
                // `DisposeAction` is returned.
                if (selectionState.isAttached()) {
                    SelectionHandler handler = selectionState.handler;
                    SelectionCallback onStart = selectionState.onStart;
                    SelectionCallback onEnd = selectionState.onEnd;
                    // The holder is created empty and handed to the strategy first. It is filled
                    // with the registration only after that registration exists, because the
                    // registration is built after the strategy.
                    Holder holder = new Holder();
                    OverlayPermissionAction defaultNavSelectionStrategy = new OverlayPermissionAction(handler, onStart, holder, (byte) 7);
                    SelectionTracker tree = registry.tracker;
                    tree.register(resourceLoader, navTreeProvider, defaultNavSelectionStrategy, onEnd);
                    SelectionRegistration registration = new SelectionRegistration(registry, tree);
                    // The same registration is published in three places: the registry's current
                    // slot, the holder the strategy reads, and the selection state.
                    registry.current.set(registration);
                    holder.value = registration;
                    selectionState.registration = registration;
                }
                return new DisposeAction((byte) 1);
            }
            case 3: {
                CoroutineScope lifecycleScope = (CoroutineScope) a;
                ChartController playerController = (ChartController) b;
                Context context = (Context) c;
                Downloader launched = (Downloader) d;
                Uri uri = (Uri) arg0;
                // When no Uri arrives, nothing is launched. Otherwise the controller, context, Uri
                // and downloader are handed to a coroutine started in the given scope.
                if (uri != null) {
                    CollectionUtils.launch(lifecycleScope, null, new CoroutineBlock(playerController, context, uri, launched, null, (byte) 10), 3);
                }
                return unit;
            }
            case 4: {
                Downloader presetsController = (Downloader) a;
                ChartController uiController = (ChartController) b;
                SettableValue uiState = (SettableValue) c;
                SettableValue draftState = (SettableValue) d;
                String rawName = (String) arg0;
                // Closes the UI flag before saving, so it is cleared even before the preset list
                // changes.
                uiState.setValue(Boolean.FALSE);
                List bands = (List) draftState.getValue();
                // A random UUID with the "imported:" prefix gives each saved preset its own id,
                // even when two presets share a name.
                String storageId = "imported:" + UUID.randomUUID();
                String trimmed = StringHelpers.trim(rawName).toString();
                // `active` is 1 when the trimmed name is empty, and the preset is then titled
                // "Custom Tuning". The name "  Bass " is stored as "Bass".
                int active = trimmed.length() == 0 ? 1 : 0;
                // The subtitle is derived from the band count and the "-Band Studio Preset"
                // suffix.
                String sub = CanvasState.countLabel(bands.size(), "-Band Studio Preset");
                Event saved = new Event(storageId, active != 0 ? "Custom Tuning" : trimmed, PlaylistSource.Imported, bands, sub, 16);
                MutableStateFlowImpl allPresets = presetsController.presets;
                // Builds a new list with the preset appended at the end and publishes it through
                // `updateState`, rather than changing the current list.
                Object oR = ListUtils.plus((Collection) allPresets.getValue(), java.util.Collections.singletonList(saved));
                allPresets.updateState(null, oR);
                // Saves only after the list has been updated, then selects the new id, so the
                // selection refers to a preset already in the list.
                presetsController.save();
                presetsController.select(storageId);
                // The message uses the raw, untrimmed name when it is not blank, and "Custom
                // Tuning" otherwise.
                uiController.getLogger().showMessage("Saved preset “" + (StringHelpers.isBlank(rawName) ? "Custom Tuning" : rawName) + "”");
                return unit;
            }
            case 5: {
                ClickAction channelsProvider = (ClickAction) a;
                IconPath time = (IconPath) b;
                LinearGradientBrush brush = (LinearGradientBrush) c;
                IconPath lightningPath = (IconPath) d;
                DrawScope hausCircleMask = (DrawScope) arg0;
                float intensity = ((Number) channelsProvider.invoke()).floatValue();
                // Intensity is clamped to 0..1 before use, so values out of range from the
                // provider cannot overdrive the brush alpha.
                float x = EffectRunner.coerceIn(intensity, 0.0f, 1.0f);
                // Intensities of 0.004 or less draw nothing. Otherwise the path is filled at that
                // alpha and the glow is drawn at 1.1 times the intensity.
                if (x > 0.004f) {
                    Drawing.drawPath(hausCircleMask, time, brush, x, null, 56);
                    GlowPainter.drawGlow(hausCircleMask, lightningPath, x * 1.1f);
                }
                return unit;
            }
            case 6: {
                Animatable2 label = (Animatable2) a;
                AnimatedFloat animatedFloat = (AnimatedFloat) b;
                FloatState floatState = (SettableValue) c;
                FloatState parallaxState = (SettableValue) d;
                Animatable3 clip = (Animatable3) arg0;
                float dx = ((Number) label.currentValue()).floatValue();
                // The base alpha is 92% of the animatable's current value.
                float grow = dx * 0.92f;
                // `shrink` is 1 when the first state is null. Otherwise it is 1 minus the animated
                // float, remapped over 0.06..0.16 if the second state is non-null. For example, a
                // value of 1, an animated float of 0.5 and a null second state give shrink 0.5 and
                // alpha 0.46.
                float shrink = floatState.getValue() == null ? 1.0f
                        : 1.0f - (parallaxState.getValue() != null ? RangeMath.mapRange(animatedFloat.getFloatValue(), 0.06f, 0.16f) : animatedFloat.getFloatValue());
                clip.setAlpha(grow * shrink);
                return unit;
            }
            case 7: {
                SettableValue settableState = (SettableValue) a;
                Load nodeIndexProvider = (Load) b;
                FloatHolder relayoutPhase = (FloatHolder) c;
                CoroutineScope timeProvider = (CoroutineScope) d;
                long clock = (Long) arg0;
                FloatState floatState = (FloatState) settableState.getValue();
                // When the override state holds a value, it replaces the frame clock as the input
                // time. The start time is still rebased on the real clock.
                long inputTimeMillis = floatState != null ? ((Number) floatState.getValue()).longValue() : clock;
                long hd = nodeIndexProvider.startTime;
                ObjectList aNodes = nodeIndexProvider.animations;
                // `Long.MIN_VALUE` marks "not started". On the first frame, or whenever the
                // context's duration scale differs from the stored one, the start is rebased to
                // now and every animation is flagged to restart.
                if (hd == Long.MIN_VALUE || relayoutPhase.value != CollectionUtils.durationScale(timeProvider.getCoroutineContext())) {
                    nodeIndexProvider.startTime = clock;
                    Object[] objectArr = aNodes.elements;
                    int i10 = aNodes.size;
                    for (int i11 = 0; i11 < i10; i11++) {
                        ((TransitionAnimation) objectArr[i11]).needsRestart = true;
                    }
                    relayoutPhase.value = CollectionUtils.durationScale(timeProvider.getCoroutineContext());
                }
                float v8 = relayoutPhase.value;
                // A duration scale of zero skips time entirely: every animation snaps to its
                // initial value and stays flagged for restart, and the running flag is left as it
                // was.
                if (v8 == 0.0f) {
                    Object[] objectArr2 = aNodes.elements;
                    int i12 = aNodes.size;
                    for (int i13 = 0; i13 < i12; i13++) {
                        TransitionAnimation anim = (TransitionAnimation) objectArr2[i13];
                        Object initial = anim.animation.initialValue;
                        anim.valueState.setValue(initial);
                        anim.needsRestart = true;
                    }
                } else {
                    // Play time is elapsed input time divided by the scale. For example, 300
                    // elapsed with scale 2 gives 150, so animations run at half speed.
                    long mapValue = (long) ((float) (inputTimeMillis - nodeIndexProvider.startTime) / v8);
                    Object[] mappings = aNodes.elements;
                    int size = aNodes.size;
                    boolean finished = true;
                    for (int index = 0; index < size; index++) {
                        TransitionAnimation anim = (TransitionAnimation) mappings[index];
                        boolean done = anim.finished;
                        if (!done) {
                            anim.status.active.setValue(Boolean.FALSE);
                            // A restarting animation records the current play time as its offset,
                            // so its own clock starts at zero on this frame.
                            if (anim.needsRestart) {
                                anim.needsRestart = false;
                                anim.startOffset = mapValue;
                            }
                            Object value = anim.animation.valueAt(mapValue - anim.startOffset);
                            anim.valueState.setValue(value);
                            done = anim.animation.isFinishedAt(mapValue - anim.startOffset);
                            anim.finished = done;
                        }
                        // `finished` stays true only if every animation is done. An empty list
                        // leaves it true, so running becomes false.
                        if (!done) finished = false;
                    }
                    nodeIndexProvider.running.setValue(Boolean.valueOf(!finished));
                }
                return unit;
            }
            case 8: {
                ListenerHost source = (ListenerHost) a;
                PlayerHandle player = (PlayerHandle) b;
                DeviceProvider deviceProvider = (DeviceProvider) c;
                SessionListener listener = (SessionListener) d;
                // Stores a new binding of player, device provider and listener on the host,
                // replacing any earlier one, and returns a disposer tied to that host.
                source.binding = new ListenerBinding(player, deviceProvider, listener);
                return new HostDisposer(source, (byte) 10);
            }
            case 9: {
                NavigateAction surface = (NavigateAction) a;
                FloatState error = (SettableValue) b;
                AnimatedFloat floatState = (AnimatedFloat) c;
                SettableValue widgetSizeInput = (SettableValue) d;
                DrawScope it = (DrawScope) arg0;
                // Nothing is drawn until the renderer state holds a renderer.
                LogoRenderer logoRenderer = (LogoRenderer) error.getValue();
                if (logoRenderer != null) {
                    // The size floats are truncated to whole pixels, and a zero width or height
                    // skips drawing.
                    int width = (int) Float.intBitsToFloat((int) (it.getSize() >> 32));
                    int height = (int) Float.intBitsToFloat((int) (it.getSize() & 0xffffffffL));
                    if (width > 0 && height > 0) {
                        // At 3.22 or above, the logo is recorded into a layer that is re-recorded
                        // only when the pixel size changes, then drawn from that layer. Below 3.22
                        // it is drawn directly each frame with the current value.
                        if (floatState.getFloatValue() >= 3.22f) {
                            // Packs width into the high 32 bits and height into the low 32 bits,
                            // the same form as the stored marker, so the two can be compared
                            // directly.
                            long packedSize = height & 0xffffffffL | (long) width << 32;
                            boolean bl = DelayMarker.areEqual(((DelayMarker) widgetSizeInput.getValue()).packedSize, packedSize);
                            if (!bl) {
                                surface.record(it, it.getLayoutDirection(), packedSize, new LambdaInvoker(logoRenderer, (byte) 17));
                                widgetSizeInput.setValue(new DelayMarker(packedSize));
                            }
                            BaseState.drawLayer(it, surface);
                        } else logoRenderer.draw(it, floatState.getFloatValue());
                    }
                }
                return unit;
            }
            case 14: {
                ActionGroup actionGroup = (ActionGroup) a;
                SectionGroup sectionGroup = (SectionGroup) b;
                String sourceId = (String) c;
                PlayerController containerActive = (PlayerController) d;
                ComponentScope render = (ComponentScope) arg0;
                // Renders one of three layouts: the full detail list when the group exists, a
                // loading placeholder when offline for a "phone:" source, and otherwise "missing"
                // placeholders.
                if (actionGroup != null) {
                    List tracks = actionGroup.tracks;
                    Iterator it3 = tracks.iterator();
                    long total = 0L;
                    // Tracks with no duration count as zero toward the total.
                    while (it3.hasNext()) {
                        Long duration = ((Track) it3.next()).durationMs;
                        total += duration != null ? duration.longValue() : 0L;
                    }
                    // Integer division rounds down, so 125 000 ms gives 2 minutes.
                    long minutes = total / 60000L;

                    String cacheId = CacheKeyCompanion.of("offline", actionGroup.id);

                    String syncId = actionGroup.title;
                    String owner = actionGroup.artist;
                    Artist artist;
                    if (owner != null) {
                        // The owner "Various artists" is left out of the artist list but still
                        // appears in the byline below.
                        String name = !owner.equals("Various artists") ? owner : null;
                        if (name != null) artist = new Artist(name, null);
                        else artist = null;
                    } else {
                        artist = null;
                    }
                    List artists = CollectionUtils.listOfNotNull(artist);

                    ArrayList years = new ArrayList<>();
                    Iterator iterator2 = tracks.iterator();
                    while (iterator2.hasNext()) {
                        Integer year = ((Track) iterator2.next()).year;
                        if (year != null) years.add(year);
                    }
                    // The latest year among tracks that have one, or null when none do.
                    Integer latestYear = (Integer) ListUtils.maxOrNull(years);

                    Artwork artwork = actionGroup.artwork();
                    Object[] args = {owner, Sheets.countText(tracks.size())};

                    // The byline joins owner and track count with a spaced middle dot, dropping a
                    // null owner.
                    String byline = ListUtils.joinToString(ArrayHelpers.filterNotNull(args), "  \u00b7  ", null, null, null, 62);
                    HeaderInfo info = new HeaderInfo(cacheId, syncId, artists, latestYear, artwork, null, false, byline);

                    String trackCount = Sheets.countText(tracks.size());
                    Long l3 = Long.valueOf(minutes);
                    // Zero minutes are omitted, so 59 000 ms of tracks shows only the track count.
                    if (minutes <= 0L) l3 = null;
                    String minutesText = l3 != null ? l3.longValue() + " minutes" : null;
                    Object[] args2 = {trackCount, minutesText};

                    String summary = ListUtils.joinToString(ArrayHelpers.filterNotNull(args2), " \u2022 ", null, null, null, 62);
                    HeaderSection header = new HeaderSection(info, tracks, summary, null, null);
                    HeroLambda heroContent = new HeroLambda(header, (byte) 1);
                    // Each section gets a stable key ("hero", "actions", "tracks", "colophon"), so
                    // the list can match items between recompositions.
                    ComponentScope.item(render, "hero", new ComposableBlock(-1649434548, true, heroContent), 2);

                    ActionsLambda actionsContent = new ActionsLambda(containerActive, actionGroup, (byte) 13);
                    ComponentScope.item(render, "actions", new ComposableBlock(1059107061, true, actionsContent), 2);

                    TracksLambda tracksContent = new TracksLambda(actionGroup, (byte) 10);
                    ComponentScope.item(render, "tracks", new ComposableBlock(753472532, true, tracksContent), 2);
                    ComponentScope.item(render, "colophon", HomeScreenKt2.colophon, 2);
                } else if (!sectionGroup.isOnline && StringUtils.startsWith(sourceId, "phone:", false)) {
                    ComponentScope.item(render, null, HomeScreenKt2.phoneLoading, 3);
                    Loader.fillerItem(render, 0.72f, 1);
                } else {
                    ComponentScope.item(render, null, HomeScreenKt2.missingHeader, 3);
                    ComponentScope.item(render, null, HomeScreenKt2.missingBody, 3);
                    ComponentScope.item(render, "colophon", HomeScreenKt2.missingColophon, 2);
                }
                return unit;
            }
            case 10: {
                Context context = (Context) a;
                String description = (String) b;
                SizeSpec widgetsFacade = (SizeSpec) c;
                String id = (String) d;
                // Starts the work in the widget scope rather than a caller's scope and returns the
                // started job to the caller.
                return CollectionUtils.async(WidgetState.scope, null, new CoroutineBlock(context, description, widgetsFacade, id, null, (byte) 13), 3);
            }
            case 11: {
                FloatHolder consumed = (FloatHolder) a;
                ScrollHandler easing = (ScrollHandler) b;
                ArtistState playlistState = (ArtistState) c;
                LambdaDispatcher listener = (LambdaDispatcher) d;
                PendingAction animation = (PendingAction) arg0;
                // `m` is how far the animation has moved since the last frame, found as the
                // current value minus the total already consumed.
                float m = ((Number) animation.valueState.getValue()).floatValue() - consumed.value;
                if (!LayoutHelper.isNearZero(m)) {
                    // If the handler consumes noticeably less than `m`, scrolling hit a limit, so
                    // the animation stops and the consumed total is left unchanged. For example,
                    // with m 10 and 4 consumed, the leftover of 6 stops it.
                    if (!LayoutHelper.isNearZero(m - easing.consume(playlistState, m))) {
                        animation.release();
                        return unit;
                    }
                    consumed.value += m;
                }
                // After a full step, the listener decides from the total consumed whether to stop
                // early.
                if ((Boolean) listener.invoke(consumed.value)) animation.release();
                return unit;
            }
            case 12: {
                Ref.LongRef elapsedNanos = (Ref.LongRef) a;
                AppContainer frameClock = (AppContainer) b;
                FloatHolder animJob = (FloatHolder) c;
                SettableValue slideProgress = (SettableValue) d;
                // Stores the clock reading both in the shared reference and in `now`. The progress
                // value is reset to 0, and the timestamp is published as a `Long` in the slide
                // state.
                long now = elapsedNanos.element = frameClock.clock.now();
                animJob.value = 0.0f;
                Long previousTimeNanos = now;
                List entries = PlayerScreenKt.entries;
                slideProgress.setValue(previousTimeNanos);
                return unit;
            }
            case 13: {
                Context context2 = (Context) a;
                SensorCallback bps = (SensorCallback) b;
                AnimatedFloat intensity = (AnimatedFloat) c;
                AnimatedFloat tiltX = (AnimatedFloat) d;
                // "sensor" is the value of `Context.SENSOR_SERVICE`. Anything other than a
                // `SensorManager` is treated as absent.
                Object systemService = context2.getSystemService("sensor");
                SensorManager manager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
                // 1 = Sensor.TYPE_ACCELEROMETER
                Sensor accelerometer = manager != null ? manager.getDefaultSensor(1) : null;
                // The listener is created even when no manager or accelerometer exists, so the
                // returned disposer always has a listener. Registration happens only when both are
                // present.
                AccelerometerListener sensorListener = new AccelerometerListener(bps, intensity, tiltX);
                // 2 = SensorManager.SENSOR_DELAY_UI
                if (manager != null && accelerometer != null) manager.registerListener(sensorListener, accelerometer, 2);
                return new SensorDisposer(manager, sensorListener, bps, intensity, tiltX);
            }
            case 15: {
                List permissions = (List) a;
                AppContainer appContainer = (AppContainer) b;
                Context context = (Context) c;
                SettableValue permissionState = (SettableValue) d;
                // Marks each permission as asked under the key "asked:" plus its name, each with
                // an asynchronous `apply`.
                for (String permission : (List<String>) permissions) {
                    PrefsStore prefsStore = appContainer.mediaStore;
                    prefsStore.preferences.edit().putBoolean("asked:".concat(permission), true).apply();
                }
                // Only the first permission in the list decides the granted state.
                String firstPermission = (String) ArrayUtils.first(permissions);
                int i = BaseState.checkPermission(context, firstPermission);
                permissionState.setValue(Boolean.valueOf(i == 0)); // PackageManager.PERMISSION_GRANTED
                return unit;
            }
            case 16: {
                AnimatedVersion animatedVersion = (AnimatedVersion) a;
                List lyricsSource = (List) b;
                LineMatcher lineMatcher = (LineMatcher) c;
                NavigateAction timeLabel = (NavigateAction) d;
                ForwardingDrawScope lyricsEditor = (ForwardingDrawScope) arg0;
                DrawScopeImpl drawParams = lyricsEditor.drawScope;
                FloatRange match;
                // A match is looked up only when the element is visible and the source is not
                // settled. Otherwise nothing is drawn.
                if (animatedVersion.isVisible() && !NavTreeKt.isSettled(lyricsSource)) match = lineMatcher.match(animatedVersion);
                else match = null;
                if (match != null) {
                    float fraction = match.fraction;
                    Point2 bounds = match.bounds;
                    TreeItem layoutInfo = animatedVersion.layoutInfo;
                    if (layoutInfo != null) {
                        ScrollState scrollState = layoutInfo.scrollState;
                        if (scrollState != null) {
                            StatePair textureWindow = scrollState.bounds;
                            ((IntStateHolder) textureWindow.first).getIntValue();
                            ((IntStateHolder) textureWindow.second).getIntValue();
                        }
                    }
                    float right = bounds.right;
                    float top = bounds.top;
                    float left = bounds.left;
                    // The scale is the match width over the canvas width. For example, bounds
                    // 40..240 on a 400 px canvas give 0.5.
                    float scale = (right - left) / Float.intBitsToFloat((int) (drawParams.getSize() >> 32));
                    // The blur amount is damped to 60% before use as a tint alpha.
                    float blur = NavTreeKt.blurAmount(lyricsSource) * 0.6f;

                    // When the content is fully shown and unblurred, it is drawn directly,
                    // translated and scaled, under a saved canvas that the finally block always
                    // restores.
                    if (blur <= 0.001f && fraction >= 0.999f) {
                        DrawingContext canvasState = drawParams.drawContext;
                        long previousSize = canvasState.getSize();
                        canvasState.getCanvas().save();
                        try {
                            CanvasTransform transform = (CanvasTransform) canvasState.transform;
                            transform.translate(left, top);
                            transform.scale(scale, scale, 0L);
                            lyricsEditor.drawContentNodes();
                        } finally {
                            DrawStates.restore(canvasState, previousSize);
                        }
                    } else {
                        // Otherwise the content is recorded into a layer whose transform, alpha
                        // and tint are applied as layer properties.
                        DrawScope.recordLayer(lyricsEditor, timeLabel, new ResourceReleaser(lyricsEditor, (byte) 3));
                        timeLabel.setTopLeft(0L);
                        StateTagHandler properties = timeLabel.properties;
                        // Each property is pushed to the render node only when it differs from the
                        // cached value, which skips redundant native calls each frame.
                        if (properties.scaleX != scale) {
                            properties.scaleX = scale;
                            properties.renderNode.setScaleX(scale);
                        }
                        if (properties.scaleY != scale) {
                            properties.scaleY = scale;
                            properties.renderNode.setScaleY(scale);
                        }
                        if (properties.translationX != left) {
                            properties.translationX = left;
                            properties.renderNode.setTranslationX(left);
                        }
                        if (properties.translationY != top) {
                            properties.translationY = top;
                            properties.renderNode.setTranslationY(top);
                        }
                        timeLabel.setAlpha(fraction);
                        BlendColorFilter colorFilter = null;
                        // Above a blur of 0.001, a blend filter tints the layer with the dim
                        // colour at the blur as its alpha. Below it, any previous filter is
                        // cleared with null.
                        if (blur > 0.001f) {
                            long argb = ColorValue.copyWithAlpha(blur, ColorValue.DIM_COLOR);
                            colorFilter = new BlendColorFilter(9, argb);
                        }
                        timeLabel.setColorFilter(colorFilter);
                        BaseState.drawLayer(lyricsEditor, timeLabel);
                    }
                }
                return unit;
            }
            case 17: {
                ClickAction progressProvider = (ClickAction) a;
                BoundsInterpolator interpolator = (BoundsInterpolator) b;
                ClickAction boundsProvider = (ClickAction) c;
                Point2 point24 = (Point2) d;
                Animatable3 layer = (Animatable3) arg0;
                float f25 = ((Number) progressProvider.invoke()).floatValue();
                // At progress 0.38 or below, the layer is hidden and none of its transforms are
                // touched.
                if (f25 <= 0.38f) {
                    layer.setAlpha(0.0f);
                } else {
                    Point2 point22 = interpolator.interpolate(f25, (Point2) boundsProvider.invoke());
                    // Scales uniformly by the ratio of the interpolated height to the reference
                    // height, then moves the layer by the difference between the two centres.
                    float f26 = (point22.bottom - point22.top) / (point24.bottom - point24.top);
                    layer.setScaleX(f26);
                    layer.setScaleY(f26);
                    layer.setTranslationX(Float.intBitsToFloat((int) (point22.center() >> 32)) - Float.intBitsToFloat((int) (point24.center() >> 32)));
                    layer.setTranslationY(Float.intBitsToFloat((int) (point22.center() & 0xffffffffL)) - Float.intBitsToFloat((int) (point24.center() & 0xffffffffL)));
                    // Fades in between progress 0.46 and 0.71, and out from 0.92 to 1. For
                    // example, 0.6 gives 0.56 × 1 = 0.56, and 0.96 gives 1 × 0.5 = 0.5.
                    float f27 = EffectRunner.coerceIn((f25 - 0.38f - 0.08f) / 0.25f, 0.0f, 1.0f);
                    float f28 = EffectRunner.coerceIn((f25 - 0.92f) / 0.08f, 0.0f, 1.0f);
                    layer.setAlpha(f27 * (1.0f - f28));
                }
                return unit;
            }
            case 18: {
                PrefsStore prefs2 = (PrefsStore) a;
                CoroutineScope appScope = (CoroutineScope) b;
                Context session2 = (Context) c;
                AppContainer appContainer2 = (AppContainer) d;
                Uri uri2 = (Uri) arg0;
                if (uri2 != null) {
                    try {
                        // 1 = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        session2.getContentResolver().takePersistableUriPermission(uri2, 1);
                    } catch (Throwable ignored) {
                    }
                    String usb = uri2.toString();
                    // Appends the Uri string to a new copy of the folder list instead of changing
                    // the stored list.
                    prefs2.setLyricsFolders(new ArrayList(ListUtils.plus((Collection) prefs2.lyricsFolders.getValue(), java.util.Collections.singletonList(usb))));
                    // Starts lyric polling after the folder list has been updated.
                    CollectionUtils.launch(appScope, null, new LyricsPollingCoroutine(appContainer2, null, (byte) 10), 3);
                }
                return unit;
            }
            case 19: {
                SwipeAnimationState swipeState = (SwipeAnimationState) a;
                SwipeAnimationState blockDrag = (SwipeAnimationState) b;
                SettableValue ph = (SettableValue) c;
                SettableValue offset1 = (SettableValue) d;
                Track position = (Track) arg0;
                ph.setValue(position);
                // The drag counts as cancelled when the swipe position is past halfway. The track
                // is published first, then the drag state is reset.
                boolean cancel = swipeState.getPosition() > 0.5f;
                offset1.setValue(Boolean.valueOf(cancel));
                blockDrag.reset();
                return unit;
            }
            case 20: {
                SubtitleCue lyricsContentView = (SubtitleCue) a;
                ClickAction lyricsContainer = (ClickAction) b;
                FloatRect zeroHit = (FloatRect) c;
                FloatState rawQuery = (SettableValue) d;
                ForwardingDrawScope safeQuery = (ForwardingDrawScope) arg0;
                DrawScopeImpl drawParams = safeQuery.drawScope;
                TextLayoutResult layout = (TextLayoutResult) rawQuery.getValue();
                // Nothing is drawn until a text layout is available, and only while the cue is
                // active at the current time.
                if (layout != null) {
                    TextLayoutInput input = layout.input;
                    long time = ((Number) lyricsContainer.invoke()).longValue();
                    float density = safeQuery.dpToPx(LyricsVerseLayout.liftDistance);
                    if (lyricsContentView.isActiveAt(time)) {
                        ScaleRun lines = layout.run;
                        float fontSize = drawParams.spToPx(input.style.fontSize);
                        int length = input.text.text.length();
                        // Only words whose start..end range includes the current time, both ends
                        // counted, affect their line's characters.
                        for (WordTiming progress : (List<WordTiming>) lyricsContentView.words.getValue()) {
                            long start = progress.start;
                            int lineIndex = progress.lineIndex;
                            if (time >= start && time <= progress.end) {
                                IndexSpan range = (IndexRange) ((List) lyricsContentView.lineRanges.getValue()).get(lineIndex);
                                float lineProgress = lyricsContentView.lineProgress(lineIndex, time);
                                int index = range.first;
                                // The range end is clamped to the last character of the laid-out
                                // text. When the range starts past it, the loop is skipped.
                                int last = Math.min(range.last, length - 1);
                                if (index <= last) {
                                    while (true) {
                                        // `computeEffect` writes into the shared rect object,
                                        // which is reused for every character, so its fields hold
                                        // only the values for this index.
                                        progress.computeEffect(index - range.first, time, zeroHit);
                                        // Characters with alpha 0.01 or less, or with no width,
                                        // are skipped.
                                        if (!(zeroHit.alpha <= 0.01f)) {
                                            int line = lines.lineFor(index);
                                            float left = LyricsVerseLayout.horizontalPosition(layout, index, line, 0.0f);
                                            float right = LyricsVerseLayout.horizontalPosition(layout, index + 1, line, 0.0f);
                                            if (!(right <= left)) {
                                                float dx = zeroHit.shiftX * fontSize;
                                                // The lift is scaled by the line's progress and
                                                // pushed upward. The shift is measured in font
                                                // sizes.
                                                float dy = -zeroHit.lift * density * lineProgress;
                                                float top = lines.topAt(line);
                                                float bottom = lines.bottomAt(line);
                                                // The extra width from scaling is split across both
                                                // sides. For example, scale 1.2 on a 20 px glyph
                                                // adds 2 px each side.
                                                float grow = (zeroHit.scale - 1.0f) * (right - left) / 2.0f;
                                                float clipLeft = left - grow + dx;
                                                // The clip extends three lift-distance units above
                                                // the line top and keeps the line bottom, so a
                                                // lifted glyph stays visible but its neighbours are
                                                // cut off.
                                                float clipTop = top - 3.0f * density;
                                                float clipRight = grow + right + dx;
                                                DrawingContext outer = drawParams.drawContext;
                                                long outerSize = outer.getSize();
                                                // The three nested transforms are undone in reverse
                                                // order by their finally blocks: clip outermost,
                                                // then translate, then scale about the glyph centre.
                                                outer.getCanvas().save();
                                                try {
                                                    ((CanvasTransform) outer.transform).clipRect(clipLeft, clipTop, clipRight, bottom, 1);
                                                    ((CanvasTransform) drawParams.drawContext.transform).translate(dx, dy);
                                                    try {
                                                        float scale = zeroHit.scale;
                                                        // Pivot at the glyph centre, packed as x in the high 32 bits and y in the low 32 bits.
                                                        long pivot = (long) Float.floatToRawIntBits((left + right) / 2.0f) << 32
                                                                | Float.floatToRawIntBits((top + bottom) / 2.0f) & 0xffffffffL;
                                                        DrawingContext inner = drawParams.drawContext;
                                                        long innerSize = inner.getSize();
                                                        inner.getCanvas().save();
                                                        try {
                                                            ((CanvasTransform) inner.transform).scale(scale, scale, pivot);
                                                            safeQuery.drawContentNodes();
                                                        } finally {
                                                            inner.getCanvas().restore();
                                                            inner.setSize(innerSize);
                                                        }
                                                    } finally {
                                                        ((CanvasTransform) drawParams.drawContext.transform).translate(-dx, -dy);
                                                    }
                                                    // The glow rectangle is drawn after the glyph, still
                                                    // inside the clip and at the effect's alpha.
                                                    DrawScope.drawColorRect(safeQuery, ColorValue.copyWithAlpha(zeroHit.alpha, ColorValue.GLOW_COLOR), 0L, 0L, 6, 62);
                                                } finally {
                                                    DrawStates.restore(outer, outerSize);
                                                }
                                            }
                                        }
                                        // The loop includes `last`, then stops.
                                        if (index == last) break;
                                        index++;
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                ContinuationToken token = (ContinuationToken) a;
                String browseId = (String) b;
                String params = (String) c;
                JsonElement formData = (JsonElement) d;
                JsonObjectBuilder body = (JsonObjectBuilder) arg0;
                // Fields are added only for the first request. When a continuation token exists,
                // the body is left unchanged, and `params` and `formData` are added only when
                // present.
                if (token == null) {
                    JsonElementBuildersKt.put(body, "browseId", browseId);
                    if (params != null) {
                        JsonElementBuildersKt.put(body, "params", params);
                    }
                    if (formData != null) {
                        body.put("formData", formData);
                    }
                }
                return unit;
            }
        }
    }
}
