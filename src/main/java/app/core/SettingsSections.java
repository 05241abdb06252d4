package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings page's section frame and divider (AudioStatusScreensKt's SettingsSection and SectionDivider,
 * moved here with the caption style, and its ToggleSetting, ChoiceSection, TitledValueRow and SubtitleText rows; AudioStatusScreensKt stays left out). Callers name the frame
 * SectionWithContent: the section's numeral and name over a divider, then the content.
 */
public final class SettingsSections {
    /** The caption style with added letter spacing of 0.02em. */
    public static final TextStyle3 captionStyle = TextStyle3.copy(TextStyles.caption, 0L, 0L, null, null, null, null, FontWeight2.em(0.02), null, 0, 0L, 0, 16777023);

    private SettingsSections() {
    }

    /** A full-width hairline (0.5 high) in the divider colour. */
    public static final void SectionDivider(int changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-547682896);
        // Any nonzero changed value skips the equality shortcut.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            BoxLayouts.box(Modifiers.background(Padding.height(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.5F), Color2.divider, RectShape.INSTANCE), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                SectionDivider(changed | 1, (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * This draws a header row with the title and detail, then a divider, then the content. Content
     * added here always appears below the divider.
     */
    public static final void SectionWithContent(String title, String detail, ComposeFunction content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(994236787);
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            Modifier2 sectionModifier = Padding.edges(Padding.symmetric(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 20.0F, 0.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentCompositionLocalScope();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, sectionModifier);
            composerImpl.startNode();
            NodeFactory factory = ComposeViewNode.factory;
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, columnPolicy);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, keyHash);
            NodeUpdates.sendUnit(composerImpl);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = Padding.fillMaxWidth(modifier, 1.0F);
            Layout2 rowPolicy = RememberHelper.rememberCached(Arrangement.SPACE_BETWEEN, Alignments.centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalScope();
            Modifier2 rowMaterialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, rowPolicy);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, rowLocals);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, rowKeyHash);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, rowMaterialized);
            Text.show(title, TextStyle3.copy(TextStyles.title, 0L, FontWeight2.spInt(15), null, null, null, null, 0L, null, 0, FontWeight2.spInt(18), 0, 16646141), null,
                    Color2.PRIMARY_TEXT, null, 0, composerImpl, 6, 116);
            MathUtils.spacer(composerImpl, Padding.width(modifier, 12.0F));
            Text.show(detail, TextStyles.body, null, Color2.SECONDARY_TEXT, null, 0, composerImpl, 6, 116);
            MathUtils.closeThenSpacer(composerImpl, true, modifier, 12.0F, composerImpl);
            SectionDivider(0, composerImpl);
            Integer contentFlags = 54;
            // The content is called last so that its items follow the header and divider.
            content.invoke(ColumnContent.instance, composerImpl, contentFlags);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                SectionWithContent(title, detail, content, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * This is a row with a title and an Off/On segmented choice. Checked maps to index 1 and
     * unchecked to index 0. (Moved from AudioStatusScreensKt.)
     */
    public static final void ToggleSetting(String title, String detail, boolean checked, Callback onChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-390541024);
        int dirty = changed | (composerImpl.changed(checked) ? 256 : 128) | (composerImpl.changedInstance(onChange) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 fullWidth = Padding.fillMaxWidth(modifier, 1.0F);
            int checkedBits = dirty & 0x380;
            int checkedChanged = checkedBits == 256 ? 1 : 0;
            Object stateDescription = composerImpl.rememberedValue();
            Object empty = EmptyValues.EMPTY;
            // The state description is rebuilt when checked's bits equal 256.
            if (checkedChanged != 0 || stateDescription == empty) {
                stateDescription = new TextTransform((byte) 10, checked);
                composerImpl.updateRememberedValue(stateDescription);
            }
            Modifier2 rowModifier = Padding.symmetric(fullWidth.then(new Modifier2.Layout("semantics", stateDescription, false)), 0.0F, 12.0F);
            Layout2 rowPolicy = RememberHelper.rememberCached(Arrangement.START, Alignments.centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentCompositionLocalScope();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, rowPolicy);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, keyHash);
            NodeUpdates.sendUnit(composerImpl);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            if (detail != null) {
                composerImpl.startReplaceGroup(1973956055);
                TitledValueRow(title, detail, new ScrollHolder(1.0F, true), composerImpl, 54);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1974032191);
                SubtitleText(title, null, new ScrollHolder(1.0F, true), composerImpl, 54);
                composerImpl.end(false);
            }
            MathUtils.spacer(composerImpl, Padding.width(modifier, 16.0F));
            List list = CollectionUtils.listOf(new String[]{"Off", "On"});
            // The toggle is rebuilt when onChange's bits equal 2048 or checked's bits equal 256.
            int toggleChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (checkedBits == 256 ? 1 : 0);
            Object toggle = composerImpl.rememberedValue();
            if (toggleChanged != 0 || toggle == empty) {
                toggle = new ToggleChange(checked, onChange, (byte) 2);
                composerImpl.updateRememberedValue(toggle);
            }
            Button.segmentedChoice(list, checked ? 1 : 0, (Function1) toggle, null, null, composerImpl, 6, 24);
            composerImpl.end(true);
            SectionDivider(0, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                ToggleSetting(title, detail, checked, onChange, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * This draws the title on one line, then the subtitle 4 below it when the subtitle is
     * non-null. (Moved from AudioStatusScreensKt.)
     */
    public static final void SubtitleText(String title, String subtitle, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1886454666);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each parameter is checked only when the caller has left its bits at 0.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentCompositionLocalScope();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, modifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, columnPolicy);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, keyHash);
            NodeUpdates.sendUnit(composerImpl);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            Text.show(title, captionStyle, null, 0L, null, 1, composerImpl, dirty & 0xe | 0x30030, 92);
            if (subtitle != null) {
                composerImpl.startReplaceGroup(908064234);
                MathUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 4.0F));
                // Shifting by 3 moves subtitle's bits into the first parameter position. For
                // example, 32 becomes 4 and 16 becomes 2.
                Text.show(subtitle, TextStyles.caption, null, Color2.SECONDARY_TEXT, null, 1, composerImpl, 0x30000 | dirty >> 3 & 0xe, 84);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(908179554);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                SubtitleText(title, subtitle, modifier, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * This draws the title, a muted dash and an 11sp muted detail on one row. (Moved from
     * AudioStatusScreensKt.)
     */
    public static final void TitledValueRow(String title, String detail, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-335760224);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each parameter is checked only when the caller has left its bits at 0.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(detail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Layout2 rowPolicy = RememberHelper.rememberCached(Arrangement.START, Alignments.centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentCompositionLocalScope();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, modifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, rowPolicy);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, keyHash);
            NodeUpdates.sendUnit(composerImpl);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            Text.show(title, captionStyle, null, 0L, null, 1, composerImpl, dirty & 0xe | 0x30030, 92);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 5.0F));
            TextStyle3 detailStyle = TextStyles.caption;
            long muted = Color2.SECONDARY_TEXT;
            Text.show("-", detailStyle, null, muted, null, 0, composerImpl, 6, 116);
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 5.0F));
            Text.show(detail, TextStyle3.copy(detailStyle, 0L, FontWeight2.spInt(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                    new ScrollHolder(1.0F, false), muted, null, 1, composerImpl, dirty >> 3 & 0xe | 0x30000, 80);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                TitledValueRow(title, detail, modifier, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * This draws a title, a dash and the detail on one row, then a segmented choice aligned to the
     * end. (Moved from AudioStatusScreensKt.)
     */
    public static final void ChoiceSection(String title, String detail, List options, int selected, Function1 onSelect, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-956237177);
        // options is checked only when the caller has left its bits at 0. selected and onSelect
        // are always checked.
        int dirty = ((changed & 0x180) == 0 ? (composerImpl.changed(options) ? 256 : 128) | changed : changed) | (composerImpl.changed(selected) ? 2048 : 1024)
                | (composerImpl.changedInstance(onSelect) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 columnModifier = Padding.symmetric(Padding.fillMaxWidth(modifier, 1.0F), 0.0F, 12.0F);
            MeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.END, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentCompositionLocalScope();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, columnModifier);
            composerImpl.startNode();
            NodeFactory factory = ComposeViewNode.factory;
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, columnPolicy);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, keyHash);
            NodeUpdates.sendUnit(composerImpl);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            Modifier2 rowModifier = Padding.fillMaxWidth(modifier, 1.0F);
            Layout2 rowPolicy = RememberHelper.rememberCached(Arrangement.SPACE_BETWEEN, Alignments.centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalScope();
            Modifier2 rowMaterialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, rowPolicy);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, rowLocals);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, rowKeyHash);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, rowMaterialized);
            Text.show(title, captionStyle, null, 0L, null, 1, composerImpl, 196662, 92);
            MathUtils.spacer(composerImpl, Padding.width(modifier, 5.0F));
            TextStyle3 detailStyle = TextStyles.caption;
            long muted = Color2.SECONDARY_TEXT;
            Text.show("-", detailStyle, null, muted, null, 0, composerImpl, 6, 116);
            MathUtils.spacer(composerImpl, Padding.width(modifier, 5.0F));
            Text.show(detail, TextStyle3.copy(detailStyle, 0L, FontWeight2.spInt(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                    new ScrollHolder(1.0F, false), muted, null, 1, composerImpl, 196614, 80);
            // The row is closed first, so the choice sits on its own line below it.
            MathUtils.closeThenSpacer(composerImpl, true, modifier, 10.0F, composerImpl);
            // Shifting by 6 moves the bits of options, selected and onSelect into the first three
            // parameter positions. For example, 256 becomes 4, 2048 becomes 32, and 16384 becomes
            // 256. segmentedChoice must keep that parameter order for this to hold.
            Button.segmentedChoice(options, selected, onSelect, null, null, composerImpl, dirty >> 6 & 0x3fe, 24);
            composerImpl.end(true);
            SectionDivider(0, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                ChoiceSection(title, detail, options, selected, onSelect, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
