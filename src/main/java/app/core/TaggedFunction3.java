/*
 * One function object that stands in for many small callbacks. invoke switches on the byte tag and
 * treats both the target and the argument as the types that branch expects. Branches include
 * mapping a repeat mode for a media player, formatting descriptor text, looking up lyrics in JSON,
 * shutting down a recomposer, clamping a drag, configuring render nodes, building a radial shimmer
 * brush, tracking snapshot subscriptions and converting a query to a proto value. Branch 26
 * creates a new instance with tag 27 that carries the brush it built, and that instance does the
 * drawing. Most branches return Unit; the others return a computed value.
 */
package app.core;

import android.content.IntentSender;
import android.graphics.RenderNode;
import android.view.MotionEvent;

import androidx.media3.session.MediaController;
import androidx.room3.RoomConnectionManager;
import androidx.sqlite.SQLiteConnection;

import app.aether.recognition.RecognizeOverlayService;
import app.aether.ui.account.SignInActivity;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class TaggedFunction3 implements Function1, PendingCallback, ScopeBlock, LayerCallback {
    /**
     * Values 0 to 28 select a case. Any other value reaches the default, which turns a Query into
     * a proto value using the target as the Filter.
     */
    public final byte tag;
    public final Object target;

    public TaggedFunction3(Object object, byte b) {
        this.tag = b;
        this.target = object;
    }

    @Override
    public final Object invoke(Object obj) {
        // Set only in branch 13, when a selection was actually made; it decides whether the frame
        // callback is consumed.
        boolean handled = false;
        switch (this.tag) {
            case 0:
                MediaController encoder = (MediaController) obj;
                int ordinal = ((RepeatMode) this.target).ordinal();
                // Maps the enum ordinal to the player's repeat code: ordinal 1 gives 2, ordinal 2
                // gives 1, and any other ordinal gives 0.
                encoder.setRepeatMode(ordinal != 1 ? ordinal != 2 ? 0 : 1 : 2);
                return Unit.INSTANCE;
            case 1:
                Descriptor descriptor = (Descriptor) this.target;
                int intValue = ((Integer) obj).intValue();
                // Produces text such as "name: KIND" for the element at the given index.
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getKind();
            case 2:
                ((UnaryFunction) ((TouchController) this.target).getPointerInput()).invoke((MotionEvent) obj);
                return Unit.INSTANCE;
            case 3:
                JsonObject jsonObject = (JsonObject) this.target;
                JsonElement jsonElement = (JsonElement) jsonObject.get((String) obj);
                // Returns null when the key is missing; otherwise it returns the lyrics extracted
                // from that element.
                return jsonElement != null ? LyricsExtractor.extractLyrics(jsonElement) : null;
            case 4:
                RecognitionProgress recognitionProgress = (RecognitionProgress) obj;
                ((RecognizeOverlayService) this.target).state.setValue(recognitionProgress);
                return Unit.INSTANCE;
            case 5:
                LabelValue labelValue = (LabelValue) obj;
                Function3 function3 = (Function3) this.target;
                // Joins label and value with a space and trims the ends. For example, label
                // "Artist" with an empty value gives "Artist".
                function3.invoke(StringOpsKt.trim(labelValue.label + " " + labelValue.value).toString(), Boolean.TRUE, Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                ((Consumer2) this.target).accept(obj);
                return Unit.INSTANCE;
            case 7:
                Throwable throwable = (Throwable) obj;
                RecomposerCore recomposerCore = (RecomposerCore) this.target;
                // The failure is chained as the cause, so both shutdown paths below carry it.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(throwable);
                // Under the recomposer lock, a live job moves the state to ShuttingDown and is
                // cancelled, the runner is dropped, and a tag-28 completion handler is attached
                // with the cause. With no job, the exception is stored as the failure and the
                // state goes straight to ShutDown.
                synchronized (recomposerCore.lock) {
                    Deferred2 deferred2 = recomposerCore.job;
                    if (deferred2 != null) {
                        MutableStateFlowImpl mutableStateFlow2 = recomposerCore.stateFlow;
                        RecomposerState recomposerState = RecomposerState.ShuttingDown;
                        mutableStateFlow2.getClass();
                        mutableStateFlow2.updateValue(null, recomposerState);
                        deferred2.cancel(cancellationException);
                        recomposerCore.runner = null;
                        deferred2.invokeOnCompletion(new DispatchLambda3(recomposerCore, throwable, (byte) 28));
                    } else {
                        recomposerCore.failure = cancellationException;
                        MutableStateFlowImpl mutableStateFlow3 = recomposerCore.stateFlow;
                        RecomposerState recomposerState2 = RecomposerState.ShutDown;
                        mutableStateFlow3.getClass();
                        mutableStateFlow3.updateValue(null, recomposerState2);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ((TextKeyHandler) this.target).apply((EditCommand) obj);
                return Unit.INSTANCE;
            case 9:
                RoomConnectionManager roomConnectionManager = (RoomConnectionManager) this.target;
                return RoomConnectionManager.a(roomConnectionManager, (SQLiteConnection) obj);
            case 10:
                SaveableRegistry checkHandler = ((Holder2) this.target).handler;
                // Without a saveable registry, every value counts as saveable.
                return checkHandler != null ? checkHandler.canBeSaved(obj) : true;
            case 11:
                float floatValue = ((Float) obj).floatValue();
                DragState dragState = (DragState) this.target;
                // Adds the delta and the carried fractional remainder to the integer position and
                // clamps to 0 through upperBound. It then moves the integer state by the rounded
                // distance and keeps the fraction for the next call. For example, position 10,
                // remainder 0.3, delta 2.4 and bound 100 give 12.7, which is in range; the
                // distance 2.7 rounds to 3, the state becomes 13 and the remainder becomes -0.3.
                float floatValue2 = dragState.state.getValue() + floatValue + dragState.remainder;
                float clamp = MathUtils.clamp(floatValue2, 0.0f, dragState.upperBound.getValue());
                boolean inRange = floatValue2 == clamp;
                float value = clamp - dragState.state.getValue();
                int round = Math.round(value);
                IntStateHolder intStateHolder = dragState.state;
                intStateHolder.setValue(intStateHolder.getValue() + round);
                dragState.remainder = value - round;
                // In range, the whole delta counts as consumed. When clamped, only the distance
                // actually moved is returned: position 98, delta 5 and bound 100 return 2.
                return Float.valueOf(!inRange ? value : floatValue);
            case 12:
                long offset = ((PackedOffset) obj).packed;
                ArtistViewModel artistViewModel = (ArtistViewModel) this.target;
                // Unpacks the offset, lets the view model dispatch the scroll through its nested
                // scope and cursor, and wraps the result again.
                return new PackedOffset(artistViewModel.dispatchScroll(artistViewModel.nestedScope, offset, artistViewModel.cursor));
            case 13:
                FrameCallback frameCallback = (FrameCallback) obj;
                Presenter presenter = (Presenter) this.target;
                long frameTime = frameCallback.getPosition();
                Tracker tracker = (Tracker) presenter.tracker;
                // Selects only when tracking is active, the current text is non-empty and a
                // selection with layout input exists; only then is the frame consumed.
                if (tracker.isActive() && tracker.current().text.text.length() != 0) {
                    SelectionState selectionState = tracker.selection;
                    if (selectionState != null && selectionState.getLayoutInput() != null) {
                        presenter.select(tracker.current(), frameTime, false, SelectMode.N);
                        handled = true;
                    }
                }
                if (handled) {
                    frameCallback.consume();
                }
                return Unit.INSTANCE;
            case 14:
                ActionSink actionSink = (ActionSink) obj;
                // Sets the accessibility role from the control type's code.
                ActionUtils.setRole(actionSink, ((ControlType) this.target).code);
                return Unit.INSTANCE;
            case 15:
                List list = (List) obj;
                // Appends the action's current float to the list and reports true.
                list.add((Float) ((ClickAction) this.target).invoke());
                return Boolean.TRUE;
            case 16:
                return ((DefaultValueProvider) this.target).invoke();
            case 17:
                IntentSender intentSender = (IntentSender) obj;
                ((ResultLauncher) this.target).launch(new IntentRequest(intentSender, null, 0, 0));
                return Unit.INSTANCE;
            case 18:
                Animatable3 renderNode = (Animatable3) obj;
                // The element's 3 dp elevation in pixels, at the layer's density.
                renderNode.setElevation(renderNode.getDensity() * 3.0f);
                ShadowElement shadowElement = (ShadowElement) this.target;
                // Copies shape, clip and both shadow colours from the shadow element.
                renderNode.setShape(shadowElement.shape);
                renderNode.setClip(shadowElement.clip);
                renderNode.setAmbientShadowColor(shadowElement.ambientColor);
                renderNode.setSpotShadowColor(shadowElement.spotColor);
                return Unit.INSTANCE;
            case 19:
                ((OffsetObserver) this.target).notifyChanged();
                return Unit.INSTANCE;
            case 20:
                ActionSink actionSink2 = (ActionSink) obj;
                ActionUtils.setRole(actionSink2, 0);
                PagerState pagerState = (PagerState) this.target;
                ActionUtils.setLabel(actionSink2, pagerState.current().name().concat(". Show the rooms"));
                return Unit.INSTANCE;
            case 21:
                return SignInActivity.updateTokenInput((SignInActivity) this.target, (String) obj);
            case 22:
                Animatable3 renderNode2 = (Animatable3) obj;
                Animatable3 layerState = (Animatable3) this.target;
                // Copies translation, scale, alpha, camera distance, transform origin, shape,
                // clip, shadow colours, blend mode and colour filter from the target. Elevation
                // and all rotations are forced to 0, the render effect to null and the compositing
                // strategy to 0.
                renderNode2.setTranslationX(layerState.translationX);
                renderNode2.setTranslationY(layerState.translationY);
                renderNode2.setScaleX(layerState.scaleX);
                renderNode2.setScaleY(layerState.scaleY);
                renderNode2.setAlpha(layerState.alpha);
                renderNode2.setElevation(0.0f);
                renderNode2.setRotationX(0.0f);
                renderNode2.setRotationY(0.0f);
                renderNode2.setRotationZ(0.0f);
                renderNode2.setCameraDistance(layerState.cameraDistance);
                renderNode2.setTransformOrigin(layerState.transformOrigin);
                renderNode2.setShape(layerState.shape);
                renderNode2.setClip(layerState.clip);
                renderNode2.setRenderEffect(null);
                renderNode2.setAmbientShadowColor(layerState.ambientColor);
                renderNode2.setSpotShadowColor(layerState.spotColor);
                renderNode2.setCompositingStrategy(0);
                renderNode2.setBlendMode(layerState.blendMode);
                renderNode2.clearLayer();
                renderNode2.setColorFilter(layerState.colorFilter);
                return Unit.INSTANCE;
            case 23:
                Subscription subscription = (Subscription) this.target;
                Entry entry = subscription.entry;
                entry.getClass();
                if (!LayoutHelper.equalsNullSafe(subscription.entry, entry)) {
                    Errors.raise("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                LongSlots longSlots = subscription.workingSet;
                Object soleValue = subscription.soleValue;
                // Keeps a single watched object in soleValue and switches to a LongSlots set only
                // when a second one arrives. The first object is stored alone; the second moves
                // both into a new set and clears soleValue; later objects go straight into the
                // set.
                if (longSlots == null) {
                    if (soleValue == null) {
                        subscription.soleValue = obj;
                    } else {
                        LongSlots defaultSlots = SlotDefaults.DEFAULT;
                        LongSlots workingSet = new LongSlots();
                        workingSet.add(soleValue);
                        workingSet.add(obj);
                        subscription.workingSet = workingSet;
                        subscription.soleValue = null;
                    }
                } else {
                    // Once the set exists, soleValue must be null, or an error is raised.
                    if (soleValue != null) {
                        Errors.raise("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    longSlots.add(obj);
                }
                return Unit.INSTANCE;
            case 24:
                CounterOwner counterOwner = (CounterOwner) this.target;
                // Records obj against the recorder's current scope and token while the owner's
                // lock is held; scope.getClass() throws when there is no current scope.
                synchronized (counterOwner.lock) {
                    ScopeRecorder recorder = counterOwner.recorder;
                    Object scope = recorder.currentScope;
                    scope.getClass();
                    int token = recorder.currentToken;
                    ValueSet values = recorder.currentValues;
                    // Create and register the value set for the current scope on first use
                    if (values == null) {
                        values = new ValueSet();
                        recorder.currentValues = values;
                        recorder.scopeValues.put(scope, values);
                    }
                    recorder.record(obj, token, scope, values);
                }
                return Unit.INSTANCE;
            case 25:
                Animatable3 renderNode3 = (Animatable3) obj;
                // Sets compositing strategy 1 and takes scale X from the source's value at the
                // moment of this call.
                renderNode3.setCompositingStrategy(1);
                renderNode3.setScaleX(((Number) ((ScaleSource) this.target).source.get()).floatValue());
                return Unit.INSTANCE;
            case 26:
                AccountTarget[] stops = new AccountTarget[6];
                GradientSpec gradientSpec = (GradientSpec) this.target;
                DrawShape drawShape = (DrawShape) obj;
                // The gradient radius is width times lengthFactor. start is where the fade begins
                // as a fraction of that radius, and stops at 25, 50 and 75 percent of the
                // remaining span get alpha 0.12, 0.5 and 0.88 before full BASE at 1. For example,
                // width 200, lengthFactor 1 and startFactor 0.5 give stops at 0, 0.5, 0.625, 0.75,
                // 0.875 and 1.
                float length = drawShape.getWidth() * gradientSpec.lengthFactor;
                float start = drawShape.getWidth() * gradientSpec.startFactor / length;
                float rest = 1.0f - start;
                stops[0] = new AccountTarget(Float.valueOf(0.0f), new ColorValue(ColorValue.DEFAULT));
                stops[1] = new AccountTarget(Float.valueOf(start), new ColorValue(ColorValue.DEFAULT));
                stops[2] = new AccountTarget(Float.valueOf(0.25f * rest + start), new ColorValue(ColorValue.copyWithAlpha(0.12f, ColorValue.BASE)));
                stops[3] = new AccountTarget(Float.valueOf(rest * 0.5f + start), new ColorValue(ColorValue.copyWithAlpha(0.5f, ColorValue.BASE)));
                stops[4] = new AccountTarget(Float.valueOf(rest * 0.75f + start), new ColorValue(ColorValue.copyWithAlpha(0.88f, ColorValue.BASE)));
                stops[5] = new AccountTarget(Float.valueOf(1.0f), new ColorValue(ColorValue.BASE));
                // The centre x is half of the float held in the high 32 bits of the owner's packed
                // size; the centre y is the width scaled by verticalFactor.
                float centerX = Float.intBitsToFloat((int) (drawShape.owner.getSize() >> 32)) / 2.0f;
                float centerY = drawShape.getWidth() * gradientSpec.verticalFactor;
                long packedX = Float.floatToRawIntBits(centerX);
                // Center is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits
                RadialGradientBrush shimmerBrush = BrushFactory.radialGradient(stops, Float.floatToRawIntBits(centerY) & 0xffffffffL | packedX << 32, length);
                // Drawing is handed to a new tag-27 instance that carries the brush.
                return drawShape.onDraw(new TaggedFunction3(shimmerBrush, (byte) 27));
            case 27:
                RadialGradientBrush shimmerBrush2 = (RadialGradientBrush) this.target;
                ForwardingDrawScope forwardingDrawScope = (ForwardingDrawScope) obj;
                // The content is drawn first, then a rectangle in BASE colour, then a rectangle
                // filled with the shimmer brush.
                forwardingDrawScope.drawContentNodes();
                DrawScope.drawRect(forwardingDrawScope, ColorValue.BASE, 0L, 0L, 0.0f, null, 0, 126);
                DrawScope.drawRect(forwardingDrawScope, shimmerBrush2, 0L, 0L, 0.0f, null, 6, 62);
                return Unit.INSTANCE;
            case 28:
                Collection collection = ((CacheKey2) obj).artists;
                LoadParams loadParams = (LoadParams) this.target;
                // An empty artist collection in the key falls back to the artists in the load
                // parameters.
                return collection.isEmpty() ? loadParams.artists : collection;
            default:
                ValueBuilder newBuilder = ProtoValue.newBuilder();
                StructBuilder newStruct = ValueFactory.newStruct();
                Query query = (Query) obj;
                // Builds a struct holding the query's direction name and its expression evaluated
                // against the target filter, adds it to the builder and returns the built proto
                // value.
                newStruct.put("direction", query.direction.name);
                newStruct.put("expression", query.expression.evaluate((Filter) this.target));
                newBuilder.add(newStruct);
                return (ProtoValue) newBuilder.build();
        }
    }
}
