/*
 * Single Function1 class that carries one of many callbacks, chosen by the kind byte fixed at
 * construction, with up to five captured objects in the arg slots. The generic constructor takes
 * the slots and kind directly. The typed constructors pin a kind and store their parameters into
 * slots whose order differs from the parameter order. invoke casts each slot back to the type its
 * case expects, so a slot's meaning depends only on kind. The callbacks cover effect setup
 * returning cleanup handles, tap and drag handling, seeking, layer transforms and cursor drawing.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;

import java.util.List;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher implements Function1 {
    /**
     * Chooses the branch of invoke; values 0 to 11 have their own case, and any other value falls
     * to the cursor-drawing default.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Kind 8: the first settable value goes to fifthArg and the second to fourthArg, which case 8
     * reads as the track holder and the label holder.
     */
    public LambdaDispatcher(HapticFeedbackHelper hapticFeedback, AppContainer appContainer, ChartController playerController, SettableValue settableValue, SettableValue settableValue2) {
        this.kind = (byte) 8;
        this.firstArg = hapticFeedback;
        this.secondArg = appContainer;
        this.thirdArg = playerController;
        this.fifthArg = settableValue;
        this.fourthArg = settableValue2;
    }

    public LambdaDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.fifthArg = obj5;
    }

    /**
     * Kind 4: settableValue goes to fifthArg and playerController to fourthArg, as case 4 reads
     * them.
     */
    public LambdaDispatcher(LayoutProvider layoutProvider, SettableValue settableValue, AppContainer appContainer, ResourceRef resourceRef, PlayerController playerController) {
        this.kind = (byte) 4;
        this.firstArg = layoutProvider;
        this.fifthArg = settableValue;
        this.secondArg = appContainer;
        this.thirdArg = resourceRef;
        this.fourthArg = playerController;
    }

    /**
     * Kind 2: label goes to thirdArg and windowFlags to fourthArg.
     */
    public LambdaDispatcher(ComposeOverlay hostView, ClickAction clickAction, WindowFlags windowFlags, String label, DrawState drawState) {
        this.kind = (byte) 2;
        this.firstArg = hostView;
        this.secondArg = clickAction;
        this.fourthArg = windowFlags;
        this.thirdArg = label;
        this.fifthArg = drawState;
    }

    /**
     * Kind 6: the first settable value goes to fifthArg and the app container to thirdArg.
     */
    public LambdaDispatcher(Threshold threshold, ChartController playerController, SettableValue settableValue, AppContainer appContainer, SettableValue settableValue2) {
        this.kind = (byte) 6;
        this.firstArg = threshold;
        this.secondArg = playerController;
        this.fifthArg = settableValue;
        this.thirdArg = appContainer;
        this.fourthArg = settableValue2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                PlaylistMarker playlistMarker = (PlaylistMarker) obj;
                ConfigHolder configHolder = (ConfigHolder) this.firstArg;
                // The repository result replaces the holder's config, and the returned
                // CleanupRunnable wraps the same holder.
                configHolder.config = ((Repository2) this.secondArg).c((String) this.thirdArg, (DocumentContract) this.fourthArg, new n6((SettableValue) this.fifthArg, (byte) 0));
                return new CleanupRunnable(configHolder, (byte) 0);
            case 1:
                sd3 fieldState = (sd3) obj;
                TextFieldValue textFieldValue = (TextFieldValue) this.firstArg;
                ChunkBuffer chunkBuffer = ((SourceFactory) this.secondArg).imageSource;
                fieldState.h = textFieldValue;
                fieldState.i = (Settings2) this.thirdArg;
                fieldState.c = (OverlayPermissionAction) this.fourthArg;
                fieldState.d = (Function1) this.fifthArg;
                // Without a chunk buffer, the three derived fields are set to null rather than
                // keeping older values.
                fieldState.e = chunkBuffer != null ? chunkBuffer.M : null;
                fieldState.f = chunkBuffer != null ? chunkBuffer.N : null;
                fieldState.g = chunkBuffer != null ? (cg7) VoiceFilter.t(chunkBuffer, du0.t) : null;
                return Unit.INSTANCE;
            case 2:
                ComposeOverlay hostView = (ComposeOverlay) this.firstArg;
                ClickAction clickAction = (ClickAction) this.secondArg;
                WindowFlags windowFlags = (WindowFlags) this.fourthArg;
                String label = (String) this.thirdArg;
                DrawState drawState = (DrawState) this.fifthArg;
                PlaylistMarker marker = (PlaylistMarker) obj;
                // The host view adds itself to M with layout N before it is configured through o.
                hostView.M.addView(hostView, hostView.N);
                hostView.o(clickAction, windowFlags, label, drawState);
                return new CleanupRunnable(hostView, (byte) 2);
            case 3:
                Offset pressOffset = (Offset) obj;
                ((HapticFeedbackHelper) this.firstArg).performHaptic(4);
                // The list index comes from ListUtils.E0 applied to the history list, read as a
                // Number.
                QueueItem queueItem = (QueueItem) ((List) this.secondArg).get(((Number) ListUtils.E0((HistoryList) this.thirdArg)).intValue());
                Track3 cachedResult = ((MetadataResolver2) this.fourthArg).getCachedResult(queueItem);
                // The id prefers the cached track's id and falls back to the queue item's b when
                // there is no cached result or its id is null; no event is sent when both are
                // null.
                if (cachedResult != null) {
                    String trackId = cachedResult.id;
                    str = trackId == null ? queueItem.b : trackId;
                } else {
                    str = queueItem.b;
                }
                if (str != null) {
                    ((PlayerController) this.fifthArg).eventSink.d(new js5(str));
                }
                return Unit.INSTANCE;
            case 4:
                String value = (String) obj;
                // Throws NullPointerException for a null string before any state changes.
                value.getClass();
                SettableValue visibleFlag = (SettableValue) this.fifthArg;
                // The visible flag is cleared first, then the artwork load is handed to
                // CollectionUtils.M with the given string.
                visibleFlag.setValue(Boolean.FALSE);
                CollectionUtils.M((LayoutProvider) this.firstArg, null, new ArtworkLoadTask((AppContainer) this.secondArg, (ResourceRef) this.thirdArg, value, (PlayerController) this.fourthArg, null), 3);
                return Unit.INSTANCE;
            case 5:
                yd4 dragState = (yd4) this.firstArg;
                Holder holder = (Holder) this.secondArg;
                FloatHolder floatHolder = (FloatHolder) this.thirdArg;
                ArtistViewModel artistViewModel = (ArtistViewModel) this.fourthArg;
                BooleanHolder booleanHolder = (BooleanHolder) this.fifthArg;
                float floatValue = ((Float) obj).floatValue();
                // When g yields no change, the trackers are left untouched and the callback
                // returns false.
                ud4 change = yd4.g(dragState.g);
                if (change != null) {
                    f54 tracker = dragState.e;
                    long time = change.b;
                    // The position is packed: the high 32 bits hold the x float's bits and the low
                    // 32 bits the y float's, and each goes to its own tracker with the change
                    // time.
                    long position = change.a_3;
                    ((jd7) tracker.b).a(Float.intBitsToFloat((int) (position >> 32)), time);
                    ((jd7) tracker.c).a(Float.intBitsToFloat((int) (position & 4294967295L)), time);
                    ud4 updated = ((ud4) holder.a).a(change);
                    holder.a = updated;
                    // floatHolder receives the newly mapped value, and booleanHolder becomes true
                    // when that value differs from the incoming float by more than isNearZero
                    // treats as zero.
                    booleanHolder.a = !LayoutHelper.isNearZero((floatHolder.a = artistViewModel.j(artistViewModel.f(updated.a_3))) - floatValue);
                }
                return Boolean.valueOf(change != null);
            case 6:
                Threshold threshold = (Threshold) this.firstArg;
                ChartController playerController = (ChartController) this.secondArg;
                SettableValue settableValue2 = (SettableValue) this.fifthArg;
                AppContainer appContainer = (AppContainer) this.thirdArg;
                SettableValue settableValue3 = (SettableValue) this.fourthArg;
                Offset tapPosition = (Offset) obj;
                // Taps are ignored while this boolean state is true.
                if (!PlayerScreenKt.readBooleanState(settableValue2)) {
                    // Taps on the left or right part of the area seek; taps in the middle go to the queue action.
                    if (Float.intBitsToFloat((int) (tapPosition.getPackedValue() >> 32)) < ((PointerScope) threshold).width * 0.35f) {
                        PlayerScreenKt.seekBackward(appContainer, settableValue3);
                    } else if (Float.intBitsToFloat((int) (tapPosition.getPackedValue() >> 32)) > ((PointerScope) threshold).width * 0.65f) {
                        PlayerScreenKt.seekForward(appContainer, settableValue3);
                    } else {
                        playerController.queue.togglePlayback();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                ClickAction visibilityCheck = (ClickAction) this.firstArg;
                Object[] lastContent = (Object[]) this.secondArg;
                p57 content = (p57) this.thirdArg;
                SwipeAnimationState swipeAnimationState = (SwipeAnimationState) this.fourthArg;
                NavigateAction layer = (NavigateAction) this.fifthArg;
                ForwardingDrawScope drawScope = (ForwardingDrawScope) obj;
                drawScope.getClass();
                // lastContent[0] remembers the content last recorded; nothing is done when the
                // check is true and the content is unchanged.
                boolean booleanValue = ((Boolean) visibilityCheck.invoke()).booleanValue();
                if (!booleanValue || !LayoutHelper.equalsNullSafe(lastContent[0], content)) {
                    // When not dragging and the content is unchanged, c is called on the scope
                    // directly. Otherwise the layer is recorded through eo1.x, the new content is
                    // remembered, and when the check is false the layer is also passed to
                    // BaseState.w.
                    if (!swipeAnimationState.isDragging() && LayoutHelper.equalsNullSafe(lastContent[0], content)) {
                        drawScope.c();
                    } else {
                        eo1.x(drawScope, layer, new ResourceReleaser(drawScope, (byte) 2));
                        lastContent[0] = content;
                        if (!booleanValue) {
                            BaseState.w(drawScope, layer);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ((HapticFeedbackHelper) this.firstArg).performLongPressHaptic();
                long currentPosition = ((AppContainer) this.secondArg).playerController.getPosition();
                // Forward adds 10000 ms capped at the current track's durationMs; backward
                // subtracts 10000 floored at 0, so 5000 going backward gives 0.
                long target = booleanValue2 ? Math.min(((CurrentTrackHolder) ((SettableValue) this.fifthArg).getValue()).durationMs, currentPosition + 10000) : Math.max(0L, currentPosition - 10000);
                ((ChartController) this.thirdArg).queue.seekTo(target);
                ((SettableValue) this.fourthArg).setValue(booleanValue2 ? "+10s" : "-10s");
                return Unit.INSTANCE;
            case 9:
                Animatable2 animatable = (Animatable2) this.firstArg;
                ClickAction progressProvider = (ClickAction) this.secondArg;
                ClickAction alphaProvider = (ClickAction) this.thirdArg;
                FloatState floatState = (FloatState) this.fourthArg;
                FloatState baseState = (FloatState) this.fifthArg;
                Animatable3 layerScope = (Animatable3) obj;
                layerScope.getClass();
                // Width is the high 32 bits of the packed size, read as a float.
                float width = Float.intBitsToFloat((int) (layerScope.getSize() >> 32));
                // Floored at 1 so the damping denominator below stays positive even when both the
                // size and the value are zero.
                if (width < 1.0f) {
                    width = 1.0f;
                }
                float floatValue2 = ((Number) animatable.e()).floatValue();
                SpringConfig.Companion.getClass();
                float abs = Math.abs(floatValue2);
                // Rubber-band damping: the displacement approaches the width asymptotically.
                float damped = abs * width * 0.55f * Math.signum(floatValue2) / ((0.55f * abs) + width);
                // With width 1000 and value 1000, damped is 550000 / 1550, about 354.8, giving a
                // translation of about 212.9 and a z rotation of about 0.59.
                layerScope.setTranslationX(0.6f * damped);
                layerScope.setRotationZ(damped / 600.0f);
                layerScope.setRotationX(((Number) floatState.getValue()).floatValue());
                float baseValue = ((Number) baseState.getValue()).floatValue();
                // damped/width is clamped to ±0.5 and multiplied by 8, so the y rotation moves at
                // most 4 either way from the base value; the example gives about 2.84.
                layerScope.setRotationY((MathUtils.clamp(damped / width, -0.5f, 0.5f) * 8.0f) + baseValue);
                layerScope.setCameraDistance(layerScope.getDensity() * 16.0f);
                // Progress clamped to 0..1 fades the layer to alpha × (1 − progress) and grows it
                // from scale 1.0 to 1.05.
                float progress = MathUtils.clamp(((Number) progressProvider.invoke()).floatValue(), 0.0f, 1.0f);
                layerScope.setAlpha(((Number) alphaProvider.invoke()).floatValue() * (1.0f - progress));
                float scale = (progress * 0.05f) + 1.0f;
                layerScope.setScaleX(scale);
                layerScope.setScaleY(scale);
                layerScope.setClip(true);
                layerScope.setShape(CornerShapes.MEDIUM);
                return Unit.INSTANCE;
            case 10:
                Offset dragStart = (Offset) obj;
                Ref.BooleanRef draggingFlag = (Ref.BooleanRef) this.firstArg;
                // The drag counts as started only when the provider's value exceeds 0.05;
                // otherwise velocity tracking restarts and the animatable's current value is saved
                // as the starting point.
                boolean pastThreshold = ((Number) ((ClickAction) this.secondArg).invoke()).floatValue() > 0.05f;
                draggingFlag.element = pastThreshold;
                if (!pastThreshold) {
                    ((VelocityTracker) this.thirdArg).resetTracking();
                    ((FloatHolder) this.fourthArg).value = ((Number) ((Animatable2) this.fifthArg).e()).floatValue();
                }
                return Unit.INSTANCE;
            case 11:
                Offset clickOffset = (Offset) obj;
                // All five slots are passed to ComposeHelpers.t as they are.
                ComposeHelpers.t((ClickAction) this.firstArg, (n82) this.secondArg, (Marker15) this.thirdArg, (Context) this.fourthArg, (SettableValue) this.fifthArg);
                return Unit.INSTANCE;
            default:
                v41 cursorAnimation = (v41) this.firstArg;
                OffsetMapper navigator = (OffsetMapper) this.secondArg;
                TextFieldValue textFieldValue2 = (TextFieldValue) this.thirdArg;
                SectionState sectionState = (SectionState) this.fourthArg;
                BrushType canvasState = (BrushType) this.fifthArg;
                ForwardingDrawScope contentScope = (ForwardingDrawScope) obj;
                // c runs before any cursor drawing, and the line is drawn only when h is nonzero.
                contentScope.c();
                DrawScopeImpl canvasScope = contentScope.drawScope;
                float h = cursorAnimation.c.h();
                if (h != 0.0f) {
                    long selection = textFieldValue2.selection;
                    int rangeMarker = OffsetUtil.c;
                    // The cursor offset is the high 32 bits of the packed selection.
                    int cursorOffset = (int) (selection >> 32);
                    navigator.b(cursorOffset);
                    PageLayout page = sectionState.getPage();
                    // Without a page, an all-zero rectangle is used.
                    Point2 cursorRect = page != null ? page.a_3.c(cursorOffset) : new Point2(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke width is v0(2.0) floored to whole pixels and raised to at least
                    // 1.
                    float strokeWidth = (float) Math.floor(contentScope.v0(2.0f));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    float left = cursorRect.a_3;
                    float x = strokeWidth / 2.0f;
                    float shifted = left + x;
                    float maxX = Float.intBitsToFloat((int) (canvasScope.a() >> 32)) - x;
                    // x is kept between half the stroke and the canvas width minus half the
                    // stroke; the upper bound is applied first, so on a canvas narrower than the
                    // stroke the lower bound wins.
                    if (shifted > maxX) {
                        shifted = maxX;
                    }
                    if (!(shifted < x)) {
                        x = shifted;
                    }
                    // Snap the line to the pixel grid so odd stroke widths stay sharp.
                    float lineX = ((int) strokeWidth) % 2 == 1 ? ((float) Math.floor(x)) + 0.5f : (float) Math.rint(x);
                    // For stroke 1 and x 10.3 the line sits at 10.5; for stroke 2 it sits at
                    // rint(10.3) = 10.
                    float top = cursorRect.b;
                    // Each endpoint packs x's raw float bits in the high 32 bits and y's in the
                    // low 32, with the low half masked so a negative y does not spill into x.
                    long start = (((long) Float.floatToRawIntBits(lineX)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    float bottom = cursorRect.d;
                    long end = (((long) Float.floatToRawIntBits(lineX)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L);
                    DrawScope2 canvas = canvasScope.a_3.c;
                    ColorState strokePaint = canvasScope.d;
                    // The paint is created once, given v(1), and cached in canvasScope.d for later
                    // frames.
                    if (strokePaint == null) {
                        strokePaint = EffectRunner.K();
                        strokePaint.v(1);
                        canvasScope.d = strokePaint;
                    }
                    Paint nativePaint = (Paint) strokePaint.c;
                    // canvasState applies h and the canvas size to the paint before the stroke
                    // settings below.
                    canvasState.a(h, canvasScope.a(), strokePaint);
                    // Each paint property is written only when it differs from its current value,
                    // so a paint that already matches is left unchanged.
                    if (!LayoutHelper.equalsNullSafe((go0) strokePaint.e, null)) {
                        strokePaint.p(null);
                    }
                    if (strokePaint.b != 3) {
                        strokePaint.n(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        strokePaint.u(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (strokePaint.f() != 0) {
                        strokePaint.s(0);
                    }
                    if (strokePaint.g() != 0) {
                        strokePaint.t(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        strokePaint.q(1);
                    }
                    canvas.l(start, end, strokePaint);
                }
                return Unit.INSTANCE;
        }
    }
}
