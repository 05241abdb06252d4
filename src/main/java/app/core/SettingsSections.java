package app.core;

import kotlin.Unit;

/**
 * The settings page's section frame and divider (AudioStatusScreensKt's SettingsSection and SectionDivider,
 * moved here with the caption style; AudioStatusScreensKt stays left out). Callers name the frame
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
}
