/*
 * Draws the app's content-section pieces as Compose functions: an empty-list message, image cards,
 * header blocks, a divider, a labelled banner box and a full track row. The card entry points
 * (drawItemCard, drawPosterCard, drawAvatarCard, drawMediaItem) fill in default sizes and hand
 * artwork, a click action and a content lambda down to drawTitledImage and drawImageContainer.
 * drawImageContainer builds the clipped, shimmering box that shows the image behind a clickable
 * glass footer. Every drawing function except emptyState opens a restart group, merges the
 * caller's changed bits with its own comparisons into a dirty mask, and skips its body when no
 * argument changed. Each of those functions then stores an updateScope object that can call it
 * again with the same arguments. Click wrappers that add haptic feedback and similar objects are
 * cached in composer slots and rebuilt only when their inputs change.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/**
 * Has only static members. Each function takes a Composer plus the int masks changed and, where
 * present, defaults as its last arguments, in the usual Compose order.
 */
public abstract class ComposeSections {
    // Overlay brush that fades from the base color to transparent.
    public static final LinearGradientBrush gradientStops = BrushFactory.linearGradient(
            new AccountTarget[]{new AccountTarget(Float.valueOf(0.0f), new ColorValue(ColorValue.base)), new AccountTarget(Float.valueOf(0.22f), new ColorValue(ColorValue.base)), new AccountTarget(Float.valueOf(0.34f), new ColorValue(ColorValue.withAlpha(0.86f, ColorValue.base))), new AccountTarget(Float.valueOf(0.48f), new ColorValue(ColorValue.withAlpha(0.6f, ColorValue.base))), new AccountTarget(Float.valueOf(0.66f), new ColorValue(ColorValue.withAlpha(0.26f, ColorValue.base))), new AccountTarget(Float.valueOf(0.9f), new ColorValue(ColorValue.transparent))}, 0.0f, 0.0f, 14);

    /**
     * An empty list's message: its title over the explanation (the other arguments, an icon and an
     * action, are not given by the callers).
     */
    public static final void emptyState(String title, String message, Object icon, Object actionLabel, Object action, Composer composer, int changed, int defaults) {
        // This is a replace group, not a restart group, and no updateScope is registered. The
        // message therefore recomposes only when its caller does, and the changed and defaults
        // masks are never read here.
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1790411410);
        // Opens a single full-width layout node inset by 24 and 48 on its edges. The two texts
        // below become its children in order: the title first, then the message.
        impl.startLayoutNode(Padding.edges(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 24.0F, 48.0F, 24.0F, 48.0F, 0));
        Text.text(title, TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        Text.text(message, TextStyles.BODY_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        // end(true) closes the layout node and must run before end(false), which closes the
        // replace group opened first. Closing them in the other order would unbalance the
        // composer's group stack.
        impl.end(true);
        impl.end(false);
    }

    public static final void drawItemCard(SongCollection cardData, ClickAction clickAction, Modifier2 modifier2, float f, PlaybackMode playbackMode, Composer composer, int changed, int defaults) {
        // getClass() throws NullPointerException at once if clickAction is null, before any group
        // is opened, so the composer's group stack is never left half-built.
        clickAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(783528176);
        int flags;
        // Each argument owns a 3-bit slot in the changed mask, starting at bit 1: slot 0 is 0xe,
        // slot 1 is 0x70, and so on. When the caller leaves a slot at 0 ("unknown"), the argument
        // is compared here and the slot is set to 4 (changed) or 2 (same). For slot 1 those values
        // are 32 and 16.
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(cardData) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changed(clickAction) ? 32 : 16;
        }
        // 0x180 fills the modifier's slot without comparing it, so the modifier argument never
        // counts as changed in the skip test below.
        int dirty = flags | 0x180;
        // Bit 8 of defaults means the caller omitted the size f. Adding 0xc00 then marks the size
        // slot as static, so f is not compared and the default of 150 is used instead.
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty = flags | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedFloat(f) ? 2048 : 1024;
        }
        // The playbackMode slot (0x6000) is set to 0x2000 ("same") without any comparison whenever
        // the caller left it unknown.
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        PlaybackMode playbackMode2;
        Modifier2 modifier22;
        // 0x2493 keeps bit 0 (the force flag) and the low bit of each of the five slots. If every
        // slot reports "same" (2, 16, 128, 1024, 8192), the masked value is 2+16+128+1024+8192 =
        // 9362 and the body is skipped, unless bit 0 forces it to run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composerImpl.startDefaults();
            int resolvedDirty;
            // Bit 0 set with valid defaults means this is a forced re-run whose defaults were
            // already resolved, so the defaults block is skipped and the passed values are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing 0xe000 drops the playbackMode slot so that its bits are not shifted
                // into drawTitledImage's flags below.
                resolvedDirty = dirty & ~0xe000;
                modifier22 = modifier2;
                playbackMode2 = playbackMode;
            } else {
                if (sizeDefault != 0) {
                    // 150 is the default card width, used when the caller omitted f.
                    f = 150.0F;
                }
                PlaybackMode.Companion.getClass();
                PlaybackModes defaultModes = PlaybackModes.instance;
                resolvedDirty = dirty & ~0xe000;
                ModifierCompanion companion = ModifierCompanion.instance;
                playbackMode2 = NoneStyle.instance;
                modifier22 = companion;
            }
            composerImpl.endDefaults();
            String title = cardData.title;
            String subtitle = cardData.subtitle;
            // If there is no subtitle, the artist list is joined into one string with the
            // remembered mapper. The two group keys differ so that switching between branches
            // replaces the group instead of reusing slots from the other branch.
            if (subtitle == null) {
                composerImpl.startReplaceableGroup(1351306984);
                List artists = cardData.artists;
                // The mapper lambda is created only once, when the slot still holds the empty
                // marker. On later passes the same instance is read back from the slot.
                Object obj = composerImpl.rememberedValue();
                if (obj == EmptyValues.empty) {
                    obj = new SwitchFunction1((byte) 23);
                    composerImpl.updateRememberedValue(obj);
                }
                subtitle = ListUtils.joinToString(artists, null, null, null, (ComposeFunction) obj, 31);
            } else {
                composerImpl.startReplaceableGroup(1351305992);
            }
            // Closes whichever of the two replaceable groups was opened above.
            composerImpl.endReplaceableGroup(false);
            ArtworkSource artworkSource = cardData.artwork;
            // The artwork content lambda captures the card and the resolved playback mode. It is
            // drawn inside drawTitledImage's footer through the SectionItems lambda.
            ComposableLambdaImpl artwork = MathUtils.composableLambda(-186380445, new UiBlock(cardData, playbackMode2, (byte) 1), composerImpl);
            // Shifting left by 6 moves slot n to slot n+2, which lines up this function's slots
            // with drawTitledImage's parameters. Slot 1 (clickAction, 0x70) becomes 0x1c00, slot 2
            // (modifier, 0x380) becomes 0xe000, and slot 3 (f, 0x1c00) becomes 0x70000. 0x180000
            // marks the artwork lambda as static.
            int shifted = resolvedDirty << 6;
            drawTitledImage(title, subtitle, artworkSource, clickAction, modifier22, f, artwork, composerImpl, shifted & 0x1c00 | 0x180000 | 0xe000 & shifted | shifted & 0x70000);
        } else {
            // Nothing changed, so the composer jumps past this group and keeps the nodes it
            // already built. The incoming modifier and mode are still recorded for the restart
            // below.
            composerImpl.skipToGroupEnd();
            modifier22 = modifier2;
            playbackMode2 = playbackMode;
        }
        // endRestartGroup returns null when nothing in the body read observable state. In that
        // case no restart is needed and no updateScope is stored.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The update object captures the resolved arguments plus the caller's original changed
            // and defaults masks, so the scope can re-invoke this function with exactly the same
            // inputs.
            endRestartGroup.updateScope = new ItemCardUpdate(cardData, clickAction, modifier22, f, playbackMode2, changed, defaults);
        }
    }

    /**
     * Draws a card sized only by width, default 120, around the item's artwork. Its content lambda
     * receives the media id and the resolved width.
     */
    public static final void drawAvatarCard(MediaId mediaId, ClickAction clickAction, Modifier2 modifier2, float f, Composer composer, int changed, int defaults) {
        clickAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1384094701);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(mediaId) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changed(clickAction) ? 32 : 16;
        }
        int dirty = flags | 0x180;
        int sizeDefault = defaults & 8;
        // Bit 8 of defaults marks f as omitted. 0xc00 then makes the size slot static, and f falls
        // back to 120 in the body.
        if (sizeDefault != 0) {
            dirty = flags | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedFloat(f) ? 2048 : 1024;
        }
        // The skip test covers four slots: 1170 = 2+16+128+1024, so the body runs when any of them
        // changed or bit 0 forces it.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (sizeDefault != 0) {
                f = 120.0F;
            }
            ArtworkSource artworkSource = mediaId.artwork;
            modifier2 = ModifierCompanion.instance;
            // dirty & 0x70 passes clickAction's slot straight through, since it is slot 1 in both
            // functions. 0xc00 marks the content lambda as static for drawImageContainer.
            drawImageContainer(artworkSource, clickAction, Padding.width(modifier2, f), MathUtils.composableLambda(1334482721, new ComposeLambdaOffset(mediaId, f), composerImpl), composerImpl, dirty & 0x70 | 0xc00);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Modifier2 modifier22 = modifier2;
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new DrawCardUpdate(mediaId, clickAction, modifier22, f, changed, defaults, (byte) 0);
        }
    }

    /**
     * Lays out a titled card of width f. It wraps the given artwork lambda together with the title
     * and subtitle into a SectionItems content lambda and draws it through drawImageContainer.
     * Nothing here supplies defaults, so every argument is required.
     */
    public static final void drawTitledImage(String title, String str, ArtworkSource imageSource, ClickAction clickAction, Modifier2 modifier2, float f, ComposableLambdaImpl artwork, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(610562446);
        int dirty;
        // Each of the seven slots is compared only when the caller left it at 0. Strings and the
        // modifier use changedValue; the other objects use changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedValue(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedValue(str) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(imageSource) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(clickAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedValue(modifier2) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedFloat(f) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(artwork) ? 1048576 : 524288;
        }
        // 0x92493 keeps the force bit and the low bit of seven slots. 599186 (0x92492) is the sum
        // of their "same" values, so equality means nothing changed.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Modifier2 sized = Padding.width(modifier2, f);
            // The footer lambda is rebuilt by the composer helper with a fixed key. It captures
            // artwork, title and subtitle, so a change in any of them reaches the footer.
            ComposableLambdaImpl li = MathUtils.composableLambda(-1845731044, new SectionItems(artwork, title, str, (byte) 1), composerImpl);
            // Shifting right by 6 moves slot n to slot n-2. imageSource's slot (0x380) becomes
            // 0xe, matching drawImageContainer's first parameter, and clickAction's slot (0x1c00)
            // becomes 0x70. 0xc00 marks the content lambda as static.
            int shifted = dirty >> 6;
            drawImageContainer(imageSource, clickAction, sized, li, composerImpl, shifted & 0xe | 0xc00 | shifted & 0x70);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The original changed mask, not the merged dirty value, is stored for the restart, so
            // the comparisons run again on re-invocation.
            endRestartGroup.updateScope = new ContentScreenRenderer(title, str, imageSource, clickAction, modifier2, f, artwork, changed);
        }
    }

    /**
     * Builds the shared card shell: a box with the modifier, a shimmer effect and a clip to one
     * corner shape. The artwork fills the box, and a clickable glass column at the bottom of the
     * child list hosts the content lambda.
     */
    public static final void drawImageContainer(ArtworkSource imageSource, ClickAction clickAction, Modifier2 modifier2, ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1672877611);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(imageSource) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(clickAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedValue(modifier2) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(content) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 6 & 0xe moves the modifier's slot (0x380) into the shimmer call's first
            // slot, so the shimmer sees whether the modifier changed.
            Modifier2 shimmer = Shimmer.shimmer(modifier2, false, 4.0F, 4.6F, 0.015F, composerImpl, dirty >> 6 & 0xe | 0x30d80, 9);
            CornerShape colorRef = BorderColors.c;
            Modifier2 background = Modifiers.clip(shimmer, colorRef);
            // The outer node is a box aligned top-start. Its two children, the image and the
            // footer column, are stacked in that order, so the footer draws above the image.
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);

            // The key hash, the current context and the materialized modifier are all read before
            // startNode. The values pushed into the node afterwards must describe this position in
            // the composition.
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext currentContext = composerImpl.currentContext();
            Modifier2 materialize = Modifiers.materialize(composerImpl, background);
            AppTheme.k.getClass();

            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = ComposeViewNode.factory;
            // While inserting, a new node is created from the shared factory. On recomposition the
            // existing node is reused, and the sendIfChanged calls only push values that differ
            // from the stored ones.
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 measureKey = NodeKeys.setMeasurePolicy;

            NodeUpdates.sendIfChanged(composerImpl, measureKey, measurePolicy);

            Key2 localsKey = NodeKeys.setLocalMap;

            NodeUpdates.sendIfChanged(composerImpl, localsKey, currentContext);

            Integer hashCode2 = hashCode;
            Key2 hashKey = NodeKeys.setCompositeKeyHash;

            NodeUpdates.sendIfChanged(composerImpl, hashKey, hashCode2);
            NodeUpdates.sendUnit(composerImpl);

            Key2 modifierKey = NodeKeys.setModifier;

            NodeUpdates.sendIfChanged(composerImpl, modifierKey, materialize);
            BoxAlign boxScope = BoxAlign.INSTANCE;
            ModifierCompanion companion = ModifierCompanion.instance;
            // dirty & 0xe passes imageSource's slot to the image. matchParentSize makes the image
            // take the box's size without affecting how the box itself is measured.
            ArtworkImage.show(imageSource, boxScope.matchParentSize(companion), composerImpl, dirty & 0xe);
            Modifier2 fullWidth = Padding.fillMaxWidth(companion, 1.0F);
            long transparent = ColorValue.transparent;
            // The footer stacks its modifiers in this order: full width, a glass surface in the
            // same corner shape with a transparent color, the haptic click wrapper, and finally
            // padding of 10. As a result the padding sits inside the clickable area.
            Modifier2 footer = Padding.padding(clickableModifier(dirty & 0x70, composerImpl, clickAction, GlassEffects.glassSurface(fullWidth, colorRef, GlassRole.Control, null, transparent, null, null, composerImpl, 1597830, 20)),
                    10.0F);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            // The 0x1c00 slot carries the content lambda's changed state. Shifting it right by 6
            // and masking with 0x70 moves it into the lambda's second slot, and 6 marks the
            // ColumnContent receiver in slot 0 as static.
            int contentFlags = dirty & 0x1c00 | 0x180;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
            int footerHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext footerContext = composerImpl.currentContext();
            Modifier2 footerMaterialized = Modifiers.materialize(composerImpl, footer);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, measureKey, columnPolicy);
            NodeUpdates.sendIfChanged(composerImpl, localsKey, footerContext);
            NodeUpdates.sendIfChanged(composerImpl, hashKey, footerHash);
            NodeUpdates.sendIfChanged(composerImpl, modifierKey, footerMaterialized);
            // For example, if dirty has 0x800 in the content slot, then (0x800 | 0x180) >> 6 &
            // 0x70 = 0x20, and contentChanged = 0x26.
            Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
            content.invoke(ColumnContent.instance, composerImpl, contentChanged);
            // The first call closes the footer column node and the second closes the outer box
            // node, in the reverse of their opening order.
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ComposableLambdaImpl2(imageSource, clickAction, modifier2, content, changed, (byte) 0);
        }
    }

    /**
     * Draws a banner box scaled by 1.16 over its modifier, with a shimmer, a clip and a surface
     * background. It has an optional remote image on the end side, the gradient overlay, and str
     * as a label at the bottom start.
     */
    public static final void drawLabeledBox(String str, String str2, ClickAction clickAction, Modifier2 modifier2, Composer composer, int changed) {
        clickAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2061527781);
        // The first three arguments are compared on every call, whatever the caller's bits say.
        // Only the modifier's slot (0xc00) respects a caller-supplied value.
        int flags = (composerImpl.changedValue(str) ? 4 : 2) | changed | (composerImpl.changedValue(str2) ? 32 : 16) | (composerImpl.changed(clickAction) ? 256 : 128);
        int changedValue = (changed & 0xc00) == 0 ? flags | (composerImpl.changedValue(modifier2) ? 2048 : 1024) : flags;
        if (composerImpl.shouldExecute(changedValue & 1, (changedValue & 0x493) != 1170)) {
            Modifier2 backgroundShimmer = Modifiers.background(Modifiers.clip(Shimmer.shimmer(Scaling.scale(modifier2, 1.16F), false, 4.0F, 4.6F, 0.015F, composerImpl, 200064, 9), BorderColors.c), Color2.surface,
                    BorderColors.b);
            // Shifting right by 3 moves each slot down one place. clickAction's slot 2 (0x380)
            // becomes 0x70 for clickableModifier, and str2's slot 1 (0x70) becomes 0xe for the
            // image call.
            int i2 = changedValue >> 3;
            Modifier2 withCoroutineScope = clickableModifier(i2 & 0x70, composerImpl, clickAction, backgroundShimmer);
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);

            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext currentContext = composerImpl.currentContext();
            Modifier2 materialize = Modifiers.materialize(composerImpl, withCoroutineScope);
            AppTheme.k.getClass();

            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, measurePolicy);

            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, currentContext);

            Integer hashCode2 = hashCode;
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, hashCode2);
            NodeUpdates.sendUnit(composerImpl);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialize);
            ModifierCompanion companion = ModifierCompanion.instance;
            BoxAlign boxScope = BoxAlign.INSTANCE;
            // With a null str2 an empty group with its own key is written, so the slot layout
            // stays stable and no image is drawn.
            if (str2 != null) {
                composerImpl.startReplaceableGroup(-1319369419);
                // The image is aligned center-end, fills the full height and 80% of the width, and
                // is drawn before the gradient and the label so it sits beneath them.
                MediaViews.remoteImage(str2, 420, Padding.fillMaxWidth(boxScope.align(companion, Alignments.centerEnd).then(Padding.fillMaxHeight), 0.8F), null, null, false, 0, null, null, composerImpl,
                        i2 & 0xe | 0x30, 1016);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1319152233);
                composerImpl.endReplaceableGroup(false);
            }
            // A full-size box painted with gradientStops covers the image. The label below is
            // drawn on top of it.
            BoxLayouts.box(Backgrounds.brushBackground(Padding.fillMaxSize, gradientStops, null, 6), composerImpl, 6);
            // The label is aligned bottom-start, takes 72% of the width and is inset by 12 on two
            // edges. changedValue & 0xe forwards str's slot so the text recomposes only when str
            // changes.
            Text.show(str, TextStyles.body, Padding.edges(Padding.fillMaxWidth(boxScope.align(companion, Alignments.bottomStart), 0.72F), 12.0F, 0.0F, 0.0F, 12.0F, 6), 0L, null, 3, composerImpl,
                    changedValue & 0xe | 0x30000, 88);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new LabeledBoxUpdate(str, str2, clickAction, modifier2, changed);
        }
    }

    /**
     * Draws a horizontal divider centered in a full-width box with horizontal padding of 48. Its
     * only optional argument is the modifier.
     */
    public static final void drawDivider(Modifier2 modifier2, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(210059513);
        // Bit 1 of defaults means the modifier was omitted. Its slot is then set to 6 (static)
        // without comparison, and the body falls back to the companion modifier.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.changedValue(modifier2) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With one slot, the skip test reduces to the two low bits. dirty == 2 (not forced,
        // modifier same) skips the body, while 4 (changed) or any value with bit 0 set runs it.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.instance;
            }
            Modifier2 padded = Padding.horizontal(Padding.fillMaxWidth(modifier2, 1.0F), 0.0F, 48.0F, 1);
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
            int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext currentContext = composerImpl.currentContext();
            Modifier2 materialize = Modifiers.materialize(composerImpl, padded);
            AppTheme.k.getClass();

            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, measurePolicy);

            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, currentContext);

            Integer hashCode3 = hashCode2;
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, hashCode3);
            NodeUpdates.sendUnit(composerImpl);

            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialize);
            // All divider arguments are left to the callee's defaults through mask 31, so its look
            // is set entirely by Decorations.divider.
            Decorations.divider(null, 0, 0.0F, 0L, null, composerImpl, 0, 31);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ComposeAction(modifier2, changed, defaults);
        }
    }

    /**
     * Draws a centered header block: title, a spacer of 10, the subtitle in secondary color, and,
     * only when both a label and an action are present, a spacer of 22 and a button.
     */
    public static final void drawHeaderWithAction(String title, String subtitle, Modifier2 modifier2, String str, ClickAction clickAction, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1144952200);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changedValue(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changedValue(subtitle) ? 32 : 16;
        }
        int dirty = flags | 0x180;
        // Bit 8 of defaults marks the label as omitted and bit 16 marks the action as omitted.
        // Each becomes null inside the body, and the matching slot is set to static so it is not
        // compared.
        int labelDefault = defaults & 8;
        String actionLabel;
        if (labelDefault != 0) {
            dirty = flags | 0xd80;
            actionLabel = str;
        } else if ((changed & 0xc00) == 0) {
            actionLabel = str;
            dirty |= composerImpl.changedValue(str) ? 2048 : 1024;
        } else {
            actionLabel = str;
        }
        int actionDefault = defaults & 0x10;
        int changedValue;
        ClickAction action;
        if (actionDefault != 0) {
            changedValue = dirty | 0x6000;
            action = clickAction;
        } else {
            action = clickAction;
            changedValue = dirty | (composerImpl.changed(clickAction) ? 16384 : 8192);
        }
        Modifier2 modifier22;
        // The skip test covers five slots. 9362 is 2+16+128+1024+8192, the sum of their "same"
        // values.
        if (composerImpl.shouldExecute(changedValue & 1, (changedValue & 0x2493) != 9362)) {
            if (labelDefault != 0) {
                actionLabel = null;
            }
            if (actionDefault != 0) {
                action = null;
            }
            ModifierCompanion companion = ModifierCompanion.instance;
            // The column itself uses the companion modifier with full width and symmetric padding
            // of 40 and 32. The modifier2 argument is recorded only for the restart.
            Modifier2 height = Padding.symmetric(Padding.fillMaxWidth(companion, 1.0F), 40.0F, 32.0F);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy h = ColumnHelper.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);

            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext currentContext = composerImpl.currentContext();
            Modifier2 materialize = Modifiers.materialize(composerImpl, height);
            AppTheme.k.getClass();

            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, h);

            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, currentContext);

            Integer hashCode2 = hashCode;
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, hashCode2);
            NodeUpdates.sendUnit(composerImpl);

            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialize);
            Text.show(title, TextStyles.title, null, 0L, new TextAlignValue(3), 0, composerImpl, changedValue & 0xe, 108);
            // groupSpacer opens a replaceable group with the given key and places a spacer of 10.
            // The subtitle text is drawn inside that same group, which the next
            // endReplaceableGroup(false) closes.
            MathUtils.groupSpacer(composerImpl, 1728595325, companion, 10.0F, composerImpl);
            Text.show(subtitle, TextStyles.caption, null, Color2.SECONDARY_TEXT, new TextAlignValue(3), 0, composerImpl, changedValue >> 3 & 0xe, 100);
            composerImpl.endReplaceableGroup(false);
            // The button needs both a label and an action. If either is null, an empty group with
            // a different key keeps the slot table stable.
            if (actionLabel != null && action != null) {
                MathUtils.groupSpacer(composerImpl, 1728773048, companion, 22.0F, composerImpl);
                // changedValue >> 9 & 0xe moves the label's slot (0x1c00) into the button's first
                // slot. & 0xe000 keeps the action's slot 4, which is also the button's action
                // slot.
                Buttons.button(actionLabel, null, null, null, action, false, false, composerImpl, changedValue >> 9 & 0xe | changedValue & 0xe000, 238);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1728872992);
                composerImpl.endReplaceableGroup(false);
            }
            // Closes the header column node opened with startNode.
            composerImpl.endReplaceableGroup(true);
            modifier22 = companion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier22 = modifier2;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new HeaderUpdate(title, subtitle, modifier22, actionLabel, action, changed, defaults);
        }
    }

    /**
     * Poster variant of the titled card: default width 150. Its artwork lambda is a CardArtwork
     * built from the item's artwork with the no-style playback mode.
     */
    public static final void drawPosterCard(ExternalRef cardData, ClickAction clickAction, Modifier2 modifier2, float f, Composer composer, int changed, int defaults) {
        clickAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-21606709);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(cardData) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changed(clickAction) ? 32 : 16;
        }
        int dirty = flags | 0x180;
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty = flags | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedFloat(f) ? 2048 : 1024;
        }
        Modifier2 modifier22;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The width becomes 150 only when bit 8 of defaults marks f as omitted. Otherwise the
            // caller's f is used.
            f = sizeDefault != 0 ? 150.0F : f;
            String title = cardData.title;
            String str = cardData.subtitle;
            ArtworkSource artworkSource = cardData.artwork;
            ComposableLambdaImpl artwork = MathUtils.composableLambda(1070813944, new CardArtwork(artworkSource, NoneStyle.INSTANCE), composerImpl);
            // Shifting left by 6 maps slot n to slot n+2 in drawTitledImage, exactly as in
            // drawItemCard. clickAction moves to 0x1c00 and f moves to 0x70000.
            int shifted = dirty << 6;
            ModifierCompanion companion = ModifierCompanion.instance;
            drawTitledImage(title, str, artworkSource, clickAction, companion, f, artwork, composerImpl, shifted & 0x1c00 | 0x180000 | 0xe000 & shifted | shifted & 0x70000);
            modifier22 = companion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier22 = modifier2;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The final byte argument selects the poster form of DrawCardUpdate, while
            // drawAvatarCard passes 0 for the avatar form.
            endRestartGroup.updateScope = new DrawCardUpdate(cardData, clickAction, modifier22, f, changed, defaults, (byte) 1);
        }
    }

    /**
     * Draws a centered section header: an optional icon above the title, the title itself, and an
     * optional "See All" button, all inside a full-width column with horizontal padding of 20.
     */
    public static final void drawSectionHeader(String str, Modifier2 modifier2, String str2, ClickAction clickAction, Composer composer, int changed, int defaults) {
        // The title must be non-null: getClass() throws before any group is opened.
        str.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1028462212);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changedValue(str) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Defaults bits 2, 4 and 8 mark the modifier, the icon name and the action as omitted.
        // Each one marks its slot as static and resolves to the companion modifier or null in the
        // body.
        int modifierDefault = defaults & 2;
        int dirty;
        Modifier2 modifier23;
        if (modifierDefault != 0) {
            dirty = flags | 0x30;
            modifier23 = modifier2;
        } else {
            modifier23 = modifier2;
            dirty = flags | (composerImpl.changedValue(modifier2) ? 32 : 16);
        }
        int iconDefault = defaults & 4;
        String iconName;
        if (iconDefault != 0) {
            dirty |= 0x180;
            iconName = str2;
        } else if ((changed & 0x180) == 0) {
            iconName = str2;
            dirty |= composerImpl.changedValue(str2) ? 256 : 128;
        } else {
            iconName = str2;
        }
        int actionDefault = defaults & 8;
        int i3;
        ClickAction action;
        if (actionDefault != 0) {
            i3 = dirty | 0xc00;
            action = clickAction;
        } else {
            action = clickAction;
            i3 = dirty | (composerImpl.changed(clickAction) ? 2048 : 1024);
        }
        String str3;
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.instance;
            if (modifierDefault != 0) {
                modifier23 = companion;
            }
            str3 = null;
            if (iconDefault == 0) {
                str3 = iconName;
            }
            if (actionDefault != 0) {
                action = null;
            }
            // A title slot value of 4 means the title was found changed, which forces the cached
            // display title to be rebuilt even when the slot already holds a value.
            boolean titleChanged = (i3 & 0xe) == 4;
            Object obj7 = composerImpl.rememberedValue();
            // The displayed title is rebuilt only when the title changes.
            if (titleChanged || obj7 == EmptyValues.empty) {
                // The title is split on spaces, each piece is mapped by the SwitchFunction1
                // mapper, and the pieces are joined with single spaces again.
                obj7 = ListUtils.joinToString(StringSearch.split(str, new String[]{" "}, 6), " ", null, null, new SwitchFunction1((byte) 24), 30);
                composerImpl.updateRememberedValue(obj7);
            }
            String str4 = (String) obj7;
            Modifier2 fillMaxWidth = Padding.horizontal(Padding.fillMaxWidth(modifier23, 1.0F), 20.0F, 0.0F, 2);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy h = ColumnHelper.columnMeasurePolicy(Arrangements.center, centerHorizontally, composerImpl, 54);

            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext currentContext = composerImpl.currentContext();
            Modifier2 materialize = Modifiers.materialize(composerImpl, fillMaxWidth);
            AppTheme.k.getClass();

            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, h);

            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setLocalMap, currentContext);

            Integer hashCode2 = hashCode;
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setCompositeKeyHash, hashCode2);
            NodeUpdates.sendUnit(composerImpl);
            NodeUpdates.sendIfChanged(composerImpl, NodeKeys.setModifier, materialize);
            // The icon and its spacer of 4 are drawn only when an icon name was given. i3 >> 6 &
            // 0xe moves the icon name's slot 2 into the icon call's first slot.
            if (str3 != null) {
                composerImpl.startReplaceableGroup(-59794406);
                Buttons.icon(str3, null, 0L, composerImpl, i3 >> 6 & 0xe, 6);
                MathUtils.spacer(composerImpl, Padding.height(companion, 4.0F));
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-59711760);
                composerImpl.endReplaceableGroup(false);
            }
            // The shimmer is keyed by "sec:" plus the raw title, so each header keeps its own
            // shimmer state. The text shows the rebuilt display title.
            Text.show(str4, TextStyles.title, Shimmer.keyed(companion, "sec:".concat(str), 8.0F, 4.5F, 0.0F, composerImpl, 3462, 56), 0L, new TextAlignValue(3), 3, composerImpl, 196608,
                    72);
            if (action != null) {
                MathUtils.groupSpacer(composerImpl, -59443300, companion, 6.0F, composerImpl);
                // The button appears only with an action. i3 << 3 & 0xe000 moves the action's slot
                // 3 (0x1c00) into the button's slot 4, which is its action parameter.
                Buttons.button("See All", null, null, IconType.Forward, action, false, true, composerImpl, i3 << 3 & 0xe000 | 0xc00c06, 102);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-59301072);
                composerImpl.endReplaceableGroup(false);
            }
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
            // On a skip, str3 takes the incoming icon name so that the restart captures the same
            // value the caller passed.
            str3 = iconName;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new SectionHeaderUpdate(str, modifier23, str3, action, changed, defaults);
        }
    }

    /**
     * Draws a track card through drawImageContainer with the default width 150. The width is
     * scaled by 1.45 when z marks the track as playing, and the header content lambda receives the
     * track and that flag.
     */
    public static final void drawMediaItem(Track track, ClickAction clickAction, Modifier2 modifier2, float f, boolean z, Composer composer, int changed, int defaults) {
        track.getClass();
        clickAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-118292491);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(track) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changed(clickAction) ? 32 : 16;
        }
        int i3 = flags | 0x180;
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            i3 = flags | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            i3 |= composerImpl.changedFloat(f) ? 2048 : 1024;
        }
        // Bit 16 of defaults marks z as omitted. Its slot becomes static and isPlaying stays false
        // in the body.
        int i4 = defaults & 0x10;
        if (i4 != 0) {
            i3 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            i3 |= composerImpl.changedBoolean(z) ? 16384 : 8192;
        }
        boolean isPlaying = false;
        Modifier2 modifier22;
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 0x2493) != 9362)) {
            if (sizeDefault != 0) {
                f = 150.0F;
            }
            if (i4 == 0) {
                isPlaying = z;
            }
            // The playing item is drawn larger.
            float f3 = isPlaying ? 1.45F * f : f;
            ArtworkSource f4 = track.artwork;
            ModifierCompanion companion = ModifierCompanion.instance;
            // With the default width, a playing track is 1.45 × 150 = 217.5 wide and any other
            // track is 150. The click slot passes through as 0x70, and 0xc00 marks the content
            // lambda as static.
            drawImageContainer(f4, clickAction, Padding.width(companion, f3), MathUtils.composableLambda(769798275, new Header(track, isPlaying, (byte) 2), composerImpl), composerImpl, i3 & 0x70 | 0xc00);
            modifier22 = companion;
        } else {
            composerImpl.skipToGroupEnd();
            modifier22 = modifier2;
            // On a skip, the caller's z is kept so that the restart reproduces the same playing
            // state.
            isPlaying = z;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new MediaItemUpdate(track, clickAction, modifier22, f, isPlaying, changed, defaults, (byte) 0);
        }
    }

    /**
     * Draws a full track row inside a full-width box. An optional swipe layer sits under a
     * clickable row made of a 46-size thumbnail, a column with title and subtitle, a trailing slot
     * (custom content or the formatted duration) and an optional overflow menu.
     */
    public static final void drawMediaDetails(Track track, ClickAction clickAction, Modifier2 modifier2, boolean z, PlaybackMode playbackMode, ClickAction clickAction2, ClickAction clickAction3, EffectFunction effectFunction, Composer composer, int changed,
            int defaults) {
        CornerShape roundedShape = BorderColors.b;
        BoxAlignment center = Alignments.center;
        track.getClass();
        String str = track.trackId;
        clickAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1392313310);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(track) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changed(clickAction) ? 32 : 16;
        }
        // 0xd80 sets two slots to static without comparing them. The optional arguments that
        // follow are each marked static when their defaults bit is set and compared only when the
        // caller left their slot unknown.
        int i4 = flags | 0xd80;
        int playingDefault = defaults & 0x10;
        if (playingDefault != 0) {
            i4 = flags | 0x6d80;
        } else if ((changed & 0x6000) == 0) {
            i4 |= composerImpl.changedBoolean(z) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            i4 |= 0x10000;
        }
        int longClickDefault = defaults & 0x40;
        ClickAction longClick;
        if (longClickDefault != 0) {
            i4 |= 0x180000;
            longClick = clickAction2;
        } else if ((0x180000 & changed) == 0) {
            longClick = clickAction2;
            i4 |= composerImpl.changed(clickAction2) ? 1048576 : 524288;
        } else {
            longClick = clickAction2;
        }
        int menuDefault = defaults & 0x80;
        ClickAction menuAction;
        // Bit 0x80 of defaults marks the menu action as omitted, bit 0x40 the long-click action,
        // and bit 0x100 the trailing content. Each of them becomes null in the defaults block.
        if (menuDefault != 0) {
            i4 |= 0xc00000;
            menuAction = clickAction3;
        } else {
            menuAction = clickAction3;
            if ((changed & 0xc00000) == 0) {
                i4 |= composerImpl.changed(clickAction3) ? 8388608 : 4194304;
            }
        }
        int trailingDefault = defaults & 0x100;
        if (trailingDefault != 0) {
            i4 |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            i4 |= composerImpl.changed(effectFunction) ? 67108864 : 33554432;
        }
        int i5 = i4 | 0x30000000;
        EffectFunction clickAction33;
        PlaybackMode playbackMode3;
        Modifier2 modifier23;
        // The skip test checks ten slots. 306783378 (0x12492492) is the sum of their "same"
        // values.
        if (composerImpl.shouldExecute(i5 & 1, (i5 & 0x12492493) != 306783378)) {
            composerImpl.startDefaults();
            ModifierCompanion companion = ModifierCompanion.instance;
            int dirty;
            // For a forced re-run with valid defaults, the values the caller passed are kept as
            // they are.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                playbackMode3 = playbackMode;
                clickAction33 = effectFunction;
                dirty = i5 & ~0x70000;
                modifier23 = modifier2;
            } else {
                // An omitted z resolves to false, so the row is drawn as not playing.
                z = playingDefault != 0 ? false : z;
                PlaybackMode.Companion.getClass();
                PlaybackModes defaultModes = PlaybackModes.instance;
                dirty = i5 & ~0x70000;
                if (longClickDefault != 0) {
                    longClick = null;
                }
                if (menuDefault != 0) {
                    menuAction = null;
                }
                if (trailingDefault != 0) {
                    clickAction33 = null;
                } else {
                    clickAction33 = effectFunction;
                }
                playbackMode3 = NoneStyle.instance;
                modifier23 = companion;
            }
            composerImpl.endDefaults();
            // The haptics helper is read from a composition local. Both click wrappers below are
            // rebuilt whenever it changes.
            HapticFeedbackHelper config = (HapticFeedbackHelper) composerImpl.consume(TextComposables.localHaptics);
            Object obj7 = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.empty;
            // The coroutine scope is remembered once for the life of this slot and is shared with
            // the swipe gesture handler.
            if (obj7 == empty) {
                obj7 = MathUtils.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(obj7);
            }
            LayoutProvider scope = (LayoutProvider) obj7;
            // The swipe slot is keyed on the track id: a different track resets it.
            boolean b2 = composerImpl.changedValue(str) | composerImpl.changedBoolean(false);
            Object obj8 = composerImpl.rememberedValue();
            // No swipe state is ever created here, so the swipe actions stay hidden.
            if (b2 || obj8 == empty) {
                composerImpl.updateRememberedValue(null);
                obj8 = null;
            }
            Animatable2 anim = (Animatable2) obj8;
            // The swipe direction is a derived state over anim. It is rebuilt only when anim
            // changes, and reading it later records the dependency.
            boolean b3 = composerImpl.changedValue(anim) | composerImpl.changedBoolean(false) | composerImpl.changedBoolean(false);
            Object obj9c = composerImpl.rememberedValue();
            if (b3 || obj9c == empty) {
                obj9c = DerivedStateFactory.derivedStateOf(new SwipeDirection(anim));
                composerImpl.updateRememberedValue(obj9c);
            }
            ObservedState ek = (ObservedState) obj9c;
            Modifier2 modifier25 = Padding.fillMaxWidth(modifier23, 1.0F);
            Modifier2 doubleTap;
            // The pointer-input gesture is keyed by the track id and is attached only when there
            // is a swipe animatable. Otherwise the companion modifier is used.
            if (anim != null) {
                composerImpl.startReplaceableGroup(-1905469494);
                Object[] objArr = {new CacheKey3(str), null, null};
                boolean b7 = composerImpl.changed(anim) | (dirty & 0x70000000) == 536870912 | composerImpl.changed(config) | composerImpl.changed(scope);
                Object obj10 = composerImpl.rememberedValue();
                if (b7 || obj10 == empty) {
                    obj10 = new RowSwipeGesture(anim, config, scope);
                    composerImpl.updateRememberedValue(obj10);
                }
                doubleTap = PointerModifiers.pointerInput(companion, objArr, (PointerInputEventHandler) obj10);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(2016804618);
                composerImpl.endReplaceableGroup(false);
                doubleTap = companion;
            }

            Modifier2 box = modifier25.then(doubleTap);
            MeasurePolicy bg = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext cc = composerImpl.currentContext();
            Modifier2 materialized = Modifiers.materialize(composerImpl, box);
            AppTheme.k.getClass();

            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 measureKey = NodeKeys.setMeasurePolicy;
            NodeUpdates.sendIfChanged(composerImpl, measureKey, bg);
            Key2 localsKey = NodeKeys.setLocalMap;
            NodeUpdates.sendIfChanged(composerImpl, localsKey, cc);
            Integer hashCode2 = hashCode;
            Key2 hashKey = NodeKeys.setCompositeKeyHash;
            NodeUpdates.sendIfChanged(composerImpl, hashKey, hashCode2);
            NodeUpdates.sendUnit(composerImpl);
            Key2 modifierKey = NodeKeys.setModifier;
            NodeUpdates.sendIfChanged(composerImpl, modifierKey, materialized);

            // A positive direction draws a queue icon in a 36-size box at the start edge. A
            // negative direction draws a heart at the end edge, and zero draws nothing. Each case
            // has its own group key so the slots do not mix.
            int intValue = ((Number) ek.getValue()).intValue();
            BoxAlign boxScope = BoxAlign.INSTANCE;
            if (intValue > 0) {
                composerImpl.startReplaceableGroup(-19908522);
                Modifier2 size2 = Padding.size(Padding.edges(boxScope.align(companion, Alignments.centerStart), 12.0F, 0.0F, 0.0F, 0.0F, 14), 36.0F);
                boolean b8 = composerImpl.changed(anim);
                Object obj11 = composerImpl.rememberedValue();
                if (b8 || obj11 == empty) {
                    obj11 = new SwipeOffset(anim, (byte) 7);
                    composerImpl.updateRememberedValue(obj11);
                }
                Modifier2 decorated = Modifiers.background(Modifiers.clip(Offsets.offset(size2, (ComposeFunction) obj11), BorderColors.a), ColorValue.fromArgb(4278248959L), roundedShape);
                MeasurePolicy actionPolicy = BoxLayouts.boxMeasurePolicy(center, false);
                int actionHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext actionContext = composerImpl.currentContext();
                Modifier2 actionMaterialized = Modifiers.materialize(composerImpl, decorated);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.sendIfChanged(composerImpl, measureKey, actionPolicy);
                NodeUpdates.sendIfChanged(composerImpl, localsKey, actionContext);
                NodeUpdates.sendIfChanged(composerImpl, hashKey, actionHash);
                NodeUpdates.sendIfChanged(composerImpl, modifierKey, actionMaterialized);
                long base = ColorValue.base;
                IconViews.icon(IconType.Queue, null, 18.0F, base, 0.0F, composerImpl, 3462, 18);
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(false);
            } else if (((Number) ek.getValue()).intValue() < 0) {
                composerImpl.startReplaceableGroup(-19359047);
                Modifier2 size4 = Padding.size(Padding.edges(boxScope.align(companion, Alignments.centerEnd), 0.0F, 0.0F, 12.0F, 0.0F, 11), 36.0F);
                boolean b9 = composerImpl.changed(anim);
                Object obj12 = composerImpl.rememberedValue();
                if (b9 || obj12 == empty) {
                    obj12 = new SwipeOffset(anim, (byte) 8);
                    composerImpl.updateRememberedValue(obj12);
                }
                Modifier2 decorated2 = Modifiers.background(Modifiers.clip(Offsets.offset(size4, (ComposeFunction) obj12), BorderColors.a), ColorValue.fromArgb(4294918273L), roundedShape);
                MeasurePolicy actionPolicy = BoxLayouts.boxMeasurePolicy(center, false);
                int actionHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext actionContext = composerImpl.currentContext();
                Modifier2 actionMaterialized = Modifiers.materialize(composerImpl, decorated2);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.sendIfChanged(composerImpl, measureKey, actionPolicy);
                NodeUpdates.sendIfChanged(composerImpl, localsKey, actionContext);
                NodeUpdates.sendIfChanged(composerImpl, hashKey, actionHash);
                NodeUpdates.sendIfChanged(composerImpl, modifierKey, actionMaterialized);
                long highlight = ColorValue.highlight;
                IconViews.icon(IconType.Heart, null, 18.0F, highlight, 0.0F, composerImpl, 3462, 18);
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-18854522);
                composerImpl.endReplaceableGroup(false);
            }

            Modifier2 rowWidth = Padding.fillMaxWidth(companion, 1.0F);
            boolean rowChanged = composerImpl.changed(anim);
            // The row's offset function is remembered per anim. It moves the whole clickable row
            // together with the swipe.
            Object rowOffset = composerImpl.rememberedValue();
            if (rowChanged || rowOffset == empty) {
                rowOffset = new SwipeOffset(anim, (byte) 9);
                composerImpl.updateRememberedValue(rowOffset);
            }
            Modifier2 clickableMod = Offsets.offset(rowWidth, (ComposeFunction) rowOffset);
            // One interaction source is remembered for the row's whole life and shared by its tap
            // and long-click handling.
            Object obj13 = composerImpl.rememberedValue();
            if (obj13 == empty) {
                obj13 = new Fetcher();
                composerImpl.updateRememberedValue(obj13);
            }
            Fetcher inter = (Fetcher) obj13;
            ClickAction clickAction4;
            // The long-click wrapper exists only when a long-click action was given. The two group
            // keys differ by one so the branches never share slots.
            if (longClick == null) {
                composerImpl.startReplaceableGroup(-18500317);
                composerImpl.endReplaceableGroup(false);
                clickAction4 = null;
            } else {
                composerImpl.startReplaceableGroup(-18500316);
                boolean b10 = composerImpl.changed(config) | composerImpl.changedValue(longClick);
                Object obj14 = composerImpl.rememberedValue();
                if (b10 || obj14 == empty) {
                    obj14 = new HapticClickAction(config, longClick, (byte) 1);
                    composerImpl.updateRememberedValue(obj14);
                }
                clickAction4 = (ClickAction) obj14;
                composerImpl.endReplaceableGroup(false);
            }

            // A clickAction slot value of 32 means it was found changed. Together with a changed
            // haptics helper, that rebuilds the tap wrapper.
            boolean b11 = (dirty & 0x70) == 32 | composerImpl.changed(config);
            Object obj15 = composerImpl.rememberedValue();
            if (b11 || obj15 == empty) {
                obj15 = new HapticClickAction(config, clickAction, (byte) 2);
                composerImpl.updateRememberedValue(obj15);
            }

            // The row is clickable for both taps and long clicks and has horizontal padding of 8.
            // Its children are centered vertically.
            Modifier2 headerRow = Padding.horizontal(ClickModifiers.combinedClickable(clickableMod, inter, clickAction4, (ClickAction) obj15), 0.0F, 8.0F, 1);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int hashCode3 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext cc2 = composerImpl.currentContext();
            Modifier2 materialized2 = Modifiers.materialize(composerImpl, headerRow);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, measureKey, rowPolicy);
            NodeUpdates.sendIfChanged(composerImpl, localsKey, cc2);
            NodeUpdates.sendIfChanged(composerImpl, hashKey, hashCode3);
            NodeUpdates.sendIfChanged(composerImpl, modifierKey, materialized2);

            composerImpl.startReplaceableGroup(1175264723);
            // The thumbnail box is 46 in size, clipped to the rounded shape, and holds the effect
            // layer drawn from the track's artwork and id.
            Modifier2 decorated3 = Modifiers.clip(Padding.size(companion, 46.0F), BorderColors.b);
            MeasurePolicy thumbPolicy = BoxLayouts.boxMeasurePolicy(center, false);
            int hashCode4 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext thumbContext = composerImpl.currentContext();
            Modifier2 materialized3 = Modifiers.materialize(composerImpl, decorated3);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, measureKey, thumbPolicy);
            NodeUpdates.sendIfChanged(composerImpl, localsKey, thumbContext);
            NodeUpdates.sendIfChanged(composerImpl, hashKey, hashCode4);
            NodeUpdates.sendIfChanged(composerImpl, modifierKey, materialized3);
            ArtworkSource imgSrc = track.artwork;
            FillModifier fillMaxSize = Padding.fillMaxSize;
            EffectPainter.drawEffectLayer(imgSrc, playbackMode3, fillMaxSize, 160, null, false, track.trackId, null, composerImpl, 3456, 368);
            // While z is true, a base-color layer at alpha 0.45 with an accent play icon of size
            // 16 covers the thumbnail.
            if (z) {
                composerImpl.startReplaceableGroup(1430561470);
                Modifier2 overlayMod = Modifiers.background(fillMaxSize, ColorValue.withAlpha(0.45F, ColorValue.base), roundedShape);
                MeasurePolicy mp = BoxLayouts.boxMeasurePolicy(center, false);
                int overlayHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext cc3 = composerImpl.currentContext();
                Modifier2 materialized4 = Modifiers.materialize(composerImpl, overlayMod);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.sendIfChanged(composerImpl, measureKey, mp);
                NodeUpdates.sendIfChanged(composerImpl, localsKey, cc3);
                NodeUpdates.sendIfChanged(composerImpl, hashKey, overlayHash);
                NodeUpdates.sendIfChanged(composerImpl, modifierKey, materialized4);
                long accent = Color2.accent;
                IconViews.icon(IconType.Play, null, 16.0F, accent, 0.0F, composerImpl, 390, 18);
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1430797876);
                composerImpl.endReplaceableGroup(false);
            }

            composerImpl.endReplaceableGroup(true);
            // A spacer of 14 separates the thumbnail from the text column.
            MathUtils.spacer(composerImpl, Padding.width(companion, 14.0F));
            composerImpl.endReplaceableGroup(false);

            // A new ScrollHolder(1.0F, true) is passed as the text column's modifier on each pass.
            ScrollHolder ga = new ScrollHolder(1.0F, true);
            ColumnMeasurePolicy innerCol = ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int hashCode6 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext cc4 = composerImpl.currentContext();
            Modifier2 materialized5 = Modifiers.materialize(composerImpl, ga);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.sendIfChanged(composerImpl, measureKey, innerCol);
            NodeUpdates.sendIfChanged(composerImpl, localsKey, cc4);
            NodeUpdates.sendIfChanged(composerImpl, hashKey, hashCode6);
            NodeUpdates.sendIfChanged(composerImpl, modifierKey, materialized5);
            String title = track.title;
            boolean explicit = track.explicit;
            TextStyle3 bodyStyle = TextStyles.body;
            boolean isCurrent = track.isLive;
            // The title color is accent when the track is live and primary otherwise. The second
            // color is primary when the track is not live, accent at 0.8 alpha when it is live and
            // z is set, and secondary when it is live without z.
            MediaViews.title(title, explicit, bodyStyle, null, isCurrent ? Color2.accent : Color2.PRIMARY_TEXT, !isCurrent ? Color2.PRIMARY_TEXT : z ? ColorValue.withAlpha(0.8F, Color2.accent) : Color2.SECONDARY_TEXT, 0, null, z, composerImpl,
                    dirty << 12 & 0xe000000, 200);

            // Subtitle parts are added in a fixed order: "Video" for music videos and videos, the
            // artist names when the artist list is non-empty, and the album name when there is an
            // album.
            MutableStringList subtitleParts = CollectionUtils.create();
            MediaKind kind = track.kind;
            if (kind == MediaKind.MUSIC_VIDEO || kind == MediaKind.VIDEO) {
                subtitleParts.add("Video");
            }
            if (!track.artists.isEmpty()) {
                subtitleParts.add(track.getArtistNames());
            }
            String album = track.album != null ? track.album.name : null;
            if (album != null) {
                subtitleParts.add(album);
            }
            // The parts are joined with a middle-dot separator padded by two spaces. With no parts
            // the result is empty and no subtitle text is drawn.
            String subtitle = ListUtils.joinToString(CollectionUtils.join(subtitleParts), "  \u00b7  ", null, null, null, 62);
            if (subtitle.length() > 0) {
                composerImpl.startReplaceableGroup(2110389527);
                TextStyle3 smallStyle = TextStyles.small;
                Modifier2 subText;
                // While z is set, the subtitle gets an animated shimmer and is colored accent at
                // 0.8 alpha. Otherwise it uses secondary text color with no extra modifier.
                if (z) {
                    composerImpl.startReplaceableGroup(1730649086);
                    subText = Shimmer.animatedText(companion, true, 0.0F, composerImpl, 54, 254);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(1730650154);
                    composerImpl.endReplaceableGroup(false);
                    subText = companion;
                }
                Text.show(subtitle, smallStyle, subText, z ? ColorValue.withAlpha(0.8F, Color2.accent) : Color2.SECONDARY_TEXT, null, 1, composerImpl, 196608, 80);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(2110705696);
                composerImpl.endReplaceableGroup(false);
            }
            // Closes the text column node opened with startNode.
            composerImpl.endReplaceableGroup(true);

            // Custom trailing content takes the place of the duration. dirty >> 24 & 0xe passes
            // the slot held at 0xe000000 as the lambda's first slot.
            if (clickAction33 != null) {
                composerImpl.startReplaceableGroup(1977627106);
                clickAction33.invoke(composerImpl, dirty >> 24 & 0xe);
            } else {
                composerImpl.startReplaceableGroup(1176934476);
                Number durationMs = track.durationMs;
                // A track without a duration writes an empty group. Otherwise the duration is
                // formatted from its long value and shown in tertiary color with a leading inset
                // of 12.
                if (durationMs == null) {
                    composerImpl.startReplaceableGroup(1176934475);
                } else {
                    composerImpl.startReplaceableGroup(1176934476);
                    String formatted = StringFormat.format(durationMs.longValue());
                    TextStyle3 smallStyle = TextStyles.small;
                    long tertiary = Color2.tertiaryText;
                    Text.show(formatted, smallStyle, Padding.edges(companion, 12.0F, 0.0F, 0.0F, 0.0F, 14), tertiary, null, 0, composerImpl, 384, 112);
                }
                composerImpl.endReplaceableGroup(false);
            }
            composerImpl.endReplaceableGroup(false);

            // The overflow menu, preceded by a spacer of 4, is drawn only with a menu action. It
            // receives the z flag and a mask built from two shifted slots of dirty.
            if (menuAction != null) {
                composerImpl.startReplaceableGroup(1177057174);
                MathUtils.spacer(composerImpl, Padding.width(companion, 4.0F));
                OverflowMenu.show(dirty >> 21 & 0xe | dirty >> 6 & 0x380, composerImpl, menuAction, null, null, z);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1177168650);
                composerImpl.endReplaceableGroup(false);
            }
            // The first call closes the row node and the second closes the outer box, in the
            // reverse of their opening order.
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
            modifier23 = modifier2;
            playbackMode3 = playbackMode;
            clickAction33 = effectFunction;
        }

        // The restart captures the resolved optional values (playback mode, long click, menu and
        // trailing content) along with the original changed and defaults masks.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new MediaDetailsUpdate(track, clickAction, modifier23, z, playbackMode3, longClick, menuAction, clickAction33, changed, defaults);
        }
    }

    /**
     * Wraps a modifier in a clickable that fires the click action through a HapticClickAction. The
     * interaction source and the wrapper are remembered in the caller's composer slots, so it must
     * be called at the same position in each pass.
     */
    public static final Modifier2 clickableModifier(int i, Composer composer, ClickAction clickAction, Modifier2 modifier23) {
        modifier23.getClass();
        clickAction.getClass();
        CompositionLocalKey configKey = TextComposables.localHaptics;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        HapticFeedbackHelper config = (HapticFeedbackHelper) composerImpl.consume(configKey);
        Object obj2 = composerImpl.rememberedValue();
        EmptyMarker obj3 = EmptyValues.empty;
        if (obj2 == obj3) {
            obj2 = new Fetcher();
            composerImpl.updateRememberedValue(obj2);
        }
        Fetcher interactionSource = (Fetcher) obj2;
        DispatcherKind indication = DispatcherKind.PRIMARY;
        boolean b1 = composerImpl.changed(config);
        // i carries clickAction's slot at 0x70. For i = 0 (unknown), 0 ^ 0x30 = 48 > 32, so the
        // action is compared. For i = 0x20 (changed), the first test fails but (i & 0x30) == 32
        // forces a rebuild. For i = 0x10 (same), nothing rebuilds unless the haptics helper
        // changed.
        boolean b2 = ((i & 0x70 ^ 0x30) > 32 && composerImpl.changedValue(clickAction) || (i & 0x30) == 32) | b1;
        Object obj4 = composerImpl.rememberedValue();
        if (b2 || obj4 == obj3) {
            obj4 = new HapticClickAction(config, clickAction, (byte) 0);
            composerImpl.updateRememberedValue(obj4);
        }
        // The remembered interaction source is shared across passes, so press state survives
        // recomposition. The indication used is always the PRIMARY dispatcher kind.
        return Modifiers.clickable(modifier23, interactionSource, indication, (ClickAction) obj4);
    }

    /** clickableModifier over a modifier declared as a plain Modifier (SectionItems' rows). */
    public static Modifier2 clickableModifier(int i, Composer composer, ClickAction clickAction, Modifier modifier) {
        // The cast throws ClassCastException if the modifier is not a Modifier2. On success it
        // runs the same remembered-slot logic as the main overload.
        return clickableModifier(i, composer, clickAction, (Modifier2) modifier);
    }
}
