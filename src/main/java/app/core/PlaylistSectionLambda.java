/*
 * Composes one of two column-scope sections, chosen by opcode, from three shared states. Opcode 0
 * shows a "Your Playlists" header above a lazy list, but only while playlistsState holds null and
 * the playlist list is not empty. Opcode 1 reads the playlists field as a ScanStatus instead and
 * turns it into a status label. It then shows a row with a back button that resets playlistsState
 * and a status row wired to callbacks. Both branches remember their click actions; the actions
 * built on callbacks are rebuilt only when callbacks changes.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistSectionLambda implements Function3 {
    /**
     * 0 selects the playlist section and any other value the scan status row. Each constructor
     * fixes its own value.
     */
    public final byte opcode;
    /**
     * Its value is read as a List of playlists by opcode 0 and as a ScanStatus by opcode 1.
     */
    public final FloatState playlists;
    public final ChartController callbacks;
    /**
     * Holds a String. Opcode 0 shows the section only while it is null, and opcode 1's back button
     * resets it through ValueResetLambda.
     */
    public final SettableValue playlistsState;

    /**
     * Creates the opcode 0 playlist section.
     */
    public PlaylistSectionLambda(SettableValue playlistsState, FloatState playlists, ChartController callbacks) {
        opcode = 0;
        this.playlistsState = playlistsState;
        this.playlists = playlists;
        this.callbacks = callbacks;
    }

    /**
     * first is the ColumnScope, which is only null-checked; second is the Composer; third is the
     * int change flags.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte opcode = this.opcode;
        Unit unitValue = Unit.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        NodeFactory nodeFactory = ComposeViewNode.nodeFactory;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        SettableValue playlistsState = this.playlistsState;
        ChartController callbacks = this.callbacks;
        FloatState playlists = this.playlists;
        switch (opcode) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    // Here the change bits are masked with 0x11, and changed is false only when
                    // the result equals 16. For example, flags 16 gives false, while 17 or 0 give
                    // true. Bit 0 goes to shouldExecute as the dirty bit.
                    boolean changed = (flags & 0x11) != 16;
                    int dirty = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(dirty, changed)) {
                        // The section needs no selected playlist and at least one playlist.
                        // Otherwise an empty replace group with another key is opened and closed,
                        // so the composer can tell the two branches apart.
                        if ((String) playlistsState.getValue() == null && !((List) playlists.getValue()).isEmpty()) {
                            impl.startReplaceGroup(-1323129939);
                            Modifier2 modifier = Padding.edges(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 14.0F, 0.0F, 0.0F, 13);
                            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnLayout(Placeholders.top, Alignments.START, impl, 0);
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
                            NodeUpdater.set(impl, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                            NodeUpdater.set(impl, NodeSetters.SET_LOCALS, locals);
                            Integer hashObj = hashCode;
                            NodeUpdater.set(impl, NodeSetters.SET_KEY_HASH, hashObj);
                            NodeUpdater.applyKeyHash(impl);
                            NodeUpdater.set(impl, NodeSetters.SET_MODIFIER, modifier1);
                            // The header's PlaylistAction is remembered and rebuilt only when
                            // callbacks changes or nothing is stored yet.
                            boolean callbacksChanged = impl.changed(callbacks);
                            Object value = impl.rememberedValue();
                            if (callbacksChanged || value == emptyMarker) {
                                value = new PlaylistAction(callbacks, (byte) 0);
                                impl.updateRememberedValue(value);
                            }
                            ComposeSections.drawSectionHeader("Your Playlists", null, "Kept By You", (ClickAction) value, impl, 390, 2);
                            MathUtils.spacer(impl, Sizes.height(modifierCompanion, 8.0F));
                            ListState listState = LazyLists.rememberState(0, impl, 3);
                            boolean small;
                            // With two playlists or fewer the list counts as small. A small list
                            // has no side padding instead of 20 and uses a different AlignFunction
                            // variant for its 14 spacing. For example, 2 playlists give padding 0,
                            // 12, 0, 12, while 3 give 20, 12, 20, 12.
                            if (((List) playlists.getValue()).size() <= 2) {
                                small = true;
                            } else {
                                small = false;
                            }
                            Modifier2 modifier2 = g21.A(Sizes.fillMaxWidth(modifierCompanion, 1.0F), listState, impl);
                            PaddingValues padding = small ? new PaddingValues(0.0F, 12.0F, 0.0F, 12.0F) : new PaddingValues(20.0F, 12.0F, 20.0F, 12.0F);
                            SpacedArrangement arrangement = small ? new SpacedArrangement(14.0F, new AlignFunction((byte) 6)) : new SpacedArrangement(14.0F, new AlignFunction((byte) 7));
                            // The items lambda is rebuilt when the playlists state or small
                            // changes. The checks are joined with |, so both run on every pass.
                            boolean changed2 = impl.changed(playlists) | impl.changedBoolean(small);
                            Object value2 = impl.rememberedValue();
                            if (changed2 || value2 == emptyMarker) {
                                value2 = new PlaylistRowItems(playlists, small, (byte) 2);
                                impl.updateRememberedValue(value2);
                            }
                            EffectHelper.lazyColumn(modifier2, listState, padding, arrangement, null, null, false, null, (Function1) value2, impl, 0, 488);
                            // end(true) closes the column node first, then end(false) closes the
                            // replace group opened for the section.
                            impl.end(true);
                            impl.end(false);
                        } else {
                            impl.startReplaceGroup(1934170921);
                            impl.end(false);
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            default:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    int dirty = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(dirty, changed)) {
                        // The label depends on the status: ScanReading gives "Reading" and
                        // ScanDone gives "Done". ScanProgress gives a whole percentage using
                        // integer division, e.g. processed 37 of total 200 is 3700/200 = 18, shown
                        // as "18%". It gives "Finding" when total is 0 or less. Any other status
                        // gives null.
                        ScanStatus value = (ScanStatus) playlists.getValue();
                        String label;
                        if (value instanceof ScanReading) {
                            label = "Reading";
                        } else if (value instanceof ScanProgress) {
                            ScanProgress progress = (ScanProgress) value;
                            int total = progress.total;
                            label = total > 0 ? TextConcat.concat(progress.processed * 100 / total, "%") : "Finding";
                        } else {
                            label = value instanceof ScanDone ? "Done" : null;
                        }
                        Modifier2 modifier = Padding.horizontal(Sizes.fillMaxWidth(modifierCompanion, 1.0F), 20.0F, 12.0F, 0);
                        RowPolicy rowPolicy = RowLayouts.rowPolicy(Placeholders.start, Alignments.TOP, impl, 6);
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
                        NodeUpdater.set(impl, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                        NodeUpdater.set(impl, NodeSetters.SET_LOCALS, locals);
                        Integer hashObj = hashCode;
                        NodeUpdater.set(impl, NodeSetters.SET_KEY_HASH, hashObj);
                        NodeUpdater.applyKeyHash(impl);
                        NodeUpdater.set(impl, NodeSetters.SET_MODIFIER, modifier1);
                        // Remembered with no change check, so the first ValueResetLambda over
                        // playlistsState is reused on every later pass.
                        Object value2 = impl.rememberedValue();
                        if (value2 == emptyMarker) {
                            value2 = new ValueResetLambda(playlistsState, (byte) 1);
                            impl.updateRememberedValue(value2);
                        }
                        LibraryViews.backButton((ClickAction) value2, impl, 6);
                        // Rebuilt only when callbacks changes, while the label is passed in fresh
                        // on every pass.
                        boolean callbacksChanged = impl.changed(callbacks);
                        Object value3 = impl.rememberedValue();
                        if (callbacksChanged || value3 == emptyMarker) {
                            value3 = new PlaylistAction(callbacks, (byte) 1);
                            impl.updateRememberedValue(value3);
                        }
                        LibraryViews.statusRow(label, (ClickAction) value3, impl, 0);
                        // Closes the row node that holds the back button and the status row.
                        impl.end(true);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unitValue;
                }
        }
    }

    /**
     * Creates the opcode 1 status row; it fills the same fields as the other constructor, with its
     * parameters in a different order.
     */
    public PlaylistSectionLambda(FloatState playlists, ChartController callbacks, SettableValue playlistsState) {
        opcode = 1;
        this.playlists = playlists;
        this.callbacks = callbacks;
        this.playlistsState = playlistsState;
    }
}
