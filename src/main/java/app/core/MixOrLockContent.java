/*
 * Draws one of two composable bodies, chosen by mode, and both read the same four state holders.
 * Mode 0 shows an "AI Smart Mix" carousel section built from the profile's tracks, or else from
 * recent plays and likes. It draws nothing while a title value is present or when there is no
 * source data. Any other mode draws a rounded "Screen Locked · Tap to Unlock" badge whose click
 * action captures all four holders. Each branch follows the composer protocol: skip when
 * unchanged, otherwise open groups or nodes and close them in reverse order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class MixOrLockContent implements TriFunction {
    /**
     * Selects the branch in invoke: 0 for the mix section, and any other value for the lock badge.
     */
    public final byte mode;
    public final MutableValueHolder titleState;
    public final MutableValueHolder mixState;
    public final MutableValueHolder listState;
    public final MutableValueHolder likedState;

    public MixOrLockContent(MutableValueHolder titleState, MutableValueHolder mixState, MutableValueHolder listState, MutableValueHolder likedState, byte mode) {
        this.mode = mode;
        this.titleState = titleState;
        this.mixState = mixState;
        this.listState = listState;
        this.likedState = likedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ArrayList artistList;
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ContentMarker marker = ComposerConstants.EMPTY;
        switch (mode) {
            case 0: {
                ItemScope itemScope = (ItemScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) flagsArg;
                itemScope.getClass();
                // The body is skipped only when bit 16 is set and force bit 1 is clear; for
                // example, flags 16 skip, while 17 or 0 run.
                boolean hasChanges = (intValue & 17) != 16;
                int forceFlag = intValue & 1;
                UiComposerImpl comp = (UiComposerImpl) composer;
                if (!comp.shouldExecute(forceFlag, hasChanges)) {
                    comp.skipToGroupEnd();
                    return unit;
                }

                // While the title state holds a string, the mix section is hidden, but an empty
                // group is still opened and closed so the composer sees a group at this position.
                if ((String) this.titleState.getValue() != null) {
                    comp.startReplaceableGroup(564432240);
                    comp.endReplaceableGroup(false);
                    return unit;
                }


                ValueHolder mixState = this.mixState;
                ProfileState currentProfile = (ProfileState) mixState.getValue();
                ValueHolder listState = this.listState;
                ValueHolder likedState = this.likedState;
                // With no profile and both lists empty there is nothing to show, and the same
                // empty group key as in the title case is used.
                if (currentProfile == null && ((List) listState.getValue()).isEmpty() && ((List) likedState.getValue()).isEmpty()) {
                    comp.startReplaceableGroup(564432240);
                    comp.endReplaceableGroup(false);
                    return unit;
                }
                comp.startReplaceableGroup(563631727);
                ProfileState profileState = (ProfileState) mixState.getValue();
                List newPlays = (List) listState.getValue();
                List likes = (List) likedState.getValue();

                // The track list is recomputed only when the composer reports that the profile or
                // either list changed, or on the first pass when the slot is empty.
                boolean finalSelected = comp.changed(profileState) | comp.changed(newPlays) | comp.changed(likes);
                Object cached = comp.rememberedValue();
                if (finalSelected || cached == marker) {
                    ProfileState latestProfile = (ProfileState) mixState.getValue();
                    // Source selection: a profile with a non-empty track list wins; otherwise the
                    // first 8 plays and the first 8 likes are joined, with the plays first.
                    if (latestProfile != null) {
                        artistList = latestProfile.tracks;
                        if (artistList.isEmpty()) {
                            artistList = null;
                        }
                        if (artistList == null) {
                            artistList = CollectionHelpers.plus(CollectionHelpers.take((List) listState.getValue(), 8), CollectionHelpers.take((List) likedState.getValue(), 8));
                        }
                    } else {
                        artistList = CollectionHelpers.plus(CollectionHelpers.take((List) listState.getValue(), 8), CollectionHelpers.take((List) likedState.getValue(), 8));
                    }
                    // The joined list passes through StringNormalizer.distinctTracks and at most
                    // 12 entries are kept; for example, no profile with 10 plays and 5 likes gives
                    // 8 + 5 = 13 entries going in.
                    cached = CollectionHelpers.take(StringNormalizer.distinctTracks(artistList), 12);
                    comp.updateRememberedValue(cached);
                }
                List track = (List) cached;
                if (!track.isEmpty()) {
                    comp.startReplaceableGroup(563951058);
                    // This fixed subtitle stays when there is no profile or when the profile has
                    // no TasteProfile.
                    String summary = "Personalized From Your Listening Taste";
                    ProfileState profileState1 = (ProfileState) mixState.getValue();
                    if (profileState1 != null) {
                        TasteProfile profile = profileState1.profile;
                        if (profile != null) {
                            summary = profile.summaryLine;
                        }
                    }
                    MediaItem smartMixItem = new MediaItem(
                            "AI Smart Mix · For You",
                            track,
                            summary,
                            ShelfStyle.CAROUSEL,
                            false,48);
                    LayoutHelper.renderSectionHeader(smartMixItem, null, 0f, comp, 0, 6);
                    // The first end closes the non-empty list group, and the second closes the
                    // outer group opened before the list was computed.
                    comp.endReplaceableGroup(false);
                    comp.endReplaceableGroup(false);
                    return unit;
                }
                // An empty result still opens and closes its own group before the outer group is
                // closed.
                comp.startReplaceableGroup(564410416);
                comp.endReplaceableGroup(false);
                comp.endReplaceableGroup(false);
                return unit;
            }

            // ===========================================
            // screen-locked badge
            // ===========================================

            default: {
                ContentScope contentScope = (ContentScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) flagsArg;
                contentScope.getClass();

                // Same skip rule as mode 0: bit 16 set with force bit 1 clear skips the badge.
                boolean lock = (intValue & 17) != 16;
                int index = intValue & 1;
                UiComposerImpl lockComp = (UiComposerImpl) composer;
                if (!lockComp.shouldExecute(index, lock)) {
                    lockComp.skipToGroupEnd();
                    return unit;
                }

                // Clip, background and border share a 22 rounded-corner shape. The fill is the
                // base color at 85% alpha, and the 1-wide outline is a fixed color at 70% alpha.
                Modifier2 modifier = Modifiers.border(
                        DeferredFactory.background(
                                Modifiers.clip(ModifierCompanion.INSTANCE, CornerShapes.roundedCorners(22f)),
                                ColorValue.withAlpha(0.85f, ColorValue.BASE),
                                CornerShapes.roundedCorners(22f)
                        ),
                        1f,
                        ColorValue.withAlpha(0.7f, ColorValue.fromArgb(4284790262L)),
                        CornerShapes.roundedCorners(22f)
                );

                // The click action is created once, on the first composition, with no change
                // check, so it keeps the holders captured at that point for as long as the slot
                // lives.
                Object lockListener = lockComp.rememberedValue();
                if (lockListener == marker) {
                    lockListener = new LockActions(this.titleState,this.mixState,this.listState, this.likedState,(byte)0 );
                    lockComp.updateRememberedValue(lockListener);
                }

                Modifier2 lockMod = Padding.symmetric(VoiceFilter.clickable(modifier, false, null, null, (ClickAction) lockListener, 15), 18f, 10f);
                LayoutPolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
                int keyHash = Long.hashCode(lockComp.compositeKeyHash);
                ComposeSlot injectedGlobals = lockComp.currentCompositionLocalMap();
                Modifier2 materialized = ComposedModifier.materialize(lockComp, lockMod);

                AppTheme.k.getClass();

                // Node emission: start a reusable node, create it while the composer is inserting
                // or reuse the existing one otherwise, then push the measure policy, composition
                // locals, key hash and modifier. The matching endReplaceableGroup(true) closes the
                // node.
                lockComp.startReusableNode();
                boolean inserting = lockComp.inserting;
                DefaultLocalProvider factory = ComposeViewNode.CONSTRUCTOR;
                if (inserting) {
                    lockComp.createNode(factory);
                } else {
                    lockComp.useNode();
                }

                Key2 measurePolicyKey = ImageUtils.TYPE_26;
                // sendIfChanged writes each value under its key, and the same four keys are reused
                // for the inner node below.
                SharedHelpers.sendIfChanged(lockComp, measurePolicyKey, measurePolicy);
                Key2 localMapKey = ImageUtils.TYPE_25;
                SharedHelpers.sendIfChanged(lockComp, localMapKey, injectedGlobals);
                Integer hashInt = keyHash;
                Key2 hashKey = ImageUtils.TYPE_27;
                SharedHelpers.sendIfChanged(lockComp, hashKey, hashInt);
                SharedHelpers.sendUnit(lockComp);
                Key2 modifierKey = ImageUtils.TYPE_24;
                SharedHelpers.sendIfChanged(lockComp, modifierKey, materialized);

                Alignment3 align = Alignments.topStart;
                AlignmentFunction alignmentFunction = new AlignmentFunction((byte) 7);
                Padding2 padding = new Padding2(8f, alignmentFunction);
                Layout2 layoutRef = RememberHelper.rememberCached(padding, align, lockComp, 54);

                // The inner node reads the key hash and locals map again for its own position, and
                // its modifier is only the empty companion.
                int index2 = Long.hashCode(lockComp.compositeKeyHash);
                ComposeSlot lockedMap = lockComp.currentCompositionLocalMap();
                Modifier2 centered = ComposedModifier.materialize(lockComp, ModifierCompanion.INSTANCE);

                lockComp.startReusableNode();
                if (lockComp.inserting) {
                    lockComp.createNode(factory);
                } else {
                    lockComp.useNode();
                }

                SharedHelpers.sendIfChanged(lockComp, measurePolicyKey, layoutRef);
                SharedHelpers.sendIfChanged(lockComp, localMapKey, lockedMap);
                Floats.setInt(index2, lockComp, hashKey, lockComp);
                SharedHelpers.sendIfChanged(lockComp, modifierKey, centered);

                // The icon, at size 16, and the subtitle share one accent color, while the title
                // is white at size 13 on a merged large title style.
                long primary = ColorValue.fromArgb(4284790262L);
                IconMath.icon(IconType.Lock, null, 16f, primary, 0f, lockComp, 3462, 18);
                TextStyle3 style = TextStyle3.merge(TextStyles.TITLE_LARGE, 0, FontWeight2.spInt(13), null, null, null, null, 0, null, 0, 0, 0, 16777213);
                Text.text("Screen Locked", style, null, ColorValue.WHITE, null, 0, lockComp, 6, 116);
                Text.text("· Tap to Unlock"
                , TextStyles.TITLE_SMALL, null, ColorValue.fromArgb(4284790262L), null, 0, lockComp, 3078, 116);

                // The two closes run in reverse order: first the inner node, then the outer badge
                // box.
                lockComp.endReplaceableGroup(true);
                lockComp.endReplaceableGroup(true);
                return unit;
            }
        }
    }
}
