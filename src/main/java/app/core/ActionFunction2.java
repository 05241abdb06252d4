/*
 * Acts as a set of small callbacks chosen by the branch byte. invoke casts the three untyped slots
 * and its argument to the types that branch needs, and each branch reads flag as its own switch.
 * Branches 0, 1 and the default draw into a draw scope: an optionally mirrored session overlay, a
 * lit shader fill, and a run-by-run clipped reveal of text content up to a time-driven position.
 * Branch 2 fills an action sink, 3 applies queries to a placeable, 4 builds a ReelItemState, and 5
 * to 7 set layer properties from animated values. Throwables from any branch are rethrown
 * unchanged.
 */
package app.core;

import android.graphics.RuntimeShader;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class ActionFunction2 implements ComposeFunction, Lambda1 {
    /**
     * Picks the case in invoke; values 0 to 7 each have their own case and every other value runs
     * the default case.
     */
    public final byte branch;
    /**
     * The three slots are untyped and each branch casts them to its own types, so a slot built
     * with the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Its meaning depends on the branch: it mirrors the session in 0, sets the silver uniform in
     * 1, decides whether role and action are set in 2, and adds the fade edge in the default case.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * Fixes branch 0: the callback decides whether the session is drawn, flag mirrors it, and
     * third supplies the draw options.
     */
    public ActionFunction2(Callback first, boolean flag, DownloadSession second, ColorMatrixFilter third) {
        this.branch = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any throwable, checked or not, leaves through rethrow without being wrapped.
        try {
            byte branch = this.branch;
            Unit unit = Unit.INSTANCE;
            boolean flag = this.flag;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (branch) {
                // Draws the node's own content first so the session renders on top of it, and
                // draws the session only if the callback yields true.
                case 0:
                    {
                        Callback callback = (Callback) first;
                        DownloadSession downloadSession = (DownloadSession) second;
                        ColorMatrixFilter drawOptions = (ColorMatrixFilter) third;
                        ForwardingDrawScope drawScope = (ForwardingDrawScope) obj;
                        drawScope.drawContentNodes();
                        DrawScopeImpl chunkBuffer = drawScope.drawScope;
                        // The callback must return a Boolean; a null result fails on unboxing.
                        if ((Boolean) callback.invoke()) {
                            if (flag) {
                                // The center is the pivot of the mirror, so scaling x by -1 flips
                                // the session in place rather than moving it past the left edge.
                                long offset = chunkBuffer.getCenter();
                                DrawingContext resultCollector = chunkBuffer.drawContext;
                                // The size captured before save is handed to restoreCanvas in the
                                // finally block, so the mirror transform is undone even if
                                // rendering throws.
                                long saveLayer = resultCollector.getSize();
                                resultCollector.getCanvas().save();
                                try {
                                    ((CanvasTransform) resultCollector.transform).scale(-1.0F, 1.0F, offset);
                                    DrawScope.renderSession(drawScope, downloadSession, 0.0F, drawOptions, 46);
                                } finally {
                                    Floats.restoreCanvas(resultCollector, saveLayer);
                                }
                            } else {
                                DrawScope.renderSession(drawScope, downloadSession, 0.0F, drawOptions, 46);
                            }
                        }
                        return unit;
                    }
                // Feeds the shader its size, light and silver uniforms, then fills the scope with
                // the gradient spec.
                case 1:
                    {
                        Callback callback = (Callback) first;
                        RuntimeShader shader = (RuntimeShader) second;
                        GradientSpec gradientSpec = (GradientSpec) third;
                        DrawScope drawScope = (DrawScope) obj;
                        // getClass only throws NullPointerException early on a null argument; the
                        // same idiom recurs in later branches.
                        drawScope.getClass();
                        // The callback returns a pair whose two members must be Numbers, read as
                        // the light's x and then its y.
                        AccountTarget light = (AccountTarget) callback.invoke();
                        float lightX = ((Number) light.first).floatValue();
                        float lightY = ((Number) light.second).floatValue();
                        // getSize packs the width into the upper 32 bits and the height into the
                        // lower 32 bits as float bits, so each half is unpacked with
                        // intBitsToFloat.
                        ShaderEffects.setSize(shader, Float.intBitsToFloat((int) (drawScope.getSize() >> 32)),
                                Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
                        ShaderEffects.setLight(shader, lightX, lightY);
                        // flag maps to 1 or 0 for the silver uniform.
                        ShaderEffects.setSilver(shader, flag ? 1.0F : 0.0F);
                        DrawScope.drawRendered(drawScope, gradientSpec, 0L, 0L, 0.0F, null, 0, 126);
                        return unit;
                    }
                // The label is the two strings joined with a comma, so "A" and "B" give "A, B";
                // role 0 and the callback action are added only when flag is set.
                case 2:
                    {
                        String[] strArr = {(String) second, (String) third};
                        Callback callback = (Callback) first;
                        ActionSink actionSink = (ActionSink) obj;
                        actionSink.getClass();
                        ActionUtils.setLabel(actionSink, CollectionText.joinToString(ArraysKt.asList(strArr), ", ", null, null, null, 62));
                        if (flag) {
                            ActionUtils.setRole(actionSink, 0);
                            ActionUtils.setAction(actionSink, null, callback);
                        }
                        return unit;
                    }
                // Applies both query lists to the placeable in order, the first list and then the
                // second, with clipEnabled switched on only while they run.
                case 3:
                    {
                        State state = (MutableState) first;
                        ArrayList list = (ArrayList) second;
                        List list2 = (List) third;
                        Placeable placeable = (Placeable) obj;
                        placeable.clipEnabled = true;
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ((SearchQuery) list.get(i)).applyTo(placeable, flag);
                        }
                        int size2 = list2.size();
                        for (int i = 0; i < size2; i++) {
                            ((SearchQuery) list2.get(i)).applyTo(placeable, flag);
                        }
                        placeable.clipEnabled = false;
                        // The state's value is read and discarded; the read is its only effect
                        // here.
                        state.getValue();
                        return unit;
                    }
                // Unlike the other branches this returns a new ReelItemState rather than Unit; the
                // ItemContext argument is only null-checked.
                case 4:
                    {
                        ItemSource itemSource = (ItemSource) first;
                        ItemListener itemListener = (ItemListener) second;
                        ReelItemRenderer reelItemRenderer = (ReelItemRenderer) third;
                        ((ItemContext) obj).getClass();
                        return new ReelItemState(flag, itemSource, itemListener, reelItemRenderer);
                    }
                // Fades and slides the layer out as the callback's fraction p rises: alpha is 1 -
                // p and x shifts by -120dp times p, so p = 0.5 gives alpha 0.5 and a 60dp shift to
                // the left.
                case 5:
                    {
                        Callback callback = (Callback) first;
                        PixelConverter pixelConverter = (PixelConverter) second;
                        AccountTarget[] blurCache = (AccountTarget[]) third;
                        Animatable3 animatable3 = (Animatable3) obj;
                        animatable3.getClass();
                        float floatValue3 = ((Number) callback.invoke()).floatValue();
                        animatable3.setAlpha(1.0F - floatValue3);
                        animatable3.setTranslationX(pixelConverter.toPxFromDp(120.0F) * -floatValue3);
                        // Blur is applied only without flag, on API level 31 or newer, and once p
                        // passes 0.01.
                        if (!flag && Build.VERSION.SDK_INT >= 31 && floatValue3 > 0.01F) {
                            float step = pixelConverter.toPxFromDp(2.0F);
                            // Blur radius snapped to 2dp steps so the cached filter can be reused
                            float rint = (float) Math.rint(pixelConverter.toPxFromDp(26.0F) * floatValue3 / step) * step;
                            // A radius of half a pixel or less sets no effect.
                            if (rint > 0.5F) {
                                // blurCache is a one-slot cache shared across calls: slot 0 holds
                                // the pair (radius, filter) and is replaced whenever the snapped
                                // radius changes.
                                AccountTarget cached = blurCache[0];
                                BlurFilter blurFilter;
                                if (cached != null && ((Number) cached.first).floatValue() == rint) {
                                    blurFilter = (BlurFilter) cached.second;
                                } else {
                                    blurFilter = CollectionUtils.createBlur(rint, rint, 3);
                                    Float radius = rint;
                                    blurCache[0] = new AccountTarget(radius, blurFilter);
                                }
                                animatable3.setRenderEffect(blurFilter);
                            }
                        }
                        return unit;
                    }
                // Animates the layer in one of two layouts, chosen by whether the panel's state
                // value exceeds 0.5, using p from progress; at p = 1 every scale is 1 and both
                // translations are 0.
                case 6:
                    {
                        Animatable2 progress = (Animatable2) first;
                        PanelState panelState = (PanelState) second;
                        SwipeAnimationState swipeState = (SwipeAnimationState) third;
                        Animatable3 animatable32 = (Animatable3) obj;
                        animatable32.getClass();
                        float floatValue4 = ((Number) progress.getValue()).floatValue();
                        boolean panelOpen = ((Number) panelState.state.getValue()).floatValue() > 0.5F;
                        float f = MainScreenKt.topNavAlpha;
                        float f2 = MainScreenKt.sidebarCollapsed;
                        // The slide distances are fractions of the layer width, set by
                        // MainScreenKt constants.
                        float width = animatable32.getWidth() * (f + f2);
                        float width2 = animatable32.getWidth() * (MainScreenKt.gridPadding + f2);
                        animatable32.setPivot(panelOpen ? ProtoLyricsUtil.packFloatPair(0.0F, 0.5F) : ProtoLyricsUtil.packFloatPair(0.5F, 1.0F));
                        // When open the layer slides up by (1 - p) times width2 and starts at
                        // scaleX 0.4 and scaleY 0.8; when closed it slides right by (1 - p) times
                        // width and starts at scaleX 0.86 and scaleY 0.5.
                        animatable32.setTranslationX(panelOpen ? 0.0F : (1.0F - floatValue4) * width);
                        animatable32.setTranslationY(panelOpen ? -(1.0F - floatValue4) * width2 : 0.0F);
                        animatable32.setScaleX(panelOpen ? 0.6F * floatValue4 + 0.4F : 0.14F * floatValue4 + 0.86F);
                        animatable32.setScaleY(panelOpen ? 0.2F * floatValue4 + 0.8F : floatValue4 * 0.5F + 0.5F);
                        // With flag the factor is 0 while the swipe panel is out and 1 while it is closed; without it, alpha
                        // fades as the swipe position goes from 0 to 1.
                        float f3 = flag ? swipeState.isAtRest() ? 0.0F : 1.0F : 1.0F - MathUtils.clamp(swipeState.getPosition(), 0.0F, 1.0F);
                        // Because p is scaled by 1.8 and clamped, alpha reaches full at p of about
                        // 0.56; for example p = 0.5 gives 0.9 before the swipe factor is applied.
                        animatable32.setAlpha(MathUtils.clamp(floatValue4 * 1.8F, 0.0F, 1.0F) * f3);
                        return unit;
                    }
                // Drives a pressable layer: y follows translation, and a press of 1 widens x by 8%
                // and y by 12%. tilt adds its magnitude to scaleX and removes half of it from
                // scaleY, so press 1 and tilt 0.2 give scaleX 1.28 and scaleY 1.02.
                case 7:
                    {
                        Animatable2 translation = (Animatable2) first;
                        Animatable2 press = (Animatable2) second;
                        Animatable2 tilt = (Animatable2) third;
                        Animatable3 animatable33 = (Animatable3) obj;
                        animatable33.getClass();
                        animatable33.setTranslationY(((Number) translation.getValue()).floatValue());
                        float floatValue6 = ((Number) press.getValue()).floatValue();
                        float floatValue7 = ((Number) tilt.getValue()).floatValue();
                        animatable33.setScaleX(Math.abs(floatValue7) + (0.08F * floatValue6 + 1.0F));
                        animatable33.setScaleY(0.12F * floatValue6 + 1.0F - Math.abs(floatValue7) * 0.5F);
                        // With flag the layer fades out as press goes from 0 to 1; without flag
                        // alpha stays 1.
                        animatable33.setAlpha(flag ? 1.0F - MathUtils.clamp(floatValue6, 0.0F, 1.0F) : 1.0F);
                        return unit;
                    }
                // Reveals the content up to a time-driven character position. At or after the cue
                // end everything draws, at or before its start nothing draws, and in between each
                // run is clipped to the part already reached.
                default:
                    {
                        Callback callback = (Callback) first;
                        SubtitleCue subtitleCue = (SubtitleCue) second;
                        State layoutState = (MutableState) third;
                        ForwardingDrawScope drawScope3 = (ForwardingDrawScope) obj;
                        drawScope3.getClass();
                        DrawScopeImpl chunkBuffer2 = drawScope3.drawScope;
                        // The callback must return a Number, which is compared against the cue's
                        // start and end.
                        long longValue = ((Number) callback.invoke()).longValue();
                        if (longValue >= subtitleCue.getEnd()) {
                            drawScope3.drawContentNodes();
                        } else if (longValue > subtitleCue.start) {
                            TextLayoutData state = (TextLayoutData) layoutState.getValue();
                            // With no layout yet, nothing is drawn this frame.
                            if (state != null) {
                                TextLayoutInput textStyleHolder = state.layoutInput;
                                // progressAt is a character position: at or below 0 nothing draws,
                                // and at or past the text length the whole content draws without
                                // clipping.
                                float progressAt = subtitleCue.progressAt(longValue);
                                Iterable list2 = (List) subtitleCue.lineRanges.getValue();
                                if (!(progressAt <= 0.0F)) {
                                    ScaleRun runMapper = state.multiParagraph;
                                    int length = textStyleHolder.content.text.length();
                                    if (!(progressAt >= length)) {
                                        int runStart = state.getRunStart(0);
                                        int i7 = length - 1;
                                        // The text direction is taken once from the first run's
                                        // start, clamped into 0..length-1 (0 for empty text), and
                                        // the same direction is used for every run.
                                        ParagraphDirection direction = state.getDirectionAt(MathUtils.clampInt(runStart, 0, i7 < 0 ? 0 : i7));
                                        boolean rtl = direction == ParagraphDirection.Rtl;
                                        int runCount = runMapper.runCount;
                                        // Runs are visited in order, and the first run whose start
                                        // is at or past progressAt ends drawing, so runs before
                                        // the position draw in full and the current run draws
                                        // partly.
                                        for (int i8 = 0; i8 < runCount; i8++) {
                                            int runStart2 = state.getRunStart(i8);
                                            int runBoundary = runMapper.runBoundary(i8, false);
                                            if (progressAt <= runStart2) {
                                                return unit;
                                            }
                                            // inRun is true only when progressAt lies before this
                                            // run's boundary; earlier runs take their far edge as
                                            // the cursor and are revealed whole.
                                            boolean inRun = progressAt < runBoundary;
                                            float runLeft = state.getRunLeft(i8);
                                            float runRight = state.getRunRight(i8);
                                            float cursor;
                                            if (inRun) {
                                                int runStart3 = state.getRunStart(i8);
                                                int runBoundary2 = runMapper.runBoundary(i8, true);
                                                int runBoundary3 = runMapper.runBoundary(i8, false);
                                                // Finds the first line range whose inclusive span
                                                // start..end contains progressAt, testing against
                                                // end + 1 as an exclusive limit.
                                                Iterator it = list2.iterator();
                                                Object next;
                                                IndexRange intRange;
                                                do {
                                                    if (!it.hasNext()) {
                                                        next = null;
                                                        break;
                                                    }
                                                    next = it.next();
                                                    intRange = (IndexRange) next;
                                                } while (!(progressAt >= intRange.start) || !(progressAt < intRange.end + 1));
                                                IndexRange word = (IndexRange) next;
                                                computeCursor: {
                                                    // Interpolate across the word currently being sung
                                                    if (word != null) {
                                                        int wordStart = word.start;
                                                        int wordEnd = word.end;
                                                        // The word is used only if it lies wholly inside
                                                        // this run, and ++wordEnd turns its inclusive end
                                                        // into an exclusive one. For a word spanning 10..14
                                                        // and progressAt 12, the cursor sits 2 / 5 = 0.4 of
                                                        // the way from x(10) to x(15).
                                                        if (wordStart >= runStart3 && ++wordEnd <= runBoundary2) {
                                                            float cursorHorizontal = LyricsVerseLayout.getCursorHorizontal(state, wordStart, i8, 0.0F);
                                                            cursor = (progressAt - wordStart) * (LyricsVerseLayout.getCursorHorizontal(state, wordEnd, i8, 0.0F) - cursorHorizontal)
                                                                    / (wordEnd - wordStart) + cursorHorizontal;
                                                            break computeCursor;
                                                        }
                                                    }
                                                    // Otherwise interpolate between the current and next character
                                                    int clampInt = MathUtils.clampInt((int) progressAt, runStart3, runBoundary3);
                                                    float cursorHorizontal2 = LyricsVerseLayout.getCursorHorizontal(state, clampInt, i8, 0.0F);
                                                    int length2 = textStyleHolder.content.text.length();
                                                    int i9 = clampInt + 1;
                                                    float runLeft2;
                                                    // If the next character belongs to another run, the
                                                    // target x is the run's far edge when the index
                                                    // passes the boundary, and otherwise the x of the
                                                    // next index.
                                                    if (runMapper.runAt(MathUtils.clampInt(i9, 0, length2)) != i8) {
                                                        if (i9 > runBoundary2) {
                                                            int i10 = length2 - 1;
                                                            runLeft2 = state.getDirectionAt(MathUtils.clampInt(runStart3, 0, i10 < 0 ? 0 : i10)) == ParagraphDirection.Rtl
                                                                    ? state.getRunLeft(i8) : state.getRunRight(i8);
                                                        } else {
                                                            if (i9 <= runBoundary2) {
                                                                runBoundary2 = i9;
                                                            }
                                                            runLeft2 = LyricsVerseLayout.getCursorHorizontal(state, runBoundary2, i8, 0.0F);
                                                        }
                                                    } else {
                                                        runLeft2 = LyricsVerseLayout.getCursorHorizontal(state, i9, i8, 0.0F);
                                                    }
                                                    cursor = Floats.lerp(progressAt, clampInt, runLeft2 - cursorHorizontal2, cursorHorizontal2);
                                                }
                                            } else {
                                                cursor = rtl ? runLeft : runRight;
                                            }
                                            // Keeps the cursor within the run's horizontal bounds.
                                            float clamp = MathUtils.clamp(cursor, runLeft, runRight);
                                            float pxFromDp;
                                            // The fade width is the icon size in px, but never
                                            // more than the distance already revealed; it is 0
                                            // without flag or when the run is complete.
                                            if (flag && inRun) {
                                                pxFromDp = Math.min(drawScope3.toPxFromDp(LyricsVerseLayout.iconSize), rtl ? runRight - clamp : clamp - runLeft);
                                            } else {
                                                pxFromDp = 0.0F;
                                            }
                                            float f5;
                                            // The reveal edge extends past the cursor by the fade
                                            // width in the reading direction, capped at the run's
                                            // edge; left-to-right keeps runLeft up to the edge,
                                            // and right-to-left keeps the edge up to runRight.
                                            if (rtl) {
                                                f5 = clamp - pxFromDp;
                                                if (f5 < runLeft) {
                                                    f5 = runLeft;
                                                }
                                            } else {
                                                f5 = clamp + pxFromDp;
                                                if (f5 > runRight) {
                                                    f5 = runRight;
                                                }
                                            }
                                            AccountTarget bounds;
                                            if (rtl) {
                                                Float boundLeft = f5;
                                                Float boundRight = runRight;
                                                bounds = new AccountTarget(boundLeft, boundRight);
                                            } else {
                                                Float boundLeft = runLeft;
                                                Float boundRight = f5;
                                                bounds = new AccountTarget(boundLeft, boundRight);
                                            }
                                            float floatValue8 = ((Number) bounds.first).floatValue();
                                            float floatValue9 = ((Number) bounds.second).floatValue();
                                            // Empty or inverted bounds draw nothing for this run.
                                            if (!(floatValue8 >= floatValue9)) {
                                                float runTop = runMapper.runTop(i8);
                                                float runBottom = runMapper.runBottom(i8);
                                                // Content is drawn clipped to the revealed span and
                                                // the run's vertical band, and the finally block
                                                // restores the canvas even if drawing throws.
                                                DrawingContext resultCollector = chunkBuffer2.drawContext;
                                                long saveLayer = resultCollector.getSize();
                                                resultCollector.getCanvas().save();
                                                try {
                                                    ((CanvasTransform) resultCollector.transform).clipRect(floatValue8, runTop, floatValue9, runBottom, 1);
                                                    drawScope3.drawContentNodes();
                                                } finally {
                                                    Floats.restoreCanvas(resultCollector, saveLayer);
                                                }
                                                // Fades narrower than half a pixel are skipped.
                                                if (!(pxFromDp < 0.5F)) {
                                                    float width = Float.intBitsToFloat((int) (chunkBuffer2.getSize() >> 32));
                                                    DrawingContext fadeCollector = chunkBuffer2.drawContext;
                                                    long fadeLayer = fadeCollector.getSize();
                                                    fadeCollector.getCanvas().save();
                                                    try {
                                                        ((CanvasTransform) fadeCollector.transform).clipRect(0.0F, runTop, width, runBottom, 1);
                                                        // The gradient runs from black at the cursor to
                                                        // transparent at the reveal edge, drawn across the
                                                        // full width of the run's band.
                                                        AccountTarget[] stops = new AccountTarget[2];
                                                        Float startStop = 0.0F;
                                                        stops[0] = new AccountTarget(startStop, new ColorValue(ColorValue.black));
                                                        Float endStop = 1.0F;
                                                        stops[1] = new AccountTarget(endStop, new ColorValue(ColorValue.transparent));
                                                        GradientBrush brush = BrushFactory.horizontalGradient(stops, clamp, rtl ? clamp - pxFromDp : clamp + pxFromDp, 8);
                                                        DrawScope.drawRendered(drawScope3, brush, 0L, 0L, 0.0F, null, 6, 62);
                                                    } finally {
                                                        Floats.restoreCanvas(fadeCollector, fadeLayer);
                                                    }
                                                }
                                            }
                                        }
                                        // After the last run this returns without the unclipped
                                        // draw below.
                                        return unit;
                                    }
                                    // Reached when progressAt is at or past the text length.
                                    drawScope3.drawContentNodes();
                                }
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable th) {
            // rethrow always throws, so this return is never reached; its generic throws clause
            // lets checked throwables leave invoke without being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * General constructor whose branch is supplied by the caller; it differs from the next
     * constructor only in where flag sits among the parameters.
     */
    public ActionFunction2(Object first, Object second, Object third, boolean flag, byte branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public ActionFunction2(Object first, Object second, boolean flag, Object third, byte branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Fixes branch 2: the two strings form the label, and the callback becomes the action set when
     * flag is true.
     */
    public ActionFunction2(String second, String third, boolean flag, Callback first) {
        this.branch = 2;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.first = first;
    }

    /**
     * Fixes branch 4: all the arguments go straight into the ReelItemState that invoke returns.
     */
    public ActionFunction2(boolean flag, ItemSource first, ItemListener second, ReelItemRenderer third) {
        this.branch = 4;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
