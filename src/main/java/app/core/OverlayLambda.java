/*
 * Provides two callbacks for a floating recognition overlay owned by RecognizeOverlayService, and
 * the kind fixed at construction picks which one runs. As composable content, it reads the
 * service's state holders and either draws a small round bubble or hands the full state and a set
 * of remembered action callbacks to OverlayPanel.render. As a drag handler, it consumes the
 * pointer change and adds the rounded drag delta to the service's stored offsets, each with a
 * lower bound. It then writes the new position into the overlay window's layout params. Both paths
 * return Unit.
 */
package app.core;

import android.view.ViewManager;
import android.view.WindowManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aether.recognition.RecognizeOverlayService;

import java.util.List;

import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 0 draws the overlay content; kind 1 moves the overlay window by a drag delta.
public final class OverlayLambda implements Function2 {
    /**
     * Set by the constructor: 0 for the content callback and 1 for the drag callback. invoke
     * treats any value other than 0 as the drag case.
     */
    public final byte kind;
    public final RecognizeOverlayService service;

    public OverlayLambda(RecognizeOverlayService service) {
        this.kind = 0;
        this.service = service;
    }

    /**
     * The gesture scope argument only selects this constructor and is not stored.
     */
    public OverlayLambda(RecognizeOverlayService service, GestureScope unused) {
        this.kind = 1;
        this.service = service;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        final RecognizeOverlayService service = this.service;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                RecognizeOverlayCompanion companion = RecognizeOverlayService.Companion;
                // Starts true and is cleared only in the full-panel branch, when the service has
                // no current request. The bubble branch never reads it.
                boolean hasRequest = true;
                // The low two bits of the changed mask decide whether this call may be skipped.
                // For example, changed = 2 gives mustRun false and forceFlag 0, which lets
                // shouldExecute skip. With changed = 3 or 0, mustRun is true.
                boolean mustRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl slots = (ComposerImpl) composer;
                if (slots.shouldExecute(forceFlag, mustRun)) {
                    // The minimized flag selects which of the two replace groups below is emitted.
                    // Each group has its own key, so slots from one branch are not reused by the
                    // other.
                    boolean minimized = (Boolean) service.minimized.getValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    if (minimized) {
                        // Compact bubble: a round button showing the waveform icon.
                        slots.startReplaceGroup(-759265177);
                        Modifier sized = Sizing.size(EmptyModifier.INSTANCE, 54.0F);
                        RoundedShape circle = Shapes.circle;
                        Modifier filled = BackgroundModifiers.background(ClipModifiers.clip(sized, circle),
                                Colors.color(3860075800L), RectShapes.RECTANGLE);
                        long white = ColorValue.WHITE;
                        Modifier bordered = BorderModifiers.border(filled, 1.0F, ColorValue.withAlpha(0.34F, white), circle);
                        // Each rememberedValue call reads the next slot in order, so the sequence
                        // of remember steps in this branch must stay the same on every pass. The
                        // handler is rebuilt only when the service instance changes or the slot is
                        // still empty.
                        boolean serviceChanged = slots.changedInstance(service);
                        Object pointerHandler = slots.rememberedValue();
                        if (serviceChanged || pointerHandler == empty) {
                            pointerHandler = new PointerHandlerLambda(service, (byte) 4);
                            slots.updateRememberedValue(pointerHandler);
                        }
                        Modifier withPointer = PointerInputModifiers.pointerInput(bordered, unit,
                                (PointerInputEventHandler) pointerHandler);
                        boolean serviceChangedForClick = slots.changedInstance(service);
                        Object onClick = slots.rememberedValue();
                        if (serviceChangedForClick || onClick == empty) {
                            onClick = new OverlayActionLambda(service, (byte) 1);
                            slots.updateRememberedValue(onClick);
                        }
                        Modifier clickable = ClickableModifiers.clickable(withPointer, false, null, null, (Function0) onClick, 15);
                        MeasurePolicy policy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                        int keyHash = Long.hashCode(slots.compositeKeyHash);
                        CompositionLocalMap locals = slots.currentLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(slots, clickable);
                        // Emits a box layout node: a new node is created while inserting, and the
                        // existing one is reused otherwise. Measure policy, composition locals,
                        // key hash and modifier are then written into it before the icon child is
                        // composed.
                        slots.startReusableNode();
                        if (slots.inserting) {
                            slots.createNode(ComposeViewNode.CONSTRUCTOR);
                        } else {
                            slots.useNode();
                        }
                        NodeUpdater.set(slots, NodeSetters.SET_MEASURE_POLICY, policy);
                        NodeUpdater.set(slots, NodeSetters.SET_LOCALS, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(slots, NodeSetters.SET_KEY_HASH, keyHashValue);
                        NodeUpdater.applyPending(slots);
                        NodeUpdater.set(slots, NodeSetters.SET_MODIFIER, materialized);
                        IconView.icon(AppIcon.Waveform, null, 24.0F, white, 0.0F, slots, 3462, 18);
                        slots.end(true);
                        slots.end(false);
                    } else {
                        // Full overlay panel.
                        slots.startReplaceGroup(-757835240);
                        // The panel reads five state holders from the service and passes their
                        // current values straight to OverlayPanel.render.
                        boolean listening = (Boolean) service.listening.getValue();
                        boolean loading = (Boolean) service.loading.getValue();
                        List results = (List) service.results.getValue();
                        RecognitionProgress mode = (RecognitionProgress) service.state.getValue();
                        SpotifyMarker status = (SpotifyMarker) service.status.getValue();
                        if (service.currentRequest == null) {
                            hasRequest = false;
                        }
                        // Action callbacks 2, 3, 4, 5 and 0 capture the service and are rebuilt
                        // when it changes. Callbacks 11 and 12 capture nothing, so they are
                        // created once while their slot is empty and kept afterwards. The remember
                        // order here fixes slot positions and must not be reshuffled between
                        // passes.
                        boolean changed2 = slots.changedInstance(service);
                        Object remembered2 = slots.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new OverlayActionLambda(service, (byte) 2);
                            slots.updateRememberedValue(remembered2);
                        }
                        Function0 callback2 = (Function0) remembered2;
                        boolean changed3 = slots.changedInstance(service);
                        Object remembered3 = slots.rememberedValue();
                        if (changed3 || remembered3 == empty) {
                            remembered3 = new OverlayActionLambda(service, (byte) 3);
                            slots.updateRememberedValue(remembered3);
                        }
                        Function0 callback3 = (Function0) remembered3;
                        boolean changed4 = slots.changedInstance(service);
                        Object remembered4 = slots.rememberedValue();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new OverlayActionLambda(service, (byte) 4);
                            slots.updateRememberedValue(remembered4);
                        }
                        Function0 callback4 = (Function0) remembered4;
                        Object remembered11 = slots.rememberedValue();
                        if (remembered11 == empty) {
                            remembered11 = new StatelessLambda((byte) 11);
                            slots.updateRememberedValue(remembered11);
                        }
                        Function0 staticCallback11 = (Function0) remembered11;
                        Object remembered12 = slots.rememberedValue();
                        if (remembered12 == empty) {
                            remembered12 = new StatelessLambda((byte) 12);
                            slots.updateRememberedValue(remembered12);
                        }
                        Function0 staticCallback12 = (Function0) remembered12;
                        boolean changed5 = slots.changedInstance(service);
                        Object remembered5 = slots.rememberedValue();
                        if (changed5 || remembered5 == empty) {
                            remembered5 = new OverlayActionLambda(service, (byte) 5);
                            slots.updateRememberedValue(remembered5);
                        }
                        Function0 callback5 = (Function0) remembered5;
                        boolean changed0 = slots.changedInstance(service);
                        Object remembered0 = slots.rememberedValue();
                        if (changed0 || remembered0 == empty) {
                            remembered0 = new OverlayActionLambda(service, (byte) 0);
                            slots.updateRememberedValue(remembered0);
                        }
                        Function0 callback0 = (Function0) remembered0;
                        boolean changedHandler = slots.changedInstance(service);
                        Object resultHandler = slots.rememberedValue();
                        if (changedHandler || resultHandler == empty) {
                            // The result handler is a one-argument function, and render receives
                            // it as a Function1 alongside the zero-argument actions.
                            resultHandler = new ServiceLambda(service, (byte) 11);
                            slots.updateRememberedValue(resultHandler);
                        }
                        OverlayPanel.render(listening, false, loading, results, mode, status, hasRequest, false,
                                callback2, callback3, callback4, staticCallback11, null, staticCallback12, callback5,
                                callback0, (Function1) resultHandler, slots, 12615728, 3504);
                        slots.end(false);
                    }
                } else {
                    // When shouldExecute declines, the previously composed group is left in place
                    // unchanged.
                    slots.skipToGroupEnd();
                }
                return unit;

            default:
                // In the drag path, p1 is the pointer change and p2 the drag delta. Consuming the
                // change keeps other handlers from acting on the same event.
                PointerChange change = (PointerChange) p1;
                DragDelta dragDelta = (DragDelta) p2;
                change.consume();

                // The delta packs two floats into one long: the high 32 bits hold the x float's
                // bits and the low 32 bits hold the y float's bits.
                long raw = dragDelta.packed;

                int newX = service.offsetX + MathKt.roundToInt(Float.intBitsToFloat((int) (raw >> 32)));
                // X is clamped at 0, so the offset never goes negative. With offsetX 10 and a
                // delta of -25.4, rounding gives -25, newX is -15, and offsetX becomes 0.
                service.offsetX = newX >= 0 ? newX : 0;

                int newY = service.offsetY + MathKt.roundToInt(Float.intBitsToFloat((int) (raw & 0xffffffffL)));
                // Y has a floor of 80 instead. With offsetY 100 and a delta of -30.6, rounding
                // gives -31, newY is 69, and it is raised to 80.
                if (newY < 0b1010000) {
                    newY = 0b1010000;
                }
                service.offsetY = newY;
                // windowParams must have been set before any drag reaches this point; otherwise
                // the lateinit error path runs.
                WindowManager.LayoutParams lp = service.windowParams;
                if (lp == null) {
                    LayoutHelper.throwLateinit("windowParams");
                    throw null;
                }
                lp.x = service.offsetX;
                lp.y = newY;
                OverlayView bubble = service.overlayView;
                // When no overlay view exists, the new offsets are only stored in the service and
                // the params.
                if (bubble != null) {
                    try {
                        ViewManager windowManager = service.windowManager;
                        if (windowManager == null) {
                            LayoutHelper.throwLateinit("windowManager");
                            throw null;
                        }
                        // Any throwable from the window update is swallowed, so a failed relayout
                        // does not propagate out of the drag callback. The stored offsets stay
                        // updated either way.
                        windowManager.updateViewLayout(bubble, lp);
                    } catch (Throwable ignored) {
                    }
                }

                return unit;
        }
    }
}
