/*
 * Packs many composable and callback bodies into one Function2. The kind byte stored at
 * construction picks the body, and up to three captured objects in first, second and third feed
 * it. Most kinds take a Composer and a boxed Integer of changed flags, then pass the captured
 * objects to a screen-level composable with a fixed flags value. Kinds 0, 1, 9, 18 and the default
 * instead build their nodes inline against ComposerImpl. They use the remember-or-create pattern
 * and open and close nodes and replace groups in balanced pairs. Kind 13 takes two Floats and
 * feeds a drag delta through an ArtistViewModel, and every kind returns Unit.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances never change after construction. The three constructors differ only in argument order
 * and in which extra parameters they accept. None of them checks that the captured objects match
 * what the chosen kind will cast them to, so a mismatch shows up as a ClassCastException inside
 * invoke.
 */
public final class NoticeContentLambda implements Function2 {
    /**
     * Chooses the branch of invoke. Values 0 to 20 each have a case, and every other byte,
     * negatives included, falls to the default branch that runs the state-holder effects.
     */
    public final byte switching_field;
    /**
     * Captured arguments whose runtime type depends on the kind. The same field is a ClickAction
     * for one kind and a Modifier, List or String for another.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Keeps the three objects in the order given; the flags argument is accepted but not stored.
     */
    public NoticeContentLambda(byte kind, int flags, Object first, Object second, Object third) {
        switching_field = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        byte kind = this.switching_field;
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        NodeFactory nodeConstructor = LayoutNodes.CONSTRUCTOR;
        // Sentinel that rememberedValue returns for a slot that has never been written. Every
        // remember step below compares against it by identity to decide whether to create and
        // store a new object.
        Sentinel empty = ComposerDefaults.EMPTY;
        // Read only by kind 18 as the false arm of its render test, which therefore gives the same
        // result as the plain test in the other inline kinds.
        boolean notForced = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Notices overlay: a dimmed backdrop that dismisses on tap, holding a card with the list
                    ClickAction onDismiss = (ClickAction) first;
                    StateValue notices = (StateValue) second;
                    Context context = (Context) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    // When the low two bits equal 2 the caller reports no change. Flags 2 give
                    // false here, while flags 3 give true with bit 0 set. Both the force bit and
                    // this result go to shouldExecute, and a false answer from it leads to
                    // skipToGroupEnd.
                    boolean shouldRender = (changedFlags & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changedFlags & 1, shouldRender)) {
                        FillModifier fillMaxSize = Sizing.FILL_MAX_SIZE;
                        // The scrim covers the full available size with black at 78 percent alpha.
                        long scrimColor = Colors.withAlpha(0.78F, Colors.BLACK);
                        Shape rectangle = Shapes.RECTANGLE;
                        Modifier scrim = Backgrounds.background(fillMaxSize, scrimColor, rectangle);
                        // The change check runs before the slot read on every pass, so the
                        // composer's slots are always read in the same order. The pointer handler
                        // is rebuilt when a different onDismiss arrives or the slot is still
                        // empty; otherwise the stored handler is reused.
                        boolean dismissChanged = composerImpl.changed(onDismiss);
                        Object dismissHandler = composerImpl.rememberedValue();
                        if (dismissChanged || dismissHandler == empty) {
                            dismissHandler = new PointerInputLambda(onDismiss, (byte) 2);
                            composerImpl.updateRememberedValue(dismissHandler);
                        }
                        // Unit is passed as the single key, a value that stays the same from pass
                        // to pass.
                        Modifier scrimModifier = PointerInputs.pointerInput(scrim, unit, (PointerInputEventHandler) dismissHandler);
                        BoxAlignment center = Alignments.CENTER;
                        MeasurePolicy scrimPolicy = Boxes.boxMeasurePolicy(center, false);
                        // The long compound key hash is folded into an int by Long.hashCode, which
                        // XORs its high and low 32 bits. The result is stored on the node opened
                        // next.
                        int scrimHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap scrimLocals = composerImpl.currentLocals();
                        Modifier scrimMaterialized = Modifiers.materialize(composerImpl, scrimModifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        // Opens the scrim node. While inserting, a new layout node is created from
                        // the shared constructor; on later passes the existing node is reused.
                        // Every node opened this way must be closed by end(true), innermost first.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        // After a node opens, its measure policy, locals, key hash and modifier
                        // are pushed in this order. Each later node block repeats the same
                        // sequence.
                        Updater.set(composerImpl, setMeasurePolicy, scrimPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        Updater.set(composerImpl, setLocals, scrimLocals);
                        Integer scrimHashBoxed = scrimHash;
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        Updater.set(composerImpl, setKeyHash, scrimHashBoxed);
                        Updater.applyKeyHash(composerImpl);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        Updater.set(composerImpl, setModifier, scrimMaterialized);
                        // The card spans 92 percent of the width and is clipped to 28-radius
                        // rounded corners with a fixed fill at 98 percent alpha. It is then
                        // outlined by a 1-wide white border at 16 percent alpha, using the same
                        // rounded shape so the border follows the clip.
                        Modifier card = Backgrounds.background(Clipping.clip(Sizing.fillMaxWidth(baseModifier, 0.92F), RoundedShapes.rounded(28.0F)), Colors.withAlpha(0.98F, ColorValues.fromLong(4279505942L)), rectangle);
                        long white = Colors.WHITE;
                        Modifier cardBordered = Borders.border(card, 1.0F, Colors.withAlpha(0.16F, white), RoundedShapes.rounded(28.0F));
                        // Stored only when the slot is empty and checked against no key, so the
                        // first handler object is kept for the life of this slot. It is attached
                        // to the card, separately from the scrim's dismiss handler.
                        Object cardHandler = composerImpl.rememberedValue();
                        if (cardHandler == empty) {
                            cardHandler = InputHandlers.SWALLOW;
                            composerImpl.updateRememberedValue(cardHandler);
                        }
                        // Padding is applied after the pointer input, so the 20 of padding lies
                        // inside the area that receives input.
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
                        // Same sequence as the scrim node, except that the hash is stored through
                        // the helper rather than by the inline boxed set and applyKeyHash.
                        KeyHashUpdater.setKeyHash(cardHash, composerImpl, setKeyHash, composerImpl);
                        Updater.set(composerImpl, setModifier, cardMaterialized);
                        Modifier columnModifier = Sizing.fillMaxWidth(baseModifier, 1.0F);
                        // Column children are placed 14 apart and aligned to the start edge.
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
                        // The header bar is full width, clipped to the default pill corners and
                        // filled with white at 8 percent alpha. It has a 1-wide border at 18
                        // percent alpha and padding of 14, 5, 6 and 5 on its sides.
                        Modifier headerModifier = Paddings.paddingSides(Borders.border(Backgrounds.background(Clipping.clip(headerBase, pill), Colors.withAlpha(0.08F, white), rectangle), 1.0F, Colors.withAlpha(0.18F, white), pill),
                                14.0F, 5.0F, 6.0F, 5.0F);
                        HorizontalArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        // SpaceBetween puts the title group at the start edge and the action group
                        // at the end edge of the header row.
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
                        // The title row holds the bell icon and the bold heading, 8 apart. Closing
                        // it with end(true) before the action row opens makes the two rows
                        // siblings inside the header.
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
                        Icons.icon(IconType.Bell, null, 15.0F, iconTint, 0.0F, composerImpl, 390, 18);
                        TextStyle heading = Typography.HEADING;
                        FontWeight bold = FontWeight.BOLD;
                        // The heading style is copied with bold as the font weight; the other
                        // arguments pass zero or null values.
                        Texts.text("Broadcasts & Notices",
                                TextStyle.copy(heading, 0L, 0L, bold, null, null, null, 0L, null, 0, 0L, 0, 16777211), null, 0L, null,
                                0, composerImpl, 6, 124);
                        composerImpl.end(true);
                        // The action row spaces its items 6 apart. It stays open until after the
                        // close button, so the Clear All pill and the close button are both its
                        // children.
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
                        // The notices state is read here to decide whether a Clear All pill joins
                        // the action row. The empty case still opens and closes a replace group
                        // under a different key. Either way exactly one group fills this position,
                        // and switching between the cases replaces that group's content.
                        if (!((List) notices.getValue()).isEmpty()) {
                            composerImpl.startReplaceGroup(-159023175);
                            // The Clear All pill is clipped to the pill corners, with a fixed tint
                            // fill and border.
                            Modifier clearBase = Borders.border(Backgrounds.background(Clipping.clip(baseModifier, pill), ColorValues.fromInt(637486394), rectangle), 1.0F, ColorValues.fromInt(1090471226), pill);
                            // The clear action captures the context, so it is rebuilt when a
                            // different Context instance arrives or the slot is empty.
                            // changedInstance compares by identity, not by equals.
                            boolean contextChanged = composerImpl.changedInstance(context);
                            Object clearAction = composerImpl.rememberedValue();
                            if (contextChanged || clearAction == empty) {
                                clearAction = new ContextAction(context, (byte) 3);
                                composerImpl.updateRememberedValue(clearAction);
                            }
                            // The clickable is applied before the 10 and 4 of padding, so the
                            // padding lies inside the tappable area.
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
                            composerImpl.end(true);
                            // end(true) closes the pill node and end(false) closes this branch's
                            // replace group. The two calls must come in this order to match how
                            // they were opened.
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-158079473);
                            composerImpl.end(false);
                        }
                        // The close button is a 44 square clipped to the pill corners, with white
                        // fill at 12 percent alpha.
                        Modifier closeBase = Backgrounds.background(Clipping.clip(Sizing.size(baseModifier, 44.0F), pill), Colors.withAlpha(0.12F, white), rectangle);
                        // The semantics lambda is remembered once with no key. The click itself
                        // goes straight to onDismiss, the same callback the scrim's pointer
                        // handler was built from.
                        Object closeSemantics = composerImpl.rememberedValue();
                        if (closeSemantics == empty) {
                            closeSemantics = new TaggedFunction2((byte) 16);
                            composerImpl.updateRememberedValue(closeSemantics);
                        }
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
                        // These three ends close, in order, the close button, the action row and
                        // the header row. After them the column, card and scrim nodes remain open.
                        composerImpl.end(true);
                        composerImpl.end(true);
                        composerImpl.end(true);
                        // A second read of the notices state picks the body. An empty list shows
                        // the caught-up message; any other list shows the lazy list.
                        if (((List) notices.getValue()).isEmpty()) {
                            composerImpl.startReplaceGroup(763149584);
                            // The empty state is full width with 40 of vertical padding and
                            // centers a column. That column holds a check icon and two lines of
                            // text, 8 apart.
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
                            GroupEnds.endNodes(composerImpl, true, true, false);
                        } else {
                            composerImpl.startReplaceGroup(764403534);
                            // The list is full width with its height limited to 400. A long notice
                            // list therefore stays inside that bound within the card instead of
                            // making the card taller.
                            Modifier listModifier = Sizing.heightIn(Sizing.fillMaxWidth(baseModifier, 1.0F), 0.0F, 400.0F, 1);
                            PaddingValues listPadding = Paddings.paddingValues(6.0F);
                            SpacedArrangement listSpacing = new SpacedArrangement(10.0F, new AlignLambda((byte) 7));
                            // The non-short-circuit | makes both change checks run on every pass,
                            // so the slot reads stay in step. The list content is rebuilt when the
                            // notices state object or the context changes.
                            boolean listChanged = composerImpl.changed(notices) | composerImpl.changedInstance(context);
                            Object listContent = composerImpl.rememberedValue();
                            if (listChanged || listContent == empty) {
                                listContent = new DispatchLambda3(notices, context, (byte) 7);
                                composerImpl.updateRememberedValue(listContent);
                            }
                            // The remembered DispatchLambda3 built from the notices and the
                            // context is the list's content argument.
                            EffectHelper.lazyColumn(listModifier, null, listPadding, listSpacing, null, null, false, null, (Function1) listContent, composerImpl, 24966, 490);
                            composerImpl.end(false);
                        }
                        // Only the column, card and scrim nodes are still open here. Anything
                        // added above must close its own nodes and groups before this point.
                        GroupEnds.endNodes(composerImpl, true, true, true);
                    } else {
                        // Nothing needs recomposing, so the composer jumps over this group and
                        // keeps what it emitted on the last pass.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 wraps the content in a box whose modifier reports through a callback
                    // built around the settable value.
                    Modifier modifier = (Modifier) first;
                    SettableValue settableValue = (SettableValue) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changedFlags & 1, shouldRender)) {
                        // Remembered with no key, so the callback created on first composition
                        // keeps the settable value captured at that time.
                        Object heightCallback = composerImpl.rememberedValue();
                        if (heightCallback == empty) {
                            heightCallback = new FadeController(settableValue, (byte) 0);
                            composerImpl.updateRememberedValue(heightCallback);
                        }
                        // The height callback is attached to the caller's modifier, so it observes
                        // this box.
                        Modifier measured = WaveformModifiers.postWaveformHeight(modifier, (Function1) heightCallback);
                        MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, true);
                        int hash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap locals = composerImpl.currentLocals();
                        Modifier materialized = Modifiers.materialize(composerImpl, measured);
                        UiNodeCompanion.INSTANCE.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                        Updater.set(composerImpl, NodeSetters.SET_LOCALS, locals);
                        Integer hashBoxed = hash;
                        Updater.set(composerImpl, NodeSetters.SET_KEY_HASH, hashBoxed);
                        Updater.applyKeyHash(composerImpl);
                        Updater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
                        // The content runs between the node opening and end(true), so everything
                        // it emits becomes a child of this box. 0 is passed as its changed flags.
                        content.invoke(composerImpl, Integer.valueOf(0));
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    List list = (List) first;
                    MetadataResolver2 artworkSource = (MetadataResolver2) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // The cast and getClass only require extra to be a non-null Integer. Its value
                    // is not used, and the callee receives the fixed flags from
                    // updateChangedFlags(65) instead.
                    PlaylistContent2.renderPlaylist(list, artworkSource, (Modifier2) modifier, (at0) composer, VoiceFilter.updateChangedFlags(65));
                    return unit;
                }
            case 3:
                {
                    ClickAction clickAction = (ClickAction) first;
                    ClickAction clickAction2 = (ClickAction) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Same forwarding pattern as kind 2: the three captured objects go in field
                    // order with fixed flags from updateChangedFlags(1).
                    EffectHelper.effect(clickAction, clickAction2, modifier, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    LayoutSpec layoutSpec = (LayoutSpec) first;
                    LayoutStyle layoutStyle = (LayoutStyle) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    ContentLayouts.content(layoutSpec, layoutStyle, content, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    Track track = (Track) first;
                    SwipeAnimationState animationState = (SwipeAnimationState) second;
                    SettableValue settableValue = (SettableValue) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the track, animation state and settable value with fixed flags from
                    // updateChangedFlags(385).
                    LyricsRenderer.showLyricsContent(track, animationState, settableValue, composer, VoiceFilter.updateChangedFlags(385));
                    return unit;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) first;
                    Tracker tracker = (Tracker) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    DrawPath.draw(modifier, tracker, content, composer, VoiceFilter.updateChangedFlags(385));
                    return unit;
                }
            case 7:
                {
                    Lifecycle lifecycle = (Lifecycle) second;
                    Function1 function1 = (Function1) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // first is passed on without a cast, so any type is accepted for it here.
                    LayoutHelper.renderOnLifecycle(first, lifecycle, function1, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    Track track = (Track) first;
                    ProfileResult profileResult = (ProfileResult) second;
                    ThemePalette themePalette = (ThemePalette) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the track, profile result and palette in field order with fixed
                    // flags.
                    ShareCardKt.trackDetails(track, profileResult, themePalette, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    // Kind 9 draws a header row for a non-empty list: a summary and a Select or
                    // Done toggle.
                    List list = (List) first;
                    SettableValue selecting = (SettableValue) second;
                    SettableValue selection = (SettableValue) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // An empty list gets its own empty replace group under a separate key, so
                        // the group structure stays balanced whichever branch runs.
                        if (!list.isEmpty()) {
                            composerImpl.startReplaceGroup(-2014045339);
                            // The row is full width with 20 of horizontal padding, and its
                            // children are aligned to the start and centered vertically.
                            Modifier rowModifier = Paddings.paddingSymmetricDefault(Sizing.fillMaxWidth(baseModifier, 1.0F), 20.0F, 0.0F, 2);
                            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, composerImpl, 48);
                            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap rowLocals = composerImpl.currentLocals();
                            Modifier rowMaterialized = Modifiers.materialize(composerImpl, rowModifier);
                            UiNodeCompanion.INSTANCE.getClass();
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                            NodeSetter setLocals = NodeSetters.SET_LOCALS;
                            Updater.set(composerImpl, setLocals, rowLocals);
                            Integer rowHashBoxed = rowHash;
                            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                            Updater.set(composerImpl, setKeyHash, rowHashBoxed);
                            Updater.applyKeyHash(composerImpl);
                            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                            Updater.set(composerImpl, setModifier, rowMaterialized);
                            // Weight 1 with fill gives the summary box all the row width the
                            // spacer and button leave over.
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false);
                            int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap boxLocals = composerImpl.currentLocals();
                            Modifier boxMaterialized = Modifiers.materialize(composerImpl, weight);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
                            Updater.set(composerImpl, setLocals, boxLocals);
                            KeyHashUpdater.setKeyHash(boxHash, composerImpl, setKeyHash, composerImpl);
                            Updater.set(composerImpl, setModifier, boxMaterialized);
                            ListSummary.summary(list, composerImpl, 0);
                            composerImpl.end(true);
                            // Fixed 12-wide gap between the summary and the toggle button.
                            MathUtils.spacer(composerImpl, Sizing.width(baseModifier, 12.0F));
                            // The selecting state is read twice. While it is true the button shows
                            // Done with a check icon; otherwise it shows Select with no icon.
                            String str = ((Boolean) selecting.getValue()).booleanValue() ? "Done" : "Select";
                            IconType iconType = ((Boolean) selecting.getValue()).booleanValue() ? IconType.Check : null;
                            // The toggle action is remembered once, with no key, and captures the
                            // selecting and selection states.
                            Object toggleAction = composerImpl.rememberedValue();
                            if (toggleAction == empty) {
                                toggleAction = new ToggleAction(selecting, selection, (byte) 1);
                                composerImpl.updateRememberedValue(toggleAction);
                            }
                            Button.iconButton(str, null, iconType, null, (ClickAction) toggleAction, false, true, composerImpl, 12607488, 106);
                            composerImpl.end(true);
                            // end(true) closes the row node and end(false) closes the non-empty
                            // replace group.
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-2013286149);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    ArrayList arrayList = (ArrayList) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the two strings and the list with fixed flags from
                    // updateChangedFlags(55).
                    WrappedCards.showBarChart(str, str2, arrayList, composer, VoiceFilter.updateChangedFlags(55));
                    return unit;
                }
            case 11:
                {
                    WrappedCard searchRequest = (WrappedCard) second;
                    MetadataResolver2 artworkSource = (MetadataResolver2) third;
                    ClickAction clickAction = (ClickAction) first;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // The arguments go in the order second, third, first, which matches the
                    // constructor that stores its click action in first.
                    WrappedCards.showTopSongItem(searchRequest, artworkSource, clickAction, composer, VoiceFilter.updateChangedFlags(73));
                    return unit;
                }
            case 12:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    Modifier2 modifier = (Modifier2) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the two strings and the modifier with fixed flags from
                    // updateChangedFlags(49).
                    WrappedCards.showStatLine(str, str2, modifier, composer, VoiceFilter.updateChangedFlags(49));
                    return unit;
                }
            case 13:
                {
                    // Dispatches the drag delta and accumulates the amount actually consumed
                    FloatHolder floatHolder = (FloatHolder) first;
                    ArtistViewModel artistViewModel = (ArtistViewModel) second;
                    ArtistState artistState = (ArtistState) third;
                    // Here input carries the new position as a Float. extra must be a non-null
                    // Float, but its value is not read.
                    float floatValue = (Float) input;
                    ((Float) extra).getClass();
                    // The holder holds the total already dispatched, so only the new part is sent.
                    // With the holder at 10 and input 25, the delta is 15, which becomes a
                    // fraction and then an offset for the animation.
                    long fromOffset = artistViewModel.fromOffset(artistViewModel.toFraction(floatValue - floatHolder.value));
                    ArtistViewModel stateViewModel = artistState.viewModel;
                    // The amount the animation used is converted back through offset and fraction,
                    // so the holder and the input stay in the same units.
                    float consumed = artistViewModel.toFraction(artistViewModel.toOffset(stateViewModel.animate(stateViewModel.animationState, fromOffset, 1)));
                    // Only the used amount is added. With the holder at 10 and 15 fully used it
                    // becomes 25; if less is used, the rest appears again in the next call's
                    // delta.
                    floatHolder.value += consumed;
                    return unit;
                }
            case 14:
                {
                    List list = (List) first;
                    Function1 function1 = (Function1) second;
                    Function1 function12 = (Function1) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the list and the two callbacks in field order with fixed flags.
                    HomeScreenKt.recentSection(list, function1, function12, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 15:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    Function1 function1 = (Function1) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the two strings and the callback in field order with fixed flags.
                    HomeScreenKt.searchResults(str, str2, function1, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    String str = (String) second;
                    String str2 = (String) third;
                    ClickAction clickAction = (ClickAction) first;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Same reordered layout as kind 11: the strings come from second and third and
                    // the click action from first.
                    AudioStatusScreensKt.clearPanel(str, str2, clickAction, (at0) composer, VoiceFilter.updateChangedFlags(55));
                    return unit;
                }
            case 17:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the two strings and the content with fixed flags from
                    // updateChangedFlags(439).
                    AudioStatusScreensKt.sectionWithContent(str, str2, content, (at0) composer, VoiceFilter.updateChangedFlags(439));
                    return unit;
                }
            case 18:
                {
                    AnimationState animationState = (AnimationState) first;
                    SettableValue settableValue = (SettableValue) second;
                    SettableValue settableValue2 = (SettableValue) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    // Gives the same result as the render test of the other inline kinds, because
                    // the false arm is always false.
                    boolean shouldRender = (changedFlags & 3) != 2 ? true : notForced;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // The click action is remembered once, with no key, around both settable
                        // values.
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ToggleAction(settableValue, settableValue2, (byte) 3);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The surface's inner content is a remembered composable lambda under a
                        // fixed key, and it captures both settable values and the animation state.
                        Button.surface(animationState, 0.0F, (ClickAction) rememberedValue, MathUtils.rememberLambda(-569884901, new PlaybackScreenContent(settableValue, animationState, settableValue2, false, (byte) 11), composerImpl), composerImpl,
                                3456, 2);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ArtworkSource summarySource = (ArtworkSource) first;
                    String str = (String) second;
                    List list = (List) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards the artwork source, string and list with fixed flags from
                    // updateChangedFlags(385).
                    SongListComposables.playlistSummary(summarySource, str, list, composer, VoiceFilter.updateChangedFlags(385));
                    return unit;
                }
            case 20:
                {
                    ImportSummary syncSummary = (ImportSummary) second;
                    de2 function1 = (de2) third;
                    ClickAction clickAction = (ClickAction) first;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Same reordered layout as kind 11: the summary and callback come from second
                    // and third and the click action from first.
                    ComposeHelpers.showSyncSummary(syncSummary, function1, clickAction, (at0) composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    // The default branch runs two launched effects for the state holder and then
                    // renders its content.
                    StateHolder stateHolder = (StateHolder) first;
                    StateContent stateContent = (StateContent) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // The holder's state is read once, and that same value keys both effects
                        // and is handed to the content. A different state value restarts the
                        // effects.
                        HolderState holderState = stateHolder.state;
                        // Each effect object is rebuilt when a different holder instance arrives
                        // or its slot is empty. The two change check and slot read pairs must stay
                        // in this order, since each pair reads its own slots.
                        boolean changed = composerImpl.changedInstance(stateHolder);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new HolderEffect(stateHolder, null, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        MathUtils.launchedEffect(composerImpl, (Function2) rememberedValue, holderState);
                        boolean changed2 = composerImpl.changedInstance(stateHolder);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new HolderEffect(stateHolder, null, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        // The second effect uses a different tag on the same holder and the same
                        // key, so both run side by side.
                        MathUtils.launchedEffect(composerImpl, (Function2) rememberedValue2, holderState);
                        // The content is rendered after both effects are registered, and 0 is
                        // passed as its changed flags.
                        stateContent.content(holderState, content, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Same field layout as the first constructor, with the kind byte passed last and no flags
     * argument.
     */
    public NoticeContentLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.switching_field = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The click action is stored in first, even though it is passed third, and the two objects
     * shift into second and third. Kinds 11, 16 and 20 read their fields in this layout; flags is
     * not stored.
     */
    public NoticeContentLambda(Object obj, Object obj2, ClickAction clickAction, int flags, byte b) {
        this.switching_field = b;
        this.second = obj;
        this.third = obj2;
        this.first = clickAction;
    }
}
