package app.core;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The notices inbox ("Broadcasts & Notices"): a dimmed backdrop that closes on a tap, holding a card with the
 * header (Clear All while there are notices, and Close) and the notices' list, or "You're all caught up!".
 * Moved out of NoticeContentLambda (its kind 0), which stays left out; first is onDismiss, second the notices'
 * state, third the context, input the composer and extra the changed flags.
 */
public final class NoticesPanel {
    private NoticesPanel() {
    }

    public static final Object show(Object first, Object second, Object third, Object input, Object extra) {
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        NodeFactory nodeConstructor = LayoutNodes.CONSTRUCTOR;
        Sentinel empty = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        {
            // Notices overlay: a dimmed backdrop that dismisses on tap, holding a card with the list
            ClickAction onDismiss = (ClickAction) first;
            StateValue notices = (StateValue) second;
            Context context = (Context) third;
            Composer composer = (Composer) input;
            int changedFlags = (Integer) extra;
            // Low two bits equal to binary 10 mean the caller reported no change, so the
            // body may be skipped. Bit 0 is passed on separately as the force flag.
            boolean shouldRender = (changedFlags & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // When the body is skipped, skipToGroupEnd keeps the slot table in step with
            // the previous composition.
            if (composerImpl.shouldExecute(changedFlags & 1, shouldRender)) {
                FillModifier fillMaxSize = Sizing.FILL_MAX_SIZE;
                // Scrim is black at 78% alpha over the full size.
                long scrimColor = Colors.withAlpha(0.78F, Colors.BLACK);
                Shape rectangle = Shapes.RECTANGLE;
                Modifier scrim = Backgrounds.background(fillMaxSize, scrimColor, rectangle);
                // Each changed and rememberedValue call reads the next slot in turn, so
                // these calls must run in the same order on every composition. The handler
                // is rebuilt on first composition or when onDismiss changes.
                boolean dismissChanged = composerImpl.changed(onDismiss);
                Object dismissHandler = composerImpl.rememberedValue();
                if (dismissChanged || dismissHandler == empty) {
                    dismissHandler = new PointerInputLambda(onDismiss, (byte) 2);
                    composerImpl.updateRememberedValue(dismissHandler);
                }
                // Keyed on unit, which never changes, so the pointer block restarts only
                // when the handler instance itself is replaced.
                Modifier scrimModifier = PointerInputs.pointerInput(scrim, unit, (PointerInputEventHandler) dismissHandler);
                BoxAlignment center = Alignments.CENTER;
                MeasurePolicy scrimPolicy = Boxes.boxMeasurePolicy(center, false);
                int scrimHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap scrimLocals = composerImpl.currentLocals();
                Modifier scrimMaterialized = Modifiers.materialize(composerImpl, scrimModifier);
                UiNodeCompanion.INSTANCE.getClass();
                // Every node follows the same steps. On first composition a layout node is
                // created, otherwise the existing one is reused. Then the measure policy,
                // locals, key hash and modifier are set, in that order. Each node is
                // closed later with end(true).
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                Updater.set(composerImpl, setMeasurePolicy, scrimPolicy);
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                Updater.set(composerImpl, setLocals, scrimLocals);
                Integer scrimHashBoxed = scrimHash;
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                Updater.set(composerImpl, setKeyHash, scrimHashBoxed);
                Updater.applyKeyHash(composerImpl);
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                Updater.set(composerImpl, setModifier, scrimMaterialized);
                // The card is 92% of the width, with corners rounded by 28 and a nearly
                // opaque fill.
                Modifier card = Backgrounds.background(Clipping.clip(Sizing.fillMaxWidth(baseModifier, 0.92F), RoundedShapes.rounded(28.0F)), Colors.withAlpha(0.98F, ColorValues.fromLong(4279505942L)), rectangle);
                long white = Colors.WHITE;
                // The 1-wide border uses the same 28 rounding so it follows the card's
                // clipped edge.
                Modifier cardBordered = Borders.border(card, 1.0F, Colors.withAlpha(0.16F, white), RoundedShapes.rounded(28.0F));
                // Remembered with no key: created on first composition and never replaced
                // afterwards.
                Object cardHandler = composerImpl.rememberedValue();
                if (cardHandler == empty) {
                    cardHandler = InputHandlers.SWALLOW;
                    composerImpl.updateRememberedValue(cardHandler);
                }
                // Padding comes after the border and pointer input in the chain, so the 20
                // of padding lies inside the bordered card.
                Modifier cardModifier = Paddings.padding(PointerInputs.pointerInput(cardBordered, unit, (PointerInputEventHandler) cardHandler), 20.0F);
                MeasurePolicy cardPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false);
                int cardHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap cardLocals = composerImpl.currentLocals();
                Modifier cardMaterialized = Modifiers.materialize(composerImpl, cardModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, cardPolicy);
                Updater.set(composerImpl, setLocals, cardLocals);
                KeyHashUpdater.setKeyHash(cardHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, cardMaterialized);
                Modifier columnModifier = Sizing.fillMaxWidth(baseModifier, 1.0F);
                // Children of the card's column are spaced 14 apart.
                ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(14.0F, new AlignLambda((byte) 7)), Alignments.START, composerImpl, 6);
                int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap columnLocals = composerImpl.currentLocals();
                Modifier columnMaterialized = Modifiers.materialize(composerImpl, columnModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                Updater.set(composerImpl, setLocals, columnLocals);
                KeyHashUpdater.setKeyHash(columnHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, columnMaterialized);
                Modifier headerBase = Sizing.fillMaxWidth(baseModifier, 1.0F);
                CornerSet pill = CornerShapes.DEFAULT_CORNERS;
                // Header is a full-width pill with a faint fill and border. The padding
                // comes after the border, so it sits inside the pill.
                Modifier headerModifier = Paddings.paddingSides(Borders.border(Backgrounds.background(Clipping.clip(headerBase, pill), Colors.withAlpha(0.08F, white), rectangle), 1.0F, Colors.withAlpha(0.18F, white), pill),
                        14.0F, 5.0F, 6.0F, 5.0F);
                HorizontalArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowPolicy headerPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composerImpl, 54);
                int headerHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap headerLocals = composerImpl.currentLocals();
                Modifier headerMaterialized = Modifiers.materialize(composerImpl, headerModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, headerPolicy);
                Updater.set(composerImpl, setLocals, headerLocals);
                KeyHashUpdater.setKeyHash(headerHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, headerMaterialized);
                RowPolicy titlePolicy = Rows.measurePolicy(new SpacedArrangement(8.0F, new AlignLambda((byte) 7)), centerVertically, composerImpl, 54);
                int titleHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap titleLocals = composerImpl.currentLocals();
                Modifier titleMaterialized = Modifiers.materialize(composerImpl, baseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, titlePolicy);
                Updater.set(composerImpl, setLocals, titleLocals);
                KeyHashUpdater.setKeyHash(titleHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, titleMaterialized);
                long iconTint = Palette.PRIMARY;
                // Bell icon, size 15, tinted with the primary colour that the close icon
                // also uses.
                Icons.icon(IconType.Bell, null, 15.0F, iconTint, 0.0F, composerImpl, 390, 18);
                TextStyle heading = Typography.HEADING;
                FontWeight bold = FontWeight.BOLD;
                Texts.text("Broadcasts & Notices",
                        TextStyle.copy(heading, 0L, 0L, bold, null, null, null, 0L, null, 0, 0L, 0, 16777211), null, 0L, null,
                        0, composerImpl, 6, 124);
                // Closes the title row. The header row stays open so the actions row lands
                // beside the title.
                composerImpl.end(true);
                RowPolicy actionsPolicy = Rows.measurePolicy(new SpacedArrangement(6.0F, new AlignLambda((byte) 7)), centerVertically, composerImpl, 54);
                int actionsHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap actionsLocals = composerImpl.currentLocals();
                Modifier actionsMaterialized = Modifiers.materialize(composerImpl, baseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, actionsPolicy);
                Updater.set(composerImpl, setLocals, actionsLocals);
                KeyHashUpdater.setKeyHash(actionsHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, actionsMaterialized);
                // Clear All is shown only when at least one notice exists.
                if (!((List) notices.getValue()).isEmpty()) {
                    // The two branches use distinct replace-group keys, and the empty
                    // branch still opens and closes a group. Switching between them
                    // therefore replaces the group instead of misreading slots.
                    composerImpl.startReplaceGroup(-159023175);
                    Modifier clearBase = Borders.border(Backgrounds.background(Clipping.clip(baseModifier, pill), ColorValues.fromInt(637486394), rectangle), 1.0F, ColorValues.fromInt(1090471226), pill);
                    // changedInstance compares by identity, so a new Context instance
                    // rebuilds the clear action even if it is equal to the old one.
                    boolean contextChanged = composerImpl.changedInstance(context);
                    Object clearAction = composerImpl.rememberedValue();
                    if (contextChanged || clearAction == empty) {
                        clearAction = new ContextAction(context, (byte) 3);
                        composerImpl.updateRememberedValue(clearAction);
                    }
                    // Padding is applied after clickable, so the 10 by 4 padding lies
                    // inside the clickable pill and enlarges its touch area.
                    Modifier clearModifier = Paddings.paddingSymmetric(ComposeUtils.clickable(clearBase, false, null, null, (ClickAction) clearAction, 15), 10.0F, 4.0F);
                    MeasurePolicy clearPolicy = Boxes.boxMeasurePolicy(center, false);
                    int clearHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap clearLocals = composerImpl.currentLocals();
                    Modifier clearMaterialized = Modifiers.materialize(composerImpl, clearModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, clearPolicy);
                    Updater.set(composerImpl, setLocals, clearLocals);
                    KeyHashUpdater.setKeyHash(clearHash, composerImpl, setKeyHash, composerImpl);
                    Updater.set(composerImpl, setModifier, clearMaterialized);
                    Texts.text("Clear All",
                            TextStyle.copy(Typography.SMALL, 0L, TextUnits.sp(11), FontWeight.SEMI_BOLD, null, null, null, 0L, null, 0, 0L, 0, 16777209),
                            null, ColorValues.fromLong(4294919482L), null, 0, composerImpl, 3078, 116);
                    // end(true) closes the Clear All box node, and end(false) closes its
                    // replace group.
                    composerImpl.end(true);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-158079473);
                    composerImpl.end(false);
                }
                // Close button is a 44 by 44 box clipped to the pill shape.
                Modifier closeBase = Backgrounds.background(Clipping.clip(Sizing.size(baseModifier, 44.0F), pill), Colors.withAlpha(0.12F, white), rectangle);
                // Semantics block is remembered once with no key.
                Object closeSemantics = composerImpl.rememberedValue();
                if (closeSemantics == empty) {
                    closeSemantics = new PropertyLambda((byte) 16);
                    composerImpl.updateRememberedValue(closeSemantics);
                }
                // Tapping close calls the same onDismiss as tapping the scrim.
                Modifier closeModifier = ComposeUtils.clickable(Semantics.semantics(closeBase, (Function1) closeSemantics), false, null, null, onDismiss, 15);
                MeasurePolicy closePolicy = Boxes.boxMeasurePolicy(center, false);
                int closeHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap closeLocals = composerImpl.currentLocals();
                Modifier closeMaterialized = Modifiers.materialize(composerImpl, closeModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, closePolicy);
                Updater.set(composerImpl, setLocals, closeLocals);
                KeyHashUpdater.setKeyHash(closeHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, closeMaterialized);
                Icons.icon(IconType.Down, null, 14.0F, iconTint, 0.0F, composerImpl, 390, 18);
                // These three ends close the close button, the actions row and the header
                // row, in that order. The column, card and scrim stay open.
                composerImpl.end(true);
                composerImpl.end(true);
                composerImpl.end(true);
                // notices is read again here. An empty list shows the caught-up message in
                // place of the list.
                if (((List) notices.getValue()).isEmpty()) {
                    composerImpl.startReplaceGroup(763149584);
                    // Adds 40 of vertical padding above and below the empty message.
                    Modifier emptyModifier = Paddings.paddingSymmetricDefault(Sizing.fillMaxWidth(baseModifier, 1.0F), 0.0F, 40.0F, 1);
                    MeasurePolicy emptyPolicy = Boxes.boxMeasurePolicy(center, false);
                    int emptyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap emptyLocals = composerImpl.currentLocals();
                    Modifier emptyMaterialized = Modifiers.materialize(composerImpl, emptyModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, emptyPolicy);
                    Updater.set(composerImpl, setLocals, emptyLocals);
                    KeyHashUpdater.setKeyHash(emptyHash, composerImpl, setKeyHash, composerImpl);
                    Updater.set(composerImpl, setModifier, emptyMaterialized);
                    HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                    ColumnPolicy emptyColumnPolicy = Columns.measurePolicy(new SpacedArrangement(8.0F, new AlignLambda((byte) 7)), centerHorizontally, composerImpl, 54);
                    int emptyColumnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap emptyColumnLocals = composerImpl.currentLocals();
                    Modifier emptyColumnMaterialized = Modifiers.materialize(composerImpl, baseModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, emptyColumnPolicy);
                    Updater.set(composerImpl, setLocals, emptyColumnLocals);
                    KeyHashUpdater.setKeyHash(emptyColumnHash, composerImpl, setKeyHash, composerImpl);
                    Updater.set(composerImpl, setModifier, emptyColumnMaterialized);
                    long checkColor = ColorValues.fromLong(4281389400L);
                    Icons.icon(IconType.Check, null, 28.0F, checkColor, 0.0F, composerImpl, 3462, 18);
                    Texts.text("You're all caught up!",
                            TextStyle.copy(heading, 0L, 0L, bold, null, null, null, 0L, null, 0, 0L, 0, 16777211), null, 0L,
                            null, 0, composerImpl, 6, 124);
                    Texts.text("No unread broadcasts or direct notices.", Typography.SMALL, null, Palette.SECONDARY, TextAligns.center(), 0, composerImpl, 6, 100);
                    // Closes the empty column node, the empty box node and then this
                    // branch's replace group. The count must match what this branch
                    // opened.
                    GroupEnds.endNodes(composerImpl, true, true, false);
                } else {
                    composerImpl.startReplaceGroup(764403534);
                    // Height is capped at 400, so a long list scrolls inside the card
                    // instead of growing it.
                    Modifier listModifier = Sizing.heightIn(Sizing.fillMaxWidth(baseModifier, 1.0F), 0.0F, 400.0F, 1);
                    PaddingValues listPadding = Paddings.paddingValues(6.0F);
                    SpacedArrangement listSpacing = new SpacedArrangement(10.0F, new AlignLambda((byte) 7));
                    // The non-short-circuit | makes both change checks run every time.
                    // With ||, the second check would be skipped whenever the first is
                    // true, which shifts every slot read that follows.
                    boolean listChanged = composerImpl.changed(notices) | composerImpl.changedInstance(context);
                    Object listContent = composerImpl.rememberedValue();
                    if (listChanged || listContent == empty) {
                        // Item content captures notices and context, so it is rebuilt
                        // whenever either one changes.
                        listContent = new ListContentLambda(notices, context, (byte) 7);
                        composerImpl.updateRememberedValue(listContent);
                    }
                    EffectHelper.lazyColumn(listModifier, null, listPadding, listSpacing, null, null, false, null, (Function1) listContent, composerImpl, 24966, 490);
                    composerImpl.end(false);
                }
                // Closes the column, card and scrim opened at the start of this case.
                GroupEnds.endNodes(composerImpl, true, true, true);
            } else {
                composerImpl.skipToGroupEnd();
            }
            return unit;
        }
    }
}
