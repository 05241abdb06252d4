/*
 * Builds the Compose user interface for a ten-band parametric equalizer. EqualizerPanel collects
 * the enabled flag, current preset, output and preset list from the container's downloader. It
 * keeps the edited bands, selected band index, editing flag and save-dialog flag in remembered
 * state, and stacks a header card holding the response curve over a grouped preset list.
 * CurveSection evaluates the filters into a 96-point curve and hands drawing and dragging to
 * lambdas that share one EqStateHolder, while BandDetails, BandSlider, SectionHeader and PresetRow
 * render the per-band controls, headings and list rows. resolveBands maps any preset onto the
 * fixed bandFrequencies grid, and formatFrequency builds the frequency labels. Each composable
 * opens a restart group, lets shouldExecute decide whether to run or skip, reads any remembered
 * slots in a fixed order, and registers a restart block with its original arguments.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members and, being abstract, cannot be instantiated directly; the composables
 * are called as EqualizerKt.BandSlider, EqualizerKt.CurveSection and so on.
 */
public abstract class EqualizerKt {
    public static final SpringConfig sliderSpring = new SpringConfig(0.55F, 0.82F);
    /**
     * Ten band centers in Hz, ascending and roughly doubling at each step. resolveBands emits one
     * band per entry in this order, so list index 0 is 32 Hz and index 9 is 16 kHz. The array's
     * length also decides when a custom spline is kept as is.
     */
    public static final float[] bandFrequencies = {32.0F, 64.0F, 125.0F, 250.0F, 500.0F, 1000.0F, 2000.0F, 4000.0F, 8000.0F, 16000.0F};
    /**
     * Pairs of a frequency in Hz and its axis label, filled by the static initializer below.
     */
    public static final List axisMarks;

    static {
        // Three marks in ascending frequency; the labels use the same K suffix that
        // formatFrequency produces for whole kilohertz, e.g. 1000 gives "1K" and 10000 gives
        // "10K".
        Pair[] marks = new Pair[3];
        Float hundred = 100.0F;
        marks[0] = new Pair(hundred, "100");
        Float thousand = 1000.0F;
        marks[1] = new Pair(thousand, "1K");
        Float tenThousand = 10000.0F;
        marks[2] = new Pair(tenThousand, "10K");
        axisMarks = CollectionUtils.listOf(marks);
    }

    /**
     * Draws one vertical band control: a column with a track area followed by the band's label.
     * Drag and tap input go to a cached SliderDragHandler that receives onSelect, onGainChange,
     * the haptics helper, a dragging flag and a state holding gain. The track's drawing goes to a
     * cached SliderChangeLambda built from selected, gain and the same dragging flag, so both
     * lambdas see one shared dragging state.
     */
    public static final void BandSlider(String label, float gain, boolean selected, ClickAction onSelect, Function22 onGainChange,
            Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the group that endRestartGroup closes at the end of the method; the run branch and
        // the skip branch both sit between the two calls.
        composerImpl.startRestartGroup(1564390409);
        // Change bits per parameter, in the Compose compiler's layout
        int dirty = changed | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changed(gain) ? 32 : 16)
                | (composerImpl.changed(selected) ? 256 : 128) | (composerImpl.changedInstance(onSelect) ? 2048 : 1024)
                | (composerImpl.changedInstance(onGainChange) ? 16384 : 8192) | (composerImpl.changed(modifier) ? 131072 : 65536);
        // 0x12493 picks bit 0 plus the "unchanged" value of each of the six parameter slots (2,
        // 16, 128, 1024, 8192, 65536). The masked value equals 74898 only when every argument
        // reported unchanged and bit 0 is clear, so only then is the second argument false and the
        // body allowed to be skipped.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The haptics helper comes from a composition local and is one of the keys of
            // handlerInvalid, so a different helper rebuilds the drag handler.
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            // Hands the drag handler a state object that holds gain, not the float itself.
            SettableValue currentGain = StateFactory.rememberState(gain, composerImpl);
            // Remembered slots are positional: each rememberedValue call reads the next slot in
            // this group, so the reads must happen in the same order on every pass. EMPTY marks a
            // slot that has never been written, which is why the dragging flag is created, set to
            // false, only on the first pass.
            Object draggingValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (draggingValue == empty) {
                draggingValue = StateFactory.stateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(draggingValue);
            }
            SettableValue draggingState = (SettableValue) draggingValue;
            // The handler is rebuilt when onSelect (2048 in its slot), onGainChange (16384), the
            // haptics helper or the gain state changes. The | operator does not short-circuit, so
            // every changed() call runs on each pass; changed() stores its argument in the next
            // slot, and skipping one would shift the slots read after it.
            boolean handlerInvalid = (dirty & 0x1c00) == 2048 | composerImpl.changedInstance(haptics) | (0xe000 & dirty) == 16384
                    | composerImpl.changed(currentGain);
            Object handlerValue = composerImpl.rememberedValue();
            SettableValue dragging;
            // Either branch leaves dragging pointing at the same remembered draggingState; the
            // else branch assigns it inside the constructor call.
            if (!handlerInvalid && handlerValue != empty) {
                dragging = draggingState;
            } else {
                handlerValue = new SliderDragHandler(onSelect, haptics, onGainChange, dragging = draggingState, currentGain);
                composerImpl.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            // Keyed on the constant Unit, so the key itself never differs between compositions.
            Modifier2 pointerModifier = PointerInputModifierKt.pointerInputWithKey(modifier, Unit.INSTANCE, handler);
            Alignment2 horizontal = Alignments.centerHorizontal;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.column(StateFactory.columnArrangement, horizontal, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = Modifiers.materialize(composerImpl, pointerModifier);
            // Emits the layout node: startReusableNode opens it, createNode builds a new one while
            // inserting on the first pass, and useNode reuses the existing one afterwards. The
            // sendIfChanged calls below then push the measure policy, composition locals, key hash
            // and modifier; end(true) further down closes the node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.constructor);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, columnPolicy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, localMap);
            Integer boxedHash = keyHash;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, boxedHash);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            Modifier2 trackModifier = Padding.fillWeight(new ScrollHolder(1.0F, true), 1.0F);
            // Redraw keys: gain (32 in its slot) or selected (256). The dragging state is not a
            // key, since the same remembered object is passed every time.
            int drawInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object drawValue = composerImpl.rememberedValue();
            if (drawInvalid != 0 || drawValue == empty) {
                drawValue = new SliderChangeLambda(selected, gain, dragging);
                composerImpl.updateRememberedValue(drawValue);
            }
            // Pairs the track modifier with the cached SliderChangeLambda, so a change in gain or
            // selection reaches the track only through the rebuilt lambda.
            EffectHelper.runEffect(trackModifier, (Function1) drawValue, composerImpl, 0);
            // The label reuses BODY_LARGE with its size set to sp(8), primary-colored when
            // selected and muted otherwise; dirty & 0xe forwards label's own change bits into
            // Text's first slot.
            Text.Text(label, TextStyle3.copy(TextStyles.BODY_LARGE, 0L, FontWeight2.sp(8), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), null,
                    selected ? Color2.primaryColor : Color2.mutedColor, null, 1, composerImpl, dirty & 0xe | 0x30000, 84);
            // Closes the column node opened above.
            composerImpl.end(true);
        } else {
            // Every argument reported unchanged and no forced run, so the previous output is kept.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own; the block reruns
        // BandSlider with the same arguments and the caller's original changed flags, not the
        // computed dirty mask.
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new BandSliderRestart(label, gain, selected, onSelect, onGainChange, modifier, changed);
        }
    }

    /**
     * Renders the response curve of preset under a drag layer for bands. The curve array is
     * computed only when the preset's id, its band list or the enabled flag changes. An effect
     * built from the curve, the editing and inspection flags and the shared EqStateHolder is keyed
     * on the curve and editing. The draw lambda reads that holder together with bands, the
     * selected index, enabled and editing, and drags go to BandDragLambda with onEditingChange,
     * onBandChange, the haptics helper and a state holding bands.
     */
    public static final void CurveSection(Event preset, List bands, int selectedIndex, boolean enabled, boolean editing,
            Function1 onEditingChange, Function3 onBandChange, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-346307126);
        // Slots follow the parameter order: preset 4/2, bands 32/16, selectedIndex 256/128,
        // enabled 2048/1024, editing 16384/8192, onBandChange 1048576/524288 and modifier
        // 8388608/4194304.
        int dirty = changed | (composerImpl.changedInstance(preset) ? 4 : 2) | (composerImpl.changed(bands) ? 32 : 16)
                | (composerImpl.changed(selectedIndex) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024)
                | (composerImpl.changed(editing) ? 16384 : 8192) | (composerImpl.changedInstance(onBandChange) ? 1048576 : 524288)
                | (composerImpl.changed(modifier) ? 8388608 : 4194304);
        // Used only in drawInvalid, where (editingBits != 16384 ? false : alwaysTrue) reduces to
        // editingBits == 16384.
        boolean alwaysTrue = true;
        // Same skip test as in BandSlider: 4793490 is the masked pattern with each checked
        // parameter's unchanged bit set and bit 0 clear.
        if (composerImpl.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Inspection flag read from a composition local; it is passed into the animation
            // effect and is one of that effect's rebuild keys.
            boolean inspection = (Boolean) composerImpl.consume(ModeLocals.inspecting);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            Object holderValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // One holder for the whole life of this group, never rebuilt, so the animation effect
            // and the draw lambda always share the same instance.
            if (holderValue == empty) {
                holderValue = new EqStateHolder();
                composerImpl.updateRememberedValue(holderValue);
            }
            EqStateHolder holder = (EqStateHolder) holderValue;
            List presetBands = preset.bands;
            String presetType = preset.id;
            // Both changed() calls run on every pass because | does not short-circuit; the curve
            // depends on the preset's id and band list, not on the identity of the preset object.
            boolean bandsChanged = composerImpl.changed(presetBands);
            boolean typeChanged = composerImpl.changed(presetType) | bandsChanged;
            int enabledBits = dirty & 0x1c00;
            // enabledBits == 2048 means enabled was reported changed; switching it needs a
            // recompute because the disabled branch yields a flat array.
            boolean curveInvalid = typeChanged | enabledBits == 2048;
            Object curveValue = composerImpl.rememberedValue();
            if (curveInvalid || curveValue == empty) {
                if (enabled) {
                    // Sum of all filter responses at 96 log-spaced points from 20 Hz to 20 kHz
                    ArrayList normalized = CoreUtils.toBandCoefficients(preset.bands, 48000.0);
                    // toBandCoefficients receives the preset's bands and a 48 kHz rate, and each
                    // BiquadBand it returns is turned into a coefficient array at the same rate
                    // before being evaluated.
                    ArrayList coefficients = new ArrayList<>(CollectionUtils.capacityFor(normalized, 10));
                    int count = normalized.size();
                    int index = 0;
                    while (index < count) {
                        Object filter = normalized.get(index);
                        index++;
                        coefficients.add(CoreUtils.toCoefficients((BiquadBand) filter, 48000.0));
                    }
                    float[] response = new float[96];
                    for (int point = 0; point < 96; point++) {
                        // Log spacing: point 0 gives 20 Hz, point 95 gives 20 × 1000 = 20000 Hz,
                        // and point 47 gives about 20 × 30.5 ≈ 610 Hz, so each decade gets roughly
                        // 32 points.
                        double frequency = Math.pow(1000.0, point / 95.0) * 20.0;
                        int coefficientCount = coefficients.size();
                        double sum = 0.0;
                        int coefficientIndex = 0;
                        while (coefficientIndex < coefficientCount) {
                            Object item = coefficients.get(coefficientIndex);
                            coefficientIndex++;
                            // Responses are added, the way dB gains of filters in series combine;
                            // with an empty coefficient list the sum stays 0.0 at every point.
                            sum = CoreUtils.responseAt((double[]) item, frequency, 48000.0) + sum;
                        }
                        response[point] = (float) sum;
                    }
                    curveValue = response;
                } else {
                    // Disabled: 96 zeros, a flat line at 0, without evaluating the preset's
                    // filters.
                    curveValue = new float[96];
                }
                // Cached until the preset's id or bands or the enabled flag change.
                composerImpl.updateRememberedValue(curveValue);
            }
            float[] curve = (float[]) curveValue;
            Boolean editingBoxed = editing;
            boolean inspectionChanged = composerImpl.changed(inspection);
            int editingBits = 0xe000 & dirty;
            // changedInstance(curve) compares by identity, so each recompute above produces a new
            // array and rebuilds the effect even when the values are equal.
            boolean effectInvalid = inspectionChanged | editingBits == 16384 | composerImpl.changedInstance(curve);
            Object effectValue = composerImpl.rememberedValue();
            if (effectInvalid || effectValue == empty) {
                effectValue = new CurveAnimationEffect(inspection, editing, curve, holder, null);
                composerImpl.updateRememberedValue(effectValue);
            }
            // curve and editing are the effect's keys, and CurveAnimationEffect is the block it
            // runs with the holder from above.
            MathUtils.runEffect(curve, editingBoxed, (Function22) effectValue, composerImpl);
            // Bands reach the drag handler through this remembered state, while the draw lambda
            // receives the plain list.
            SettableValue currentBands = StateFactory.rememberState(bands, composerImpl);
            TextMeasurer measurer = TextMeasurer.remember(composerImpl);
            Object styleValue = composerImpl.rememberedValue();
            // Built once and never rebuilt, since its inputs are static fields: BODY_LARGE with
            // surfaceColor and a size of sp(8).
            if (styleValue == empty) {
                TextStyle3 baseStyle = TextStyles.BODY_LARGE;
                long fontSize = FontWeight2.sp(8);
                styleValue = TextStyle3.copy(baseStyle, Color2.surfaceColor, fontSize, null, null, null, null, 0L, null, 0, 0L, 0, 16777212);
                composerImpl.updateRememberedValue(styleValue);
            }
            TextStyle3 labelStyle = (TextStyle3) styleValue;
            // The drag handler is rebuilt when onBandChange changes (1048576 in its slot) or when
            // the bands state or the haptics helper differs.
            boolean handlerInvalid = (0x380000 & dirty) == 1048576 | (composerImpl.changed(currentBands) | composerImpl.changedInstance(haptics));
            Object handlerValue = composerImpl.rememberedValue();
            if (handlerInvalid || handlerValue == empty) {
                handlerValue = new BandDragLambda(onEditingChange, haptics, onBandChange, currentBands, (byte) 0);
                composerImpl.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            Modifier2 pointerModifier = PointerInputModifierKt.pointerInputWithKey(modifier, Unit.INSTANCE, handler);
            // Redraw keys: selectedIndex (256), the text measurer, enabled (2048), bands (32) and
            // editing (16384).
            boolean drawInvalid = (dirty & 0x380) == 256 | (composerImpl.changed(measurer) | enabledBits == 2048 | (dirty & 0x70) == 32)
                    | (editingBits != 16384 ? false : alwaysTrue);
            Object drawValue = composerImpl.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                // Takes the holder rather than curve, so the curve reaches the drawing only
                // through the holder that the effect above was given.
                SliderLambda draw = new SliderLambda(holder, measurer, labelStyle, enabled, bands, selectedIndex, editing);
                composerImpl.updateRememberedValue(draw);
                drawValue = draw;
            }
            // Attaches the draw lambda to the modifier that already carries the drag handler, so
            // input and drawing share one area.
            EffectHelper.runEffect(pointerModifier, (Function1) drawValue, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The block reruns CurveSection with the same arguments and the caller's original
            // changed flags.
            restartScope.block = new CurveSectionRestart(preset, bands, selectedIndex, enabled, editing, onEditingChange, onBandChange, modifier, changed);
        }
    }

    /**
     * Top-level equalizer screen. It derives grouped presets, the edited bands, the selected band
     * index and the editing and save-dialog flags. It then lays out a Box holding the preset list,
     * a scroll-linked header backdrop and a header column with the title, the Off/On toggle and
     * the CurveSection. While its flag is set, it also composes a save dialog.
     */
    public static final void EqualizerPanel(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(766270065);
        // The second argument is false only when changed is 0, the only case in which the body may
        // be skipped.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            AppContainer container = (AppContainer) composerImpl.consume(AppLocals.localAppContainer);
            // The ChartController comes from the MainScreenKt.defaultShape local and is passed on
            // to the launcher result, preset selection and save callbacks.
            ChartController player = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            Downloader downloader = container.downloader;
            // Four downloader flows are collected as state; reading their values below ties this
            // group to them, so each emission recomposes the panel.
            SettableValue enabledState = BaseState.collectAsState(downloader.enabledFlow, composerImpl);
            SettableValue currentPreset = BaseState.collectAsState(downloader.currentPresetFlow, composerImpl);
            SettableValue outputState = BaseState.collectAsState(downloader.outputFlow, composerImpl);
            SettableValue presets = BaseState.collectAsState(downloader.presetsFlow, composerImpl);
            // Regrouping depends on the list value, not on the presets state object.
            boolean presetsChanged = composerImpl.changed((List) presets.getValue());
            Object groupsValue = composerImpl.rememberedValue();
            String emptyText = "";
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (presetsChanged || groupsValue == empty) {
                Iterable presetList = (List) presets.getValue();
                // A LinkedHashMap keeps groups in order of first appearance, and presets keep
                // their list order within a group: A in "Rock", B with no group, then C in "Rock"
                // give {"Rock": [A, C], "": [B]}.
                LinkedHashMap grouped = new LinkedHashMap<>();
                groupsValue = grouped;
                for (Object entry : presetList) {
                    String group = ((Event) entry).group;
                    // Presets without a group share the "" key.
                    if (group == null) {
                        group = "";
                    }
                    Object bucket = grouped.get(group);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        grouped.put(group, bucket);
                    }
                    ((List) bucket).add(entry);
                }
                composerImpl.updateRememberedValue(groupsValue);
            }
            Map groups = (Map) groupsValue;
            Context context = (Context) composerImpl.consume(AndroidLocals.LocalContext);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                // Coroutine scope created once and kept for the life of the panel; it goes to the
                // launcher's result callback.
                scopeValue = MathUtils.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            LayoutProvider coroutineScope = (LayoutProvider) scopeValue;
            LazyListState listState = ListStates.rememberListState(composerImpl);
            PixelConverter density = (PixelConverter) composerImpl.consume(DensityLocals.localDensity);
            WeakHashMap insetsViews = InsetsHolder.viewMap;
            float statusBarTop = InsetsHolder.current(composerImpl).statusBarInsets().top;
            // The sum treats statusBarTop as pixels, like the dpToPx result; e.g. at density 2.0
            // with a 48 px status bar, headerHeight is 128 + 48 = 176 px.
            float headerHeight = density.dpToPx(64.0F) + statusBarTop;
            Object bandsValue = composerImpl.rememberedValue();
            if (bandsValue == empty) {
                // Seeded only once, from the preset current at first composition; later preset
                // changes arrive through the PresetBandsSync effect below, not through this slot.
                bandsValue = StateFactory.stateOf(resolveBands((Event) currentPreset.getValue()));
                composerImpl.updateRememberedValue(bandsValue);
            }
            SettableValue editedBands = (SettableValue) bandsValue;
            Object selectedValue = composerImpl.rememberedValue();
            if (selectedValue == empty) {
                // Starts at index 5, which is the 1000 Hz band when the bands come from
                // resolveBands' flat or fitted path.
                selectedValue = new IntStateHolder(5);
                composerImpl.updateRememberedValue(selectedValue);
            }
            MutableIntState selectedBand = (MutableIntState) selectedValue;
            Object editingValue = composerImpl.rememberedValue();
            if (editingValue == empty) {
                editingValue = StateFactory.stateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(editingValue);
            }
            SettableValue editingState = (SettableValue) editingValue;
            Object dialogValue = composerImpl.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = StateFactory.stateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(dialogValue);
            }
            SettableValue saveDialogState = (SettableValue) dialogValue;
            String presetType = ((Event) currentPreset.getValue()).id;
            List presetBands = ((Event) currentPreset.getValue()).bands;
            // changed(currentPreset) tests the state object, not its value, so the sync lambda is
            // normally built once; preset changes reach it through the id and bands keys of the
            // effect.
            boolean presetChanged = composerImpl.changed(currentPreset);
            Object syncValue = composerImpl.rememberedValue();
            if (presetChanged || syncValue == empty) {
                syncValue = new PresetBandsSync(editingState, currentPreset, editedBands, null, (byte) 2);
                composerImpl.updateRememberedValue(syncValue);
            }
            // Keyed on the preset id and band list, so switching presets or changing a preset's
            // bands reruns PresetBandsSync with the editing flag, the preset state and the edited
            // bands.
            MathUtils.runEffect(presetType, presetBands, (Function22) syncValue, composerImpl);
            ActivityContract contract = new ActivityContract((byte) 0);
            // The result callback is rebuilt when the scope, context, downloader or player
            // changes, the four values DispatchLambda2 captures here.
            boolean launcherInvalid = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context)
                    | composerImpl.changedInstance(downloader) | composerImpl.changed(player);
            Object resultValue = composerImpl.rememberedValue();
            if (launcherInvalid || resultValue == empty) {
                resultValue = new DispatchLambda2(coroutineScope, player, context, downloader, (byte) 3);
                composerImpl.updateRememberedValue(resultValue);
            }
            // The launcher is passed into the list content, which is rebuilt when the launcher
            // instance changes.
            ResultLauncher launcher = ActivityResults.rememberLauncher(contract, (Function1) resultValue, composerImpl);
            boolean selectInvalid = composerImpl.changedInstance(downloader) | composerImpl.changed(player);
            Object selectValue = composerImpl.rememberedValue();
            if (selectInvalid || selectValue == empty) {
                // Preset selection gets the downloader, the player and the editing flag, and is
                // rebuilt when the downloader or player changes.
                selectValue = new SuspendLambda3(downloader, player, editingState, (byte) 9);
                composerImpl.updateRememberedValue(selectValue);
            }
            Function1 onSelect = (Function1) selectValue;
            FillModifier fillSize = Padding.fillSize;
            // Root Box filling the screen: the list is its first child and the header layers
            // follow it, so they draw on top of the list.
            MeasurePolicy boxPolicy = BoxDefaults.boxMeasurePolicy(Alignments.centerAlignment, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = Modifiers.materialize(composerImpl, fillSize);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ClickAction nodeFactory = ComposeViewNode.constructor;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Key2 setPolicy = NodeKeys.setMeasurePolicy;
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, boxPolicy);
            Key2 setLocals = NodeKeys.setLocalMap;
            SharedHelpers.sendIfChanged(composerImpl, setLocals, localMap);
            Integer boxedHash = keyHash;
            Key2 setHash = NodeKeys.setKeyHash;
            SharedHelpers.sendIfChanged(composerImpl, setHash, boxedHash);
            SharedHelpers.sendUnit(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            SharedHelpers.sendIfChanged(composerImpl, setModifier, materialized);
            // The list content is rebuilt when any captured input changes; editedBands,
            // selectedBand and saveDialogState are not keys because they are remembered state
            // objects that keep their identity.
            boolean listInvalid = composerImpl.changed(enabledState) | composerImpl.changedInstance(downloader) | composerImpl.changed(currentPreset)
                    | composerImpl.changed(onSelect) | composerImpl.changedInstance(launcher) | composerImpl.changed(outputState)
                    | composerImpl.changedInstance(groups);
            Object contentValue = composerImpl.rememberedValue();
            if (listInvalid || contentValue == empty) {
                contentValue = new MapOverlayFunction(groups, downloader, editedBands, selectedBand, enabledState, saveDialogState, onSelect,
                        currentPreset, launcher, outputState, (byte) 1);
                composerImpl.updateRememberedValue(contentValue);
            }
            // The list uses listState, the same state the two header offset lambdas receive, which
            // ties the header's layers to scrolling.
            EffectHelper.effect(fillSize, listState, null, null, null, null, false, null, (Function1) contentValue, composerImpl, 6, 508);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Header backdrop of headerHeight, converted back from pixels to dp for sizing.
            Modifier2 headerModifier = Padding.sizeOf(Padding.fillWeight(modifierCompanion, 1.0F), density.pxToDp(headerHeight));
            boolean backgroundOffsetInvalid = composerImpl.changed(listState) | composerImpl.changed(headerHeight);
            Object backgroundOffsetValue = composerImpl.rememberedValue();
            if (backgroundOffsetInvalid || backgroundOffsetValue == empty) {
                // Mode byte 0 backs the backdrop's graphics layer and mode 1 the header column's;
                // both are rebuilt when listState or headerHeight changes.
                backgroundOffsetValue = new HeaderOffsetLambda(listState, headerHeight, (byte) 0);
                composerImpl.updateRememberedValue(backgroundOffsetValue);
            }
            Modifier2 headerBackground = LayerHelpers.graphicsLayer(headerModifier, (Function1) backgroundOffsetValue);
            long accent = Color2.accentColor;
            RectShape shape = AnimationUtils.DEFAULT;
            Boxes.box(Modifiers.background(headerBackground, accent, shape), composerImpl, 0);
            Modifier2 columnBase = Padding.fillWeight(modifierCompanion, 1.0F);
            boolean contentOffsetInvalid = composerImpl.changed(listState) | composerImpl.changed(headerHeight);
            Object contentOffsetValue = composerImpl.rememberedValue();
            if (contentOffsetInvalid || contentOffsetValue == empty) {
                contentOffsetValue = new HeaderOffsetLambda(listState, headerHeight, (byte) 1);
                composerImpl.updateRememberedValue(contentOffsetValue);
            }
            Modifier2 headerColumnModifier = LayerHelpers.graphicsLayer(columnBase, (Function1) contentOffsetValue);
            Arrangement topArrangement = StateFactory.columnArrangement;
            Alignment2 start = Alignments.startHorizontal;
            ColumnMeasurePolicy headerPolicy = ColumnHelper.column(topArrangement, start, composerImpl, 0);
            int headerHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 headerMaterialized = Modifiers.materialize(composerImpl, headerColumnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, headerPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, headerLocals);
            Updater.setKeyHash(headerHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, headerMaterialized);
            // Card 200 in height with the accent background and 20 of horizontal padding; it holds
            // the title row and the curve.
            Modifier2 cardModifier = Padding.horizontal(
                    Modifiers.background(Padding.sizeOf(Padding.fillWeight(modifierCompanion, 1.0F), 200.0F), accent, shape), 20.0F, 0.0F, 2);
            ColumnMeasurePolicy cardPolicy = ColumnHelper.column(topArrangement, start, composerImpl, 0);
            int cardHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot cardLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 cardMaterialized = Modifiers.materialize(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, cardPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, cardLocals);
            Updater.setKeyHash(cardHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, cardMaterialized);
            // Title row of fixed height 56, with the text column followed by the Off/On toggle.
            Modifier2 titleRowModifier = Padding.sizeOf(Padding.fillWeight(modifierCompanion, 1.0F), 56.0F);
            Alignment3 centerVertical = Alignments.centerVertical;
            Layout2 rowPolicy = RememberHelper.rememberCached(StateFactory.spacedArrangement, centerVertical, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 rowMaterialized = Modifiers.materialize(composerImpl, titleRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, rowPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, rowLocals);
            Updater.setKeyHash(rowHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, rowMaterialized);
            ScrollHolder titleWeight = new ScrollHolder(1.0F, true);
            ColumnMeasurePolicy titlePolicy = ColumnHelper.column(StateFactory.rowArrangement, start, composerImpl, 6);
            int titleHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot titleLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 titleMaterialized = Modifiers.materialize(composerImpl, titleWeight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, titlePolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, titleLocals);
            Updater.setKeyHash(titleHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, titleMaterialized);
            // The title joins the non-null parts of group and name with a space: group "Rock" and
            // name "Live" give "Rock Live", and a null group gives just the name.
            Text.Text(ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{((Event) currentPreset.getValue()).group, ((Event) currentPreset.getValue()).name}), " ", null, null, null,
                    62), TextStyles.TITLE_LARGE, null, 0L, null, 1, composerImpl, 196608, 92);
            List bandList = (List) editedBands.getValue();
            IntStateHolder selectedHolder = (IntStateHolder) selectedBand;
            // getOrNull yields null when the selected index lies outside the edited bands, which
            // sends the subtitle to the preset description instead.
            BiquadBand selectedFilter = (BiquadBand) ListUtils.getOrNull(selectedHolder.getIntValue(), bandList);
            String subtitle;
            if ((Boolean) editingState.getValue() && selectedFilter != null) {
                float gainDb = selectedFilter.gainDb;
                // Only zero and positive gains get an explicit "+"; %.1f already prints the minus
                // for negatives.
                String sign = gainDb >= 0.0F ? "+" : emptyText;
                String frequencyText = formatFrequency(selectedFilter.hz);
                Locale locale = Locale.US;
                // Example: hz 1000, gain -3.5 and q 1.4 give "1K Hz  ·  -3.5 dB  ·  Q 1.40";
                // Locale.US fixes the decimal point regardless of the device locale.
                subtitle = frequencyText + " Hz  \u00b7  " + sign
                        + String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(gainDb)}, 1))
                        + " dB  \u00b7  Q "
                        + String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(selectedFilter.q)}, 1));
            } else {
                // Outside editing, or with no valid selected band, the preset description is
                // shown, falling back to the fixed hint when it is null.
                subtitle = ((Event) currentPreset.getValue()).description;
                if (subtitle == null) {
                    subtitle = "Drag nodes on curve or adjust sliders below";
                }
            }
            // While editing, the subtitle uses a fixed ARGB color; otherwise it uses the muted
            // one.
            Text.Text(subtitle, TextStyles.HEADLINE_MEDIUM, null, ((Boolean) editingState.getValue()).booleanValue() ? ColorValue.fromArgb(4278248959L) : Color2.mutedColor, null, 1, composerImpl,
                    196608, 84);
            // Closes the title text column.
            composerImpl.end(true);
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 14.0F));
            List toggleOptions = CollectionUtils.listOf(new String[]{"Off", "On"});
            // Segment 1 ("On") is selected when the equalizer is enabled and segment 0 otherwise;
            // EqToggleLambda gets the downloader and is rebuilt only when that changes.
            int enabledIndex = ((Boolean) enabledState.getValue()).booleanValue() ? 1 : 0;
            boolean toggleInvalid = composerImpl.changedInstance(downloader);
            Object toggleValue = composerImpl.rememberedValue();
            if (toggleInvalid || toggleValue == empty) {
                toggleValue = new EqToggleLambda(downloader, (byte) 26);
                composerImpl.updateRememberedValue(toggleValue);
            }
            Button.SegmentedRow(toggleOptions, enabledIndex, (Function1) toggleValue, null, null, composerImpl, 6, 24);
            MathUtils.closeThenSpacer(composerImpl, true, modifierCompanion, 6.0F, composerImpl);
            Event displayedPreset;
            // A stored preset is drawn as is only when not editing and when its id is not
            // "custom:spline"; otherwise a synthetic custom preset built from the edited bands is
            // drawn, so the curve follows each edit. The two branches open replace groups with
            // different keys, so their remembered slots never mix.
            if (!(Boolean) editingState.getValue() && !Equality.equalsNullSafe(((Event) currentPreset.getValue()).id, "custom:spline")) {
                composerImpl.startReplaceGroup(-1928587883);
                composerImpl.end(false);
                displayedPreset = (Event) currentPreset.getValue();
            } else {
                composerImpl.startReplaceGroup(-1928730762);
                boolean customChanged = composerImpl.changed((List) editedBands.getValue());
                Object customValue = composerImpl.rememberedValue();
                // Rebuilt whenever the edited band list value changes, which yields a new Event
                // and so a recomputed curve in CurveSection.
                if (customChanged || customValue == empty) {
                    List customBands = (List) editedBands.getValue();
                    PlaylistSource source = PlaylistSource.Imported;
                    customValue = new Event("custom:spline", "Custom", source, customBands, null, 48);
                    composerImpl.updateRememberedValue(customValue);
                }
                displayedPreset = (Event) customValue;
                composerImpl.end(false);
            }
            List curveBands = (List) editedBands.getValue();
            int selectedIndex = selectedHolder.getIntValue();
            boolean curveEnabled;
            // The curve is off only when the equalizer is disabled and no edit is in progress; a
            // disabled equalizer that is being edited still shows it.
            if (!(Boolean) enabledState.getValue() && !(Boolean) editingState.getValue()) {
                curveEnabled = false;
            } else {
                curveEnabled = true;
            }
            boolean editing = (Boolean) editingState.getValue();
            Object editingChangeValue = composerImpl.rememberedValue();
            if (editingChangeValue == empty) {
                // Editing-change callback built once, from the editing state alone.
                editingChangeValue = new DismissEditLambda(editingState, (byte) 6);
                composerImpl.updateRememberedValue(editingChangeValue);
            }
            Function1 onEditingChange = (Function1) editingChangeValue;
            boolean bandChangeInvalid = composerImpl.changedInstance(downloader);
            Object bandChangeValue = composerImpl.rememberedValue();
            if (bandChangeInvalid || bandChangeValue == empty) {
                // Band edits go to EqualiserBandChange with the downloader, the edited bands and
                // the selected index; it is rebuilt only when the downloader changes.
                bandChangeValue = new EqualiserBandChange(downloader, editedBands, selectedBand);
                composerImpl.updateRememberedValue(bandChangeValue);
            }
            CurveSection(displayedPreset, curveBands, selectedIndex, curveEnabled, editing, onEditingChange, (Function3) bandChangeValue,
                    Padding.fillWeight(modifierCompanion, 1.0F).then(new ScrollHolder(1.0F, true)), composerImpl, 196608);
            MathUtils.spacer(composerImpl, Padding.sizeOf(modifierCompanion, 6.0F));
            composerImpl.end(true);
            // A 22-tall strip with a horizontal gradient from the accent color to transparent.
            Modifier2 fadeModifier = Padding.sizeOf(Padding.fillWeight(modifierCompanion, 1.0F), 22.0F);
            ColorValue[] fadeColors = new ColorValue[2];
            fadeColors[0] = new ColorValue(accent);
            long transparent = ColorValue.transparent;
            fadeColors[1] = new ColorValue(transparent);
            Boxes.box(Backgrounds.brushBackground(fadeModifier, BrushFactory.horizontalGradient(CollectionUtils.listOf(fadeColors), 0.0F, 0.0F, 14), null, 6), composerImpl, 0);
            composerImpl.end(true);
            // The save dialog is composed only while its flag is true; both branches open a
            // replace group with its own key, so toggling does not disturb neighbouring slots.
            if ((Boolean) saveDialogState.getValue()) {
                composerImpl.startReplaceGroup(1416363768);
                boolean saveInvalid = composerImpl.changedInstance(downloader) | composerImpl.changed(player);
                Object saveValue = composerImpl.rememberedValue();
                if (saveInvalid || saveValue == empty) {
                    // The save callback captures the edited bands and the dialog flag along with
                    // the downloader and player, and is rebuilt only when the downloader or player
                    // changes.
                    DispatchLambda2 onSave = new DispatchLambda2(downloader, player, saveDialogState, editedBands, (byte) 4);
                    composerImpl.updateRememberedValue(onSave);
                    saveValue = onSave;
                }
                Function1 onSaveCallback = (Function1) saveValue;
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new DialogDismissLambda(saveDialogState, (byte) 16);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                // Dialog titled "Save EQ Preset" with an empty initial text.
                EffectHelper.SavePresetSection("Save EQ Preset", "", onSaveCallback, (ClickAction) dismissValue, composerImpl, 3126);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1416762583);
                composerImpl.end(false);
            }
            // Closes the root Box opened before the list.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // EqualizerPanel takes no arguments besides its flags, so the restart block carries
            // only changed.
            restartScope.block = new EqualizerPanelRestart(changed);
        }
    }

    /**
     * Returns the value of the first item in the scroll state's model whose type is "band",
     * narrowed to float, or null when no item has that type or the list is empty. Items are cast
     * to SearchQuery as they are visited, so every item up to the first match must be of that
     * type.
     */
    public static final Float findBandGain(ScrollState state) {
        Iterator iterator = state.getModel().items.iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (!((SearchQuery) item).type.equals("band"));
        SearchQuery band = (SearchQuery) item;
        if (band != null) {
            return (float) band.value;
        }
        return null;
    }

    /**
     * Shows a title and an optional subtitle in a padded column. Bit 2 of defaults means the
     * caller omitted subtitle; it is then treated as null, and neither the spacer nor the subtitle
     * text is composed.
     */
    public static final void SectionHeader(String title, String subtitle, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(726993604);
        int subtitleDefault = defaults & 2;
        int dirty;
        String shownSubtitle;
        if (subtitleDefault != 0) {
            // A defaulted subtitle sets both bits of its slot (0x30), so it is never compared.
            dirty = changed | 0x30;
            shownSubtitle = subtitle;
        } else if ((changed & 0x30) == 0) {
            shownSubtitle = subtitle;
            dirty = changed | (composerImpl.changed(subtitle) ? 32 : 16);
        } else {
            shownSubtitle = subtitle;
            dirty = changed;
        }
        // Skip test over bit 0 and the unchanged bits of title (2) and subtitle (16); a masked
        // value of 18 means both are unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (subtitleDefault != 0) {
                shownSubtitle = null;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Full-width column with 20 of horizontal padding, then 36 above and 12 below.
            Modifier2 modifier = Padding.edges(Padding.horizontal(Padding.fillWeight(modifierCompanion, 1.0F), 20.0F, 0.0F, 2), 0.0F, 36.0F, 0.0F, 12.0F, 5);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.column(StateFactory.columnArrangement, Alignments.startHorizontal, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = Modifiers.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.constructor);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, columnPolicy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, localMap);
            Integer boxedHash = keyHash;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, boxedHash);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            Text.Text(title, TextStyles.LABEL_LARGE, null, 0L, null, 0, composerImpl, 6, 124);
            if (shownSubtitle != null) {
                MathUtils.groupSpacer(composerImpl, 52723626, modifierCompanion, 6.0F, composerImpl);
                // dirty >> 3 & 0xe moves subtitle's bits (16/32) down to 2/4, Text's first slot.
                Text.Text(shownSubtitle, TextStyles.HEADLINE_MEDIUM, null, Color2.mutedColor, null, 0, composerImpl, dirty >> 3 & 0xe, 116);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(52825492);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Passes the resolved subtitle, null when defaulted, with the original defaults, so a
            // rerun takes the same default path.
            restartScope.block = new SectionHeaderRestart(title, shownSubtitle, changed, defaults, (byte) 0);
        }
    }

    /**
     * Card for editing the bands: a header with the title, a headroom or "10-Band Precision"
     * subtitle and Reset and Save chips; a row of BandSliders, one per band; a detail line for the
     * selected band with -0.5 and +0.5 steps; and chips for the filter shape and the width Q.
     * Every edit goes through onBandChange with the selected index. selectedIndex must be a valid
     * index into bands.
     */
    public static final void BandDetails(List bands, int selectedIndex, boolean showHeadroom, Function1 onSelect, Function3 onBandChange,
            ClickAction onReset, ClickAction onSave, Composer composer, int changed) {
        Alignment3 topVertical = Alignments.topVertical;
        Arrangement spaced = StateFactory.spacedArrangement;
        RectShape shape = AnimationUtils.DEFAULT;
        Key2 setModifier = NodeKeys.setModifier;
        Key2 setHash = NodeKeys.setKeyHash;
        Key2 setLocals = NodeKeys.setLocalMap;
        Key2 setPolicy = NodeKeys.setMeasurePolicy;
        Alignment2 start = Alignments.startHorizontal;
        Arrangement topArrangement = StateFactory.columnArrangement;
        Alignment3 centerVertical = Alignments.centerVertical;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1548335031);
        int dirty = changed | (composerImpl.changed(bands) ? 4 : 2) | (composerImpl.changed(selectedIndex) ? 32 : 16)
                | (composerImpl.changed(showHeadroom) ? 256 : 128) | (composerImpl.changedInstance(onBandChange) ? 16384 : 8192)
                | (composerImpl.changedInstance(onReset) ? 131072 : 65536);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            // bands.get throws for an out-of-range selectedIndex, so callers must keep it within
            // bands.
            BiquadBand selected = (BiquadBand) bands.get(selectedIndex);
            int bandsChanged = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object headroomValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The headroom is cached on bands ((dirty & 0xe) == 4) and showHeadroom
            // ((dirty & 0x380) == 256). Negative peaks count as 0, so the
            // headline only ever shows a cut.
            if (bandsChanged != 0 || headroomValue == empty) {
                float headroom;
                if (!showHeadroom) {
                    headroom = 0.0F;
                } else {
                    double peak = CoreUtils.peakGain(bands, 48000.0);
                    headroom = (float) (peak < 0.0 ? 0.0 : peak);
                }
                headroomValue = headroom;
                composerImpl.updateRememberedValue(headroomValue);
            }
            float headroomDb = ((Number) headroomValue).floatValue();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 cardBase = Padding.edges(Padding.horizontal(Padding.fillWeight(modifierCompanion, 1.0F), 20.0F, 0.0F, 2), 0.0F, 18.0F, 0.0F, 8.0F, 5);
            RoundedShape roundedShape = new RoundedShape(22.0F);
            Modifier2 clipped = Modifiers.clip(cardBase, roundedShape);
            long baseColor = ColorValue.defaultColor;
            // Card styling: clipped to a radius-22 rounded shape, a fill of the default color at
            // 4% alpha, a 0.8 border at 12% alpha, then 16 of inner padding; the outer margin
            // comes from cardBase.
            Modifier2 cardModifier = Padding.padAll(Modifiers.border(Modifiers.background(clipped, ColorValue.withAlpha(0.04F, baseColor), shape), 0.8F,
                    ColorValue.withAlpha(0.12F, baseColor), roundedShape), 16.0F);
            ColumnMeasurePolicy cardPolicy = ColumnHelper.column(topArrangement, start, composerImpl, 0);
            int cardHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot cardLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 cardMaterialized = Modifiers.materialize(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ClickAction nodeFactory = ComposeViewNode.constructor;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, cardPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, cardLocals);
            Updater.setKeyHash(cardHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, cardMaterialized);
            Modifier2 headerModifier = Padding.fillWeight(modifierCompanion, 1.0F);
            Layout2 headerPolicy = RememberHelper.rememberCached(spaced, centerVertical, composerImpl, 48);
            int headerHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 headerMaterialized = Modifiers.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, headerPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, headerLocals);
            Updater.setKeyHash(headerHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, headerMaterialized);
            ScrollHolder titleWeight = new ScrollHolder(1.0F, true);
            ColumnMeasurePolicy titlePolicy = ColumnHelper.column(topArrangement, start, composerImpl, 0);
            int titleHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot titleLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 titleMaterialized = Modifiers.materialize(composerImpl, titleWeight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, titlePolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, titleLocals);
            Updater.setKeyHash(titleHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, titleMaterialized);
            Button.Heading("Parametric Studio", null, 0L, composerImpl, 6, 6);
            // Headroom above 0.05 dB is shown as a cut, e.g. 3.2 gives "Auto-headroom -3.2 dB"; at
            // 0.05 or less, including the 0 used when headroom is hidden, the fixed "10-Band
            // Precision" is shown.
            Text.Text(headroomDb > 0.05F
                    ? StringKt.concat3("Auto-headroom -",
                    String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(headroomDb)}, 1)), " dB")
                    : "10-Band Precision", TextStyles.HEADLINE_MEDIUM, null, Color2.mutedColor, null, 1, composerImpl, 196608, 84);
            composerImpl.end(true);
            // dirty >> 3 & 0xe000 moves onReset's bits from 65536/131072 down to 8192/16384 in the
            // flags passed to the Chip.
            Button.Chip("Reset", null, null, null, onReset, false, true, composerImpl, dirty >> 3 & 0xe000 | 0xc00006, 110);
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 8.0F));
            // Save is enabled once any band has a noticeable gain
            boolean hasGain;
            // The first band with |gain| of at least 0.05 sets true and leaves check; running out
            // of bands breaks noGain and falls through to false, as does an empty list. Example:
            // gains 0.0, 0.04 and -0.1 give true at the third band.
            check: {
                noGain: {
                    if (!bands.isEmpty()) {
                        Iterator iterator = bands.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break noGain;
                            }
                        } while (!(Math.abs(((BiquadBand) iterator.next()).gainDb) >= 0.05F));
                        hasGain = true;
                        break check;
                    }
                }
                hasGain = false;
            }
            Button.Chip("Save", null, null, null, onSave, hasGain, true, composerImpl, 12607494, 78);
            MathUtils.closeThenSpacer(composerImpl, true, modifierCompanion, 14.0F, composerImpl);
            Modifier2 slidersModifier = Padding.sizeOf(Padding.fillWeight(modifierCompanion, 1.0F), 126.0F);
            // Slider row 126 in height, spaced by 4, with one BandSlider per band in list order.
            Layout2 slidersPolicy = RememberHelper.rememberCached(new SpacedArrangement(4.0F, new SwitchHelper((byte) 7)), topVertical, composerImpl, 6);
            int slidersHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot slidersLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 slidersMaterialized = Modifiers.materialize(composerImpl, slidersModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, slidersPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, slidersLocals);
            Updater.setKeyHash(slidersHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, slidersMaterialized);
            composerImpl.startReplaceGroup(5756851);
            Iterator bandIterator = bands.iterator();
            int index = 0;
            while (bandIterator.hasNext()) {
                Object next = bandIterator.next();
                int nextIndex = index + 1;
                // Guards the int counter against wrapping negative after Integer.MAX_VALUE items;
                // the helper throws in that case.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                BiquadBand band = (BiquadBand) next;
                boolean isSelected = index == selectedIndex;
                String bandLabel = formatFrequency(band.hz);
                float bandGain = band.gainDb;
                // Each band consumes its own remembered slots, in iteration order, inside this
                // replace group; the click lambda is keyed on the index alone.
                boolean indexChanged = composerImpl.changed(index);
                Object clickValue = composerImpl.rememberedValue();
                if (indexChanged || clickValue == empty) {
                    clickValue = new SelectBandClick(onSelect, index, (byte) 0);
                    composerImpl.updateRememberedValue(clickValue);
                }
                ClickAction onBandClick = (ClickAction) clickValue;
                // The gain callback is keyed on onBandChange (16384 in its slot), the index and
                // the band instance, so a replaced band object rebuilds it.
                boolean gainInvalid = (dirty & 0xe000) == 16384 | composerImpl.changed(index) | composerImpl.changedInstance(band);
                Object gainValue = composerImpl.rememberedValue();
                if (gainInvalid || gainValue == empty) {
                    gainValue = new TaggedDispatchFunction(onBandChange, index, band);
                    composerImpl.updateRememberedValue(gainValue);
                }
                BandSlider(bandLabel, bandGain, isSelected, onBandClick, (Function22) gainValue, new ScrollHolder(1.0F, true).then(Padding.fillHeight), composerImpl, 0);
                index = nextIndex;
            }
            composerImpl.end(false);
            composerImpl.end(true);
            MathUtils.spacer(composerImpl, Padding.sizeOf(modifierCompanion, 14.0F));
            Modifier2 detailModifier = Padding.symmetric(Modifiers.background(Modifiers.clip(Padding.fillWeight(modifierCompanion, 1.0F), new RoundedShape(12.0F)),
                    ColorValue.withAlpha(0.045F, ColorValue.defaultColor), shape), 12.0F, 10.0F);
            Layout2 detailPolicy = RememberHelper.rememberCached(spaced, centerVertical, composerImpl, 48);
            int detailHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot detailLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 detailMaterialized = Modifiers.materialize(composerImpl, detailModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, detailPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, detailLocals);
            Updater.setKeyHash(detailHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, detailMaterialized);
            ScrollHolder detailWeight = new ScrollHolder(1.0F, true);
            ColumnMeasurePolicy detailColumnPolicy = ColumnHelper.column(topArrangement, start, composerImpl, 0);
            int detailColumnHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot detailColumnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 detailColumnMaterialized = Modifiers.materialize(composerImpl, detailWeight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, detailColumnPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, detailColumnLocals);
            Updater.setKeyHash(detailColumnHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, detailColumnMaterialized);
            float hz = selected.hz;
            float q = selected.q;
            // Selected band headline, e.g. 1000 Hz gives "1K Hz Band" and 62.5 Hz gives "62 Hz
            // Band".
            Text.Text(StringHelpers.concat2(formatFrequency(hz), " Hz Band"), TextStyles.TITLE_LARGE, null, 0L, null, 0, composerImpl, 0, 124);
            float selectedGain = selected.gainDb;
            String sign = selectedGain >= 0.0F ? "+" : "";
            Locale locale = Locale.US;
            // Gain line: 2.0 dB with q 0.71 gives "+2.0 dB  ·  Q 0.71", in the fixed ARGB color.
            Text.Text(StringKt.concat4(sign, String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(selectedGain)}, 1)),
                    " dB  \u00b7  Q ", String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(q)}, 1))),
                    TextStyles.HEADLINE_MEDIUM, null, ColorValue.fromArgb(4278248959L), null, 0, composerImpl, 3072, 116);
            composerImpl.end(true);
            boolean selectedChanged = composerImpl.changedInstance(selected);
            int changeBits = dirty & 0xe000;
            int indexBits = dirty & 0x70;
            // Both step chips share keys: the selected band instance, onBandChange (16384) and
            // selectedIndex (32). Mode byte 0 backs the "-0.5" chip and mode byte 1 the "+0.5"
            // chip.
            boolean decreaseInvalid = selectedChanged | changeBits == 16384 | indexBits == 32;
            Object decreaseValue = composerImpl.rememberedValue();
            if (decreaseInvalid || decreaseValue == empty) {
                decreaseValue = new GainStepClick(selected, onBandChange, selectedIndex, (byte) 0);
                composerImpl.updateRememberedValue(decreaseValue);
            }
            Button.Chip("-0.5", null, null, null, (ClickAction) decreaseValue, false, true, composerImpl, 12582918, 110);
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 6.0F));
            boolean increaseInvalid = changeBits == 16384 | composerImpl.changedInstance(selected) | indexBits == 32;
            Object increaseValue = composerImpl.rememberedValue();
            if (increaseInvalid || increaseValue == empty) {
                increaseValue = new GainStepClick(selected, onBandChange, selectedIndex, (byte) 1);
                composerImpl.updateRememberedValue(increaseValue);
            }
            Button.Chip("+0.5", null, null, null, (ClickAction) increaseValue, false, true, composerImpl, 12582918, 110);
            MathUtils.closeThenSpacer(composerImpl, true, modifierCompanion, 10.0F, composerImpl);
            Modifier2 typeRowModifier = Padding.fillWeight(modifierCompanion, 1.0F);
            Layout2 typeRowPolicy = RememberHelper.rememberCached(new SpacedArrangement(6.0F, new SwitchHelper((byte) 7)), topVertical, composerImpl, 6);
            int typeRowHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot typeRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 typeRowMaterialized = Modifiers.materialize(composerImpl, typeRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, typeRowPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, typeRowLocals);
            Updater.setKeyHash(typeRowHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, typeRowMaterialized);
            composerImpl.startReplaceGroup(1163293875);
            // Three shape choices; a chip is shown selected when the band's shape equals its
            // FilterType.
            for (Pair option : (List<Pair>) CollectionUtils.listOf(new Pair[]{new Pair(FilterType.Peak, "Peak"), new Pair(FilterType.LowShelf, "Low Shelf"),
                    new Pair(FilterType.HighShelf, "High Shelf")})) {
                FilterType filterType = (FilterType) option.getFirst();
                String typeLabel = (String) option.getSecond();
                boolean typeSelected = selected.shape == filterType;
                // changed(filterType.ordinal()) gives each chip its own key value, while the other
                // keys are shared by all three.
                boolean typeInvalid = indexBits == 32 | changeBits == 16384 | composerImpl.changedInstance(selected) | composerImpl.changed(filterType.ordinal());
                Object typeValue = composerImpl.rememberedValue();
                if (typeInvalid || typeValue == empty) {
                    typeValue = new FilterTypeClick(onBandChange, selectedIndex, selected, filterType);
                    composerImpl.updateRememberedValue(typeValue);
                }
                Button.Chip(typeLabel, null, null, null, (ClickAction) typeValue, typeSelected, true, composerImpl, 12582912, 78);
            }
            composerImpl.end(false);
            composerImpl.end(true);
            MathUtils.spacer(composerImpl, Padding.sizeOf(modifierCompanion, 8.0F));
            Modifier2 widthRowModifier = Padding.fillWeight(modifierCompanion, 1.0F);
            Layout2 widthRowPolicy = RememberHelper.rememberCached(new SpacedArrangement(6.0F, new SwitchHelper((byte) 7)), centerVertical, composerImpl, 54);
            int widthRowHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot widthRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 widthRowMaterialized = Modifiers.materialize(composerImpl, widthRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, widthRowPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, widthRowLocals);
            Updater.setKeyHash(widthRowHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, widthRowMaterialized);
            Text.Text("Width Q", TextStyles.HEADLINE_MEDIUM, null, Color2.mutedColor, null, 0, composerImpl, 6, 116);
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 4.0F));
            composerImpl.startReplaceGroup(1742060340);
            // Q presets; the gaps between them all exceed 0.4, so with the ±0.2 test below at most
            // one chip is selected.
            Pair[] widths = new Pair[4];
            Float wide = 0.71F;
            widths[0] = new Pair(wide, "Wide");
            Float normal = 1.4F;
            widths[1] = new Pair(normal, "Normal");
            Float tight = 2.8F;
            widths[2] = new Pair(tight, "Tight");
            Float fine = 4.5F;
            widths[3] = new Pair(fine, "Fine");
            for (Pair option : (List<Pair>) CollectionUtils.listOf(widths)) {
                float widthQ = ((Number) option.getFirst()).floatValue();
                String widthLabel = (String) option.getSecond();
                // Example: q 1.5 selects Normal (|1.5 - 1.4| = 0.1), while q 1.0 selects none,
                // being 0.29 from Wide and 0.4 from Normal.
                boolean widthSelected = Math.abs(q - widthQ) < 0.2F;
                boolean widthInvalid = changeBits == 16384 | indexBits == 32 | composerImpl.changedInstance(selected) | composerImpl.changed(widthQ);
                Object widthValue = composerImpl.rememberedValue();
                if (widthInvalid || widthValue == empty) {
                    widthValue = new WidthClick(onBandChange, selectedIndex, selected, widthQ);
                    composerImpl.updateRememberedValue(widthValue);
                }
                Button.Chip(widthLabel, null, null, null, (ClickAction) widthValue, widthSelected, true, composerImpl, 12582912, 78);
            }
            StringHelpers.endGroups(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new BandDetailsRestart(bands, selectedIndex, showHeadroom, onSelect, onBandChange, onReset, onSave, changed);
        }
    }

    /**
     * One row of the preset list: the name, an optional description, an optional trash button and
     * a check mark when selected. The whole row is clickable through onClick, carries semantics
     * with the selected flag, and has a background drawn behind it.
     */
    public static final void PresetRow(Event preset, boolean selected, ClickAction onRemove, ClickAction onClick, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(400042938);
        int baseDirty = changed | (composerImpl.changedInstance(preset) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16);
        int removeDefault = defaults & 4;
        int removeDirty;
        ClickAction removeAction;
        // Bit 4 of defaults marks onRemove as omitted: its slot is set to 0x180 so it is never
        // compared, and the action then becomes null, so no remove button is composed.
        if (removeDefault != 0) {
            removeDirty = baseDirty | 0x180;
            removeAction = onRemove;
        } else {
            removeAction = onRemove;
            removeDirty = baseDirty | (composerImpl.changedInstance(onRemove) ? 256 : 128);
        }
        int dirty = removeDirty | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        // Skip test over bit 0 and the unchanged bits of preset (2), selected (16), onRemove (128)
        // and onClick (1024); their sum, 1170, means all four are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (removeDefault != 0) {
                removeAction = null;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 rowBase = Padding.fillWeight(modifierCompanion, 1.0F);
            int selectedChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object semanticsValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (selectedChanged != 0 || semanticsValue == empty) {
                // The semantics carry the selected flag and are rebuilt only when selected changes
                // (32 in its slot).
                semanticsValue = new SelectedSemantics((byte) 2, selected);
                composerImpl.updateRememberedValue(semanticsValue);
            }
            // dirty >> 6 & 0x70 moves onClick's bits from 1024/2048 down to 16/32 in the flags
            // passed to clickable.
            Modifier2 clickModifier = Clickables.clickable(dirty >> 6 & 0x70, composerImpl, onClick, SemanticsHelper.semantics(rowBase, (Function1) semanticsValue));
            Object drawValue = composerImpl.rememberedValue();
            if (drawValue == empty) {
                // The row background lambda captures no inputs, so it is built once.
                drawValue = new RowBackgroundDraw((byte) 14);
                composerImpl.updateRememberedValue(drawValue);
            }
            // Minimum height 62, then 20 of horizontal and 10 of vertical padding around the row.
            Modifier2 rowModifier = Padding.symmetric(Padding.heightIn(DeferredFactory.drawBehind(clickModifier, (Function1) drawValue), 62.0F, 0.0F, 2), 20.0F, 10.0F);
            Alignment3 centerVertical = Alignments.centerVertical;
            Layout2 rowPolicy = RememberHelper.rememberCached(StateFactory.spacedArrangement, centerVertical, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 rowMaterialized = Modifiers.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ClickAction nodeFactory = ComposeViewNode.constructor;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Key2 setPolicy = NodeKeys.setMeasurePolicy;
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, rowPolicy);
            Key2 setLocals = NodeKeys.setLocalMap;
            SharedHelpers.sendIfChanged(composerImpl, setLocals, rowLocals);
            Integer boxedHash = rowHash;
            Key2 setHash = NodeKeys.setKeyHash;
            SharedHelpers.sendIfChanged(composerImpl, setHash, boxedHash);
            SharedHelpers.sendUnit(composerImpl);
            Key2 setModifier = NodeKeys.setModifier;
            SharedHelpers.sendIfChanged(composerImpl, setModifier, rowMaterialized);
            ScrollHolder textWeight = new ScrollHolder(1.0F, true);
            ColumnMeasurePolicy textPolicy = ColumnHelper.column(StateFactory.columnArrangement, Alignments.startHorizontal, composerImpl, 0);
            int textHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot textLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 textMaterialized = Modifiers.materialize(composerImpl, textWeight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, textPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, textLocals);
            Updater.setKeyHash(textHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, textMaterialized);
            // The name is always shown; the description line appears only when present, and the
            // two branches use different replace-group keys.
            Text.Text(preset.name, TextStyles.TITLE_LARGE, null, 0L, null, 1, composerImpl, 196608, 92);
            String description = preset.description;
            if (description == null) {
                composerImpl.startReplaceGroup(1909025031);
            } else {
                composerImpl.startReplaceGroup(1909025032);
                Text.Text(description, TextStyles.HEADLINE_MEDIUM, null, Color2.mutedColor, null, 1, composerImpl, 196608, 84);
            }
            composerImpl.end(false);
            composerImpl.end(true);
            // A remove button appears only when an onRemove action was given; its label is "Remove
            // " plus the name, and dirty & 0x380 forwards onRemove's bits.
            if (removeAction != null) {
                composerImpl.startReplaceGroup(-808721104);
                String removeLabel = StringHelpers.concat2("Remove ", preset.name);
                long muted = Color2.mutedColor;
                ColorValue tint = new ColorValue(muted);
                IconButtons.button(IconType.Trash, removeLabel, removeAction, null, false, 15.0F, tint, composerImpl, dirty & 0x380 | 0x30006, 24);
            } else {
                composerImpl.startReplaceGroup(699536044);
            }
            composerImpl.end(false);
            // Selected rows end with a 10-wide spacer and a primary-colored check icon of size 16.
            if (selected) {
                composerImpl.startReplaceGroup(699560472);
                MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 10.0F));
                long primary = Color2.primaryColor;
                IconView.icon(IconType.Check, null, 16.0F, primary, 0.0F, composerImpl, 390, 18);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(699671948);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Passes the resolved removeAction, null when defaulted, with the original defaults.
            restartScope.block = new ProgressInvoker(preset, selected, removeAction, onClick, changed, defaults);
        }
    }

    /**
     * Formats a frequency for labels. From 1000 Hz up it is shown in kilohertz with a K suffix:
     * whole values without decimals (16000 gives "16K") and others with one decimal in US format
     * (1500 gives "1.5K", 12345 gives "12.3K"). Below 1000 the value is truncated to an int (62.5
     * gives "62"), and NaN fails the first test and prints "0".
     */
    public static final String formatFrequency(float hz) {
        if (hz >= 1000.0F) {
            float kilo = hz / 1000.0F;
            // A zero remainder means a whole number of kilohertz, e.g. 2000 gives 2.0.
            if (kilo % 1.0F == 0.0F) {
                return Formatter.append((int) kilo, "K", new StringBuilder());
            }
            return String.format(Locale.US, "%.1fK", Arrays.copyOf(new Object[]{Float.valueOf(kilo)}, 1));
        }
        return String.valueOf((int) hz);
    }

    /**
     * Maps a preset onto the fixed bands; gains are fitted from the preset's combined response
     * unless it is already a full custom spline.
     */
    public static final List resolveBands(Event preset) {
        String type = preset.id;
        List presetBands = preset.bands;
        boolean custom = Equality.equalsNullSafe(type, "custom:spline");
        float[] frequencies = EqualizerKt.bandFrequencies;
        // A custom spline is kept only with exactly one band per center frequency, ten in all, and
        // is returned as a sorted copy in MultiKeyComparator order; a custom list of any other
        // size falls through and is fitted like any other preset.
        if (custom && presetBands.size() == frequencies.length) {
            return ListUtils.sortedWith(presetBands, new MultiKeyComparator((byte) 12));
        }
        boolean noBands = presetBands.isEmpty();
        FilterType highShelf = FilterType.HighShelf;
        FilterType lowShelf = FilterType.LowShelf;
        FilterType peak = FilterType.Peak;
        // Empty preset: a flat set with gain 0 everywhere, in which 32 Hz becomes a low shelf (≤
        // 35), 16000 Hz a high shelf (≥ 15000) and the eight bands between them peaks.
        if (noBands) {
            int length = frequencies.length;
            ArrayList flat = new ArrayList<>(length);
            for (float frequency : frequencies) {
                FilterType filterType;
                if (frequency <= 35.0F) {
                    filterType = lowShelf;
                } else if (frequency >= 15000.0F) {
                    filterType = highShelf;
                } else {
                    filterType = peak;
                }
                // Peaks get Q 1.4 and shelves 0.71, the same values as the Normal and Wide width
                // chips in BandDetails.
                float q = filterType == peak ? 1.4F : 0.71F;
                flat.add(new BiquadBand(filterType, frequency, 0.0F, q));
            }
            return flat;
        }
        int capacity = CollectionUtils.capacityFor(presetBands, 10);
        ArrayList coefficients = new ArrayList<>(capacity);
        Iterator iterator = presetBands.iterator();
        while (iterator.hasNext()) {
            // Each preset band is converted straight to coefficients at 48 kHz and evaluated only
            // at the ten centers, not at the 96 curve points.
            coefficients.add(CoreUtils.toCoefficients((BiquadBand) iterator.next(), 48000.0));
        }
        int length = frequencies.length;
        ArrayList fitted = new ArrayList<>(length);
        for (float frequency : frequencies) {
            FilterType filterType;
            if (frequency <= 35.0F) {
                filterType = lowShelf;
            } else if (frequency >= 15000.0F) {
                filterType = highShelf;
            } else {
                filterType = peak;
            }
            int size = coefficients.size();
            double response = 0.0;
            int index = 0;
            while (index < size) {
                Object item = coefficients.get(index);
                index++;
                response += CoreUtils.responseAt((double[]) item, frequency, 48000.0);
            }
            // Clamp to +-12 dB and round to half-dB steps
            float gain = CollectionUtils.quantize(MathUtils.clamp((float) response * 0.72F, -12.0F, 12.0F) * 2.0F) / 2.0F;
            // Fitting example: a summed response of 20 dB scales to 14.4, clamps to 12, doubles to
            // 24 and halves back to 12; a response of -2 gives -1.44, or -2.88 before quantizing.
            float q = filterType == peak ? 1.4F : 0.71F;
            fitted.add(new BiquadBand(filterType, frequency, gain, q));
        }
        // On this path the result always has ten bands, in bandFrequencies order.
        return fitted;
    }
}
