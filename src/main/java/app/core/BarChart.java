/*
 * Draws a grid of statistic cards using Compose runtime calls. drawBarGroups splits the entries
 * into rows of two with thin dividers and gives each card a start delay. drawBar stacks a heading,
 * a number that counts up from zero to the entry's value, an optional label, title and artist
 * lines, and a highlight strip that drawHighlight paints through a remembered drawer. Each
 * composable folds per-argument change bits into its flags, runs or skips its body, then registers
 * a restart lambda with the same arguments; computeLabelY, drawBars and formatValue are plain
 * helpers for scaling, bar geometry and number text.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Composables and drawing helpers for a bar chart. */
public abstract class BarChart {
    /**
     * Large style for the animated value. The feature string asks for lining (lnum) and tabular
     * (tnum) figures, so every digit takes the same width and the number in drawBar keeps its
     * shape while it counts up.
     */
    public static final TextStyle3 numberStyle = new TextStyle3(
            0L,
            FontWeight2.getSp(46),
            FontWeight.NORMAL,
            null,
            FontFamilies.garamondFont,
            "lnum, tnum",
            0L,
            0,
            FontWeight2.getSp(52),
            null,
            16646041
    );
    /**
     * Smaller style for the optional label beside the value; it keeps lining figures but not
     * tabular ones, since this text is not animated.
     */
    public static final TextStyle3 labelStyle = new TextStyle3(
            0L,
            FontWeight2.getSp(22),
            FontWeight.NORMAL,
            null,
            FontFamilies.garamondFont,
            "lnum",
            0L,
            0,
            FontWeight2.getSp(30),
            null,
            16646041
    );
    public static final SpringConfig expandScale = new SpringConfig(1.3F, 1.0F);
    public static final SpringConfig shrinkScale = new SpringConfig(0.9F, 1.0F);

    /** Renders one bar entry with its values, labels and highlight. */
    public static final void drawBar(final BarEntry bar, final boolean enabled, final boolean visible, final long delay, final Modifier2 modifier, Composer composer, final int flags) {
        // The Composer handed in is cast to ComposerImpl, so callers must pass that
        // implementation.
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1972262663);
        // Each argument gets two bits: the higher one when the composer saw a new value, the lower
        // one otherwise. A changed bar adds 4 and an unchanged one adds 2; enabled uses 32/16,
        // visible 256/128, delay 2048/1024 and modifier 16384/8192.
        int i = flags | (composerImpl.changed(bar) ? 4 : 2) | (composerImpl.changed(enabled) ? 32 : 16) | (composerImpl.changed(visible) ? 256 : 128) | (composerImpl.changed(delay) ? 2048 : 1024) | (composerImpl.changed(modifier) ? 16384 : 8192);
        // 9362 is the sum of the five "unchanged" bits (2+16+128+1024+8192), and the mask adds bit
        // 1. Any changed argument sets its higher bit instead of its lower one and breaks the
        // equality, so skipping needs every argument reported unchanged.
        if (composerImpl.shouldExecute(i & 1, (i & 9363) != 9362)) {
            // Animator for the counting number, created once per call site. It starts at 1 when
            // the card is already visible and at 0 otherwise, so a later change to visible does
            // not reset it.
            Object chartAnimValue = composerImpl.rememberedValue();
            if (chartAnimValue == ComposerConstants.EMPTY) {
                chartAnimValue = new SwipeAnimator(visible ? 1.0F : 0.0F, 0.002F);
                composerImpl.updateRememberedValue(chartAnimValue);
            }
            final SwipeAnimator swipeAnimator = (SwipeAnimator) chartAnimValue;
            // A second animator with the same start, read by the highlight's ShaderFactory further
            // down rather than by the number text.
            chartAnimValue = composerImpl.rememberedValue();
            if (chartAnimValue == ComposerConstants.EMPTY) {
                chartAnimValue = new SwipeAnimator(visible ? 1.0F : 0.0F, 0.002F);
                composerImpl.updateRememberedValue(chartAnimValue);
            }
            final SwipeAnimator swipeAnimator2 = (SwipeAnimator) chartAnimValue;
            // i2 == 32 means enabled changed and i3 == 2048 means delay changed. Either one forces
            // a fresh DelayedActionJob, so the effect does not keep the values captured in the
            // remembered job.
            int i2 = i & 112;
            int i3 = i & 7168;
            int i4 = (i2 == 32 ? 1 : 0) | (i3 == 2048 ? 1 : 0);
            Object rememberedValue = composerImpl.rememberedValue();
            if (i4 != 0 || rememberedValue == ComposerConstants.EMPTY) {
                DelayedActionJob job = new DelayedActionJob(enabled, delay, swipeAnimator, null, (byte) 0);
                composerImpl.updateRememberedValue(job);
                rememberedValue = job;
            }
            // Keyed on enabled, so toggling it restarts the job built from enabled, delay and the
            // first animator.
            MathUtils.runEffect(composerImpl, (Function22) rememberedValue, Boolean.valueOf(enabled));
            int i5 = (i3 == 2048 ? 1 : 0) | (i2 == 32 ? 1 : 0);
            rememberedValue = composerImpl.rememberedValue();
            Object secondEffect;
            if (i5 == 0 && rememberedValue != ComposerConstants.EMPTY) {
                secondEffect = rememberedValue;
            } else {
                // Same rebuild rule as above, but with mode byte 1 and the second animator; this
                // job is also keyed on enabled.
                secondEffect = new DelayedActionJob(enabled, delay, swipeAnimator2, null, (byte) 1);
                composerImpl.updateRememberedValue(secondEffect);
            }
            MathUtils.runEffect(composerImpl, (Function22) secondEffect, Boolean.valueOf(enabled));
            // Hover flag, false at first. The pointer handler below and the drawBehind handlers
            // for title and artist all share this one state object, and its value becomes
            // drawHighlight's enabled argument.
            Object hoverValue = composerImpl.rememberedValue();
            if (hoverValue == ComposerConstants.EMPTY) {
                hoverValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(hoverValue);
            }
            final SettableValue hover = (SettableValue) hoverValue;
            Object handlerValue = composerImpl.rememberedValue();
            if (handlerValue == ComposerConstants.EMPTY) {
                handlerValue = new HoverInputHandler(hover, (byte) 5);
                composerImpl.updateRememberedValue(handlerValue);
            }
            final PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handlerValue;
            // Pointer input is keyed on Unit, a value that never changes, so the remembered
            // handler stays installed across recompositions.
            final Modifier2 modifier2 = Padding.padding(PointerInputModifierKt.pointerInputWithKey(modifier, Unit.INSTANCE, pointerInputEventHandler), 14.0F, 18.0F);
            // Column holding the whole card, with its children centered horizontally.
            final ColumnMeasurePolicy column = ColumnHelper.column(StateFactory.DEFAULT_ARRANGEMENT, Alignments.CENTER_HORIZONTALLY, composerImpl, 0);
            final int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            final ComposeSlot compositionContext = composerImpl.getCompositionContext();
            final Modifier2 materialize = ComposedModifier.materialize(composerImpl, modifier2);
            // Node emission order: start the node, then create it on first composition (inserting)
            // or reuse the existing one. Only after that are the measure policy, composition
            // locals, composite key hash and modifier applied, because these setters act on the
            // current node.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, column);
            SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, compositionContext);
            SharedHelpers.set(composerImpl, ImageUtils.SET_COMPOSITE_HASH, Integer.valueOf(hashCode));
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, materialize);
            // Heading first, then a 10-unit spacer before the value row.
            Text.show(bar.heading, TextStyles.BODY_LARGE, null, Color2.PRIMARY_TEXT, null, 1, composerImpl, 196608, 84);
            MathUtils.spacer(composerImpl, Sizing.height(ModifierCompanion.INSTANCE, 10.0F));
            // Row that puts the value box and the optional label side by side, centered
            // vertically.
            final Layout2 rememberCached = RememberHelper.rememberCached(StateFactory.ROW_ARRANGEMENT, Alignments.CENTER_VERTICALLY, composerImpl, 0);
            final int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            final ComposeSlot compositionContext2 = composerImpl.getCompositionContext();
            final Modifier2 materialize2 = ComposedModifier.materialize(composerImpl, ModifierCompanion.INSTANCE);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, rememberCached);
            SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, compositionContext2);
            Floats.setCompositeHash(hashCode2, composerImpl, ImageUtils.SET_COMPOSITE_HASH, composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, materialize2);
            // Start-aligned box, so the two value texts below are drawn on top of each other.
            final MeasurePolicy boxMeasure = LayoutHelper.boxMeasure(Alignments.START, false);
            int j = Long.hashCode(composerImpl.compositeKeyHash);
            final ComposeSlot compositionContext3 = composerImpl.getCompositionContext();
            final Modifier2 materialize3 = ComposedModifier.materialize(composerImpl, ModifierCompanion.INSTANCE);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, boxMeasure);
            SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, compositionContext3);
            Floats.setCompositeHash(j, composerImpl, ImageUtils.SET_COMPOSITE_HASH, composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, materialize3);
            // The full value is laid out transparently underneath, the animated value on top of it.
            Text.show(formatValue(bar.precision, bar.value), numberStyle, null, ColorValue.withAlpha(0.0F, Color2.ON_SURFACE), null, 1, composerImpl, 199728, 84);
            // With value 1200 and the animator's anchor at 0.25, this text shows 1200 × 0.25 =
            // 300. Clamping keeps anchor values outside 0..1 from showing more than the value or
            // less than zero. The invisible full-value text underneath fixes the box width, so the
            // row does not shift as digits are added.
            Text.show(formatValue(bar.precision, MathUtils.clampFloat(swipeAnimator.anchor.getFloatValue(), 0.0F, 1.0F) * bar.value), numberStyle, null, 0L, null, 1, composerImpl, 196656, 92);
            // Closes the box opened for the two value texts.
            composerImpl.endGroup(true);
            // The two branches use different replaceable-group keys, so the composer can tell a
            // card with a label from one without and replace the content when the label appears or
            // disappears.
            if (bar.label.length() > 0) {
                composerImpl.startReplaceableGroup(-2037324531);
                Text.show(bar.label, labelStyle, Padding.paddingOffset(ModifierCompanion.INSTANCE, 4.0F, 17.0F, 0.0F, 0.0F, 12), Color2.PRIMARY_TEXT, null, 1, composerImpl, 197040, 80);
            } else {
                composerImpl.startReplaceableGroup(-2037211133);
            }
            composerImpl.endGroup(false);
            Formatter.verticalSpacer(composerImpl, true, ModifierCompanion.INSTANCE, 4.0F, composerImpl);
            // Full-width box, 36 units tall, for the title and artist lines.
            final Modifier2 padding = Sizing.height(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 36.0F);
            final MeasurePolicy boxMeasure2 = LayoutHelper.boxMeasure(Alignments.START, false);
            final int hashCode3 = Long.hashCode(composerImpl.compositeKeyHash);
            final ComposeSlot compositionContext4 = composerImpl.getCompositionContext();
            final Modifier2 materialize4 = ComposedModifier.materialize(composerImpl, padding);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, boxMeasure2);
            SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, compositionContext4);
            Floats.setCompositeHash(hashCode3, composerImpl, ImageUtils.SET_COMPOSITE_HASH, composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, materialize4);
            final String title = bar.title;
            final TextStyle3 titleStyle = TextStyles.TITLE_SMALL;
            // Remembered once per call site; this HoverHandler is built over the shared hover
            // state and draws behind the title, and mode 29 below does the same for the artist.
            Object obj = composerImpl.rememberedValue();
            if (obj == ComposerConstants.EMPTY) {
                obj = new HoverHandler(hover, (byte) 28);
                composerImpl.updateRememberedValue(obj);
            }
            Text.show(title, titleStyle, ThresholdFactory.drawBehind(ModifierCompanion.INSTANCE, (Function1) obj), Color2.PRIMARY_TEXT, null, 2, composerImpl, 196992, 80);
            final String artist = bar.artist;
            Object obj2 = composerImpl.rememberedValue();
            if (obj2 == ComposerConstants.EMPTY) {
                obj2 = new HoverHandler(hover, (byte) 29);
                composerImpl.updateRememberedValue(obj2);
            }
            Text.show(artist, titleStyle, ThresholdFactory.drawBehind(ModifierCompanion.INSTANCE, (Function1) obj2), Color2.SECONDARY_TEXT, null, 2, composerImpl, 196992, 80);
            Formatter.verticalSpacer(composerImpl, true, ModifierCompanion.INSTANCE, 10.0F, composerImpl);
            // Highlight strip, 44 units tall. The ShaderFactory over the second animator is its
            // callback, and the current hover value picks between full and faded colors in
            // drawHighlight.
            final WaveformData highlight = bar.highlight;
            Object obj3 = composerImpl.rememberedValue();
            if (obj3 == ComposerConstants.EMPTY) {
                obj3 = new ShaderFactory(swipeAnimator2, (byte) 9);
                composerImpl.updateRememberedValue(obj3);
            }
            drawHighlight(highlight, (Callback) obj3, (Boolean) hover.getValue(), Sizing.height(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 44.0F), composerImpl, 3120);
            composerImpl.endGroup(true);
        } else {
            // Nothing changed, so the previous output of this group is reused.
            composerImpl.skipToGroupEnd();
        }
        // When a restart scope exists, it stores a lambda that reruns drawBar with the same
        // arguments and flags.
        final RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new DrawBarUpdate(bar, enabled, visible, delay, modifier, flags);
        }
    }

    /** Draws the bars in rows of two, separated by dividers. */
    public static final void drawBarGroups(final List bars, final Callback callback, Modifier2 modifier, final Composer composer, final int flags) {
        final ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1857861354);
        // bars uses change bits 4/2 and callback uses 32/16, compared by instance, while 384 is
        // always added for the modifier slot. Against mask 147 and target 146, only bars and
        // callback decide whether the body may be skipped.
        int i2 = flags | (composer2.changed(bars) ? 4 : 2) | (composer2.changedInstance(callback) ? 32 : 16) | 384;
        if (composer2.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // The LOCAL_ENABLED composition local is read once per run. Its value passes straight
            // through as every bar's visible argument and also seeds the remembered state that
            // becomes every bar's enabled argument; later changes reach visible but not that
            // state's initial value.
            final Boolean enabledValue = (Boolean) composer2.consume(ConstantsSkipped.LOCAL_ENABLED);
            final boolean booleanRef = enabledValue;
            Object hoverValue = composer2.rememberedValue();
            if (hoverValue == ComposerConstants.EMPTY) {
                hoverValue = StateFactory.mutableStateOf(enabledValue);
                composer2.updateRememberedValue(hoverValue);
            }
            final SettableValue mutableCompositionHandle = (SettableValue) hoverValue;
            // A new callback instance rebuilds the ItemSelectionEffect over the callback and the
            // shared state. The effect itself is keyed on Unit, whose value never changes.
            int i5 = (i2 & 112) == 32 ? 1 : 0;
            Object effect = composer2.rememberedValue();
            if (i5 != 0 || effect == ComposerConstants.EMPTY) {
                effect = new ItemSelectionEffect(callback, mutableCompositionHandle, null, (byte) 1);
                composer2.updateRememberedValue(effect);
            }
            MathUtils.runEffect(composer2, (Function22) effect, Unit.INSTANCE);
            // Full-width column with 20 units of horizontal padding, drawn through EdgePaint mode
            // 0 together with its content.
            final Modifier2 paddedWidth = Padding.paddingHorizontal(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 20.0F, 0.0F, 2);
            Object obj3 = composer2.rememberedValue();
            if (obj3 == ComposerConstants.EMPTY) {
                obj3 = new EdgePaint((byte) 0);
                composer2.updateRememberedValue(obj3);
            }
            final Modifier2 modifier3 = DeferredFactory.drawWithContent(paddedWidth, (Function1) obj3);
            final ColumnMeasurePolicy column = ColumnHelper.column(StateFactory.DEFAULT_ARRANGEMENT, Alignments.CENTER_HORIZONTALLY, composer2, 0);
            final int hashCode = Long.hashCode(composer2.compositeKeyHash);
            final ComposeSlot compositionContext = composer2.getCompositionContext();
            final Modifier2 materialize = ComposedModifier.materialize(composer2, modifier3);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            SharedHelpers.set(composer2, ImageUtils.SET_MEASURE_POLICY, column);
            SharedHelpers.set(composer2, ImageUtils.SET_LOCALS, compositionContext);
            SharedHelpers.set(composer2, ImageUtils.SET_COMPOSITE_HASH, Integer.valueOf(hashCode));
            SharedHelpers.sendUnit(composer2);
            SharedHelpers.set(composer2, ImageUtils.SET_MODIFIER, materialize);
            composer2.startReplaceableGroup(-1430925073);
            // Pairs the bars in order and keeps a short last group: five bars give [a, b], [c, d],
            // [e], and an empty list gives no rows.
            final ArrayList chunked = ListUtils.chunked(bars, 2, 2);
            final int chunkCount = chunked.size();
            int position = 0;
            int chunkIndex = 0;
            while (position < chunkCount) {
                final Object next = chunked.get(position);
                position++;
                final int nextChunkIndex = chunkIndex + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE by throwing instead
                // of going on with a negative index.
                if (chunkIndex < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                final List list = (List) next;
                // A thin full-width divider goes above every row except the first, so n rows get n
                // − 1 dividers.
                if (chunkIndex > 0) {
                    composer2.startReplaceableGroup(301525016);
                    final Modifier2 dividerModifier = Sizing.height(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.5F);
                    Object dividerPaint = composer2.rememberedValue();
                    if (dividerPaint == ComposerConstants.EMPTY) {
                        dividerPaint = new EdgePaint((byte) 2);
                        composer2.updateRememberedValue(dividerPaint);
                    }
                    LayoutHelper.divider(DeferredFactory.drawWithContent(dividerModifier, (Function1) dividerPaint), composer2, 0);
                } else {
                    composer2.startReplaceableGroup(757418747);
                }
                composer2.endGroup(false);
                final Modifier2 fillMaxWidth = FillHelper.fillMaxWidth(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
                final Layout2 rememberCached = RememberHelper.rememberCached(StateFactory.ROW_ARRANGEMENT, Alignments.CENTER_VERTICALLY, composer2, 0);
                final int hashCode2 = Long.hashCode(composer2.compositeKeyHash);
                final ComposeSlot compositionContext2 = composer2.getCompositionContext();
                final Modifier2 materialize2 = ComposedModifier.materialize(composer2, fillMaxWidth);
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(ComposeViewNode.CONSTRUCTOR);
                } else {
                    composer2.useNode();
                }
                SharedHelpers.set(composer2, ImageUtils.SET_MEASURE_POLICY, rememberCached);
                SharedHelpers.set(composer2, ImageUtils.SET_LOCALS, compositionContext2);
                SharedHelpers.set(composer2, ImageUtils.SET_COMPOSITE_HASH, Integer.valueOf(hashCode2));
                SharedHelpers.sendUnit(composer2);
                SharedHelpers.set(composer2, ImageUtils.SET_MODIFIER, materialize2);
                composer2.startReplaceableGroup(-1519638469);
                final Iterator iterator2 = list.iterator();
                int itemIndex = 0;
                while (iterator2.hasNext()) {
                    final Object next2 = iterator2.next();
                    final int nextItemIndex = itemIndex + 1;
                    if (itemIndex < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    final BarEntry barEntry = (BarEntry) next2;
                    // A 0.5-wide, full-height divider sits between the two bars of a row, never
                    // before the first bar.
                    if (itemIndex > 0) {
                        composer2.startReplaceableGroup(612174246);
                        final Modifier2 dividerModifier = Sizing.width(ModifierCompanion.INSTANCE, 0.5F).then(Sizing.FILL_MAX_HEIGHT);
                        Object dividerPaint = composer2.rememberedValue();
                        if (dividerPaint == ComposerConstants.EMPTY) {
                            dividerPaint = new EdgePaint((byte) 3);
                            composer2.updateRememberedValue(dividerPaint);
                        }
                        LayoutHelper.divider(DeferredFactory.drawWithContent(dividerModifier, (Function1) dividerPaint), composer2, 0);
                    } else {
                        composer2.startReplaceableGroup(1797610285);
                    }
                    composer2.endGroup(false);
                    // Each bar starts 90 ms after the previous one.
                    drawBar(barEntry, (Boolean) mutableCompositionHandle.getValue(), booleanRef, (chunkIndex * 2 + itemIndex) * 90L, ModifierDefaults.defaultModifier(), composer2, 0);
                    itemIndex = nextItemIndex;
                }
                composer2.endGroup(false);
                // A row holding one bar gets a spacer with the default modifier where the second
                // bar would be.
                if (list.size() == 1) {
                    composer2.startReplaceableGroup(-1519629570);
                    MathUtils.spacer(composer2, ModifierDefaults.defaultModifier());
                } else {
                    composer2.startReplaceableGroup(136149535);
                }
                composer2.endGroup(false);
                composer2.endGroup(true);
                chunkIndex = nextChunkIndex;
            }
            // After a full run the restart lambda receives the companion modifier; after a skip it
            // keeps the caller's modifier.
            modifier = ModifierCompanion.INSTANCE;
            composer2.endGroup(false);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        final Modifier2 modifier2 = modifier;
        final RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new DispatchAction(bars, callback, modifier2, flags, (byte) 2);
        }
    }

    /**
     * Paints the highlight through a remembered WaveformDrawer built from the callback, the
     * highlight and two colors chosen by enabled.
     */
    public static final void drawHighlight(final WaveformData highlight, final Callback callback, final boolean enabled, final Modifier2 modifier2, Composer composer, final int n) {
        final ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1357830593);
        // Only highlight (4/2) and enabled (256/128) get change bits here, while the callback and
        // modifier bits come from n alone. drawBar passes 3120, which holds 16 and 1024, so with
        // mask 1171 against 1170, skipping hinges on highlight and enabled being unchanged.
        int flags = n | (composer2.changed(highlight) ? 4 : 2) | (composer2.changed(enabled) ? 256 : 128);
        boolean unchanged = false;
        if (composer2.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            long activeColor;
            long baseColor;
            // When enabled (the hover flag from drawBar), the active color is the secondary text
            // color at full strength; otherwise it drops to 72% alpha. The track color is that
            // base color at 14% alpha in both cases.
            if (enabled) {
                activeColor = Color2.SECONDARY_TEXT;
                baseColor = activeColor;
            } else {
                baseColor = Color2.SECONDARY_TEXT;
                activeColor = ColorValue.withAlpha(0.72F, baseColor);
            }
            final long withAlpha = ColorValue.withAlpha(0.14F, baseColor);
            // (flags & 0xE) == 4 means the composer reported a changed highlight.
            boolean highlightChanged = (flags & 0xE) == 4 ? true : unchanged;
            boolean changed = composer2.changed(activeColor) | highlightChanged | composer2.changed(withAlpha);
            Object rememberedValue = composer2.rememberedValue();
            // The drawer is rebuilt whenever either color or the highlight changed, and on first
            // composition.
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new WaveformDrawer((ClickAction) callback, highlight, activeColor, withAlpha);
                composer2.updateRememberedValue(rememberedValue);
            }
            EffectHelper.drawWith(modifier2, (Function1) rememberedValue, composer2, 6);
        } else {
            composer2.skipToGroupEnd();
        }
        final RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ModeInvoker(highlight, callback, enabled, modifier2, n);
        }
    }

    /**
     * Maps a value on a 0..max scale to a y coordinate with a 4-unit margin at top and bottom,
     * reading the height from the low 32 bits of getSize. With height 100 and max 10: value 10
     * gives 4, value 5 gives 96 − 92 × 0.5 = 50, and value 0 gives 96.
     */
    public static final float computeLabelY(final DrawScope drawScope, final int max, final int value) {
        return Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - 4.0F
                - (Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - 8.0F) * ((float) value / max);
    }

    public static final void drawBars(final DrawScope drawScope, final List list, final float progress, final long activeColor, final long inactiveColor, final float minFraction, final Function1 isInactive) {
        // An empty list, or one whose values are all at most 1, makes max 1, so the fraction below
        // never divides by zero.
        final Integer maxValue = (Integer) ListUtils.maxOrNull(list);
        final int max = Math.max(maxValue != null ? maxValue.intValue() : 1, 1);
        final float gap = drawScope.toPx(2.0F);
        // Width comes from the high 32 bits of the size. The gaps are taken out first and the rest
        // is split evenly: width 200, 10 bars and a gap of 2 give (200 − 18) / 10 = 18.2. Widths
        // under 1 are raised to 1.
        float barWidth = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - (list.size() - 1) * gap) / list.size();
        if (barWidth < 1.0F) {
            barWidth = 1.0F;
        }
        final Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            final int value = ((Number) next).intValue();
            final float position = index;
            // Bars grow in one after another as progress goes from 0 to 1.
            final float appear = MathUtils.clampFloat(((list.size() + 6) * progress - position) / 6.0F, 0.0F, 1.0F);
            float fraction = (float) value / max;
            // minFraction keeps short or zero values visible as a stub of at least that share of
            // the height; appear still scales the stub down to nothing early in the animation.
            if (fraction < minFraction) {
                fraction = minFraction;
            }
            final float barHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) * fraction * appear;
            // Zero values, and indexes for which isInactive returns true, use inactiveColor.
            final long color = value != 0 && !((Boolean) isInactive.invoke(Integer.valueOf(index))).booleanValue() ? activeColor : inactiveColor;
            final float x = (barWidth + gap) * position;
            // Bars grow upward from the bottom edge, so the top is the height minus the bar
            // height.
            final float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - barHeight;
            // Offsets, sizes and radii are two floats packed into one long.
            final long topLeft = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(x) << 32;
            // Size packs the width in the high half and the height in the low half, the same
            // layout getSize is read with above.
            final long size = Float.floatToRawIntBits(barHeight) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(barWidth) << 32;
            // A radius of half the width gives each bar round ends.
            final float radius = barWidth / 2.0F;
            DrawScope.drawRoundRect(drawScope, color, topLeft, size,
                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL, null, 240);
            index = nextIndex;
        }
    }

    /**
     * The entry's precision and the "%,." and "f" pieces go to the pattern builder. Locale.US
     * fixes the grouping comma and the decimal point regardless of the device locale.
     */
    public static final String formatValue(final int n, final double d) {
        return String.format(Locale.US, Formatter.formatPattern(n, "%,.", "f"), Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

}
