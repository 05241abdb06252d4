package app.core;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

/**
 * One notice of the inbox as a lazy list item: a rounded card (tinted when the notice is critical) with its tag
 * pill, title, time and message, and its link's action where it has one. Moved out of ItemsLambda (its kind 3),
 * which stays left out; items are the notices, extra the context.
 */
public final class NoticeCard {
    private NoticeCard() {
    }

    public static final Object show(List items, Object extra, Object boxScopeObj, Object indexObj, Object composerObj, Object bitsObj) {
        ContentMarker EMPTY = ComposerConstants.EMPTY;
        Unit UNIT = Unit.INSTANCE;
        NodeFactory CONSTRUCTOR = ComposeViewNode.CONSTRUCTOR;
        ModifierCompanion PADDING = ModifierCompanion.INSTANCE;
        BoxScope boxScope = (BoxScope) boxScopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int bits = ((Number) bitsObj).intValue();
        Context context = (Context) extra;

        int m3 = bits;
        if ((bits & 6) == 0) m3 |= ((ComposerImpl) composer).changed((Object) boxScope) ? 4 : 2;
        if ((m3 & 48) == 0) m3 |= ((ComposerImpl) composer).changed(index) ? 32 : 16;

        if (!((ComposerImpl) composer).shouldExecute(m3 & 1, (m3 & 147) != 146)) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return UNIT;
        }

        AnnouncementItem notice = (AnnouncementItem) items.get(index);
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceableGroup(-395043854);

        String level = notice.priority;
        String tag = notice.tag;
        // level and tag must be non-null. equalsIgnoreCase is called on level, and the
        // switch on tag below throws NullPointerException for null. The level match
        // ignores case, so "Critical" also counts.
        boolean isCritical = level.equalsIgnoreCase("critical");
        // Critical notices get fixed border and background colors. All others use the base
        // color at 0.08 alpha for the border and 0.04 for the background.
        long borderColor = isCritical ? ColorFactory.argb(1627342138) : ColorValue.withAlpha(0.08f, ColorValue.BASE);

        Modifier2 noticeShape = ModifierExtensions.clip(Padding.fillMaxWidth(PADDING, 1.0f), CornerShapes.roundedCorners(16.0f));
        long bgColor = isCritical ? ColorFactory.argb(419382586) : ColorValue.withAlpha(0.04f, ColorValue.BASE);
        SurfaceShape rect = AnimationUtils.RECTANGLE;
        Modifier2 bg = DeferredFactory.background(noticeShape, bgColor, rect);
        Modifier2 borderModifier = DelayUtils.border(bg, 1.0f, borderColor, CornerShapes.roundedCorners(16.0f));
        Modifier2 noticeModifier = PaddingModifiers.padding(borderModifier, 14.0f);

        Transform topStart = Alignments.TOP_START;
        MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(topStart, false);
        int _key = Long.hashCode(c.compoundKeyHash);
        ComposeSlot _localMap = c.currentCompositionLocalScope();
        Modifier2 _mergedModifier = ComposedModifier.materialize(c, noticeModifier);
        AppTheme.THEME.getClass();
        c.startNode();
        if (c.inserting) c.createNode(CONSTRUCTOR);
        else c.useNode();

        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        NodeUpdater.set(c, setMeasurePolicy, boxPolicy);
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        NodeUpdater.set(c, setLocals, _localMap);
        Integer keyHash = _key;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeUpdater.set(c, setKeyHash, keyHash);
        NodeUpdater.applyKeyHash(c);
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeUpdater.set(c, setModifier, _mergedModifier);

        ColumnMeasurePolicy contentPolicy = ColumnHelper.columnLayout(new SpacedBy(8.0f, new AlignFunction((byte) 7)), Alignments.START, c, 6);
        int _key2 = Long.hashCode(c.compoundKeyHash);
        ComposeSlot _localMap2 = c.currentCompositionLocalScope();
        Modifier2 _mergedModifier2 = ComposedModifier.materialize(c, PADDING);
        c.startNode();
        if (c.inserting) c.createNode(CONSTRUCTOR);
        else c.useNode();

        NodeUpdater.set(c, setMeasurePolicy, contentPolicy);
        NodeUpdater.set(c, setLocals, _localMap2);
        CanvasState.updateKeyHash(_key2, c, setKeyHash, c);
        NodeUpdater.set(c, setModifier, _mergedModifier2);

        Modifier2 headerModifier = Padding.fillMaxWidth(PADDING, 1.0f);
        RowArrangement spaceBetween = StateFactory.SPACE_BETWEEN;
        Alignment3 centerVert = Alignments.CENTER_VERTICAL;
        Layout2 headerLayout = RememberHelper.rememberCached(spaceBetween, centerVert, c, 54);
        int _key3 = Long.hashCode(c.compoundKeyHash);
        ComposeSlot _localMap3 = c.currentCompositionLocalScope();
        Modifier2 _mergedModifier3 = ComposedModifier.materialize(c, headerModifier);
        c.startNode();
        if (c.inserting) c.createNode(CONSTRUCTOR);
        else c.useNode();

        NodeUpdater.set(c, setMeasurePolicy, headerLayout);
        NodeUpdater.set(c, setLocals, _localMap3);
        CanvasState.updateKeyHash(_key3, c, setKeyHash, c);
        NodeUpdater.set(c, setModifier, _mergedModifier3);

        Modifier2 titleRowMod = new ScrollHolder(1.0f, false);
        Layout2 titleRowLayout = RememberHelper.rememberCached(new SpacedBy(6.0f, new AlignFunction((byte) 7)), centerVert, c, 54);
        int _key4 = Long.hashCode(c.compoundKeyHash);
        ComposeSlot _localMap4 = c.currentCompositionLocalScope();
        Modifier2 _mergedModifier4 = ComposedModifier.materialize(c, titleRowMod);
        c.startNode();
        if (c.inserting) c.createNode(CONSTRUCTOR);
        else c.useNode();

        NodeUpdater.set(c, setMeasurePolicy, titleRowLayout);
        NodeUpdater.set(c, setLocals, _localMap4);
        CanvasState.updateKeyHash(_key4, c, setKeyHash, c);
        NodeUpdater.set(c, setModifier, _mergedModifier4);

        // Accent color of the tag chip
        long tagColor;
        // Tags match case-sensitively, unlike level, and an unknown tag falls back to
        // Color2.DEFAULT. SOCIAL and PARTY, UPDATE and RELEASE, and CRITICAL and ALERT
        // each share the same value.
        switch (tag) {
            case "SOCIAL":
                tagColor = ColorFactory.argbLong(4281389400L);
                break;
            case "UPDATE":
                tagColor = ColorFactory.argbLong(4278248959L);
                break;
            case "CRITICAL":
                tagColor = ColorFactory.argbLong(4294919482L);
                break;
            case "ALERT":
                tagColor = ColorFactory.argbLong(4294919482L);
                break;
            case "PARTY":
                tagColor = ColorFactory.argbLong(4281389400L);
                break;
            case "BROADCAST":
                tagColor = ColorFactory.argbLong(4294942474L);
                break;
            case "RELEASE":
                tagColor = ColorFactory.argbLong(4278248959L);
                break;
            case "DIRECT":
                tagColor = ColorFactory.argbLong(4290730738L);
                break;
            default:
                tagColor = Color2.DEFAULT;
                break;
        }

        CornerShape circle = ShapeType.CIRCLE;
        // The chip uses one accent at two strengths, 0.16 alpha for the fill and 0.35
        // alpha for the border, both clipped to a circle.
        Modifier2 tagModifier = PaddingModifiers.padding(DelayUtils.border(DeferredFactory.background(ModifierExtensions.clip(PADDING, circle), ColorValue.withAlpha(0.16f, tagColor), rect), 0.5f, ColorValue.withAlpha(0.35f, tagColor), circle),
                7.0f, 2.0f);
        MeasurePolicy tagPolicy = BoxLayouts.measurePolicy(topStart, false);
        int _key5 = Long.hashCode(c.compoundKeyHash);
        ComposeSlot _localMap5 = c.currentCompositionLocalScope();
        Modifier2 _mergedModifier5 = ComposedModifier.materialize(c, tagModifier);
        c.startNode();
        if (c.inserting) c.createNode(CONSTRUCTOR);
        else c.useNode();

        NodeUpdater.set(c, setMeasurePolicy, tagPolicy);
        NodeUpdater.set(c, setLocals, _localMap5);
        CanvasState.updateKeyHash(_key5, c, setKeyHash, c);
        NodeUpdater.set(c, setModifier, _mergedModifier5);

        TextStyle3 smallStyle = TextStyles.TITLE_SMALL;
        Text.text(tag, TextStyle3.copy(smallStyle, 0L, TextUnits.sp(9), FontWeight.BOLD, null, null, null, TextUnits.em(0.08), null, 0, 0L, 0, 16777081),
                null, tagColor, null, 0, c, 0, 116);
        // This closes the tag chip; the title that follows is its sibling in the title
        // row.
        c.endGroup(true);

        String title = notice.title;
        TextStyle3 mediumStyle = TextStyles.TITLE_MEDIUM;
        FontWeight semiBold = FontWeight.SEMI_BOLD;
        Text.text(title, TextStyle3.copy(mediumStyle, 0L, TextUnits.sp(13), semiBold, null, null, null, 0L, null, 0, 0L, 0, 16777209), null,
                0L, null, 2, c, 196608, 92);
        // This closes the title row; the meta row that follows sits beside it in the
        // header row.
        c.endGroup(true);

        Layout2 metaLayout = RememberHelper.rememberCached(new SpacedBy(8.0f, new AlignFunction((byte) 7)), centerVert, c, 54);
        int _key6 = Long.hashCode(c.compoundKeyHash);
        ComposeSlot _localMap6 = c.currentCompositionLocalScope();
        Modifier2 _mergedModifier6 = ComposedModifier.materialize(c, PADDING);
        c.startNode();
        if (c.inserting) c.createNode(CONSTRUCTOR);
        else c.useNode();

        NodeUpdater.set(c, setMeasurePolicy, metaLayout);
        NodeUpdater.set(c, setLocals, _localMap6);
        CanvasState.updateKeyHash(_key6, c, setKeyHash, c);
        NodeUpdater.set(c, setModifier, _mergedModifier6);

        Text.text(notice.time, TextStyle3.copy(smallStyle, 0L, TextUnits.sp(10), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), null,
                Color2.ON_SURFACE, null, 0, c, 0, 116);

        // Dismiss button
        Modifier2 dismissShape = ModifierExtensions.clip(Padding.size(PADDING, 44.0f), circle);
        long base = ColorValue.BASE;
        Modifier2 dismissBg = DeferredFactory.background(dismissShape, ColorValue.withAlpha(0.08f, base), rect);
        // Two remembered values follow, semantics first and the dismiss handler second.
        // They occupy consecutive slots, so their order must not change.
        boolean semanticsChanged = c.changedInstance(notice);
        Object rememberedSemantics = c.rememberedValue();
        if (semanticsChanged || rememberedSemantics == EMPTY) {
            rememberedSemantics = new NoticeSemantics(notice, (byte) 0);
            c.updateRememberedValue(rememberedSemantics);
        }
        Modifier2 dismissSemantics = SemanticsModifiers.semantics(dismissBg, (Callback) rememberedSemantics);
        // The dismiss handler needs both the context and this notice, so a change to
        // either rebuilds it.
        boolean changed = c.changedInstance(context) | c.changedInstance(notice);
        Object rememberedLambda = c.rememberedValue();
        if (changed || rememberedLambda == EMPTY) {
            rememberedLambda = new ActionHandler(context, notice, (byte) 5);
            c.updateRememberedValue(rememberedLambda);
        }
        Modifier2 dismissModifier = VoiceFilter.clickable(dismissSemantics, false, null, null, (ClickAction) rememberedLambda, 15);
        MeasurePolicy dismissPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
        int _key7 = Long.hashCode(c.compoundKeyHash);
        ComposeSlot _localMap7 = c.currentCompositionLocalScope();
        Modifier2 _mergedModifier7 = ComposedModifier.materialize(c, dismissModifier);
        c.startNode();
        if (c.inserting) c.createNode(CONSTRUCTOR);
        else c.useNode();

        NodeUpdater.set(c, setMeasurePolicy, dismissPolicy);
        NodeUpdater.set(c, setLocals, _localMap7);
        CanvasState.updateKeyHash(_key7, c, setKeyHash, c);
        NodeUpdater.set(c, setModifier, _mergedModifier7);

        TextStyle3 dismissStyle = TextStyle3.copy(smallStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213);
        long secondary = Color2.SECONDARY;
        Text.text("\u2715", dismissStyle, null, secondary, null, 0, c, 6, 116);
        // The dismiss box, the meta row and the header row are still open at this point.
        // The message below belongs to the content column, so all three are closed first.
        MessageFormat2.endGroups(c, true, true, true);

        Text.text(notice.body, TextStyle3.copy(smallStyle, 0L, TextUnits.sp(12), null, null, null, null, 0L, null, 0, TextUnits.sp(16), 0, 16646141),
                null, secondary, null, 0, c, 0, 116);

        // Only https links get a link button
        String linkValue = notice.url;
        String link;
        if (linkValue == null || (link = StringOpsKt.trim(linkValue).toString()) == null || !StringChecks.startsWith(link, "https://", true)) {
            link = null;
        }
        if (link != null) {
            c.startReplaceableGroup(-583641449);
            Modifier2 linkBg = DelayUtils.border(DeferredFactory.background(ModifierExtensions.clip(PADDING, circle), ColorValue.withAlpha(0.1f, base), rect), 1.0f, ColorValue.withAlpha(0.22f, base), circle);
            boolean linkSemanticsChanged = c.changedInstance(notice);
            Object rememberedLinkSemantics = c.rememberedValue();
            if (linkSemanticsChanged || rememberedLinkSemantics == EMPTY) {
                rememberedLinkSemantics = new NoticeSemantics(notice, (byte) 1);
                c.updateRememberedValue(rememberedLinkSemantics);
            }
            Modifier2 linkSemantics = SemanticsModifiers.semantics(linkBg, (Callback) rememberedLinkSemantics);
            // changed compares the link by value, while context is compared by instance.
            boolean linkChanged = c.changed((Object) link) | c.changedInstance(context);
            Object rememberedLinkAction = c.rememberedValue();
            if (linkChanged || rememberedLinkAction == EMPTY) {
                rememberedLinkAction = new ActionHandler(link, context, (byte) 6);
                c.updateRememberedValue(rememberedLinkAction);
            }
            Modifier2 linkModifier = PaddingModifiers.padding(VoiceFilter.clickable(linkSemantics, false, null, null, (ClickAction) rememberedLinkAction, 15), 12.0f, 7.0f);
            MeasurePolicy linkPolicy = BoxLayouts.measurePolicy(topStart, false);
            int _key8 = Long.hashCode(c.compoundKeyHash);
            ComposeSlot _localMap8 = c.currentCompositionLocalScope();
            Modifier2 _mergedModifier8 = ComposedModifier.materialize(c, linkModifier);
            c.startNode();
            if (c.inserting) c.createNode(CONSTRUCTOR);
            else c.useNode();

            NodeUpdater.set(c, setMeasurePolicy, linkPolicy);
            NodeUpdater.set(c, setLocals, _localMap8);
            CanvasState.updateKeyHash(_key8, c, setKeyHash, c);
            NodeUpdater.set(c, setModifier, _mergedModifier8);

            String linkLabel = notice.actionLabel;
            // Only a null label falls back to the default text; an empty label is shown as
            // is.
            Text.text(linkLabel == null ? "Open Link \u2192" : linkLabel,
                    TextStyle3.copy(smallStyle, 0L, TextUnits.sp(11), semiBold, null, null, null, 0L, null, 0, 0L, 0, 16777209), null,
                    ColorFactory.argbLong(4278248959L), null, 0, c, 3072, 116);
            c.endGroup(true);
            c.endGroup(false);
        } else {
            // The empty group keeps the no-link case a keyed group of its own, matching
            // the shape of the branch above.
            c.startReplaceableGroup(-581914532);
            c.endGroup(false);
        }
        // The content column, the outer notice box and the item group are still open here.
        MessageFormat2.endGroups(c, true, true, false);
        return UNIT;
    }
}
