/*
 * A single Invokable whose body is chosen by the kind byte fixed at construction. first and second
 * hold two captured values whose types depend on kind, and invoke casts them and its one argument
 * to match. The cases cover lazy list setup, state and preference updates, placing children during
 * layout, setting graphics layer properties, registering listeners that return a DisposeCallback,
 * and moving the recomposer to ShutDown. Cases 0, 5, 11 and 22 return a new object; every other
 * case returns UnitValue.INSTANCE.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/* Shared lambda class; {@code kind} selects which captured body runs. */
public final class DispatchLambda3 implements Invokable, ValueAction {

    /**
     * Selects the switch case in invoke: values 0 to 28 have their own case, and any other value
     * runs the default drag case.
     */
    public final byte kind;

    /**
     * The first captured value; its type is whatever the chosen case casts it to, so a mismatch
     * with kind throws ClassCastException inside invoke.
     */
    public final Object first;

    public final Object second;

    public DispatchLambda3(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * These locals are defaults shared across cases: flag for cases 2 and 16, f for the pressed
     * amount in 24, alpha for 20, and editable for 23.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean flag = false;
        float f = 0.0f;
        float alpha = 1.0f;
        String editable = null;
        byte b = this.kind;
        switch (b) {
            case 0:
                ItemSource source = (ItemSource) this.first;
                ReelItemRenderer renderer = (ReelItemRenderer) this.second;
                Map capabilities = (Map) obj;
                // Builds a state holder from the captured source, the capability map passed in,
                // and the renderer.
                return new LazySaveableStateHolder(source, capabilities, renderer);
            case 1:
                ChartController chart = (ChartController) this.first;
                ArrayList pending = (ArrayList) this.second;
                int index = (Integer) obj;
                chart.enqueueAt(index, pending);
                return UnitValue.INSTANCE;
            case 2:
                PlayerStateHolder holder = (PlayerStateHolder) this.first;
                SettableValue selection = (SettableValue) this.second;
                // An argument of 1 means loading and any other value means not loading; the
                // selection is cleared only when the loading state actually changes.
                if (((Integer) obj).intValue() == 1) {
                    flag = true;
                }
                if (flag != ((Boolean) holder.loadingState.getValue()).booleanValue()) {
                    holder.loadingState.setValue(Boolean.valueOf(flag));
                    selection.setValue(null);
                }
                return UnitValue.INSTANCE;
            case 3:
                Cache cache = (Cache) this.first;
                Entry entry = (Entry) this.second;
                // Appends a record that pairs the argument with the captured entry.
                cache.entries.add(new CacheRecord(obj, entry));
                return UnitValue.INSTANCE;
            case 4:
                AppContainer container = (AppContainer) this.first;
                FolderFilter filter = (FolderFilter) this.second;
                String path = (String) obj;
                // The getClass calls only act as null checks and throw NullPointerException on a
                // null value.
                path.getClass();
                LocalMediaSource mediaSource = container.network;
                filter.getClass();
                FolderFilter.Companion.getClass();
                // The path is normalized, then every include and every exclude rule whose string
                // starts with it is dropped, and the reduced filter is tested again.
                String normalized = RelativePathParser.normalize(path);
                boolean included = filter.includes(normalized);
                boolean toggled = !included;
                Iterable includeItems = (Iterable) filter.include;
                ArrayList keptIncludes = new ArrayList<>();
                for (Object includeItem : includeItems) {
                    if (!kotlin.text.StringsKt.startsWith((String) includeItem, normalized, false)) {
                        keptIncludes.add(includeItem);
                    }
                }
                Set includeSet = kotlin.collections.CollectionsKt.toMutableSet(keptIncludes);
                Iterable excludeItems = (Iterable) filter.exclude;
                ArrayList keptExcludes = new ArrayList<>();
                for (Object excludeItem : excludeItems) {
                    if (!kotlin.text.StringsKt.startsWith((String) excludeItem, normalized, false)) {
                        keptExcludes.add(excludeItem);
                    }
                }
                Set excludeSet = kotlin.collections.CollectionsKt.toMutableSet(keptExcludes);
                FolderFilter updated = new FolderFilter(includeSet, excludeSet);
                // If the reduced filter does not already give the toggled answer, the path is
                // added to excludes when it was included before, or to includes when it was not,
                // and the filter is rebuilt. For example, if the path was included and dropping
                // the prefix rules already makes includes return false, nothing is added.
                if (updated.includes(normalized) != toggled) {
                    if (!included) {
                        includeSet.add(normalized);
                    } else {
                        excludeSet.add(normalized);
                    }
                    updated = new FolderFilter(includeSet, excludeSet);
                }
                // The finished filter goes to the container's media source.
                mediaSource.setFolderFilter(updated);
                return UnitValue.INSTANCE;
            case 5:
                LifecycleBase shareHandler = (LifecycleBase) this.first;
                SettableValue shareTarget = (SettableValue) this.second;
                ((Item) obj).getClass();
                // Registers a new listener on the handler and returns a DisposeCallback of kind 5
                // over that same handler and listener.
                ShareListener shareListener = new ShareListener(shareHandler, shareTarget, (byte) 2);
                shareHandler.addListener(shareListener);
                return new DisposeCallback(shareHandler, shareListener, (byte) 5);
            case 6:
                CoroutineLock lock = (CoroutineLock) this.first;
                MutexOwner lockOwner = (MutexOwner) this.second;
                Throwable throwable = (Throwable) obj;
                // Releases the lock for the captured owner; the throwable argument is not read.
                lock.unlock(lockOwner.owner);
                return UnitValue.INSTANCE;
            case 7:
                StateValue listState = (StateValue) this.first;
                Context context = (Context) this.second;
                ComponentScope componentScope = (ComponentScope) obj;
                componentScope.getClass();
                // Adds one child per entry of the state's current list, with keys, item types and
                // content all built over that same list and context.
                List entries = (List) listState.getValue();
                TaggedFunction2 keyFactory = new TaggedFunction2((byte) 15);
                int size = entries.size();
                ListItemFunction itemKeys = new ListItemFunction(keyFactory, entries, (byte) 17);
                ItemState itemTypes = new ItemState((byte) 16, entries, false);
                ItemsLambda itemContent = new ItemsLambda(entries, context, (byte) 3);
                componentScope.addChildInternal(size, itemKeys, itemTypes, new ComposableBlock(802480018, true, itemContent));
                return UnitValue.INSTANCE;
            case 8:
                HapticFeedbackHelper hapticFeedbackHelper = (HapticFeedbackHelper) this.first;
                ChartController chart2 = (ChartController) this.second;
                int count = (Integer) obj;
                hapticFeedbackHelper.performHaptic(0);
                // Haptic feedback always fires. A positive count goes to the previous item, and zero or a
                // negative count to the next one (as ActionRunnable's Previous and Next).
                if (count > 0) {
                    chart2.queue.runOrQueue(new ChangeAction((byte) 28));
                } else {
                    chart2.queue.runOrQueue(new SkipAction((byte) 0));
                }
                return UnitValue.INSTANCE;
            case 9:
                ChartController chart3 = (ChartController) this.first;
                SettableValue dialogVisible = (SettableValue) this.second;
                String query = (String) obj;
                query.getClass();
                // Closes the dialog first, then stores the query in the event sink and dispatches
                // to the search destination.
                dialogVisible.setValue(false);
                chart3.getEventSink().searchQuery.setValue(query);
                chart3.dispatchAndReset(SearchDestination.INSTANCE);
                return UnitValue.INSTANCE;
            case 10:
                ClickAction alphaProvider = (ClickAction) this.first;
                ShapeOutline drawPath = (ShapeOutline) this.second;
                DrawScope canvasScope = (DrawScope) obj;
                canvasScope.getClass();
                // The provider's alpha is clamped to 0 to 1 and drawn at 0.96 times that value,
                // and nothing is drawn at or below 0.004. For example, 0.5 draws at 0.48, 1.7
                // clamps to 1 and draws at 0.96, and 0.003 draws nothing.
                float alphaN = MathUtils.clamp(((Number) alphaProvider.invoke()).floatValue(), 0.0f, 1.0f);
                if (alphaN > 0.004f) {
                    Drawing.drawPath(canvasScope, drawPath, ColorValue.withAlpha(alphaN * 0.96f, ColorValue.fromArgb(4279571733L)));
                }
                return UnitValue.INSTANCE;
            case 11:
                Activity activity = (Activity) this.first;
                SettableValue activityState = (SettableValue) this.second;
                ((Item) obj).getClass();
                // Returns a DisposeCallback of kind 6 over the activity and state, and registers
                // nothing here.
                return new DisposeCallback(activity, activityState, (byte) 6);
            case 12:
                OffsetModifierNode offsetModifier = (OffsetModifierNode) this.first;
                PlacementScope child = (PlacementScope) this.second;
                Placeable placement = (Placeable) obj;
                // This mirrors case 17. An rtlAware modifier places the child mirrored, otherwise
                // at z-index 0; both offsets go from dp to rounded pixels.
                if (offsetModifier.rtlAware) {
                    Placeable.placeMirrored(placement, child, placement.dpToRoundedPx(offsetModifier.x), placement.dpToRoundedPx(offsetModifier.y));
                } else {
                    placement.placeWithZIndex(child, placement.dpToRoundedPx(offsetModifier.x), placement.dpToRoundedPx(offsetModifier.y), 0.0f);
                }
                return UnitValue.INSTANCE;
            case 13:
                PackedOffsetModifier packedModifier = (PackedOffsetModifier) this.first;
                PlacementScope child2 = (PlacementScope) this.second;
                Placeable placement2 = (Placeable) obj;
                // The provider returns a packed offset with x in the high 32 bits and y in the low
                // 32 bits; for example, 0x0000000500000003 gives x 5 and y 3.
                long px = ((IntOffsetValue) packedModifier.offsetProvider.invoke(placement2)).packed;
                int offsetX = (int) (px >> 32);
                int offsetY = (int) (px & 4294967295L);
                // When reversed, the child goes through placeWithLayer; otherwise it goes through
                // placeWithCallback with a null callback and 12 as the last argument.
                if (packedModifier.reversed) {
                    Placeable.placeWithLayer(placement2, child2, offsetX, offsetY);
                } else {
                    Placeable.placeWithCallback(placement2, child2, offsetX, offsetY, null, 12);
                }
                return UnitValue.INSTANCE;
            case 14:
                ScreenArgs screenArgs = (ScreenArgs) this.first;
                List screenItems = (List) this.second;
                Integer itemIndex = (Integer) obj;
                itemIndex.getClass();
                // The index is null-checked, then forwarded together with the captured list.
                screenArgs.invoke(screenItems, itemIndex);
                return UnitValue.INSTANCE;
            case 15:
                PaintLayer paintLayer = (PaintLayer) this.first;
                SettableValue listenerTarget = (SettableValue) this.second;
                ((Item) obj).getClass();
                // The listener is added straight to the player's listener list by casting
                // paintLayer to ExoPlayerImpl, so any other implementation throws
                // ClassCastException; a kind 8 DisposeCallback over both is returned.
                PlayerReadyListener valueListener = new PlayerReadyListener(listenerTarget);
                ((ExoPlayerImpl) paintLayer).listeners.add(valueListener);
                return new DisposeCallback(paintLayer, valueListener, (byte) 8);
            case 16:
                KeyedIdMap taskQueue = (KeyedIdMap) this.first;
                HashSet knownIds = (HashSet) this.second;
                Map valuesByKey = (Map) obj;
                valuesByKey.getClass();
                // Removes, through the iterator so the map itself shrinks, every value not found
                // in knownIds. The queue is updated only if something was removed: with values 1
                // and 2 and known id 1, the entry holding 2 is dropped and update runs.
                Iterable<Long> values = (Iterable) valuesByKey.values();
                values.getClass();
                Iterator valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    Long next = (Long) valueIterator.next();
                    next.longValue();
                    if (!knownIds.contains(next)) {
                        valueIterator.remove();
                        flag = true;
                    }
                }
                if (flag) {
                    taskQueue.update(valuesByKey);
                }
                return UnitValue.INSTANCE;
            case 17:
                OffsetModifierNode offsetNode = (OffsetModifierNode) this.first;
                PlacementScope child3 = (PlacementScope) this.second;
                Placeable placement3 = (Placeable) obj;
                if (offsetNode.rtlAware) {
                    Placeable.placeMirrored(placement3, child3, placement3.dpToRoundedPx(offsetNode.x), placement3.dpToRoundedPx(offsetNode.y));
                } else {
                    placement3.placeWithZIndex(child3, placement3.dpToRoundedPx(offsetNode.x), placement3.dpToRoundedPx(offsetNode.y), 0.0f);
                }
                return UnitValue.INSTANCE;
            case 18:
                ClickAction condition = (ClickAction) this.first;
                PlacementScope child4 = (PlacementScope) this.second;
                Placeable placement4 = (Placeable) obj;
                placement4.getClass();
                // The child is placed at the origin only when the condition returns true;
                // otherwise it is not placed at all.
                if (((Boolean) condition.invoke()).booleanValue()) {
                    placement4.placeWithZIndex(child4, 0, 0, 0.0f);
                }
                return UnitValue.INSTANCE;
            case 19:
                List targets = (List) this.first;
                NavLayoutState navState = (NavLayoutState) this.second;
                Animatable3 navLayer = (Animatable3) obj;
                navLayer.getClass();
                // Translation x is the layer width, read as float bits from the high 32 bits of
                // its size, times the layout progress minus a third of the computed progress, and
                // alpha is 0.6 times the computed progress. For example, with a computed progress
                // of 0.9 and a layout progress of 0.5, the shift is 0.2, a 100 px layer moves 20
                // px, and alpha is 0.54.
                float scaleM = NavTreeKt.computeProgress(targets);
                float shift = navState.layout.progress.getFloat() - (scaleM / 3.0f);
                navLayer.setTranslationX((Float.intBitsToFloat((int) (navLayer.getSize() >> 32)) * shift) - 0.0f);
                navLayer.setAlpha(scaleM * 0.60000004f);
                navLayer.setCompositingStrategy(2);
                return UnitValue.INSTANCE;
            case 20:
                TargetKey targetKey = (TargetKey) this.first;
                MenuState menuState = (MenuState) this.second;
                Animatable3 alphaLayer = (Animatable3) obj;
                alphaLayer.getClass();
                // Alpha stays 1 unless a target key is given and some menu item with an equal key
                // is active, in which case the layer gets alpha 0 and the search stops.
                if (targetKey != null) {
                    ListIterator menuIterator = menuState.items.listIterator();
                    while (true) {
                        ListCursor cursor = (ListCursor) menuIterator;
                        if (!cursor.hasNext()) {
                            break;
                        }
                        NavItem navItem = (NavItem) cursor.next();
                        if (navItem.key.equals(targetKey) && navItem.isActive()) {
                            alpha = 0.0f;
                            break;
                        }
                    }
                }
                alphaLayer.setAlpha(alpha);
                return UnitValue.INSTANCE;
            case 21:
                ResultValue resultValue = (ResultValue) this.first;
                TouchController touchController = (TouchController) this.second;
                MotionEvent event = (MotionEvent) obj;
                // On a down event, where the masked action is 0, the handler's Boolean result sets
                // the kind to Dispatching or NotDispatching; later events still go to the handler,
                // but its result is ignored.
                if (event.getActionMasked() == 0) {
                    resultValue.kind = ((Boolean) ((ViewActionHandler) touchController.getPointerInput()).invoke(event)).booleanValue() ? TouchKind.Dispatching : TouchKind.NotDispatching;
                } else {
                    ((ViewActionHandler) touchController.getPointerInput()).invoke(event);
                }
                return UnitValue.INSTANCE;
            case 22:
                ItemSubscriber subscriber = (ItemSubscriber) this.first;
                ItemListener itemListener = (ItemListener) this.second;
                Item binder = (Item) obj;
                // Subscribes the listener and returns a DisposeCallback of kind 10 over the
                // subscriber and listener.
                subscriber.subscribe(itemListener);
                return new DisposeCallback(subscriber, itemListener, (byte) 10);
            case 23:
                AppContainer appContainer2 = (AppContainer) this.first;
                SettableValue dialogState = (SettableValue) this.second;
                String rawName = (String) obj;
                rawName.getClass();
                dialogState.setValue(Boolean.FALSE);
                PrefsStore prefsStore = appContainer2.mediaStore;
                prefsStore.getClass();
                // Closes the dialog, then trims the name; an empty result becomes null. For
                // example, "  abc " stores "abc", while "   " stores null.
                String trimmed = StringSearch.trim(rawName).toString();
                if (!(trimmed.length() == 0)) {
                    editable = trimmed;
                }
                // The same value, possibly null, is written to preferences under profile_name and
                // to the profileName state, so both stay in step.
                prefsStore.preferences.edit().putString("profile_name", editable).apply();
                prefsStore.profileName.setValue(editable);
                return UnitValue.INSTANCE;
            case 24:
                AnimationOwner owner = (AnimationOwner) this.first;
                RuntimeShader shader = (RuntimeShader) this.second;
                Animatable3 shaderLayer = (Animatable3) obj;
                UnitValue unit = UnitValue.INSTANCE;
                shaderLayer.getClass();
                boolean active = owner.active;
                FlowState enabledState = owner.enabledState;
                AnimatedFloat secondaryValue = owner.secondaryAnimation.value;
                // The shader effect is rebuilt only while the owner is active, enabled, or has
                // either animation above 0.001; otherwise the layer's render effect is cleared.
                if (active || ((Boolean) enabledState.getValue()).booleanValue() || owner.primaryAnimation.value.getFloat() > 0.001f || secondaryValue.getFloat() > 0.001f) {
                    // Size is packed with width in the high 32 bits and height in the low 32 bits,
                    // each holding float bits, and owner.origin is unpacked the same way.
                    float width = Float.intBitsToFloat((int) (shaderLayer.getSize() >> 32));
                    float height = Float.intBitsToFloat((int) (shaderLayer.getSize() & 4294967295L));
                    shader.getClass();
                    ShaderEffects.setResolution(shader, width, height);
                    ShaderUniforms.setOrigin(shader, Float.intBitsToFloat((int) (owner.origin >> 32)), Float.intBitsToFloat((int) (owner.origin & 4294967295L)));
                    ShaderUniforms.setPhase(shader, owner.phase.getFloat());
                    if (((Boolean) enabledState.getValue()).booleanValue()) {
                        // The pressed amount is sent only while enabled; otherwise 0 is sent.
                        f = owner.pressedAmount;
                    }
                    ShaderUniforms.setPressedAmount(shader, f);
                    ShaderUniforms.setEdgeWidth(shader, owner.edgeWidth);
                    ShaderUniforms.setDepth(shader, owner.depth);
                    ShaderUniforms.setDispersion(shader, owner.dispersion);
                    ShaderUniforms.setPrimaryProgress(shader, (float) owner.primaryAnimation.value.getFloat());
                    ShaderUniforms.setSecondaryProgress(shader, (float) secondaryValue.getFloat());
                    ShaderUniforms.setTint(shader, owner.tint);
                    RenderEffect effect = ShaderUniforms.createEffect(shader);
                    effect.getClass();
                    shaderLayer.setRenderEffect(new EffectWrapper(effect));
                } else {
                    shaderLayer.setRenderEffect(null);
                }
                return unit;
            case 25:
                RecognitionProgress progress = (RecognitionProgress) this.first;
                StateValue levelState = (StateValue) this.second;
                Animatable3 scaleLayer = (Animatable3) obj;
                scaleLayer.getClass();
                float level = ((Number) levelState.getValue()).floatValue();
                // Scale grows with level at a rate of 0.28 plus a quarter of the amplitude, and
                // alpha falls as level rises. For example, level 0.5 and amplitude 0.4 give a
                // scale of 1.19 and an alpha of 0.5 times 0.496, which is 0.248.
                float scaleK = 1.0f + (level * (0.28f + (progress.amplitude * 0.25f)));
                scaleLayer.setScaleX(scaleK);
                scaleLayer.setScaleY(scaleK);
                scaleLayer.setAlpha((1.0f - ((Number) levelState.getValue()).floatValue()) * (0.36f + (progress.amplitude * 0.34f)));
                return UnitValue.INSTANCE;
            case 26:
                List listItems = (List) this.first;
                Invokable content = (Invokable) this.second;
                ComponentScope scope2 = (ComponentScope) obj;
                scope2.getClass();
                int size2 = listItems.size();
                ItemState itemTypes2 = new ItemState((byte) 23, listItems, false);
                ItemsLambda itemContent2 = new ItemsLambda(listItems, content, (byte) 0);
                // Works like case 7 but passes null for the key function, and the content lambda
                // wraps the captured Invokable.
                scope2.addChildInternal(size2, null, itemTypes2, new ComposableBlock(802480018, true, itemContent2));
                return UnitValue.INSTANCE;
            case 27:
                ResultPublisher publisher = (ResultPublisher) this.first;
                LongSlots slots = (LongSlots) this.second;
                // Publishes the argument, then also passes it to slots when slots is not null.
                publisher.publish(obj);
                if (slots != null) {
                    slots.accept(obj);
                }
                return UnitValue.INSTANCE;
            case 28:
                RecomposerCore shutdown = (RecomposerCore) this.first;
                Throwable closeCause = (Throwable) this.second;
                Throwable cause = (Throwable) obj;
                // Under the recomposer lock, when both a close cause and a cause exist and the
                // cause is not a CancellationException, the cause is added as suppressed to the
                // close cause. The close cause is then stored and the state moves to ShutDown,
                // even when both are null.
                Object lockObject = shutdown.lock;
                synchronized (lockObject) {
                    if (closeCause != null && cause != null) {
                        if (cause instanceof CancellationException) {
                            cause = null;
                        }
                        if (cause != null) {
                            Flows.addSuppressed(closeCause, cause);
                        }
                    }
                    shutdown.closeCause = closeCause;
                    RecomposerState shutdownMode = RecomposerState.ShutDown;
                    MutableStateFlowImpl state = shutdown.stateFlow;
                    state.getClass();
                    state.updateValue(null, shutdownMode);
                }
                return UnitValue.INSTANCE;
            default:
                // Any unlisted kind lands here: the drag amount is negated when inverted, then
                // copied with 0 and with 1 or 2 chosen by whether the orientation is horizontal,
                // and the result is applied to the artist state.
                ArtistState artistState = (ArtistState) this.first;
                ArtistViewModel viewModel = (ArtistViewModel) this.second;
                DragDelta dragDelta = (DragDelta) obj;
                long dragAmount = dragDelta.amount;
                float sign = dragDelta.inverted ? -1.0f : 1.0f;
                artistState.applyDelta(1, Vec2Utils.times(sign, viewModel.orientation == Orientation.Horizontal ? Vec2Utils.copy(dragAmount, 0.0f, 1) : Vec2Utils.copy(dragAmount, 0.0f, 2)));
                return UnitValue.INSTANCE;
        }
    }
}
