/*
 * Renders one row of an indexed list in a Compose-style UI, choosing among five layouts by the
 * kind byte: a track card, a media section, a download row, an announcement card, or a selectable
 * track row for any other kind. Each call receives an item scope, an index into items, the
 * composer and a changed-bits mask, and extra supplies the one dependency that branch needs. Every
 * branch first merges its change bits and may skip, then reads the item at the index, opens a
 * replaceable group, emits nested layout nodes, and closes the groups it opened. Click handlers
 * and semantics callbacks are cached in the composer's remembered slots and rebuilt only when
 * their inputs change.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * One instance is bound to a single list, and the same invoke body serves every index, so per-row
 * state lives in the composer rather than in fields.
 */
public final class ItemsLambda implements ComposeFunction {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own layout, and any other value
     * goes to the default selectable-row branch.
     */
    public final byte kind;
    /**
     * Element type must match the branch: TrackDetails for kind 0, MediaItem for 1 (where the list
     * itself must also be an ArrayList), DownloadInfo for 2, AnnouncementItem for 3, and Track
     * otherwise.
     */
    public final List items;
    /**
     * Cast differently per branch: Callback for 0, MediaRecord for 1, AppContainer for 2, Context
     * for 3, and a SettableValue holding a Set otherwise. A mismatch throws ClassCastException
     * when that branch uses it.
     */
    public final Object extra;

    /**
     * Argument order differs from field order: the list comes first, then extra, then kind.
     */
    public ItemsLambda(List items, Object extra, byte kind) {
        this.kind = kind;
        this.items = items;
        this.extra = extra;
    }

    /**
     * The four arguments arrive as Object, and each branch casts them to a scope, a numeric index,
     * a ComposerImpl-backed Composer and a numeric mask before doing anything else. Every path,
     * including the skip paths, returns Unit.
     */
    @Override
    public final Object invoke(Object boxScopeObj, Object indexObj, Object composerObj, Object bitsObj) {
        byte kind = this.kind;

        // EMPTY marks a remembered slot that has never been written. Comparing a slot against it
        // detects the first composition of a row, so the cached handlers are created then.
        ContentMarker EMPTY = ComposerConstants.EMPTY;
        Unit UNIT = Unit.INSTANCE;
        NodeFactory CONSTRUCTOR = ComposeViewNode.CONSTRUCTOR;
        ModifierCompanion PADDING = ModifierCompanion.INSTANCE;
        List items = this.items;
        Object extra = this.extra;

        switch (kind) {
            case 0: {
                BoxScope boxScope = (BoxScope) boxScopeObj;
                int index = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int bits = ((Number) bitsObj).intValue();
                Callback selectedKey = (Callback) extra;

                // Merges the caller's change bits with composer checks. Mask 6 covers the scope
                // argument and mask 48 covers the index. When the caller left a field at zero, the
                // composer is asked, and the field becomes 4 or 32 if the value changed, 2 or 16
                // if it did not. Example: bits 0 with nothing changed gives 2 | 16 = 18.
                int changedMask = bits;
                if ((bits & 6) == 0) {
                    changedMask |= ((ComposerImpl) composer).changed((Object) boxScope) ? 4 : 2;
                }
                if ((changedMask & 48) == 0) {
                    changedMask |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }

                // Passes bit 0 and whether the masked value differs from 146 to shouldExecute.
                // With the 18 from above, 18 & 147 = 18, which is not 146, so the second argument
                // is true. When shouldExecute returns false, skipToGroupEnd keeps the previous
                // output and nothing below runs.
                if (!((ComposerImpl) composer).shouldExecute(changedMask & 1, (changedMask & 147) != 146)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }

                // The item is read only after the skip check, so an index outside the list throws
                // only when the row actually composes.
                TrackDetails track = (TrackDetails) items.get(index);
                ComposerImpl c = (ComposerImpl) composer;
                // Opens the row's replaceable group. Every start call in this branch is matched by
                // an endGroup before the break; otherwise the group stack would stay unbalanced
                // for the next row.
                c.startReplaceableGroup(2123906641);

                // Full-width card clipped to 16-unit rounded corners, with a 6% alpha tint of the
                // base color behind it.
                Modifier2 cardBg = DeferredFactory.background(ModifierExtensions.clip(Padding.fillMaxWidth(PADDING, 1.0f), CornerShapes.roundedCorners(16.0f)), ColorValue.withAlpha(0.06f, ColorValue.BASE), AnimationUtils.RECTANGLE);

                // The click handler is cached in the next remembered slot and rebuilt on first
                // composition or when the callback or the track instance changes. The
                // non-short-circuit | makes both changed calls run on every pass, so the sequence
                // of composer reads never varies.
                boolean changed = c.changed(selectedKey) | c.changedInstance(track);
                Object rememberedLambda = c.rememberedValue();
                if (changed || rememberedLambda == EMPTY) {
                    rememberedLambda = new ActionHandler(selectedKey, track, (byte) 8);
                    c.updateRememberedValue(rememberedLambda);
                }

                // Clickable wraps the card before the 10 units of padding are applied, so the
                // padded area still responds to clicks.
                Modifier2 finalModifier = PaddingModifiers.padding(VoiceFilter.clickable(cardBg, false, null, null, (ClickAction) rememberedLambda, 15), 10.0f);

                Alignment3 centerVert = Alignments.CENTER_VERTICAL;
                // Row layout with the default horizontal arrangement and vertically centered
                // children, obtained through rememberCached.
                Layout2 layout = RememberHelper.rememberCached(StateFactory.DEFAULT, centerVert, c, 48);
                // Key hash, composition-local scope and materialized modifier are captured before
                // startNode, and all three are then applied to the node being emitted.
                int _key = Long.hashCode(c.compoundKeyHash);
                ComposeSlot _localMap = c.currentCompositionLocalScope();
                Modifier2 _mergedModifier = ComposedModifier.materialize(c, finalModifier);

                AppTheme.THEME.getClass();
                // A new node is created only while the composer is inserting. On recomposition the
                // existing node is reused and only its properties are set again. This pattern
                // repeats for every nested node below.
                c.startNode();
                if (c.inserting) c.createNode(CONSTRUCTOR);
                else c.useNode();

                // The four setter handles are held in locals and reused for every nested node in
                // this branch.
                NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                NodeUpdater.set(c, setMeasurePolicy, layout);
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                NodeUpdater.set(c, setLocals, _localMap);
                Integer keyHash = _key;
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                NodeUpdater.set(c, setKeyHash, keyHash);
                NodeUpdater.applyKeyHash(c);
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                NodeUpdater.set(c, setModifier, _mergedModifier);

                // Square artwork box of 46 units with 10-unit corners on the surface color; its
                // content is centered by the box measure policy.
                Modifier2 artModifier = DeferredFactory.background(ModifierExtensions.clip(Padding.size(PADDING, 46.0f), CornerShapes.roundedCorners(10.0f)), Color2.surface, AnimationUtils.RECTANGLE);
                MeasurePolicy artPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                int _key2 = Long.hashCode(c.compoundKeyHash);
                ComposeSlot _localMap2 = c.currentCompositionLocalScope();
                Modifier2 _mergedModifier2 = ComposedModifier.materialize(c, artModifier);
                c.startNode();
                if (c.inserting) c.createNode(CONSTRUCTOR);
                else c.useNode();

                NodeUpdater.set(c, setMeasurePolicy, artPolicy);
                NodeUpdater.set(c, setLocals, _localMap2);
                // Nested nodes pass their key hash through CanvasState.updateKeyHash instead of
                // the set-then-applyKeyHash sequence used for the outer row.
                CanvasState.updateKeyHash(_key2, c, setKeyHash, c);
                NodeUpdater.set(c, setModifier, _mergedModifier2);

                // Artwork if available, otherwise a waveform placeholder
                if (track.artwork != null) {
                    // Each branch uses its own group key, so switching between artwork and the
                    // placeholder replaces the content instead of reusing slots laid out for the
                    // other branch.
                    c.startReplaceableGroup(1407272583);
                    EffectPainter.drawEffectLayer(track.artwork, NoneStyle.INSTANCE, Padding.FILL_MAX_SIZE, 160, null, false, null, null, c, 432, 1016);
                    c.endGroup(false);
                } else {
                    c.startReplaceableGroup(1407392615);
                    IconMath.icon(IconType.Waveform, null, 18.0f, Color2.ON_SURFACE, 0.0f, c, 390, 18);
                    c.endGroup(false);
                }

                // Closes the artwork box node. Throughout this class, endGroup(true) closes a
                // group opened by startNode and endGroup(false) closes one opened by
                // startReplaceableGroup.
                c.endGroup(true);
                // A 12-unit gap separates the artwork box from the text column.
                MathUtils.spacer(c, Padding.width(PADDING, 12.0f));

                Modifier2 textMod = new ScrollHolder(1.0f, true);
                ColumnMeasurePolicy textPolicy = ColumnHelper.columnLayout(StateFactory.TOP, Alignments.START, c, 0);
                int _key3 = Long.hashCode(c.compoundKeyHash);
                ComposeSlot _localMap3 = c.currentCompositionLocalScope();
                Modifier2 _mergedModifier3 = ComposedModifier.materialize(c, textMod);
                c.startNode();
                if (c.inserting) c.createNode(CONSTRUCTOR);
                else c.useNode();

                NodeUpdater.set(c, setMeasurePolicy, textPolicy);
                NodeUpdater.set(c, setLocals, _localMap3);
                CanvasState.updateKeyHash(_key3, c, setKeyHash, c);
                NodeUpdater.set(c, setModifier, _mergedModifier3);

                Text.text(track.title, TextStyles.TITLE_LARGE, null, 0L, null, 1, c, 196608, 92);

                // Builds the secondary line from up to two parts. A blank subtitle is dropped. The
                // bpm is formatted with prefix "~" and suffix " BPM" only when present.
                // listOfNotNull removes the null entries, and the rest are joined with a middle
                // dot between spaces, so the separator appears only when both parts exist.
                String subtitle = track.subtitle;
                if (StringOpsKt.isBlank(subtitle)) subtitle = null;
                Number bpm = track.bpm;
                String bpmStr = bpm != null ? Formatter.format(bpm.intValue(), "~", " BPM") : null;
                String meta = ListUtils.joinToString(CollectionUtils.listOfNotNull(new String[]{subtitle, bpmStr}), " \u00b7 ", null, null, null, 62);
                Text.text(meta, TextStyles.TITLE_SMALL, null, Color2.SECONDARY, null, 1, c, 196608, 84);

                // Closes the text column. An 8-unit gap and a 16-unit play icon at 80% alpha of
                // the base color follow, then the card row and the row group are closed.
                c.endGroup(true);
                MathUtils.spacer(c, Padding.width(PADDING, 8.0f));
                IconMath.icon(IconType.Play, null, 16.0f, ColorValue.withAlpha(0.8f, ColorValue.BASE), 0.0f, c, 3462, 18);
                c.endGroup(true);
                c.endGroup(false);
                break;
            }
            case 1: {
                BoxScope boxScope = (BoxScope) boxScopeObj;
                int index = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int bits = ((Number) bitsObj).intValue();

                int m = bits;
                if ((bits & 6) == 0) m |= ((ComposerImpl) composer).changed((Object) boxScope) ? 4 : 2;
                if ((m & 48) == 0) m |= ((ComposerImpl) composer).changed(index) ? 32 : 16;

                if (!((ComposerImpl) composer).shouldExecute(m & 1, (m & 147) != 146)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }

                // This branch casts the list to ArrayList, so kind 1 needs that concrete list
                // type, not just any List.
                MediaItem section = (MediaItem) ((ArrayList) items).get(index);
                ComposerImpl c = (ComposerImpl) composer;
                c.startReplaceableGroup(721924639);

                // LIST-style sections render inline as a padded column with a header and a grid.
                // Every other style is handed to renderSectionHeader with the whole section.
                if (section.style == ShelfStyle.LIST) {
                    c.startReplaceableGroup(721960753);
                    Modifier2 pad = Padding.edges(PADDING, 0.0f, 20.0f, 0.0f, 0.0f, 13);
                    ColumnMeasurePolicy colPolicy = ColumnHelper.columnLayout(StateFactory.TOP, Alignments.START, c, 0);
                    int _key = Long.hashCode(c.compoundKeyHash);
                    ComposeSlot _localMap = c.currentCompositionLocalScope();
                    Modifier2 _mergedModifier = ComposedModifier.materialize(c, pad);
                    AppTheme.THEME.getClass();
                    c.startNode();
                    if (c.inserting) c.createNode(CONSTRUCTOR);
                    else c.useNode();
                    NodeUpdater.set(c, NodeSetters.SET_MEASURE_POLICY, colPolicy);
                    NodeUpdater.set(c, NodeSetters.SET_LOCALS, _localMap);
                    Integer keyHash = _key;
                    NodeUpdater.set(c, NodeSetters.SET_KEY_HASH, keyHash);
                    NodeUpdater.applyKeyHash(c);
                    NodeUpdater.set(c, NodeSetters.SET_MODIFIER, _mergedModifier);

                    // Section title heads the column, followed by an 8-unit vertical gap.
                    ComposeSections.drawSectionHeader(section.title, null, null, null, c, 0, 14);
                    MathUtils.spacer(c, Padding.height(PADDING, 8.0f));

                    // Only tracks are shown in the list
                    Iterable tracksList = section.items;
                    // Collects only the Track instances from the section in their original order.
                    // When the section has none, an empty list still reaches renderGrid.
                    ArrayList filtered = new ArrayList();
                    Iterator tracksIt = tracksList.iterator();
                    while (tracksIt.hasNext()) {
                        Object t = tracksIt.next();
                        if (t instanceof Track) filtered.add(t);
                    }

                    // extra is cast to MediaRecord only here, so non-LIST sections never read it.
                    LayoutHelper.renderGrid(filtered, false, ((MediaRecord) extra).tracks, false, false, c, 24576, 10);
                    // Closes the column node and then the LIST group; the outer row group is
                    // closed after the if/else.
                    c.endGroup(true);
                    c.endGroup(false);
                } else {
                    // The non-LIST path still opens and closes its own keyed group, so the two
                    // styles occupy distinct groups.
                    c.startReplaceableGroup(722355166);
                    LayoutHelper.renderSectionHeader(section, null, 0.0f, c, 0, 6);
                    c.endGroup(false);
                }
                c.endGroup(false);
                break;
            }
            case 2: {
                BoxScope boxScope = (BoxScope) boxScopeObj;
                int index = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int bits = ((Number) bitsObj).intValue();
                AppContainer appContainer = (AppContainer) extra;

                int m2 = bits;
                if ((bits & 6) == 0) m2 |= ((ComposerImpl) composer).changed((Object) boxScope) ? 4 : 2;
                if ((m2 & 48) == 0) m2 |= ((ComposerImpl) composer).changed(index) ? 32 : 16;

                if (!((ComposerImpl) composer).shouldExecute(m2 & 1, (m2 & 147) != 146)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }

                // Each row here is a DownloadInfo, and the track shown comes from its track field.
                DownloadInfo download = (DownloadInfo) items.get(index);
                ComposerImpl c = (ComposerImpl) composer;
                c.startReplaceableGroup(-1503785021);

                // Full-width row padded by 8 units on one axis, with vertically centered children.
                Modifier2 rowPad = UiHelpers.paddingAxes(Padding.fillMaxWidth(PADDING, 1.0f), 0.0f, 8.0f, 1);
                Alignment3 centerVert = Alignments.CENTER_VERTICAL;
                Layout2 rowLayout = RememberHelper.rememberCached(StateFactory.DEFAULT, centerVert, c, 48);
                int _key = Long.hashCode(c.compoundKeyHash);
                ComposeSlot _localMap = c.currentCompositionLocalScope();
                Modifier2 _mergedModifier = ComposedModifier.materialize(c, rowPad);

                AppTheme.THEME.getClass();
                c.startNode();
                if (c.inserting) c.createNode(CONSTRUCTOR);
                else c.useNode();

                NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                NodeUpdater.set(c, setMeasurePolicy, rowLayout);
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                NodeUpdater.set(c, setLocals, _localMap);
                Integer keyHash = _key;
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                NodeUpdater.set(c, setKeyHash, keyHash);
                NodeUpdater.applyKeyHash(c);
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                NodeUpdater.set(c, setModifier, _mergedModifier);

                Track track = download.track;
                ArtworkSource artwork = track.artwork;
                CachePolicy scale = CachePolicy.ENABLED;
                // Artwork drawn directly at 48 units and clipped to 8-unit rounded corners, with
                // no wrapping box node.
                Modifier2 artModifier = ModifierExtensions.clip(Padding.size(PADDING, 48.0f), RoundedShapes.rounded(8.0F));
                EffectPainter.drawEffectLayer(artwork, NoneStyle.INSTANCE, artModifier, 160, null, false, null, null, c, 3072, 496);

                MathUtils.spacer(c, Padding.width(PADDING, 14.0f));

                // The text column sits between the artwork and the close button.
                Modifier2 textMod = new ScrollHolder(1.0f, true);
                ColumnMeasurePolicy colPolicy = ColumnHelper.columnLayout(StateFactory.TOP, Alignments.START, c, 0);
                int _key2 = Long.hashCode(c.compoundKeyHash);
                ComposeSlot _localMap2 = c.currentCompositionLocalScope();
                Modifier2 _mergedModifier2 = ComposedModifier.materialize(c, textMod);
                c.startNode();
                if (c.inserting) c.createNode(CONSTRUCTOR);
                else c.useNode();

                NodeUpdater.set(c, setMeasurePolicy, colPolicy);
                NodeUpdater.set(c, setLocals, _localMap2);
                CanvasState.updateKeyHash(_key2, c, setKeyHash, c);
                NodeUpdater.set(c, setModifier, _mergedModifier2);

                MediaViews.title(track.title, track.explicit, TextStyles.TITLE_MEDIUM, null, 0L, 0L, 0, null, false, c, 0, 504);

                // While status is Keeping, progress is scaled by 100 and truncated by the int
                // cast: 0.456 gives 45.6, then 45, formatted with an empty prefix and a "%"
                // suffix. Any other status shows "Waiting".
                String stateText = download.status == DownloadState.Keeping ? Formatter.format((int) (download.progress * 100.0f), "", "%") : "Waiting";
                TextStyle3 smallStyle = TextStyles.TITLE_SMALL;
                long secondary = Color2.SECONDARY;
                Text.text(stateText, smallStyle, null, secondary, null, 1, c, 196608, 84);

                MathUtils.spacer(c, Padding.height(PADDING, 6.0f));

                // Bar 2 units tall across the full width. Its KeepProgress callback is cached
                // keyed only on the download instance and passed to clickableSurface.
                Modifier2 barModifier = Padding.height(Padding.fillMaxWidth(PADDING, 1.0f), 2.0f);
                boolean changed = c.changedInstance(download);
                Object rememberedLambda = c.rememberedValue();
                if (changed || rememberedLambda == EMPTY) {
                    rememberedLambda = new KeepProgress(download, (byte) 5);
                    c.updateRememberedValue(rememberedLambda);
                }
                EffectHelper.clickableSurface(barModifier, (Callback) rememberedLambda, c, 6);
                // Closes the text column, so the close button becomes the row's last child.
                c.endGroup(true);

                // Accessible label for the close button; a title "Intro" gives "Stop Intro".
                String stopLabel = "Stop ".concat(track.title);
                // Reading rememberedValue again uses the next remembered slot, separate from the
                // progress callback. The stop handler is rebuilt when either the container or the
                // download instance changes.
                changed = c.changedInstance(appContainer) | c.changedInstance(download);
                rememberedLambda = c.rememberedValue();
                if (changed || rememberedLambda == EMPTY) {
                    rememberedLambda = new ActionHandler(appContainer, download, (byte) 1);
                    c.updateRememberedValue(rememberedLambda);
                }

                SmallButtons.iconButton(IconType.Close, stopLabel, (ClickAction) rememberedLambda, null, false, 14.0f, new ColorValue(secondary), c, 196614, 24);
                // Closes the row node and then the row's replaceable group.
                c.endGroup(true);
                c.endGroup(false);
                break;
            }
            case 3: {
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
                // This branch returns directly instead of breaking; the result is the same Unit.
                return UNIT;
            }

            AnnouncementItem notice = (AnnouncementItem) items.get(index);
            ComposerImpl c = (ComposerImpl) composer;
            c.startReplaceableGroup(-395043854);

            String level = notice.priority;
            String tag = notice.tag;
            // Criticality is a case-insensitive match on priority, so "Critical" counts too.
            // Critical notices get fixed ARGB border and background colors; other notices use 8%
            // and 4% alpha of the base color.
            boolean isCritical = level.equalsIgnoreCase("critical");
            long borderColor = isCritical ? ColorFactory.argb(1627342138) : ColorValue.withAlpha(0.08f, ColorValue.BASE);

            Modifier2 noticeShape = ModifierExtensions.clip(Padding.fillMaxWidth(PADDING, 1.0f), CornerShapes.roundedCorners(16.0f));
            long bgColor = isCritical ? ColorFactory.argb(419382586) : ColorValue.withAlpha(0.04f, ColorValue.BASE);
            SurfaceShape rect = AnimationUtils.RECTANGLE;
            Modifier2 bg = DeferredFactory.background(noticeShape, bgColor, rect);
            // Layering order: clip to 16-unit corners, fill the background, draw a 1-unit border
            // on the same shape, then add 14 units of inner padding so content sits inside the
            // border.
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

            // Content column with 8-unit spacing between the header row, the body and the optional
            // link button.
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
            // The header row places the title row and the meta row at opposite ends through
            // SPACE_BETWEEN.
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
            // Title row holds the tag chip and the title, spaced 6 units apart and vertically
            // centered.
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
            // The tag is matched exactly and case-sensitively, and unmatched tags fall back to
            // Color2.DEFAULT. SOCIAL and PARTY share a color, as do UPDATE and RELEASE, and
            // CRITICAL and ALERT. Because a String switch is used, tag must be non-null.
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

            // Chip: circular clip, fill at 16% alpha of the tag color, a 0.5-unit border at 35%
            // alpha, and padding of 7 by 2 units.
            CornerShape circle = ShapeType.CIRCLE;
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
            // Tag text is 9sp bold, drawn in the same tagColor as the chip.
            Text.text(tag, TextStyle3.copy(smallStyle, 0L, TextUnits.sp(9), FontWeight.BOLD, null, null, null, TextUnits.em(0.08), null, 0, 0L, 0, 16777081),
                    null, tagColor, null, 0, c, 0, 116);
            // Closes the chip box so the title text becomes the next child of the title row.
            c.endGroup(true);

            String title = notice.title;
            TextStyle3 mediumStyle = TextStyles.TITLE_MEDIUM;
            FontWeight semiBold = FontWeight.SEMI_BOLD;
            // Notice title in 13sp semi-bold, derived from the medium title style.
            Text.text(title, TextStyle3.copy(mediumStyle, 0L, TextUnits.sp(13), semiBold, null, null, null, 0L, null, 0, 0L, 0, 16777209), null,
                    0L, null, 2, c, 196608, 92);
            // Closes the title row; the meta row is emitted next, still inside the header row.
            c.endGroup(true);

            // Meta row holds the time text and the dismiss button, 8 units apart.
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

            // Timestamp in 10sp using the on-surface color.
            Text.text(notice.time, TextStyle3.copy(smallStyle, 0L, TextUnits.sp(10), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), null,
                    Color2.ON_SURFACE, null, 0, c, 0, 116);

            // Dismiss button
            Modifier2 dismissShape = ModifierExtensions.clip(Padding.size(PADDING, 44.0f), circle);
            // Dismiss button: a 44-unit circle with an 8% alpha background.
            long base = ColorValue.BASE;
            Modifier2 dismissBg = DeferredFactory.background(dismissShape, ColorValue.withAlpha(0.08f, base), rect);
            // The dismiss semantics and the dismiss click handler occupy two consecutive
            // remembered slots. Both are keyed on notice, and the click handler is also keyed on
            // context.
            boolean semanticsChanged = c.changedInstance(notice);
            Object rememberedSemantics = c.rememberedValue();
            if (semanticsChanged || rememberedSemantics == EMPTY) {
                rememberedSemantics = new NoticeSemantics(notice, (byte) 0);
                c.updateRememberedValue(rememberedSemantics);
            }
            Modifier2 dismissSemantics = SemanticsModifiers.semantics(dismissBg, (Callback) rememberedSemantics);
            boolean changed = c.changedInstance(context) | c.changedInstance(notice);
            Object rememberedLambda = c.rememberedValue();
            if (changed || rememberedLambda == EMPTY) {
                rememberedLambda = new ActionHandler(context, notice, (byte) 5);
                c.updateRememberedValue(rememberedLambda);
            }
            // Semantics wrap the background before clickable is applied, so both the label and the
            // click target cover the full 44-unit circle.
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
            // Open at this point are the dismiss box, the meta row and the header row, all node
            // groups. They close here so that the body text lands in the content column.
            MessageFormat2.endGroups(c, true, true, true);

            // Body text in 12sp secondary color, placed below the whole header.
            Text.text(notice.body, TextStyle3.copy(smallStyle, 0L, TextUnits.sp(12), null, null, null, null, 0L, null, 0, TextUnits.sp(16), 0, 16646141),
                    null, secondary, null, 0, c, 0, 116);

            // Only https links get a link button
            String linkValue = notice.url;
            String link;
            if (linkValue == null || (link = StringOpsKt.trim(linkValue).toString()) == null || !StringChecks.startsWith(link, "https://", true)) {
                link = null;
            }
            // Both outcomes open a group with its own key, so a notice that gains or loses a link
            // swaps distinct groups.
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
                // The open-link handler is keyed on the trimmed link string and the context, not
                // on the notice, so it survives notice changes that keep the same link.
                boolean linkChanged = c.changed((Object) link) | c.changedInstance(context);
                Object rememberedLinkAction = c.rememberedValue();
                if (linkChanged || rememberedLinkAction == EMPTY) {
                    rememberedLinkAction = new ActionHandler(link, context, (byte) 6);
                    c.updateRememberedValue(rememberedLinkAction);
                }
                // Pill-shaped button: circular clip, 10% alpha fill, 1-unit border at 22% alpha,
                // clickable, then 12 by 7 units of padding.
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
                // Uses actionLabel when set and otherwise falls back to "Open Link →".
                Text.text(linkLabel == null ? "Open Link \u2192" : linkLabel,
                        TextStyle3.copy(smallStyle, 0L, TextUnits.sp(11), semiBold, null, null, null, 0L, null, 0, 0L, 0, 16777209), null,
                        ColorFactory.argbLong(4278248959L), null, 0, c, 3072, 116);
                // Closes the link box node and then the link group.
                c.endGroup(true);
                c.endGroup(false);
            } else {
                // Empty group so that the no-link case still contributes a group in the same
                // position as the link case.
                c.startReplaceableGroup(-581914532);
                c.endGroup(false);
            }
            // Still open are the content column, the notice box (both node groups) and the
            // replaceable group opened at the top of this branch, matching the flags true, true
            // and false.
            MessageFormat2.endGroups(c, true, true, false);
            return UNIT;
            }
            default: {
                BoxScope itemScope = (BoxScope) boxScopeObj;
                int index = ((Number) indexObj).intValue();
                Composer composer = (Composer) composerObj;
                int bits = ((Number) bitsObj).intValue();
                SettableValue selected = (SettableValue) extra;

                int m4 = bits;
                if ((bits & 6) == 0) m4 |= ((ComposerImpl) composer).changed((Object) itemScope) ? 4 : 2;
                if ((m4 & 48) == 0) m4 |= ((ComposerImpl) composer).changed(index) ? 32 : 16;

                if (!((ComposerImpl) composer).shouldExecute(m4 & 1, (m4 & 147) != 146)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }

                Track track = (Track) items.get(index);
                ComposerImpl c = (ComposerImpl) composer;
                c.startReplaceableGroup(2071119136);

                // The selection set is read on every composition. Membership is tested with a
                // fresh CacheKey3 built from trackId, so matching depends on CacheKey3 equality
                // for equal ids.
                Set set = (Set) selected.getValue();
                boolean isSelected = set.contains(new CacheKey3(track.trackId));

                Modifier2 rowPad = PaddingModifiers.padding(Padding.fillMaxWidth(PADDING, 1.0f), 20.0f, 10.0f);
                // The handler is rebuilt when the selection flag flips or the track instance
                // changes, so it always captures the current isSelected. The SettableValue itself
                // is not part of the key.
                boolean changed5 = c.changed(isSelected) | c.changedInstance(track);
                Object rememberedLambda = c.rememberedValue();
                if (changed5 || rememberedLambda == EMPTY) {
                    rememberedLambda = new SelectionHandler(isSelected, track, selected);
                    c.updateRememberedValue(rememberedLambda);
                }

                // Row with 20 by 10 units of padding, made clickable through clickableModifier
                // with the cached handler.
                Modifier2 clickableRow = ComposeSections.clickableModifier(0, c, (ClickAction) rememberedLambda, rowPad);

                Alignment3 centerVert = Alignments.CENTER_VERTICAL;
                Layout2 checkLayout = RememberHelper.rememberCached(StateFactory.DEFAULT, centerVert, c, 48);
                int _key = Long.hashCode(c.compoundKeyHash);
                ComposeSlot _localMap = c.currentCompositionLocalScope();
                Modifier2 _mergedModifier = ComposedModifier.materialize(c, clickableRow);

                AppTheme.THEME.getClass();
                c.startNode();
                if (c.inserting) c.createNode(CONSTRUCTOR);
                else c.useNode();

                NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                NodeUpdater.set(c, setMeasurePolicy, checkLayout);
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                NodeUpdater.set(c, setLocals, _localMap);
                Integer keyHash = _key;
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                NodeUpdater.set(c, setKeyHash, keyHash);
                NodeUpdater.applyKeyHash(c);
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                NodeUpdater.set(c, setModifier, _mergedModifier);

                // Check mark when selected, empty circle otherwise
                if (isSelected) {
                    // Selected and unselected indicators use separate group keys, so toggling
                    // replaces one with the other.
                    c.startReplaceableGroup(182997926);
                    IconType checkIcon = IconType.Check;
                    IconMath.icon(checkIcon, null, 18.0f, Color2.DEFAULT, 0.0f, c, 390, 18);
                    c.endGroup(false);
                } else {
                    c.startReplaceableGroup(183109433);
                    // The unselected state is an empty 18-unit circle with a 1.5-unit on-surface
                    // border, the same size as the check icon so the text column does not shift.
                    Modifier2 circleModifier = DelayUtils.border(Padding.size(PADDING, 18.0f), 1.5f, Color2.ON_SURFACE, ShapeType.CIRCLE);
                    Boxes.box(circleModifier, c, 0);
                    c.endGroup(false);
                }

                // A 14-unit gap separates the indicator from the text column.
                MathUtils.spacer(c, Padding.width(PADDING, 14.0f));

                Modifier2 textMod = new ScrollHolder(1.0f, true);
                ColumnMeasurePolicy colPolicy = ColumnHelper.columnLayout(StateFactory.TOP, Alignments.START, c, 0);
                int _key2 = Long.hashCode(c.compoundKeyHash);
                ComposeSlot _localMap2 = c.currentCompositionLocalScope();
                Modifier2 _mergedModifier2 = ComposedModifier.materialize(c, textMod);
                c.startNode();
                if (c.inserting) c.createNode(CONSTRUCTOR);
                else c.useNode();

                NodeUpdater.set(c, setMeasurePolicy, colPolicy);
                NodeUpdater.set(c, setLocals, _localMap2);
                CanvasState.updateKeyHash(_key2, c, setKeyHash, c);
                NodeUpdater.set(c, setModifier, _mergedModifier2);

                Text.text(track.title, TextStyles.TITLE_MEDIUM, null, 0L, null, 1, c, 196608, 92);
                // Second line shows the artist names in the small secondary style.
                Text.text(track.getArtistNames(), TextStyles.TITLE_SMALL, null, Color2.SECONDARY, null, 1, c, 196608, 84);

                // Closes the text column, the row node and the row's replaceable group, matching
                // the flags true, true and false.
                MessageFormat2.endGroups(c, true, true, false);
                break;
            }
        }

        // Reached through the break of every branch except kind 3, including their skip paths.
        return UNIT;
    }
}
