/*
 * Lays out and draws a synced lyrics view by driving the Compose composer directly. drawLyricsList
 * turns raw lyric lines into a cue list with empty filler cues and keeps clock, position and
 * scroll state that resets with that list. It launches effects that update this state and composes
 * a container whose content is VerseListContent. drawVerseItem draws one entry as a head line plus
 * optional tail and secondary lines, each through drawVerseText, which uses drawVerse for
 * word-timed cues and a single text otherwise; drawVerseGap draws a box whose height animates with
 * glowGap. Each composable packs per-argument change bits, recomputes remembered values only when
 * their inputs change, and stores a restart block so it can recompose alone. getLineDuration,
 * drawWithOffset and getCursorHorizontal are helpers for pause length, clipped shifted drawing and
 * caret x positions.
 */
package app.core;

import android.os.Build;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class LyricsVerseLayout {
    /**
     * Head-line style: drawVerseItem copies it for the main text of each entry, putting 2 or 1
     * into the copyStyle slot that the tail line fills from paragraphStyle.textAlign.
     */
    public static final TextStyle3 baseStyle;
    /**
     * lyricSizeSmall (23sp) and lyricSizeLarge (29sp) go into the copy of the head style that
     * drawVerseItem makes for a cue's secondary line.
     */
    public static final long lyricSizeSmall;
    public static final long lyricSizeLarge;
    public static final TextStyle3 activeTextStyle;
    public static final TextStyle3 inactiveTextStyle;
    /**
     * Padding on both axes around the highlighted overlay copy in drawVerse.
     */
    public static final float gapSmall = 6.0f;
    /**
     * Padding around the gap marker, side padding for tail and secondary lines, and the
     * scaleOverride that drawVerseItem passes for the head line.
     */
    public static final float gapMedium = 10.0f;
    public static final float paddingSmall = 6.0f;
    /**
     * The tail line is offset upward by this amount.
     */
    public static final float indentSize = 6.0f;
    public static final float iconSize = 30.0f;
    public static final float strokeWidth = 2.0f;
    /**
     * Space (44) reserved beside the head line in right-to-left layout.
     */
    public static final float rowHeight = 44.0f;
    public static final float headerHeight = 30.0f;
    /**
     * verseMinHeight + verseInset = 40 + 16 = 56 is the full height drawVerseGap's box grows to.
     */
    public static final float verseMinHeight = 40.0f;
    public static final float verseInset = 16.0f;
    /**
     * The gap marker is tailSpacing (13) high and markerWidth * 2 + 3 * tailSpacing = 49 wide.
     */
    public static final float tailSpacing = 13.0f;
    public static final float markerWidth = 5.0f;
    public static final float[] sizeScaleSteps = {1.0f, 0.74f, 0.6f, 0.48f, 0.4f, 0.34f};
    public static final float[] sizeScaleCurve = {0.0f, 1.0f, 1.0f, 1.7f, 2.4f};

    static {
        // Java runs static initializers in textual order, so this block finishes before
        // alternateStyle and defaultStyle below copy the styles it sets.
        FontFamily2 family = FontFamilies.lyricsFamily;
        FontWeightValue bold = FontWeightValue.bold;
        long l1 = FontWeight2.sp(34);
        long l2 = FontWeight2.sp(41);
        // baseStyle is bold with 34sp and 41sp values; activeTextStyle and inactiveTextStyle below
        // use medium weight with 20sp and 25sp or 26sp, and only activeTextStyle gets
        // FontStyleValue(1).
        baseStyle = new TextStyle3(0L, l1, bold, null, family, null, 0L, 0, l2, null, 16646105);
        lyricSizeSmall = FontWeight2.sp(23);
        lyricSizeLarge = FontWeight2.sp(29);
        FontWeightValue medium = FontWeightValue.medium;
        long l3 = FontWeight2.sp(20);
        long l4 = FontWeight2.sp(25);
        activeTextStyle = new TextStyle3(0L, l3, medium, new FontStyleValue(1), family, null, 0L, 0, l4, null, 16646097);
        long l5 = FontWeight2.sp(20);
        long l6 = FontWeight2.sp(26);
        inactiveTextStyle = new TextStyle3(0L, l5, medium, null, family, null, 0L, 0, l6, null, 16646105);
    }

    /** The tail line's styles (VerseListComposable): italic for an alternate cue's line, upright for a named line. */
    public static final TextStyle3 alternateStyle = activeTextStyle;
    public static final TextStyle3 defaultStyle = inactiveTextStyle;
    /** How far (dp) a sung glyph lifts at most (DispatchLambda2's kind 20). */
    public static final float liftDistance = 4.0f;

    /** getCursorHorizontal under the name DispatchLambda2 calls. */
    public static final float horizontalPosition(final TextLayoutData layout, final int offset, final int line, final float relativeTo) {
        return getCursorHorizontal(layout, offset, line, relativeTo);
    }

    /**
     * Emits an outer box whose height animates between 0 and 56 as glowGap toggles, clipped to
     * that height, holding a fixed-size marker. The marker gets the caller's modifier with pointer
     * input keyed on cue, a graphics layer built from seekToTime and the visibility animation, and
     * content drawn through RenderAction. The caller's modifier lands on the inner marker, not on
     * the outer box.
     */
    public static final void drawVerseGap(final SubtitleCue cue, final long time, final boolean glowGap, final Clock2 currentTime, final ClickAction seekToTime, final Modifier2 modifier, final kotlin.jvm.functions.Function1 gap, Composer $composer, final int $changed) {
        final ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1647110660);
        // Packs one three-bit slot per argument above bit 0, ORed onto the caller's $changed: 4
        // when the composer reports a new value and 2 when not. cue sits in 0xE, time 0x70,
        // glowGap 0x380, currentTime 0x1C00, seekToTime 0xE000, modifier 0x70000 and gap 0x380000.
        final int realDpScale = $changed | (composer.changedInstance(cue) ? 4 : 2) | (composer.changedLong(time) ? 32 : 16) | (composer.changedBoolean(glowGap) ? 256 : 128) | (composer.changed(currentTime) ? 2048 : 1024)
                | (composer.changedInstance(seekToTime) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536) | (composer.changedInstance(gap) ? 1048576 : 524288);
        // The mask picks bit 0 and the low bit of each of the seven slots; 0x92492 (599186) is the
        // value when every slot reads unchanged and nothing forces a run, the only case that skips
        // to the previous output.
        if (composer.shouldExecute(realDpScale & 1, (0x92493 & realDpScale) != 599186)) {
            final int cueBits = realDpScale & 0xE;
            // cue counts as changed when its slot already reads 4, or otherwise when
            // composer.changed sees a new value.
            final int cueChanged = cueBits != 4 && !composer.changed(cue) ? 0 : 1;
            final int timeBits = realDpScale & 0x70;
            final int clockBits = realDpScale & 0x1C00;
            final int n2 = cueChanged | (timeBits == 32 ? 1 : 0) | (clockBits == 2048 ? 1 : 0);
            Object rememberedValue = composer.rememberedValue();
            final EmptyMarker emptyValues$a = EmptyValues.empty;
            // The derived gap value is rebuilt when cue, time (slot reads 32) or currentTime (slot
            // reads 2048) changes, or on first composition while the slot still holds the empty
            // marker.
            if (n2 != 0 || rememberedValue == emptyValues$a) {
                final SnapshotPolicies equalityPolicy = SnapshotPolicies.structural;
                final VerseGapSource source = new VerseGapSource(currentTime, cue, time);
                final ThreadLocalStack derivedStack = DerivedState.calculationStack;
                final ChangeVolumeHelper isPlaying = new ChangeVolumeHelper(source, equalityPolicy);
                composer.updateRememberedValue(isPlaying);
                rememberedValue = isPlaying;
            }
            // gapScale is only read by RenderAction below, so its changes reach the drawing
            // without recomposing this function body.
            final FloatState gapScale = (FloatState) rememberedValue;
            final float targetValue = glowGap ? 1.0f : 0.0f;
            final EasingCurve easing = Easings.STANDARD;
            // The animation target is 1 while glowGap is true and 0 otherwise; the spring's first
            // parameter is 0.4 when opening and 0.35 when closing.
            final FloatState gapAnimVisibility = FloatAnimations.animateFloat(targetValue, Easings.spring(glowGap ? 0.4f : 0.35f, 1.0f, 0.001f), "verseGap", composer, 3072);
            // the gap grows up to a full verse height while it is visible
            final float maxHeight = LyricsVerseLayout.verseMinHeight + LyricsVerseLayout.verseInset;
            // Clamping keeps an animated value outside 0..1 from giving a negative or oversized
            // height: at 0.5 the box is 0.5 * 56 = 28 high, at 1.2 it stays at 56.
            final float height = MathUtils.coerceInFloat(((Number) gapAnimVisibility.getValue()).floatValue(), 0.0f, 1.0f) * maxHeight;
            // clipToBounds hides the part of the marker that does not fit while the box is shorter
            // than its content.
            final Modifier2 boxModifier = ModifierUtils.clipToBounds(Padding.height(ModifierCompanion.instance, height));
            final LayoutPolicy c = BoxHelper.boxMeasurePolicy(Alignments.center, false);
            final int n3 = Long.hashCode(composer.compoundKeyHash);
            final ComposeSlot l = composer.currentCompositionLocalMap();
            final Modifier2 modifier2 = ModifierMaterializer.materialize(composer, boxModifier);
            // Emits a layout node, creating it while inserting and reusing the existing one
            // otherwise; measure policy, locals, key hash and modifier are then set before the
            // children run, and composer.end(true) must close it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            SharedHelpers.setNodeValue(composer, NodeSetters.measurePolicy, c);
            SharedHelpers.setNodeValue(composer, NodeSetters.localMap, l);
            final Integer hash = n3;
            SharedHelpers.setNodeValue(composer, NodeSetters.compositeKeyHash, hash);
            SharedHelpers.updateCompositeKey(composer);
            SharedHelpers.setNodeValue(composer, NodeSetters.modifier, modifier2);
            // The pointer handler is rebuilt when gap's slot (0x380000) reads changed or cue
            // changes, so it always captures the current callback and cue.
            final int n4 = ((realDpScale & 0x380000) == 1048576 ? 1 : 0) | (cueBits != 4 && !composer.changedInstance(cue) ? 0 : 1);
            Object pointerHandler = composer.rememberedValue();
            if (n4 != 0 || pointerHandler == emptyValues$a) {
                pointerHandler = new PointerHandler(gap, cue, (byte) 3);
                composer.updateRememberedValue(pointerHandler);
            }
            // pointerInput is keyed on cue, so pointer handling restarts for a new cue; gapMedium
            // padding sits outside the fixed marker size set next.
            final Modifier2 modifier3 = BaseState.padding(PointerInputs.pointerInput(modifier, cue, (PointerInputEventHandler) pointerHandler), LyricsVerseLayout.gapMedium);
            final float tail = LyricsVerseLayout.tailSpacing;
            // Marker size: width 5 * 2 + 3 * 13 = 49, height 13.
            final Modifier2 sized = Padding.size(modifier3, LyricsVerseLayout.markerWidth * 2.0f + 3.0f * tail, tail);
            // The layer block captures the visibility animation and seekToTime (slot 0xE000), and
            // is rebuilt when either changes.
            final boolean scaleChanged = composer.changed(gapAnimVisibility) | (realDpScale & 0xE000) == 16384;
            Object layerBlock = composer.rememberedValue();
            if (scaleChanged || layerBlock == emptyValues$a) {
                layerBlock = new BaseRow(seekToTime, gapAnimVisibility, (byte) 15);
                composer.updateRememberedValue(layerBlock);
            }
            final Modifier2 layered = Preconditions.graphicsLayer(sized, (ComposeFunction) layerBlock);
            final boolean timeChanged = timeBits == 32;
            // RenderAction captures time, cue, gapScale and currentTime, so a change to any of
            // them rebuilds it before drawWithContent uses it.
            final boolean drawChanged = timeChanged | (cueBits == 4 || composer.changedInstance(cue)) | composer.changed(gapScale) | clockBits == 2048;
            Object rememberedValue2 = composer.rememberedValue();
            if (drawChanged || rememberedValue2 == emptyValues$a) {
                final RenderAction renderAction = new RenderAction(time, cue, gapScale, currentTime, (byte) 2);
                composer.updateRememberedValue(renderAction);
                rememberedValue2 = renderAction;
            }
            // The marker box is the only child of the outer box, so it is centred by the center
            // measure policy.
            BoxHelper.box(DeferredFactory.drawWithContent(layered, (ComposeFunction) rememberedValue2), composer, 0);
            composer.end(true);
        }
        else {
            // No argument changed, so the group's previous output is kept.
            composer.skipToGroupEnd();
        }
        // A scope comes back only when this group must be able to recompose alone; its block calls
        // drawVerseGap again with the same arguments and the caller's original $changed.
        final RestartScope t = composer.endRestartGroup();
        if (t != null) {
            t.block = new PlaybackStepFunction(cue, time, glowGap, currentTime, seekToTime, modifier, gap, $changed);
        }
    }

    /**
     * Draws a word-timed cue's text in up to three stacked basicText calls inside one box: a base
     * layer coloured through seekToTime whose onTextLayout callback is built from
     * scaledOffsetState, an optional highlighted copy when progressFraction exceeds 0.01, and a
     * top copy in the base colour shaped by a TextTransform layer and an ActionFunction2 layout.
     * Helpers derived from currentTime and cue feed all three layers, and scaleOverride adds
     * padding when positive.
     */
    public static final void drawVerse(final SubtitleCue cue, final Clock2 currentTime, final TextStyle3 style, final Callback seekToTime, final Modifier2 modifier, final float progressFraction, final float scaleOverride, final boolean forceFull, final boolean forceActiveStyle, final boolean rtl, Composer $composer, final int $changed) {
        final ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(672371332);
        int realDpScale;
        // Each slot is filled in only when the caller left it at 0; a caller that already marked
        // an argument keeps its bits. Bit 0x8 in cue's slot makes the check use changedInstance
        // instead of changed.
        if (($changed & 0x6) == 0x0) {
            realDpScale = ((($changed & 0x8) == 0x0 ? composer.changed(cue) : composer.changedInstance(cue)) ? 4 : 2) | $changed;
        } else {
            realDpScale = $changed;
        }
        if (($changed & 0x30) == 0x0) {
            realDpScale |= (composer.changed(currentTime) ? 32 : 16);
        }
        if (($changed & 0x180) == 0x0) {
            realDpScale |= (composer.changed(style) ? 256 : 128);
        }
        if (($changed & 0xC00) == 0x0) {
            realDpScale |= (composer.changedInstance(seekToTime) ? 2048 : 1024);
        }
        if (($changed & 0x6000) == 0x0) {
            realDpScale |= (composer.changed(modifier) ? 16384 : 8192);
        }
        if (($changed & 0x30000) == 0x0) {
            realDpScale |= (composer.changedFloat(progressFraction) ? 131072 : 65536);
        }
        if (($changed & 0x180000) == 0x0) {
            realDpScale |= (composer.changedFloat(scaleOverride) ? 1048576 : 524288);
        }
        if (($changed & 0xC00000) == 0x0) {
            realDpScale |= (composer.changedBoolean(forceFull) ? 8388608 : 4194304);
        }
        if (($changed & 0x6000000) == 0x0) {
            realDpScale |= (composer.changedBoolean(forceActiveStyle) ? 67108864 : 33554432);
        }
        if (($changed & 0x30000000) == 0x0) {
            realDpScale |= (composer.changedBoolean(rtl) ? 536870912 : 268435456);
        }
        // 0x12492493 reads bit 0 and the low bit of all ten slots; 0x12492492 means every argument
        // is marked unchanged with no forced run, the only case that skips.
        if (composer.shouldExecute(realDpScale & 0x1, (realDpScale & 0x12492493) != 306783378)) {
            final int cueBits = realDpScale & 0xE;
            // cue counts as changed when its slot reads 4, or when bit 0x8 is set and
            // composer.changed sees a new value.
            final int r$24 = cueBits != 4 && ((realDpScale & 0x8) == 0x0 || !composer.changed(cue)) ? 0 : 1;
            Object rememberedValue = composer.rememberedValue();
            final EmptyMarker emptyValues$a = EmptyValues.empty;
            if (r$24 != 0 || rememberedValue == emptyValues$a) {
                // scaledOffsetState restarts at null for each new cue, so a layout result from the
                // previous cue is not carried over.
                rememberedValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue);
            }
            final SettableValue scaledOffsetState = (SettableValue) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            // verseCenters is remembered once with no key and survives cue changes; its left field
            // starts at 1, not 0.
            if (rememberedValue2 == emptyValues$a) {
                final FloatRect rect = new FloatRect();
                rememberedValue2 = rect;
                rect.left = 1.0f;
                composer.updateRememberedValue(rememberedValue2);
            }
            final FloatRect verseCenters = (FloatRect) rememberedValue2;
            final int cueChanged = cueBits != 4 && ((realDpScale & 0x8) == 0x0 || !composer.changed(cue)) ? 0 : 1;
            final int changed = realDpScale & 0x70;
            final int r$25 = cueChanged | (changed == 32 ? 1 : 0);
            Object rememberedValue3 = composer.rememberedValue();
            // The derived value pairs CueTimeDerived kind 1 with the structural policy and is
            // rebuilt when cue or currentTime (slot 0x70 reads 32) changes.
            if (r$25 != 0 || rememberedValue3 == emptyValues$a) {
                final SnapshotPolicies equalityPolicy = SnapshotPolicies.structural;
                final CueTimeDerived calculation = new CueTimeDerived(currentTime, cue, (byte) 1);
                final ThreadLocalStack derivedStack = DerivedState.calculationStack;
                final ChangeVolumeHelper derived = new ChangeVolumeHelper(calculation, equalityPolicy);
                composer.updateRememberedValue(derived);
                rememberedValue3 = derived;
            }
            final FloatState floatState = (FloatState) rememberedValue3;
            // VerseProgressCallback captures floatState, currentTime and cue and is rebuilt when
            // any of them changes; the layout factory, ActionFunction2 and the overlay layout all
            // receive it.
            final boolean r$26 = changed == 32 | composer.changed(floatState) | (cueBits == 4 || (realDpScale & 0x8) != 0x0 && composer.changedInstance(cue));
            Object rememberedValue4 = composer.rememberedValue();
            if (r$26 || rememberedValue4 == emptyValues$a) {
                rememberedValue4 = new VerseProgressCallback(floatState, currentTime, cue, (byte) 10);
                composer.updateRememberedValue(rememberedValue4);
            }
            final Callback callback = (Callback) rememberedValue4;
            // Padding is added only when scaleOverride compares greater than 0; 0 or a negative
            // value leaves the bare Modifier companion.
            final int paddingSign = DpCompare.compare(scaleOverride, 0.0f);
            final ModifierCompanion base = ModifierCompanion.instance;
            final Modifier2 dynamicModifier = paddingSign > 0 ? BaseState.padding(base, scaleOverride) : base;
            // The factory is rebuilt when forceActiveStyle's slot reads 0x4000000, scaleOverride's
            // slot reads 0x100000, or scaledOffsetState, cue, callback or verseCenters change.
            final boolean r$27 = (realDpScale & 0xE000000) == 67108864 | composer.changed(scaledOffsetState) | (cueBits == 4 || (realDpScale & 0x8) != 0x0 && composer.changedInstance(cue)) | composer.changed(callback)
                    | (realDpScale & 0x380000) == 1048576 | composer.changedInstance(verseCenters);
            final Object rememberedValue5 = composer.rememberedValue();
            Object factory;
            if (!r$27 && rememberedValue5 != emptyValues$a) {
                factory = rememberedValue5;
            }
            else {
                factory = new VerseLayoutContent(forceActiveStyle, cue, callback, scaleOverride, verseCenters, scaledOffsetState);
                composer.updateRememberedValue(factory);
            }
            // composeFunction maps one modifier to another; both the base and the top layer pass
            // through it, so they get the same transformation.
            final ComposeFunction composeFunction = (ComposeFunction) factory;
            final boolean b2 = composer.changed(callback) | (cueBits == 4 || (realDpScale & 0x8) != 0x0 && composer.changedInstance(cue)) | composer.changed(scaledOffsetState);
            final int n2 = realDpScale & 0x1C00000;
            // n2 is forceFull's slot (0x1C00000); 8388608 means changed.
            final boolean b3 = b2 | n2 == 8388608;
            final Object rememberedValue6 = composer.rememberedValue();
            Object factory2;
            if (!b3 && rememberedValue6 != emptyValues$a) {
                factory2 = rememberedValue6;
            }
            else {
                factory2 = new ActionFunction2(callback, cue, scaledOffsetState, forceFull, (byte) 8);
                composer.updateRememberedValue(factory2);
            }
            // m lays out the top copy through ActionFunction2, which captures callback, cue,
            // scaledOffsetState and forceFull.
            final Modifier2 m = DeferredFactory.layoutWith(base, (ComposeFunction) factory2);
            // Box alignment depends only on rtl, choosing AppUtils2.positiveOneDp or
            // negativeOneDp.
            final LayoutPolicy c = BoxHelper.boxMeasurePolicy(rtl ? AppUtils2.positiveOneDp : AppUtils2.negativeOneDp, false);
            final int n3 = Long.hashCode(composer.compoundKeyHash);
            final ComposeSlot l = composer.currentCompositionLocalMap();
            // The caller's modifier goes on the box itself; the scaleOverride padding and the
            // layout factory go on the texts inside.
            final Modifier2 modifier2 = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            SharedHelpers.setNodeValue(composer, NodeSetters.measurePolicy, c);
            SharedHelpers.setNodeValue(composer, NodeSetters.localMap, l);
            final Integer hash = n3;
            SharedHelpers.setNodeValue(composer, NodeSetters.compositeKeyHash, hash);
            SharedHelpers.updateCompositeKey(composer);
            SharedHelpers.setNodeValue(composer, NodeSetters.modifier, modifier2);
            final String text = cue.text;
            // decoratorFunction is rebuilt only when seekToTime's slot (0x1C00) reads 2048.
            final int n4 = (realDpScale & 0x1C00) == 2048 ? 1 : 0;
            Object rememberedValue7 = composer.rememberedValue();
            if (n4 != 0 || rememberedValue7 == emptyValues$a) {
                rememberedValue7 = new DecoratorFunction(seekToTime, (byte) 0);
                composer.updateRememberedValue(rememberedValue7);
            }
            final TextColorSource decoratorFunction = (TextColorSource) rememberedValue7;
            // Base layer: the transformed padding modifier, colours from decoratorFunction and an
            // onTextLayout callback built from scaledOffsetState.
            final Modifier2 modifier3 = (Modifier2) composeFunction.invoke(dynamicModifier);
            final boolean b4 = composer.changed(scaledOffsetState);
            Object rememberedValue8 = composer.rememberedValue();
            if (b4 || rememberedValue8 == emptyValues$a) {
                rememberedValue8 = new FocusLambda(scaledOffsetState, (byte) 6);
                composer.updateRememberedValue(rememberedValue8);
            }
            final ComposeFunction onTextLayout = (ComposeFunction) rememberedValue8;
            // n5 passes style's slot (0x380) through unchanged because style is also basicText's
            // third argument.
            final int n5 = realDpScale & 0x380;
            BasicTexts.basicText(text, modifier3, style, onTextLayout, 0, false, 0, 0, decoratorFunction, composer, n5, 752);
            // highlighted overlay copy of the line while it is being sung
            if (progressFraction > 0.01f) {
                // Each branch opens a replace group with its own key, so the values remembered
                // inside the overlay are never matched against the empty branch when
                // progressFraction crosses 0.01.
                composer.startReplaceGroup(132604690);
                final String text2 = cue.text;
                Object rememberedValue9 = composer.rememberedValue();
                // The highlight colour source does not depend on any argument, so it is remembered
                // once without a key.
                if (rememberedValue9 == emptyValues$a) {
                    rememberedValue9 = DecoratorDefaults.highlightColor;
                    composer.updateRememberedValue(rememberedValue9);
                }
                final TextColorSource dcValue = (TextColorSource) rememberedValue9;
                // IconPainter2 captures progressFraction and is rebuilt when that slot (0x70000)
                // reads 131072, so the overlay layer follows each new fraction.
                final int n6 = (realDpScale & 0x70000) == 131072 ? 1 : 0;
                Object rememberedValue10 = composer.rememberedValue();
                if (n6 != 0 || rememberedValue10 == emptyValues$a) {
                    rememberedValue10 = new IconPainter2(progressFraction, (byte) 10);
                    composer.updateRememberedValue(rememberedValue10);
                }
                final Modifier2 layer = Preconditions.graphicsLayer(base, (ComposeFunction) rememberedValue10);
                final float gap = LyricsVerseLayout.gapSmall;
                // gapSmall padding goes on both axes after the IconPainter2 layer and before the
                // second layer and the scaleOverride padding.
                final Modifier2 padded = ModifierUtils.paddingXY(layer, gap, gap);
                Object fillerState = composer.rememberedValue();
                if (fillerState == emptyValues$a) {
                    fillerState = new ComposeModifierLambda((byte) 22);
                    composer.updateRememberedValue(fillerState);
                }
                final Modifier2 modifier4 = Preconditions.graphicsLayer(padded, (ComposeFunction) fillerState).then(dynamicModifier);
                final boolean stateChanged = composer.changed(scaledOffsetState);
                // DispatchLambda2 kind 20 captures cue, callback, verseCenters and
                // scaledOffsetState, and is rebuilt when any of them changes.
                final boolean r$28 = (cueBits == 4 || (realDpScale & 0x8) != 0x0 && composer.changedInstance(cue)) | stateChanged | composer.changed(callback) | composer.changedInstance(verseCenters);
                Object rememberedValue11 = composer.rememberedValue();
                if (r$28 || rememberedValue11 == emptyValues$a) {
                    final DispatchLambda2 ki1 = new DispatchLambda2(cue, callback, verseCenters, scaledOffsetState, (byte) 20);
                    composer.updateRememberedValue(ki1);
                    rememberedValue11 = ki1;
                }
                // The overlay passes null for onTextLayout, so only the base layer reports a
                // layout result.
                BasicTexts.basicText(text2, DeferredFactory.layoutWith(modifier4, (ComposeFunction) rememberedValue11), style, null, 0, false, 0, 0, dcValue, composer, n5, 760);
                composer.end(false);
            }
            else {
                // An empty group under a different key keeps the slot positions aligned when no
                // overlay is drawn.
                composer.startReplaceGroup(133400708);
                composer.end(false);
            }
            final String text3 = cue.text;
            Object rememberedValue12 = composer.rememberedValue();
            if (rememberedValue12 == emptyValues$a) {
                rememberedValue12 = DecoratorDefaults.baseColor;
                composer.updateRememberedValue(rememberedValue12);
            }
            final TextColorSource dcValue2 = (TextColorSource) rememberedValue12;
            // TextTransform captures forceFull and is rebuilt when forceFull's slot reads 8388608.
            final int n7 = n2 == 8388608 ? 1 : 0;
            Object rememberedValue13 = composer.rememberedValue();
            if (n7 != 0 || rememberedValue13 == emptyValues$a) {
                rememberedValue13 = new TextTransform((byte) 16, forceFull);
                composer.updateRememberedValue(rememberedValue13);
            }
            // Top layer: TextTransform layer, then scaleOverride padding, then the ActionFunction2
            // layout, all passed through composeFunction; it uses the base colour source and is
            // emitted last of the three texts.
            BasicTexts.basicText(text3, (Modifier2) composeFunction.invoke(Preconditions.graphicsLayer(base, (ComposeFunction) rememberedValue13).then(dynamicModifier).then(m)), style, null, 0, false, 0, 0, dcValue2, composer, n5, 760);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope t = composer.endRestartGroup();
        if (t != null) {
            // The restart block calls drawVerse again with the same ten arguments and the caller's
            // original $changed.
            t.block = new VerseRestartFunction(cue, currentTime, style, seekToTime, modifier, progressFraction, scaleOverride, forceFull, forceActiveStyle, rtl, $changed);
        }
    }

    /**
     * Builds the cue list from lines and keeps it until lines changes. Clock, position tracker,
     * scroll state, layout metrics and both scroll flags are recreated whenever that cue list
     * changes. Effects keyed on these values run alongside, and the container's content is
     * VerseListContent built from all of them. The active index comes from two derived states over
     * the clock and the cue list.
     */
    public static final void drawLyricsList(final List lines, final List plain, final Callback currentTime, final boolean overlayActive, final ComposeFunction overlay, final Modifier2 modifier, final ComposeFunction style, final boolean syntheticEndCue, Composer $composer, final int $changed) {
        final ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1456064315);
        final int n = $changed | (composer.changed(lines) ? 4 : 2) | (composer.changed(plain) ? 32 : 16) | (composer.changedInstance(currentTime) ? 256 : 128) | (composer.changedBoolean(overlayActive) ? 2048 : 1024)
                | (composer.changedInstance(overlay) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536) | (composer.changedInstance(style) ? 1048576 : 524288)
                | (composer.changedBoolean(syntheticEndCue) ? 8388608 : 4194304);
        // 0x492493 covers bit 0 and the low bit of each of the eight slots; 0x492492 is the
        // all-unchanged value that skips.
        if (composer.shouldExecute(n & 0x1, (n & 0x492493) != 4793490)) {
            // animateArt holds the previewMode local; when true it turns off b5 below and is
            // passed to the scroll effect and the list content.
            final boolean animateArt = (Boolean) composer.consume(UiLocals.previewMode);
            final int linesBits = n & 0xE;
            // The cue list is rebuilt only when lines' slot reads exactly 4.
            final boolean b = linesBits == 4;
            Object parseCueDocument = composer.rememberedValue();
            final EmptyMarker emptyValues$a = EmptyValues.empty;
            if (b || parseCueDocument == emptyValues$a) {
                // First pass: one cue per line with text or words, and an empty cue for a blank
                // line that is last or whose next line starts at least 4000 ms later; other blank
                // lines are dropped. The capacity leaves room for a few extra cues.
                final ArrayList result = new ArrayList<>(lines.size() + 4);
                final Iterator iterator = lines.iterator();
                int size = 0;
                while (iterator.hasNext()) {
                    final Object next2 = iterator.next();
                    final int n2 = size + 1;
                    // size counts up from 0, so it turns negative only after int overflow, which
                    // is then reported through throwIndexOverflow.
                    if (size < 0) {
                        Indexes.throwIndexOverflow();
                        throw null;
                    }
                    final LyricsLine lyricsLine = (LyricsLine) next2;
                    // a is the time of the line right after this one, blank or not, and is used
                    // only for the blank-line case.
                    final LyricsLine lyricsLine2 = (LyricsLine) StringOpsKt.getOrNull(n2, lines);
                    final Long a;
                    if (lyricsLine2 != null) {
                        a = lyricsLine2.time;
                    }
                    else {
                        a = null;
                    }
                    // A line with blank text but non-empty words still yields a cue.
                    if (!StringChecks.isBlank(lyricsLine.text) || !lyricsLine.words.isEmpty()) {
                        // the next line with text ends this one
                        final Iterator iterator2 = StringOpsKt.subListed(lines, n2).iterator();
                        // Scans forward for the first later line with non-blank text; lines that
                        // only have words do not count. Example: lines at 1000, 3000 (blank) and
                        // 5000 give the first cue the end time 5000.
                        Object next3;
                        do {
                            if (!iterator2.hasNext()) {
                                next3 = null;
                                break;
                            }
                            next3 = iterator2.next();
                        } while (StringChecks.isBlank(((LyricsLine) next3).text));
                        final LyricsLine nextConcrete = (LyricsLine) next3;
                        final Long nextTime = nextConcrete != null ? Long.valueOf(nextConcrete.time) : null;
                        // parseCueDocument gets the line, its index in lines rather than in
                        // result, and the next text line's time, or null when none follows.
                        result.add(SubtitleCueKt.parseCueDocument(lyricsLine, size, nextTime));
                    }
                    else if (a == null || a - lyricsLine.time >= 4000L) {
                        // A blank line becomes an empty cue at its own time, for example a blank
                        // line at 10000 followed by a line at 15000 (gap 5000 ≥ 4000), or a blank
                        // last line.
                        result.add(new SubtitleCue(lyricsLine.time, "", null, null, null, false, size, null, 188));
                    }
                    size = n2;
                }
                // An empty result is stored as is, so no leading filler cue is added when lines
                // has no usable entries.
                if (result.isEmpty()) {
                    parseCueDocument = result;
                }
                else {
                    // insert empty gap cues before a late first line and between lines far apart
                    final ArrayList result2 = new ArrayList<>(result.size() + 4);
                    // Second pass: an empty cue at 0 is prepended when the first cue is not a gap
                    // and starts at 4000 ms or later; a first line at 12000 gets one, a first line
                    // at 3000 does not.
                    if (!((SubtitleCue) StringOpsKt.first(result)).isGap() && ((SubtitleCue) StringOpsKt.first(result)).startTime >= 4000L) {
                        result2.add(new SubtitleCue(0L, "", null, null, null, false, 0, null, 252));
                    }
                    final int count = result.size();
                    int n4 = 0;
                    int k = 0;
                    while (k < count) {
                        final Object next4 = result.get(k);
                        k++;
                        final int n5 = n4 + 1;
                        if (n4 < 0) {
                            Indexes.throwIndexOverflow();
                            throw null;
                        }
                        final SubtitleCue subtitleCue = (SubtitleCue) next4;
                        result2.add(subtitleCue);
                        final SubtitleCue subtitleCue2 = (SubtitleCue) StringOpsKt.getOrNull(n5, result);
                        // A filler cue at the current cue's end goes in when both neighbours are
                        // not gaps, the current cue has an end time greater than its start, and
                        // the next starts at least 4000 ms after that end. Example: end 20000 and
                        // next start 26000 give a filler at 20000; next start 23000 gives none.
                        if (subtitleCue2 != null && !subtitleCue.isGap() && !subtitleCue2.isGap() && subtitleCue.hasEndTime() && subtitleCue2.startTime - subtitleCue.endTime() >= 4000L && subtitleCue.endTime() > subtitleCue.startTime) {
                            result2.add(new SubtitleCue(subtitleCue.endTime(), "", null, null, null, false, 0, null, 252));
                        }
                        n4 = n5;
                    }
                    parseCueDocument = result2;
                }
                // The finished list is remembered until lines changes again.
                composer.updateRememberedValue(parseCueDocument);
            }
            final List list2 = (List) parseCueDocument;
            final boolean f = composer.changed(lines);
            Object o = composer.rememberedValue();
            if (f || o == emptyValues$a) {
                // A fresh state holding plain is created whenever lines changes, so the effect
                // below starts from the new list.
                o = StateFactory.mutableStateOf(plain);
                composer.updateRememberedValue(o);
            }
            final SettableValue settableValue = (SettableValue) o;
            final boolean f2 = composer.changed(lines);
            Object o2 = composer.rememberedValue();
            if (f2 || o2 == emptyValues$a) {
                // The animatable starts at 1 when plain has entries and at 0 otherwise, with 0.01
                // as its second argument.
                o2 = Preconditions.animatable(!plain.isEmpty() ? 1.0f : 0.0f, 0.01f);
                composer.updateRememberedValue(o2);
            }
            final Animatable2 alphaAnim = (Animatable2) o2;
            // The (bits ^ 0x30) > 32 test asks the composer only when plain's slot is undecided or
            // carries bit 0x40; a slot already marked changed (bits & 0x30 == 0x20) counts as
            // changed without a check. The task is also rebuilt for a new state or animatable
            // object.
            final boolean b3 = ((n & 0x70 ^ 0x30) > 32 && composer.changedInstance(plain) || (n & 0x30) == 0x20) | composer.changed(settableValue) | composer.changedInstance(alphaAnim);
            Object rememberedValue4 = composer.rememberedValue();
            if (b3 || rememberedValue4 == emptyValues$a) {
                // CloudBackupTask captures plain, the plain-list state and the animatable; it runs
                // as an effect keyed on lines and plain, so it restarts when either changes.
                final CloudBackupTask r1 = new CloudBackupTask(plain, settableValue, alphaAnim, null, (byte) 9);
                composer.updateRememberedValue(r1);
                rememberedValue4 = r1;
            }
            MathUtils.launchedEffect2(lines, plain, (EffectFunction) rememberedValue4, composer);
            final boolean f3 = composer.changed(lines);
            Object progressHolder = composer.rememberedValue();
            if (f3 || progressHolder == emptyValues$a) {
                // ProgressHolder pairs the animatable's handle with the plain-list state; reading
                // its state on the next line makes this composable recompose when that value
                // changes.
                progressHolder = new ProgressHolder(alphaAnim.handle, settableValue);
                composer.updateRememberedValue(progressHolder);
            }
            final ProgressHolder j4 = (ProgressHolder) progressHolder;
            final List list3 = (List) j4.state.getValue();
            final Boolean endCue = syntheticEndCue;
            // VerseLyricsContent captures syntheticEndCue, list3, lines and the cue list; it is
            // rebuilt when lines' or syntheticEndCue's slot reads changed, or when list3 or the
            // cue list is a new instance.
            final boolean r$30 = linesBits == 4 | ((n & 0x1C00000) == 8388608 | composer.changedInstance(list3)) | composer.changedInstance(list2);
            Object recomposeObserver = composer.rememberedValue();
            if (r$30 || recomposeObserver == emptyValues$a) {
                recomposeObserver = new VerseLyricsContent(syntheticEndCue, list3, lines, list2, null);
                composer.updateRememberedValue(recomposeObserver);
            }
            // produceState starts from DefaultSection.defaultInstance and is keyed on the cue
            // list, list3 and syntheticEndCue; the flags move syntheticEndCue's slot (0x1C00000 >>
            // 12 = 0x1C00) to the fourth key and set 6 in the first slot.
            final SettableValue j5 = RecomposeObserver.produceState(DefaultSection.defaultInstance, list2, list3, endCue, (EffectFunction) recomposeObserver, composer, n >> 12 & 0x1C00 | 6);
            // Shifting by 3 moves every slot down one place: currentTime's 0x380 becomes 0x70 and
            // overlayActive's 0x1C00 becomes 0x380, the positions the effect keys below test.
            final int shiftedFlags = n >> 3;
            final int overlayBits = shiftedFlags & 0x380;
            final boolean f4 = composer.changed(list2);
            Object qz = composer.rememberedValue();
            if (f4 || qz == emptyValues$a) {
                // currentTime is read once, when the cue list changes; the UpdatePlaybackState
                // clock is seeded with that value and is not recreated on later readings.
                final long longValue = ((Number) currentTime.invoke()).longValue();
                final Clock2 clock = new UpdatePlaybackState(longValue);
                composer.updateRememberedValue(clock);
                qz = clock;
            }
            final Clock2 currentTime2 = (Clock2) qz;
            final boolean f5 = composer.changed(list2);
            Object mirroredClassInfo = composer.rememberedValue();
            if (f5 || mirroredClassInfo == emptyValues$a) {
                // Each new cue list gets a fresh DampedValueTracker.
                mirroredClassInfo = new DampedValueTracker();
                composer.updateRememberedValue(mirroredClassInfo);
            }
            final DampedValueTracker currentPlayerTime = (DampedValueTracker) mirroredClassInfo;
            final Boolean overlayKey = overlayActive;
            // The clock effect is rebuilt for a new tracker or clock object, or when overlayActive
            // or currentTime changes according to their slots or a composer check.
            final boolean g = composer.changedInstance(currentPlayerTime) | ((overlayBits ^ 0x180) > 256 && composer.changedBoolean(overlayActive) || (shiftedFlags & 0x180) == 256) | composer.changed(currentTime2);
            final boolean r$31 = ((shiftedFlags & 0x70 ^ 0x30) > 32 && composer.changed(currentTime) || (shiftedFlags & 0x30) == 32) | g;
            Object rememberedValue9 = composer.rememberedValue();
            if (r$31 || rememberedValue9 == emptyValues$a) {
                final OverlayClockEffect contentPositionObserver = new OverlayClockEffect(currentPlayerTime, overlayActive, currentTime2, currentTime, null, (byte) 2);
                composer.updateRememberedValue(contentPositionObserver);
                rememberedValue9 = contentPositionObserver;
            }
            // Keyed on the tracker and overlayActive, so toggling overlayActive restarts the
            // effect.
            MathUtils.launchedEffect2(currentPlayerTime, overlayKey, (EffectFunction) rememberedValue9, composer);
            final boolean f6 = composer.changed(list2);
            Object rememberedValue10 = composer.rememberedValue();
            if (f6 || rememberedValue10 == emptyValues$a) {
                // hasAlignedEnd is true when any cue has alignedEnd; it is computed once per cue
                // list and stays false for an empty list.
                boolean anyAlignedEnd = false;
                if (!list2.isEmpty()) {
                    final Iterator iterator4 = list2.iterator();
                    while (iterator4.hasNext()) {
                        if (((SubtitleCue) iterator4.next()).alignedEnd) {
                            anyAlignedEnd = true;
                            break;
                        }
                    }
                }
                rememberedValue10 = anyAlignedEnd;
                composer.updateRememberedValue(rememberedValue10);
            }
            final boolean hasAlignedEnd = (Boolean) rememberedValue10;
            // b5 needs API level 31 or later and is off in preview mode.
            final boolean b5 = !animateArt && Build.VERSION.SDK_INT >= 31;
            final boolean f7 = composer.changed(list2);
            Object derivedState$a = composer.rememberedValue();
            if (f7 || derivedState$a == emptyValues$a) {
                // Both derived states read the clock and the cue list and are recreated only for a
                // new cue list.
                derivedState$a = DerivedState.derivedStateOf(new ListDerived(list2, currentTime2));
                composer.updateRememberedValue(derivedState$a);
            }
            final FloatState overlAnim = (FloatState) derivedState$a;
            // overlAnim yields a list; its first entry, or -1 when the list is empty, becomes
            // intValue.
            final Integer n7 = (Integer) StringOpsKt.firstOrNull((List) overlAnim.getValue());
            final int intValue = n7 != null ? n7.intValue() : -1;
            final boolean f8 = composer.changed(list2);
            Object derivedState$a2 = composer.rememberedValue();
            if (f8 || derivedState$a2 == emptyValues$a) {
                derivedState$a2 = DerivedState.derivedStateOf(new ListDerived(currentTime2, list2));
                composer.updateRememberedValue(derivedState$a2);
            }
            final FloatState fadeAnim = (FloatState) derivedState$a2;
            final int v4;
            // v4 prefers the second derived index and falls back to intValue when that is
            // negative; a derived -1 with a first entry of 7 gives 7, and both absent give -1.
            if (((Number) fadeAnim.getValue()).intValue() >= 0) {
                v4 = ((Number) fadeAnim.getValue()).intValue();
            }
            else {
                v4 = intValue;
            }
            final boolean f9 = composer.changed(list2);
            Object scrollState = composer.rememberedValue();
            if (f9 || scrollState == emptyValues$a) {
                // Scroll position, layout metrics and both scroll flags are recreated for each new
                // cue list, so a new list starts at item 0, offset 0.
                scrollState = new ListScrollState(0, 0);
                composer.updateRememberedValue(scrollState);
            }
            final ListScrollState transferState = (ListScrollState) scrollState;
            final boolean f10 = composer.changed(list2);
            Object layoutMetrics = composer.rememberedValue();
            if (f10 || layoutMetrics == emptyValues$a) {
                layoutMetrics = new LayoutMetrics();
                composer.updateRememberedValue(layoutMetrics);
            }
            final LayoutMetrics timerJob = (LayoutMetrics) layoutMetrics;
            Object f11 = composer.rememberedValue();
            if (f11 == emptyValues$a) {
                // The coroutine scope is remembered once and survives cue list changes.
                f11 = MathUtils.rememberCoroutineScope(composer);
                composer.updateRememberedValue(f11);
            }
            final EffectScope updateScope = (EffectScope) f11;
            final boolean f12 = composer.changed(list2);
            Object o3 = composer.rememberedValue();
            if (f12 || o3 == emptyValues$a) {
                o3 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(o3);
            }
            final SettableValue userScrolling = (SettableValue) o3;
            final boolean f13 = composer.changed(list2);
            Object o4 = composer.rememberedValue();
            if (f13 || o4 == emptyValues$a) {
                o4 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(o4);
            }
            final SettableValue isScrolling = (SettableValue) o4;
            // The MediaTask effect is keyed on userScrolling's current value, so it restarts
            // whenever that flag flips; it is rebuilt when style's slot reads 0x100000 or the
            // state object changes.
            final Boolean scrollingKey = ((Boolean) userScrolling.getValue()).booleanValue();
            final boolean r$32 = (n & 0x380000) == 0x100000 | composer.changed(userScrolling);
            Object rememberedValue18 = composer.rememberedValue();
            if (r$32 || rememberedValue18 == emptyValues$a) {
                rememberedValue18 = new MediaTask(style, userScrolling, null, (byte) 20);
                composer.updateRememberedValue(rememberedValue18);
            }
            MathUtils.launchedEffect1(composer, (EffectFunction) rememberedValue18, scrollingKey);
            final boolean r$33 = composer.changed(transferState) | composer.changed(userScrolling);
            Object rememberedValue19 = composer.rememberedValue();
            if (r$33 || rememberedValue19 == emptyValues$a) {
                rememberedValue19 = new ScrollLambda(transferState, userScrolling, null, (byte) 4);
                composer.updateRememberedValue(rememberedValue19);
            }
            // Keyed on transferState, so ScrollLambda restarts only when a new scroll state is
            // created for a new cue list.
            MathUtils.launchedEffect1(composer, (EffectFunction) rememberedValue19, transferState);
            // rememberUpdated keeps the latest v4 readable inside the derived state, which is
            // rebuilt only for a new scroll state.
            final SettableValue s = StateFactory.rememberUpdated(v4, composer);
            final boolean f14 = composer.changed(transferState);
            Object derivedState$a3 = composer.rememberedValue();
            if (f14 || derivedState$a3 == emptyValues$a) {
                derivedState$a3 = DerivedState.derivedStateOf(new ScrollIndexLambda(transferState, s, (byte) 1));
                composer.updateRememberedValue(derivedState$a3);
            }
            // The VerseOpacity effect restarts whenever userScrolling, scrolledAway, the
            // scroll-in-progress flag or overlayActive changes value.
            final Object[] keys = new Object[4];
            final FloatState scrolledAway = (FloatState) derivedState$a3;
            keys[0] = (Boolean) userScrolling.getValue();
            keys[1] = (Boolean) scrolledAway.getValue();
            keys[2] = transferState.scrollableState.isScrollInProgress();
            keys[3] = overlayActive;
            final int overlayFlagBits = n & 0x1C00;
            // overlayFlagBits is overlayActive's slot; 2048 means changed.
            final boolean z9 = overlayFlagBits == 2048 | composer.changed(userScrolling) | composer.changed(scrolledAway) | composer.changed(transferState);
            Object rememberedValue20 = composer.rememberedValue();
            if (z9 || rememberedValue20 == emptyValues$a) {
                final VerseOpacity verseOpacity = new VerseOpacity(overlayActive, transferState, userScrolling, scrolledAway, null);
                composer.updateRememberedValue(verseOpacity);
                rememberedValue20 = verseOpacity;
            }
            MathUtils.launchedEffectN(keys, (EffectFunction) rememberedValue20, composer);
            final Boolean b6 = (Boolean) userScrolling.getValue();
            final Boolean scrollInProgress = transferState.scrollableState.isScrollInProgress();
            final Boolean b7 = overlayActive;
            final boolean r$34 = overlayFlagBits == 2048 | composer.changed(userScrolling) | composer.changed(transferState);
            Object rememberedValue21 = composer.rememberedValue();
            if (r$34 || rememberedValue21 == emptyValues$a) {
                // ScrollReturnEffect captures overlayActive, the scroll state and userScrolling,
                // and restarts when userScrolling, scroll-in-progress or overlayActive changes
                // value.
                final ScrollReturnEffect shieldCheck = new ScrollReturnEffect(overlayActive, transferState, userScrolling, null, (byte) 7);
                composer.updateRememberedValue(shieldCheck);
                rememberedValue21 = shieldCheck;
            }
            MathUtils.launchedEffect3(b6, scrollInProgress, b7, (EffectFunction) rememberedValue21, composer);
            final Integer v5 = v4;
            final Boolean b8 = (Boolean) userScrolling.getValue();
            // AnimateScrollToItem captures the target index v4, cue list, scroll state, preview
            // flag, layout metrics, clock, scope and both scroll flags; it is rebuilt when any of
            // them changes and restarts when v4, userScrolling or the cue list changes.
            final boolean n11 = composer.changed(userScrolling) | composer.changedInstance(list2) | composer.changedInt(v4) | composer.changed(transferState) | composer.changed(isScrolling) | composer.changedBoolean(animateArt)
                    | composer.changed(timerJob) | composer.changed(currentTime2) | composer.changedInstance(updateScope);
            Object rememberedValue22 = composer.rememberedValue();
            if (n11 || rememberedValue22 == emptyValues$a) {
                rememberedValue22 = new AnimateScrollToItem(v4, list2, transferState, animateArt, timerJob, currentTime2, updateScope, userScrolling, isScrolling, null);
                composer.updateRememberedValue(rememberedValue22);
            }
            MathUtils.launchedEffect3(v5, b8, list2, (EffectFunction) rememberedValue22, composer);
            // The container gets the caller's modifier; the flags move modifier's slot (0x70000 >>
            // 15 = 0xE) into the first slot and mark the fourth slot static with 0xC00.
            ContainerLayouts.container(modifier, null,
                    MathUtils.composableLambda(890499375,
                    new VerseListContent(transferState, list2, intValue, overlAnim, b5, userScrolling, currentTime2, overlay, j5, j4, v4, hasAlignedEnd, animateArt, timerJob), composer), composer,
                    n >> 15 & 0xE | 0xC00, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope t = composer.endRestartGroup();
        if (t != null) {
            t.block = new LyricsListRestartFunction(lines, plain, currentTime, overlayActive, overlay, modifier, style, syntheticEndCue, $changed);
        }
    }

    /**
     * Draws one list entry as a column: the head line in a copy of baseStyle, an optional tail
     * line for nextCue in tailStyle, and an optional line for the cue's secondaryCue in a smaller
     * copy of the head style. A scale spring and a glow value shape the head line; a secondary cue
     * also gets a visibility animatable driven by VerseDimFunction. Pointer input keyed on the cue
     * goes on the whole column.
     */
    public static final void drawVerseItem(final int index, final SubtitleCue currentCue, final SubtitleCue nextCue, final TextStyle3 tailStyle, final StateValue userScaleState, final Clock2 currentTime, final boolean focusedBoost, final boolean forceDimmed, final int activeIndex, final boolean rtl, final boolean scrollCacheReady, final boolean autoEmphasis, final boolean updateCacheAfterActiveAnimation, final Callback seekToTime, final Modifier2 gapBackground, final ScrollAnimator timerJob, final kotlin.jvm.functions.Function1 tailHeight, Composer $composer, final int $changed) {
        // currentCue is dereferenced before any group starts, so it must not be null.
        final SubtitleCue f = currentCue.secondaryCue;
        final ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-620978211);
        int realDpScale;
        if (($changed & 0x6) == 0x0) {
            realDpScale = $changed | (composer.changedInt(index) ? 4 : 2);
        }
        else {
            realDpScale = $changed;
        }
        if (($changed & 0x30) == 0x0) {
            realDpScale |= ((($changed & 0x40) == 0x0 ? composer.changed(currentCue) : composer.changedInstance(currentCue)) ? 32 : 16);
        }
        if (($changed & 0x180) == 0x0) {
            realDpScale |= ((($changed & 0x200) == 0x0 ? composer.changed(nextCue) : composer.changedInstance(nextCue)) ? 256 : 128);
        }
        if (($changed & 0xC00) == 0x0) {
            realDpScale |= (composer.changed(tailStyle) ? 2048 : 1024);
        }
        if (($changed & 0x6000) == 0x0) {
            realDpScale |= (composer.changed(userScaleState) ? 16384 : 8192);
        }
        if (($changed & 0x30000) == 0x0) {
            realDpScale |= (composer.changed(currentTime) ? 131072 : 65536);
        }
        if (($changed & 0x180000) == 0x0) {
            realDpScale |= (composer.changedBoolean(focusedBoost) ? 1048576 : 524288);
        }
        if (($changed & 0xC00000) == 0x0) {
            realDpScale |= (composer.changedBoolean(forceDimmed) ? 8388608 : 4194304);
        }
        if (($changed & 0x6000000) == 0x0) {
            realDpScale |= (composer.changedInt(activeIndex) ? 67108864 : 33554432);
        }
        if (($changed & 0x30000000) == 0x0) {
            realDpScale |= (composer.changedBoolean(rtl) ? 536870912 : 268435456);
        }
        // Second changed word for the seven arguments that do not fit in the first:
        // scrollCacheReady 0xE, autoEmphasis 0x70, updateCacheAfterActiveAnimation 0x380,
        // seekToTime 0x1C00, gapBackground 0xE000, timerJob 0x70000, tailHeight 0x380000; every
        // slot comes from a composer check, none from the caller.
        final int realDpScale2 = (composer.changedBoolean(scrollCacheReady) ? 4 : 2) | (composer.changedBoolean(autoEmphasis) ? 32 : 16) | (composer.changedBoolean(updateCacheAfterActiveAnimation) ? 256 : 128)
                | (composer.changedInstance(seekToTime) ? 2048 : 1024) | (composer.changed(gapBackground) ? 16384 : 8192) | (composer.changed(timerJob) ? 131072 : 65536) | (composer.changedInstance(tailHeight) ? 1048576 : 524288);
        // Runs when forced or when any slot in either word is not marked unchanged.
        if (composer.shouldExecute(realDpScale & 0x1, (realDpScale & 0x12492493) != 306783378 || (realDpScale2 & 0x92493) != 599186)) {
            // The head line goes to the end side only when rtl is true and the cue has alignedEnd;
            // otherwise it stays at the start side.
            final boolean cursorHorizontal = rtl && currentCue.alignedEnd;
            final int maxLines = cursorHorizontal ? 2 : 1;
            final TextStyle3 textStyle = TextStyle3.copyStyle(LyricsVerseLayout.baseStyle, 0L, 0L, null, null, null, null, 0L, null, maxLines, 0L, 0, 16744447);
            Object o = composer.rememberedValue();
            final EmptyMarker emptyValues$a = EmptyValues.empty;
            if (o == emptyValues$a) {
                o = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(o);
            }
            final FloatState activePreScale = (SettableValue) o;
            // Target scale is 0.96 while activePreScale is true, otherwise 1.0 for a focused entry
            // and 0.98 for the rest; the spring's first parameter is 0.24 in the pressed case and
            // 0.4 otherwise.
            final float targetValue = ((Boolean) activePreScale.getValue()).booleanValue() ? 0.96f : focusedBoost ? 1.0f : 0.98f;
            final EasingCurve easing = Easings.STANDARD;
            final FloatState animateScale = FloatAnimations.animateFloat(targetValue, Easings.spring(((Boolean) activePreScale.getValue()).booleanValue() ? 0.24f : 0.4f, 1.0f, 0.0005f),
                    "verseScale", composer, 3072);
            // The glow target is 0.62 only when focusedBoost and autoEmphasis are on and
            // scrollCacheReady is off, else 0; the animated value becomes the head line's
            // progressFraction.
            final FloatState keepCacheReady = FloatAnimations.animateFloat(focusedBoost && autoEmphasis && !scrollCacheReady ? 0.62f : 0.0f, Easings.spring(0.42f, 1.0f, 0.005f), "verseGlow", composer, 3072);
            AnimationHandle r1;
            // With no secondary cue an empty group under its own key keeps slot positions stable,
            // and r1 stays null.
            if (f == null) {
                composer.startReplaceGroup(-1136638133);
                composer.end(false);
                r1 = null;
            }
            else {
                composer.startReplaceGroup(-1136638132);
                // Default visibility of the secondary line: the focused entry or the one at
                // activeIndex; b marks entries before activeIndex.
                boolean shown = focusedBoost || index == activeIndex;
                final boolean b = index < activeIndex;
                // Rearranges slots for the checks below: currentTime's 0x70000 >> 12 lands in 0x70
                // and updateCacheAfterActiveAnimation's 0x380 << 6 lands in 0xE000, with 8 set in
                // the first slot.
                final int effectFlags = 8 | realDpScale >> 12 & 0x70 | realDpScale2 << 6 & 0xE000;
                final boolean b3 = composer.changed(f) | ((effectFlags & 0x70 ^ 0x30) > 32 && composer.changed(currentTime) || (effectFlags & 0x30) == 32);
                Object rememberedValue2 = composer.rememberedValue();
                if (b3 || rememberedValue2 == emptyValues$a) {
                    rememberedValue2 = DerivedState.derivedStateOf(new CueTimeDerived(currentTime, f, (byte) 0));
                    composer.updateRememberedValue(rememberedValue2);
                }
                final FloatState holdProgress = (FloatState) rememberedValue2;
                // With word timing, the derived CueTimeDerived kind 0 value replaces the default
                // visibility.
                if (f.hasWordTiming()) {
                    shown = (Boolean) holdProgress.getValue();
                }
                final boolean b4 = composer.changed(f);
                Object o2 = composer.rememberedValue();
                if (b4 || o2 == emptyValues$a) {
                    // The animatable starts at 1 or 0 from the first value of shown and is
                    // recreated only when the secondary cue changes.
                    o2 = Preconditions.animatable(shown ? 1.0f : 0.0f, 0.01f);
                    composer.updateRememberedValue(o2);
                }
                final Animatable2 t = (Animatable2) o2;
                final Boolean shownKey = shown;
                final Boolean updateKey = updateCacheAfterActiveAnimation;
                final boolean b7 = ((effectFlags & 0xE000 ^ 0x6000) > 16384 && composer.changedBoolean(updateCacheAfterActiveAnimation) || (effectFlags & 0x6000) == 16384) | composer.changedInstance(t)
                        | composer.changedBoolean(shown) | composer.changedBoolean(b);
                Object rememberedValue4 = composer.rememberedValue();
                if (b7 || rememberedValue4 == emptyValues$a) {
                    rememberedValue4 = new VerseDimFunction(updateCacheAfterActiveAnimation, t, shown, b, null);
                    composer.updateRememberedValue(rememberedValue4);
                }
                // Keyed on shown and updateCacheAfterActiveAnimation; VerseDimFunction also
                // captures the animatable and b, and is rebuilt when any of these changes.
                MathUtils.launchedEffect2(shownKey, updateKey, (EffectFunction) rememberedValue4, composer);
                // r1 carries the animatable's handle into the secondary line's modifier.
                r1 = t.handle;
                composer.end(false);
            }
            final ModifierCompanion base = ModifierCompanion.instance;
            final Modifier2 fullWidth = Padding.fillMaxWidth(base, 1.0f);
            final float row = LyricsVerseLayout.rowHeight;
            // In rtl layout, rowHeight (44) is reserved on the first side for an end-aligned head
            // line and on the third side for a start-aligned one; outside rtl both are 0.
            final Modifier2 m = BaseState.paddingSides(fullWidth, rtl && cursorHorizontal ? row : 0.0f, 0.0f, rtl && !cursorHorizontal ? row : 0.0f, 0.0f, 10);
            // VerseScaleFunction is rebuilt when the scale animation, the alignment, seekToTime
            // (0x800), updateCacheAfterActiveAnimation (0x100), timerJob (0x20000) or index (0x4)
            // changes.
            final boolean b8 = composer.changed(animateScale) | composer.changedBoolean(cursorHorizontal) | (realDpScale2 & 0x1C00) == 0x800 | (realDpScale2 & 0x380) == 0x100
                    | (realDpScale2 & 0x70000) == 0x20000 | (realDpScale & 0xE) == 0x4;
            Object rd1 = composer.rememberedValue();
            if (b8 || rd1 == emptyValues$a) {
                final VerseScaleFunction scaleFunction = new VerseScaleFunction(cursorHorizontal, seekToTime, updateCacheAfterActiveAnimation, timerJob, index, animateScale);
                composer.updateRememberedValue(scaleFunction);
                rd1 = scaleFunction;
            }
            // gapBackground is chained after the scale layer, so it comes after that layer in the
            // modifier chain.
            final Modifier2 gc = Preconditions.graphicsLayer(m, (ComposeFunction) rd1).then(gapBackground);
            final int tailChanged = (realDpScale2 & 0x380000) == 0x100000 ? 1 : 0;
            // VerseTailClick is rebuilt when currentCue's slot reads 32, when bit 0x40 is set and
            // the cue is a new instance, or when tailHeight's slot reads 0x100000.
            final int r$8 = ((realDpScale & 0x70) != 32 && ((realDpScale & 0x40) == 0x0 || !composer.changedInstance(currentCue)) ? 0 : 1) | tailChanged;
            Object rememberedValue6 = composer.rememberedValue();
            if (r$8 != 0 || rememberedValue6 == emptyValues$a) {
                // VerseTailClick captures activePreScale, which sets the 0.96 scale target above,
                // along with tailHeight and the cue.
                rememberedValue6 = new VerseTailClick(activePreScale, tailHeight, currentCue, (byte) 5);
                composer.updateRememberedValue(rememberedValue6);
            }
            final Modifier2 modifier = PointerInputs.pointerInput(gc, currentCue, (PointerInputEventHandler) rememberedValue6);
            // Column children align to the end for an end-aligned head line and to the start
            // otherwise.
            final Alignment2 alignment = cursorHorizontal ? Alignments.end : Alignments.start;
            final ColumnLayoutPolicy v4 = ColumnHelper.columnPolicy(StateFactory.top, alignment, composer, 0);
            final int n16 = Long.hashCode(composer.compoundKeyHash);
            final ComposeSlot l = composer.currentCompositionLocalMap();
            final Modifier2 modifier2 = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            SharedHelpers.setNodeValue(composer, NodeSetters.measurePolicy, v4);
            SharedHelpers.setNodeValue(composer, NodeSetters.localMap, l);
            final Integer hash = n16;
            SharedHelpers.setNodeValue(composer, NodeSetters.compositeKeyHash, hash);
            SharedHelpers.updateCompositeKey(composer);
            SharedHelpers.setNodeValue(composer, NodeSetters.modifier, modifier2);
            // Reading keepCacheReady here makes this body recompose on each frame of the glow
            // animation.
            final float floatValue3 = ((Number) keepCacheReady.getValue()).floatValue();
            final Modifier2 gc2 = Padding.fillMaxWidth(base, 1.0f);
            // These shifts move slots into drawVerseText's positions: currentTime 0x70000 >> 12 to
            // 0x70, focusedBoost 0x380000 >> 9 to 0x1C00, forceDimmed 0x1C00000 >> 9 to 0xE000,
            // scrollCacheReady 0xE << 15 to 0x70000.
            final int timeFlags = realDpScale >> 12 & 0x70;
            final int shifted = realDpScale >> 9;
            final int boostFlags = shifted & 0x1C00;
            final int dimFlags = shifted & 0xE000;
            final int cacheFlags = realDpScale2 << 15 & 0x70000;
            final float g = LyricsVerseLayout.gapMedium;
            // Head line: gapMedium as scaleOverride and the negation of
            // updateCacheAfterActiveAnimation as the last boolean. The flags move currentCue's
            // 0x70 >> 3 to 0xE, mark the constant scaleOverride static with 0xC00000, and mark the
            // modifier static with 6.
            drawVerseText(currentCue, currentTime, textStyle, focusedBoost, forceDimmed, scrollCacheReady, floatValue3, g, cursorHorizontal, !updateCacheAfterActiveAnimation, gc2, composer,
                    realDpScale >> 3 & 0xE | 0xC00008 | timeFlags | boostFlags | dimFlags | cacheFlags, 6);
            if (nextCue == null) {
                composer.startReplaceGroup(-314986932);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-314986931);
                // The tail style keeps tailStyle but takes the head style's textAlign, so tail and
                // head are aligned the same way.
                final TextStyle3 textStyle2 = TextStyle3.copyStyle(tailStyle, 0L, 0L, null, null, null, null, 0L, null, textStyle.paragraphStyle.textAlign, 0L, 0, 16744447);
                // Tail modifier: full width, a pointer modifier from ScaleModifierFunction over
                // userScaleState, gapMedium padding on three sides, then an upward offset of
                // indentSize (6).
                final Modifier2 modifier3 = Offsets.offset(BaseState.paddingSides(AppUtils2.applyPointerModifier(Padding.fillMaxWidth(base, 1.0f), new ScaleModifierFunction(userScaleState, (byte) 2)), g, 0.0f, g, g, 2), 0.0f, -LyricsVerseLayout.indentSize);
                Object transformTarget = composer.rememberedValue();
                if (transformTarget == emptyValues$a) {
                    transformTarget = new ComposeModifierLambda((byte) 20);
                    composer.updateRememberedValue(transformTarget);
                }
                // Tail and secondary lines pass 0 for progressFraction and scaleOverride and false
                // for the last boolean, so 0x30D80008 marks those three slots static and keeps the
                // cue's 0x8 bit.
                drawVerseText(nextCue, currentTime, textStyle2, focusedBoost, forceDimmed, scrollCacheReady, 0.0f, 0.0f, cursorHorizontal, false, Preconditions.graphicsLayer(modifier3, (ComposeFunction) transformTarget), composer,
                        0x30D80008 | timeFlags | boostFlags | dimFlags | cacheFlags, 0);
                composer.end(false);
            }
            if (f == null) {
                composer.startReplaceGroup(-314386772);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-314386771);
                // Secondary style: the head style with lyricSizeSmall and lyricSizeLarge in place
                // of its size values.
                final TextStyle3 textStyle3 = TextStyle3.copyStyle(textStyle, 0L, LyricsVerseLayout.lyricSizeSmall, null, null, null, null, 0L, null, 0, LyricsVerseLayout.lyricSizeLarge, 0, 16646141);
                final Modifier2 c = Padding.fillMaxWidth(base, 1.0f);
                Modifier2 modifier4;
                // The bare modifier is used both when there is no animatable handle and when
                // applyPointerModifier returns null.
                if (r1 == null || (modifier4 = AppUtils2.applyPointerModifier(base, new VerseGapContent(r1, cursorHorizontal, (byte) 5))) == null) {
                    modifier4 = base;
                }
                final Modifier2 modifier5 = BaseState.paddingSides(c.then(modifier4), g, 0.0f, g, g, 2);
                Object transformTarget2 = composer.rememberedValue();
                if (transformTarget2 == emptyValues$a) {
                    transformTarget2 = new ComposeModifierLambda((byte) 21);
                    composer.updateRememberedValue(transformTarget2);
                }
                drawVerseText(f, currentTime, textStyle3, focusedBoost, forceDimmed, scrollCacheReady, 0.0f, 0.0f, cursorHorizontal, false, Preconditions.graphicsLayer(modifier5, (ComposeFunction) transformTarget2), composer,
                        0x30D80008 | timeFlags | boostFlags | dimFlags | cacheFlags, 0);
                composer.end(false);
            }
            // Closes the column node opened by startReusableNode.
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope t2 = composer.endRestartGroup();
        if (t2 != null) {
            // The restart block calls drawVerseItem again with the same seventeen arguments and
            // the caller's original $changed; realDpScale2 is always recomputed from composer
            // checks.
            t2.block = new VerseActiveState(index, currentCue, nextCue, tailStyle, userScaleState, currentTime, focusedBoost, forceDimmed, activeIndex, rtl, scrollCacheReady, autoEmphasis, updateCacheAfterActiveAnimation, seekToTime, gapBackground, timerJob, tailHeight, $changed);
        }
    }

    /**
     * Draws one line. A cue with word timing goes through drawVerse with a TailAlphaFunction
     * callback whose animated alpha targets 1 when lineFocused and 0.45 otherwise. Any other cue
     * draws as a single basicText whose colour source dims to 0.45 only when neither lineFocused
     * nor activeContext holds. In both paths scaleOverride adds padding when above 0.
     */
    public static final void drawVerseText(final SubtitleCue cue, final Clock2 currentTime, final TextStyle3 style, final boolean activeContext, final boolean lineFocused, final boolean recentSpikeActive, final float progressFraction, final float scaleOverride, final boolean forceFull, final boolean rtl, final Modifier2 modifier, Composer $composer, final int $changed, final int $changed1) {
        final ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(822230685);
        int realDpScale;
        if (($changed & 0x6) == 0x0) {
            realDpScale = ((($changed & 0x8) == 0x0 ? composer.changed(cue) : composer.changedInstance(cue)) ? 4 : 2) | $changed;
        }
        else {
            realDpScale = $changed;
        }
        if (($changed & 0x30) == 0x0) {
            realDpScale |= (composer.changed(currentTime) ? 32 : 16);
        }
        if (($changed & 0x180) == 0x0) {
            realDpScale |= (composer.changed(style) ? 256 : 128);
        }
        if (($changed & 0xC00) == 0x0) {
            realDpScale |= (composer.changedBoolean(activeContext) ? 2048 : 1024);
        }
        if (($changed & 0x6000) == 0x0) {
            realDpScale |= (composer.changedBoolean(lineFocused) ? 16384 : 8192);
        }
        if (($changed & 0x30000) == 0x0) {
            realDpScale |= (composer.changedBoolean(recentSpikeActive) ? 131072 : 65536);
        }
        if (($changed & 0x180000) == 0x0) {
            realDpScale |= (composer.changedFloat(progressFraction) ? 1048576 : 524288);
        }
        if (($changed & 0xC00000) == 0x0) {
            realDpScale |= (composer.changedFloat(scaleOverride) ? 8388608 : 4194304);
        }
        if (($changed & 0x6000000) == 0x0) {
            realDpScale |= (composer.changedBoolean(forceFull) ? 67108864 : 33554432);
        }
        if (($changed & 0x30000000) == 0x0) {
            realDpScale |= (composer.changedBoolean(rtl) ? 536870912 : 268435456);
        }
        int n;
        // The second word carries only modifier's slot; a nonzero value from the caller is kept,
        // and 0 triggers a composer check.
        if (($changed1 & 0x6) == 0x0) {
            n = $changed1 | (composer.changed(modifier) ? 4 : 2);
        }
        else {
            n = $changed1;
        }
        // Runs unless all ten slots of the first word read unchanged and the low two bits of the
        // second word equal exactly 2.
        if (composer.shouldExecute(realDpScale & 0x1, (realDpScale & 0x12492493) != 306783378 || (n & 0x3) != 0x2)) {
            final boolean n2 = cue.hasWordTiming();
            final EmptyMarker emptyValues$a = EmptyValues.empty;
            if (n2) {
                composer.startReplaceGroup(876143675);
                final float floatValue = lineFocused ? 1.0f : 0.45f;
                final EasingCurve easing = Easings.STANDARD;
                final FloatState ek = FloatAnimations.animateFloat(floatValue, Easings.spring(0.4f, 1.0f, 0.001f), "verseTail", composer, 3072);
                final boolean b = composer.changed(ek);
                Object rememberedValue = composer.rememberedValue();
                if (b || rememberedValue == emptyValues$a) {
                    rememberedValue = new TailAlphaFunction(ek, (byte) 20);
                    composer.updateRememberedValue(rememberedValue);
                }
                final Callback callback = (Callback) rememberedValue;
                final int shifted = realDpScale >> 3;
                // recentSpikeActive forces progressFraction to 0, which hides drawVerse's overlay,
                // and also clears the activeContext-derived eighth argument. The flags copy the
                // cue, time and style slots, move modifier's second-word slot to 0xE000, move
                // scaleOverride's 0x1C00000 >> 3 to 0x380000, and shift the last two boolean slots
                // three bits each way.
                drawVerse(cue, currentTime, style, callback, modifier, recentSpikeActive ? 0.0f : progressFraction, scaleOverride, activeContext && !recentSpikeActive, rtl, forceFull, composer,
                        realDpScale & 0xE | 0x8 | realDpScale & 0x70 | realDpScale & 0x380 | n << 12 & 0xE000 | 0x380000 & shifted | shifted & 0xE000000
                        | 0x70000000 & realDpScale << 3);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(876819878);
                // Without word timing, the line stays at full alpha when focused or in an active
                // context and otherwise targets 0.45.
                final float floatValue2 = !lineFocused && !activeContext ? 0.45f : 1.0f;
                final EasingCurve easing2 = Easings.STANDARD;
                final FloatState ek2 = FloatAnimations.animateFloat(floatValue2, Easings.spring(0.4f, 1.0f, 0.001f), "verseLit", composer, 3072);
                final String text = cue.text;
                final boolean b4 = composer.changed(ek2);
                Object rememberedValue2 = composer.rememberedValue();
                if (b4 || rememberedValue2 == emptyValues$a) {
                    rememberedValue2 = new DecoratorFunction(ek2, (byte) 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                final TextColorSource colorSource = (TextColorSource) rememberedValue2;
                final int paddingSign = DpCompare.compare(scaleOverride, 0.0f);
                final Modifier2 base = ModifierCompanion.instance;
                // The caller's modifier comes first, then the optional scaleOverride padding;
                // style's slot is passed through as in drawVerse.
                BasicTexts.basicText(text, modifier.then(paddingSign > 0 ? BaseState.padding(base, scaleOverride) : base), style, null, 0, false, 0, 0, colorSource, composer, realDpScale & 0x380, 760);
                composer.end(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope t = composer.endRestartGroup();
        if (t != null) {
            t.block = new VerseTextState(cue, currentTime, style, activeContext, lineFocused, recentSpikeActive, progressFraction, scaleOverride, forceFull, rtl, modifier, $changed, $changed1);
        }
    }

    /**
     * Returns the pause after the cue playing at currentTimeMs, clamped to 350..500 ms, or 350
     * when no cue has started yet or that cue is the last. Example: current cue ends at 4600 and
     * the next starts at 5000, giving 400; a 2000 ms gap gives 500 and an overlap gives 350.
     */
    public static final long getLineDuration(final long currentTimeMs, final List cues) {
        // Walking back from the end finds the last cue in list order whose startTime is at most
        // currentTimeMs; after previous(), nextIndex() is the index of the cue just returned.
        final ListIterator listIterator = cues.listIterator(cues.size());
        int index;
        while (true) {
            if (!listIterator.hasPrevious()) {
                index = -1;
                break;
            }
            if (((SubtitleCue) listIterator.previous()).startTime <= currentTimeMs) {
                index = listIterator.nextIndex();
                break;
            }
        }
        if (index < 0) {
            return 350L;
        }
        final SubtitleCue subtitleCue = (SubtitleCue) StringOpsKt.getOrNull(index + 1, cues);
        if (subtitleCue == null) {
            return 350L;
        }
        // The current cue's endTime(), not its start, is subtracted, so the result measures the
        // silence after it.
        return MathUtils.coerceInLong(subtitleCue.startTime - ((SubtitleCue) cues.get(index)).endTime(), 350L, 500L);
    }

    /**
     * Draws the content clipped to the rectangle and shifted down by yOffset, then leaves the
     * canvas as it was. An empty or inverted horizontal range draws nothing; top and bottom are
     * not checked.
     */
    public static final void drawWithOffset(final ForwardingDrawScope $this$drawWithOffset, final float left, final float top, final float right, final float bottom, final float yOffset) {
        final DrawScopeImpl drawScope = $this$drawWithOffset.drawScope;
        if (right <= left) {
            return;
        }
        final DrawingContext b = drawScope.drawContext;
        // The size is kept so restoreCanvas can put it back together with the saved canvas state.
        final long j = b.getSize();
        b.getCanvas().save();
        try {
            ((DrawTransform) b.transform).clipRect(left, top, right, bottom, 1);
            ((DrawTransform) drawScope.drawContext.transform).translate(0.0f, yOffset);
            // The inner finally undoes the translation even when drawContent throws, and the outer
            // finally restores the clip and size; they must stay nested in this order so every
            // save is undone.
            try {
                $this$drawWithOffset.drawContent();
            }
            finally {
                ((DrawTransform) drawScope.drawContext.transform).translate(-0.0f, -yOffset);
            }
        }
        finally {
            DrawStateUtils.restoreCanvas(b, j);
        }
    }

    /**
     * Returns the x position of a caret at offset on line number start, shifted by relativeTo and
     * kept within that line's left and right edges. Offsets at or before the line's first offset
     * map to its leading edge, offsets at or past its end to its trailing edge, and those in
     * between use the layout's horizontal position clamped to the line. Example: a left-to-right
     * line spanning 0 to 100 with relativeTo 10 gives 10 before the line and 110 past its end.
     */
    public static final float getCursorHorizontal(final TextLayoutData $this$getCursorHorizontal_u2d3hC6DRQ, final int offset, final int start, final float relativeTo) {
        final int h = $this$getCursorHorizontal_u2d3hC6DRQ.getLineStart(start);
        final int c = $this$getCursorHorizontal_u2d3hC6DRQ.multiParagraph.getLineEnd(start, true);
        final float n = $this$getCursorHorizontal_u2d3hC6DRQ.getLineLeft(start) + relativeTo;
        final float n2 = $this$getCursorHorizontal_u2d3hC6DRQ.getLineRight(start) + relativeTo;
        // lastIndex is -1 for empty text; the upper bound then becomes 0, so the direction lookup
        // still gets index 0.
        final int lastIndex = $this$getCursorHorizontal_u2d3hC6DRQ.layoutInput.annotatedText.content.length() - 1;
        boolean b = false;
        // the line direction decides which edge an offset outside the line maps to
        if ($this$getCursorHorizontal_u2d3hC6DRQ.getParagraphDirection(MathUtils.coerceInInt(h, 0, lastIndex < 0 ? 0 : lastIndex)) == ResolvedDirection.Rtl) {
            b = true;
        }
        // At or before the line's first offset: right edge for right-to-left text, otherwise
        // control falls through to the left edge.
        if (offset <= h) {
            if (b) {
                return n2;
            }
        }
        else {
            // Strictly inside the line, the layout's own position is used, clamped so it never
            // leaves the line's edges.
            if (offset < c) {
                return MathUtils.coerceInFloat($this$getCursorHorizontal_u2d3hC6DRQ.getHorizontalPosition(offset, true) + relativeTo, n, n2);
            }
            // At or past the line end: right edge for left-to-right text, left edge for
            // right-to-left.
            if (!b) {
                return n2;
            }
        }
        return n;
    }
}
