/*
 * Packs eleven numbered two-argument callbacks and a default one into a single Function22 class.
 * The opcode byte picks a branch of invoke, and each branch casts the four captured objects to the
 * types it needs. Opcodes 0 and 6 are gesture handlers: they take a frame and a value, consume the
 * frame and hand animation tasks to Launcher.launch. Opcodes 1, 5, 7 and 10 emit UI nodes through
 * a ComposerImpl, while 2, 3, 4, 8 and 9 call a composable again with the same captured arguments.
 * Any other opcode throttles download-progress reports into UpdateManager.progress, and every
 * branch returns Unit.INSTANCE.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda implements Function22 {
    /**
     * Chooses the branch of invoke. The LayoutProvider/SwipeAnimator constructor fixes it at 6 and
     * the List/AppContainer constructor fixes it at 5; the other three constructors take it as a
     * parameter.
     */
    public final byte opcode;
    /**
     * The four captured values have no fixed type. Each branch of invoke casts them to its own
     * types, so an opcode built with objects of other types fails with ClassCastException when it
     * is invoked.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Builds the opcode 6 drag handler. Each argument goes into the slot of the same name, which
     * is where that branch reads it.
     */
    public ComposeLambda(LayoutProvider captured0, SwipeAnimator captured1, Threshold captured2, SwipeAnimator captured3) {
        opcode = 6;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Dispatches on opcode. In the composing branches, first is the Composer and second the int
     * change flags. In the gesture branches, first is a FrameCallback and second the per-event
     * value. In the default branch, first is the downloaded byte count and second a nullable
     * total.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        byte opcode = this.opcode;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        NodeFactory nodeFactory = ComposeViewNode.nodeFactory;
        Unit unitValue = Unit.INSTANCE;
        Object captured0 = this.captured0;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (opcode) {
            case 0:
                {
                    // Case 0 records the frame's time and position in the velocity tracker before
                    // the target is animated, so the tracker already holds the latest sample.
                    // holder.value must be a valid index into list, or list.get throws.
                    VelocityTracker velocityTracker = (VelocityTracker) captured1;
                    List list = (List) captured2;
                    FloatHolder2 holder = (FloatHolder2) captured3;
                    LayoutProvider provider = (LayoutProvider) captured0;
                    FrameCallback frame = (FrameCallback) first;
                    float target = (Float) second;
                    // getClass() is there only to throw NullPointerException when frame is null,
                    // before consume runs on it.
                    frame.getClass();
                    frame.consume();
                    velocityTracker.addPosition(frame.uptimeMillis, frame.getPosition());
                    Animatable2 animatable = ((PointItem) list.get(holder.value)).animatable;
                    // The AnimateTask moves the Animatable2 of the point picked by holder.value
                    // toward target, and it is handed to Launcher.launch together with the
                    // provider.
                    Launcher.launch(provider, null, new AnimateTask(animatable, target, null, (byte) 1), 3);
                    return unitValue;
                }
            case 1:
                {
                    Modifier2 modifier = (Modifier2) captured1;
                    MutableLiveData liveData = (MutableLiveData) captured2;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) captured3;
                    SlotHost slot = (SlotHost) captured0;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // Bits 0 and 1 of flags carry the change state, and changed is false only when
                    // they read 2. For flags 2, (2&3) is 2, so changed is false and flags&1 is 0;
                    // flags 0 or 3 give changed true. shouldExecute uses these two values to
                    // decide between running the body and skipping to the group end.
                    boolean changed = (flags & 3) != 2;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(flags & 1, changed)) {
                        // The StateSetterLambda is created only while the remembered slot still
                        // holds EMPTY. Later passes reuse the same object, so the onLayout
                        // modifier receives the same function each time.
                        Object value = impl.rememberedValue();
                        if (value == emptyMarker) {
                            value = new StateSetterLambda(liveData, (byte) 1);
                            impl.updateRememberedValue(value);
                        }
                        Modifier2 modifier1 = LayoutModifiers.onLayout(modifier, (Function1) value);
                        LayoutPolicy measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, true);
                        // Long.hashCode folds the 64-bit compound key into an int by XORing its
                        // high and low halves. The result is stored on the node through
                        // SET_KEY_HASH.
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        ComposeSlot locals = impl.currentLocalMap();
                        Modifier2 modifier2 = ModifierMaterializer.materialize(impl, modifier1);
                        AppTheme.INSTANCE.getClass();
                        // The node is emitted in a fixed order. First a reusable node is opened;
                        // it is created with nodeFactory only while inserting and reused
                        // otherwise. Then measure policy, locals, key hash and modifier are set,
                        // before any children are emitted. end(true) closes this node afterwards.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                        NodeUpdater.set(impl, NodeSetters.SET_LOCALS, locals);
                        Integer hashObj = hashCode;
                        NodeUpdater.set(impl, NodeSetters.SET_KEY_HASH, hashObj);
                        NodeUpdater.applyKeyHash(impl);
                        NodeUpdater.set(impl, NodeSetters.SET_MODIFIER, modifier2);
                        // The content lambda runs inside the open box node with flags 0, so
                        // whatever it emits becomes children of this node.
                        content.invoke(impl, Integer.valueOf(0));
                        // This is the group's second remembered slot. It is read in the same order
                        // on every pass, which keeps it paired with the StateActionLambda that
                        // slot.render receives.
                        Object value2 = impl.rememberedValue();
                        if (value2 == emptyMarker) {
                            value2 = new StateActionLambda(liveData, (byte) 3);
                            impl.updateRememberedValue(value2);
                        }
                        slot.render((ClickAction) value2, impl, 6);
                        impl.end(true);
                    } else {
                        // When shouldExecute returns false, the whole group is skipped and the
                        // node emitted on an earlier pass is left as it is.
                        impl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 2:
                {
                    // Cases 2, 3, 4, 8 and 9 call a composable again with the captured values. The
                    // incoming int is only null-checked. The flags passed on come from
                    // VoiceFilter.updateChangedFlags(1), or 3121 in case 8, not from the argument.
                    List list = (List) captured2;
                    String text = (String) captured1;
                    ClickAction click = (ClickAction) captured3;
                    Function1 function = (Function1) captured0;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    HomeScreenKt2.CarouselSection(list, text, click, function, composer, VoiceFilter.updateChangedFlags(1));
                    return unitValue;
                }
            case 3:
                {
                    Modifier2 modifier = (Modifier2) captured1;
                    ClickAction click = (ClickAction) captured2;
                    ClickAction click1 = (ClickAction) captured3;
                    ClickAction click3 = (ClickAction) captured0;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    HomeScreenKt2.BootScreen(modifier, click, click1, click3, composer, VoiceFilter.updateChangedFlags(1));
                    return unitValue;
                }
            case 4:
                {
                    ClickAction click = (ClickAction) captured1;
                    Modifier2 modifier = (Modifier2) captured2;
                    ContentState state = (ContentState) captured3;
                    ContentStyle style = (ContentStyle) captured0;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Screens.contentCard(click, modifier, state, style, composer, VoiceFilter.updateChangedFlags(1));
                    return unitValue;
                }
            case 5:
                {
                    List list = (List) captured2;
                    AppContainer container = (AppContainer) captured1;
                    LayoutProvider provider = (LayoutProvider) captured0;
                    ChartController controller = (ChartController) captured3;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(flags & 1, changed)) {
                        // Case 5 builds a horizontally centred column. It shows the library
                        // entries when list has items and a Sync button otherwise.
                        Alignment2 alignment = Alignments.CENTER_HORIZONTALLY;
                        ColumnMeasurePolicy columnPolicy = ColumnHelper.column(Placeholders.top, alignment, impl, 48);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        ComposeSlot locals = impl.currentLocalMap();
                        Modifier2 modifier = ModifierMaterializer.materialize(impl, modifierCompanion);
                        AppTheme.INSTANCE.getClass();
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        NodeUpdater.set(impl, NodeSetters.SET_LOCALS, locals);
                        Integer hashObj = hashCode;
                        NodeUpdater.set(impl, NodeSetters.SET_KEY_HASH, hashObj);
                        NodeUpdater.applyKeyHash(impl);
                        NodeUpdater.set(impl, NodeSetters.SET_MODIFIER, modifier);
                        // Each branch opens its own replace group with a distinct key. This lets
                        // the composer tell the entries branch from the Sync branch when list goes
                        // from empty to non-empty or back.
                        if (!list.isEmpty()) {
                            impl.startReplaceGroup(-242831100);
                            LibraryViews.entries(list, impl, 0);
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(-242829117);
                            // The checks are joined with | rather than ||, so all three changed
                            // checks run on every pass. The SyncAction is rebuilt when container,
                            // provider or controller differs from the last pass, or when nothing
                            // is remembered yet.
                            boolean changed1 = impl.changedInstance(container) | impl.changedInstance(provider) | impl.changed(controller);
                            Object value = impl.rememberedValue();
                            if (changed1 || value == emptyMarker) {
                                value = new SyncAction((byte) 10, provider, container, controller);
                                impl.updateRememberedValue(value);
                            }
                            ClickAction click = (ClickAction) value;
                            Buttons.iconTextButton(AppIcon.Repeat, "Sync", click, null, 48.0F, 0.0F, false, false, null, null, impl, 805330998, 488);
                            impl.end(false);
                        }
                        // Closes the column node once its entries or Sync button have been
                        // emitted.
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 6:
                {
                    // Case 6 consumes the frame, then sends the same drag amount and threshold to
                    // both animators through two DragTasks, so anim and anim1 are both driven by
                    // one gesture.
                    LayoutProvider provider = (LayoutProvider) captured0;
                    SwipeAnimator anim = (SwipeAnimator) captured1;
                    Threshold threshold = (Threshold) captured2;
                    SwipeAnimator anim1 = (SwipeAnimator) captured3;
                    FrameCallback frame = (FrameCallback) first;
                    DragAmount dragAmount = (DragAmount) second;
                    frame.getClass();
                    frame.consume();
                    Launcher.launch(provider, null, new DragTask(anim, dragAmount, threshold, null, (byte) 0), 3);
                    Launcher.launch(provider, null, new DragTask(anim1, dragAmount, threshold, null, (byte) 1), 3);
                    return unitValue;
                }
            case 7:
                {
                    Key2 modifierKey = NodeSetters.SET_MODIFIER;
                    Key2 hashKey = NodeSetters.SET_KEY_HASH;
                    Key2 localsKey = NodeSetters.SET_LOCALS;
                    Key2 policyKey = NodeSetters.SET_MEASURE_POLICY;
                    RectShape rectangle = Shapes.RECTANGLE;
                    PlayerState3 chart = (PlayerState3) captured1;
                    AppContainer container = (AppContainer) captured2;
                    SettableValue liveData = (SettableValue) captured3;
                    SettableValue liveData1 = (SettableValue) captured0;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int dirty = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(dirty, changed)) {
                        // Case 7 draws a quality picker. The outer box is clipped and bordered
                        // with 20-radius rounded corners, filled with a fixed background colour
                        // and padded by 20. Inside it, a column spaced by 10 holds a title and one
                        // clickable row per available height.
                        Modifier2 modifier = Padding.padding(Borders.border(Backgrounds.background(ModifierFactory.clip(modifierCompanion, RoundedShapes.rounded(20.0F)), ColorValue.fromArgb(4279505940L), rectangle), 1.0F, ColorValue.withAlpha(0.15F, ColorValue.WHITE), RoundedShapes.rounded(20.0F)), 20.0F);
                        LayoutPolicy measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                        int hashCode = Long.hashCode(impl.compoundKeyHash);
                        ComposeSlot locals = impl.currentLocalMap();
                        Modifier2 modifier1 = ModifierMaterializer.materialize(impl, modifier);
                        AppTheme.INSTANCE.getClass();
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, policyKey, measurePolicy);
                        NodeUpdater.set(impl, localsKey, locals);
                        Floats.applyKeyHash(hashCode, impl, hashKey, impl);
                        NodeUpdater.set(impl, modifierKey, modifier1);
                        ColumnMeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(new SpacedArrangement(10.0F, new AlignFunction((byte) 7)), Alignments.START, impl, 6);
                        int hashCode1 = Long.hashCode(impl.compoundKeyHash);
                        ComposeSlot locals1 = impl.currentLocalMap();
                        Modifier2 modifier2 = ModifierMaterializer.materialize(impl, modifierCompanion);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, policyKey, columnPolicy);
                        NodeUpdater.set(impl, localsKey, locals1);
                        Floats.applyKeyHash(hashCode1, impl, hashKey, impl);
                        NodeUpdater.set(impl, modifierKey, modifier2);
                        Texts.text("Video Quality", TextStyles.title, null, Color2.PRIMARY_TEXT, null, 0, impl, 6, 116);
                        // maxHeight comes from the stream's height list when that list has
                        // entries; maxOrNull returns null on an empty list. Otherwise it is the
                        // stream's single height, or 2160 when there is no stream at all.
                        ResolvedStream info = chart.getVideoStream();
                        List heights;
                        if (info != null) {
                            heights = info.getHeights();
                        } else {
                            heights = null;
                        }
                        Integer maxValue;
                        int maxHeight;
                        if (heights != null && (maxValue = (Integer) kotlin.collections.CollectionsKt.maxOrNull((Iterable<Integer>) heights)) != null) {
                            maxHeight = maxValue;
                        } else {
                            ResolvedStream info1 = chart.getVideoStream();
                            if (info1 != null) {
                                maxHeight = info1.getHeight();
                            } else {
                                maxHeight = 2160;
                            }
                        }
                        // The six presets end up in the array in descending order: 2160, 1440,
                        // 1080, 720, 480 and 360, even though the slot assignments are interleaved
                        // with creating the Pairs.
                        Pair[] options = new Pair[6];
                        Integer uhd = 2160;
                        Pair uhdOption = new Pair(uhd, "2160p 4K UHD");
                        Integer qhd = 1440;
                        Pair qhdOption = new Pair(qhd, "1440p 2K QHD");
                        options[0] = uhdOption;
                        Integer fullHd = 1080;
                        Pair fullHdOption = new Pair(fullHd, "1080p Full HD");
                        options[1] = qhdOption;
                        Integer hd = 720;
                        Pair hdOption = new Pair(hd, "720p HD");
                        options[2] = fullHdOption;
                        Integer sd = 480;
                        Pair sdOption = new Pair(sd, "480p SD");
                        options[3] = hdOption;
                        Integer dataSaver = 360;
                        Pair dataSaverOption = new Pair(dataSaver, "360p Data Saver");
                        options[4] = sdOption;
                        options[5] = dataSaverOption;
                        Iterable iterable = java.util.Arrays.asList(options);
                        List available;
                        ArrayList filtered;
                        // With a non-empty height list, a preset is kept if the list contains it
                        // or it does not exceed maxHeight. For example, heights [720, 1080] give
                        // maxHeight 1080 and keep 1080, 720, 480 and 360. Without such a list only
                        // the maxHeight bound applies, so with no stream all six presets stay.
                        if (heights != null && !heights.isEmpty()) {
                            filtered = new ArrayList<>();
                            available = filtered;
                            for (Object item : iterable) {
                                Pair option = (Pair) item;
                                if (heights.contains(option.getFirst()) || ((Number) option.getFirst()).intValue() <= maxHeight) {
                                    filtered.add(item);
                                }
                            }
                        } else {
                            filtered = new ArrayList<>();
                            available = filtered;
                            for (Object item : iterable) {
                                Object candidate;
                                Object added = candidate = item;
                                if (((Number) ((Pair) candidate).getFirst()).intValue() <= maxHeight) {
                                    filtered.add(added);
                                }
                            }
                        }
                        // No preset fits when maxHeight is below 360. For example, a stream height
                        // of 240 with no usable height list leaves the filtered list empty, so the
                        // single option becomes 240 with a label from Floats.withSuffix(240, "p").
                        if (available.isEmpty()) {
                            Integer fallback = maxHeight;
                            String fallbackLabel = Floats.withSuffix(maxHeight, "p");
                            available = Launcher.listOf(new Pair(fallback, fallbackLabel));
                        }
                        // All rows are emitted inside one replace group. That group is closed
                        // after the loop, together with the column and the box.
                        impl.startReplaceGroup(1238481047);
                        for (Pair option : (List<Pair>) available) {
                            int height = ((Number) option.getFirst()).intValue();
                            String label = (String) option.getSecond();
                            int selected;
                            // A row is selected when chart.selectedHeight holds exactly its
                            // height. A selected row is tinted white at 14% alpha, draws its label
                            // in the accent colour and gets a check icon.
                            if (chart.selectedHeight.getIntValue() == height) {
                                selected = 1;
                            } else {
                                selected = 0;
                            }
                            Modifier2 rowModifier = ModifierFactory.clip(Sizes.fillMaxWidth(modifierCompanion, 1.0F), RoundedShapes.rounded(12.0F));
                            long rowColor;
                            if (selected != 0) {
                                rowColor = ColorValue.withAlpha(0.14F, ColorValue.WHITE);
                            } else {
                                rowColor = ColorValue.TRANSPARENT;
                            }
                            Modifier2 rowBackground = Backgrounds.background(rowModifier, rowColor, rectangle);
                            // Each row remembers its own QualitySelectAction. It is rebuilt when
                            // container, height, chart or label changes, or when nothing is
                            // remembered yet.
                            boolean changed1 = impl.changedInstance(container) | impl.changedInt(height) | impl.changed(chart) | impl.changed(label);
                            Object value = impl.rememberedValue();
                            PlayerState3 chart1;
                            String label1;
                            AppContainer container1;
                            if (!changed1 && value != emptyMarker) {
                                chart1 = chart;
                                label1 = label;
                                container1 = container;
                            } else {
                                value = new QualitySelectAction(container1 = container, height, chart1 = chart, label1 = label, liveData, liveData1, (byte) 0);
                                impl.updateRememberedValue(value);
                            }
                            // The padding is applied after clickable, so the 14 and 12 padding
                            // lies inside the area that reacts to clicks. The clip and tint sit
                            // under the clickable area.
                            Modifier2 modifier3 = Paddings.paddingSymmetric(ComposeUtils.clickable(rowBackground, false, null, null, (ClickAction) value, 15), 14.0F, 12.0F);
                            RowPolicy rowPolicy = Rows.measurePolicy(Placeholders.start, Alignments.CENTER_VERTICALLY, impl, 54);
                            int hashCode2 = Long.hashCode(impl.compoundKeyHash);
                            ComposeSlot locals2 = impl.currentLocalMap();
                            Modifier2 modifier4 = ModifierMaterializer.materialize(impl, modifier3);
                            AppTheme.INSTANCE.getClass();
                            impl.startReusableNode();
                            if (impl.inserting) {
                                impl.createNode(nodeFactory);
                            } else {
                                impl.useNode();
                            }
                            NodeUpdater.set(impl, policyKey, rowPolicy);
                            NodeUpdater.set(impl, localsKey, locals2);
                            Floats.applyKeyHash(hashCode2, impl, hashKey, impl);
                            NodeUpdater.set(impl, modifierKey, modifier4);
                            // A selected row's label uses the same colour value as the check icon
                            // below; other rows use the primary text colour.
                            Texts.text(label1, TextStyles.BODY, null, selected != 0 ? ColorValue.fromArgb(4284790262L) : Color2.PRIMARY_TEXT, null, 0, impl, 0, 116);
                            // The check-icon branch and the empty branch each open a replace group
                            // with its own key, closed by the end(false) below. The end(true)
                            // after it closes the row node.
                            if (selected != 0) {
                                impl.startReplaceGroup(969086535);
                                long checkColor = ColorValue.fromArgb(4284790262L);
                                IconView.icon(IconType.Check, null, 16.0F, checkColor, 0.0F, impl, 3462, 18);
                            } else {
                                impl.startReplaceGroup(-23032747);
                            }
                            impl.end(false);
                            impl.end(true);
                            container = container1;
                            chart = chart1;
                        }
                        // Runs once after the loop, while the loop's replace group, the column and
                        // the box are still open.
                        StringHelpers.endGroups(impl, false, true, true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 8:
                {
                    ClickAction click = (ClickAction) captured1;
                    ClickAction click1 = (ClickAction) captured2;
                    Modifier2 modifier = (Modifier2) captured3;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) captured0;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    Sheets.sheet(click, click1, modifier, content, composer, VoiceFilter.updateChangedFlags(3121));
                    return unitValue;
                }
            case 9:
                {
                    List list = (List) captured2;
                    ClickAction click = (ClickAction) captured1;
                    Function1 function = (Function1) captured3;
                    Function1 function1 = (Function1) captured0;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    HomeScreenKt.MoodSection(list, click, function, function1, composer, VoiceFilter.updateChangedFlags(1));
                    return unitValue;
                }
            case 10:
                {
                    // Case 10 emits content when shown is true and content1 when shown1 is true,
                    // both with flags 6. A hidden part still opens an empty replace group under a
                    // different key, so the composer can see which of the two slots changed.
                    ComposableLambdaImpl content = (ComposableLambdaImpl) captured1;
                    ComposableLambdaImpl content1 = (ComposableLambdaImpl) captured2;
                    FloatState shown = (FloatState) captured3;
                    FloatState shown1 = (FloatState) captured0;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    Integer childFlags = 6;
                    boolean changed = (flags & 3) != 2;
                    int dirty = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(dirty, changed)) {
                        if ((Boolean) shown.getValue()) {
                            impl.startReplaceGroup(-141648335);
                            content.invoke(impl, childFlags);
                        } else {
                            impl.startReplaceGroup(-96120516);
                        }
                        impl.end(false);
                        if ((Boolean) shown1.getValue()) {
                            impl.startReplaceGroup(-141647310);
                            content1.invoke(impl, childFlags);
                        } else {
                            impl.startReplaceGroup(-96087780);
                        }
                        impl.end(false);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            default:
                {
                    // The default branch handles a progress callback: first is the downloaded byte
                    // count, second an optional total. When the total is null, info.totalBytes is
                    // used instead.
                    DownloadInfo info = (DownloadInfo) captured1;
                    LongHolder lastReported = (LongHolder) captured2;
                    UpdateManager manager = (UpdateManager) captured3;
                    ReleaseInfo task = (ReleaseInfo) captured0;
                    long downloaded = (Long) first;
                    Long total = (Long) second;
                    long totalBytes;
                    if (total != null) {
                        totalBytes = total;
                    } else {
                        totalBytes = info.totalBytes;
                    }
                    // Report at most once per 1% of the total (at least 1 MiB apart), and always on completion.
                    long max = Math.max((totalBytes < 1L ? 1L : totalBytes) / 100L, 1048576L);
                    // For example, totalBytes 524288000 gives a step of 5242880, so reports come
                    // every 5 MiB. totalBytes 0 is raised to 1, 1/100 is 0, and the 1048576 floor
                    // applies. The completion test can only match when a total was passed in.
                    if (downloaded - lastReported.value >= max || total != null && downloaded == total.longValue()) {
                        // lastReported is updated before the state is published, so the next step
                        // is measured from this report.
                        lastReported.value = downloaded;
                        MutableStateFlowImpl progress = manager.progress;
                        // When no total was passed in, the state carries info.totalBytes instead.
                        // If that is zero or negative it carries null, so an unknown size is
                        // reported as null rather than 0.
                        if (total == null) {
                            long knownTotal = info.totalBytes;
                            total = knownTotal;
                            if (knownTotal <= 0L) {
                                total = null;
                            }
                        }
                        progress.updateState(null, new DownloadingState(task, downloaded, total));
                    }
                    return unitValue;
                }
        }
    }

    /**
     * Stores the arguments rotated: the first goes to captured1, the second to captured2, the
     * third to captured3 and the fourth to captured0. Callers must pass them in that order for the
     * branch that reads them.
     */
    public ComposeLambda(Object captured0, Object captured1, Object captured2, Object captured3, byte opcode) {
        this.opcode = opcode;
        this.captured1 = captured0;
        this.captured2 = captured1;
        this.captured3 = captured2;
        this.captured0 = captured3;
    }

    /**
     * Stores its arguments with the same rotation as the five-argument constructor, along with the
     * given opcode.
     */
    public ComposeLambda(Object captured0, Object captured1, Object captured2, Object captured3, int i, byte opcode) {
        this.opcode = opcode;
        this.captured1 = captured0;
        this.captured2 = captured1;
        this.captured3 = captured2;
        this.captured0 = captured3;
    }

    /**
     * Builds the opcode 5 branch. Each parameter is named after the slot it fills.
     */
    public ComposeLambda(List captured2, AppContainer captured1, LayoutProvider captured0, ChartController captured3) {
        opcode = 5;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured0 = captured0;
        this.captured3 = captured3;
    }

    /**
     * Unlike the rotated constructors, this one stores each argument in the slot that matches its
     * parameter name.
     */
    public ComposeLambda(List captured2, Object captured1, Callback captured3, Function1 captured0, int i, byte opcode) {
        this.opcode = opcode;
        this.captured2 = captured2;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured0 = captured0;
    }
}
