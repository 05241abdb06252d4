/*
 * Packs many small behaviours into one three-argument function object: the kind byte picks the
 * body that invoke runs, and the two captured objects, first and second, are cast to whatever that
 * body needs. Most bodies are composable content. They take a scope, a composer and a boxed int of
 * change flags, ask shouldExecute whether to emit or skip to the group end, and return the shared
 * Unit instance. Inside them, handlers and states are cached in composer slots read in call order
 * and rebuilt when their keys change. Layout nodes are opened with startNode and closed with
 * endReplaceGroup(true). Kinds 10 and 11 release a lock, 16 returns a modifier, 18 measures and
 * places a child, and 19 sets a typeface span.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;

// Java payload backing a compose lambda slot.
public final class UiBlock implements TriFunction {
    /**
     * Selects the body that invoke runs. Values 0 to 20 each have their own case, and any other
     * value falls into the default case, the timer settings body.
     */
    public final byte kind;
    /**
     * First captured object. Its type depends on kind and each body casts it, so a capture that
     * does not match its kind fails with ClassCastException on the first invoke, not at
     * construction.
     */
    public final Object first;
    /**
     * Second captured object, cast per kind like first. Kind 10 passes it on uncast as an opaque
     * owner value.
     */
    public final Object second;

    /**
     * The argument order differs from the field order: a becomes first, b becomes second and kind
     * comes last. Nothing is checked here, so a wrong pairing of kind and captures only shows when
     * invoke casts them.
     */
    public UiBlock(Object a, Object b, byte kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    /**
     * Dispatches on kind. In the composable kinds, a is the scope or modifier, b the composer and
     * c a boxed Integer of change flags. In kinds 10 and 11, a is a Throwable and c a config.
     * Kinds 18 and 19 read a, b and c as measure or span inputs. The locals above the switch are
     * computed once per call, so every case compares slots against the same empty marker and
     * returns the same Unit.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        byte kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        NodeFactory composeUiNodeFactory = ComposeViewNode.CONSTRUCTOR;
        // Bit that records an argument as known unchanged. Only kind 15 reads this local; the
        // other cases write the literal 2.
        int notChangedBit = 2;
        // Marker held by a slot that was never written. Each remember step compares nextSlot()
        // against it by identity, and on a match it builds the value and stores it with
        // updateRemembered.
        EmptyMarker emptyMarker = EmptyValues.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        Object capture2 = this.second;
        Object capture1 = this.first;
        // Constant true. Case 1 uses it as its changed value whenever the masked flags differ from
        // 18.
        boolean always = true;
        switch (kind) {
            case 0: {
                PlayerDeck playerDeck = (PlayerDeck) capture1;
                Animatable2 animatable2 = (Animatable2) capture2;
                BoxConstraintsScope boxScope = (BoxConstraintsScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                // getClass() serves as a null check, so a null scope throws NullPointerException
                // before any composer call.
                boxScope.getClass();
                // When neither bit 2 nor bit 4 is set, the caller left the scope's change state
                // open, so the composer is asked: 4 if the scope changed, 2 if not. Example: flags
                // 0 with an unchanged scope become 2.
                if ((flags & 6) == 0) {
                    flags |= ((UiComposerImpl) composer).changed(boxScope) ? 4 : 2;
                }
                // False only when bits 1, 2 and 16 together read exactly 18: scope known
                // unchanged, bit 16 set and bit 1 clear. With flags 2 from the example above, 2 &
                // 0x13 is 2, so changed2 is true and the body runs.
                boolean changed2 = (flags & 0x13) != 18;
                int flag = 1 & flags;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // shouldExecute gets bit 1 and the changed value. When it says no, the whole group
                // is skipped and none of the slots below are read or written.
                if (composerImpl.shouldExecute(flag, changed2)) {
                    // Scale that makes a 720 by 1280 frame cover the box, because the larger ratio
                    // wins. Example: a 360 by 1280 box gives max(0.5, 1.0) = 1.0, so the frame
                    // stays 720 by 1280 and overflows the width. A 720 by 720 box gives max(1.0,
                    // 0.5625) = 1.0 and overflows the height.
                    float max = Math.max(boxScope.getMaxWidthDp() / 720.0F, boxScope.getMaxHeightDp() / 1280.0F);
                    // The LambdaInvoker is rebuilt only when playerDeck is a different instance or
                    // the slot is new. Otherwise the stored one is reused, so the function handed
                    // to the canvas keeps its identity across recompositions.
                    boolean changed3 = composerImpl.changedInstance(playerDeck);
                    Object nextSlot = composerImpl.nextSlot();
                    if (changed3 || nextSlot == emptyMarker) {
                        nextSlot = new LambdaInvoker(playerDeck, (byte) 26);
                        composerImpl.updateRemembered(nextSlot);
                    }
                    Function1 function1 = (Function1) nextSlot;
                    // Keeps the 720:1280 aspect ratio at the scale chosen above. The 360 by 1280
                    // example yields exactly 720 by 1280.
                    Modifier2 sizedModifier = Padding.sizeOf(720.0F * max, max * 1280.0F);
                    // The draw action follows the same rule as the deck lambda, keyed on the
                    // animatable2 instance alone.
                    boolean changed4 = composerImpl.changedInstance(animatable2);
                    Object nextSlot2 = composerImpl.nextSlot();
                    if (changed4 || nextSlot2 == emptyMarker) {
                        nextSlot2 = new AnimationAction(animatable2, (byte) 14);
                        composerImpl.updateRemembered(nextSlot2);
                    }
                    // The deck layer is drawn at the scaled size, with the animation's draw step
                    // attached through the modifier chain.
                    CanvasLayer.draw(function1, ThresholdFactory.withDrawing(sizedModifier, (Function1) nextSlot2), null, composerImpl, 0, 4);
                    Modifier2 modifierElement = Padding.DEFAULT;
                    // Full-size box filled with black at 0.36 alpha, emitted after the canvas.
                    BoxLayouts.box(DeferredFactory.background(modifierElement, Colors.withAlpha(0.36F, Colors.BLACK), AnimationUtils.RECTANGLE), composerImpl, 6);
                    // This ChangeAction has no keys, so it is built on the first run and reused
                    // for as long as the slot exists.
                    Object nextSlot3 = composerImpl.nextSlot();
                    if (nextSlot3 == emptyMarker) {
                        nextSlot3 = new ChangeAction((byte) 4);
                        composerImpl.updateRemembered(nextSlot3);
                    }
                    BoxLayouts.box(DeferredFactory.drawContent(modifierElement, (Function1) nextSlot3), composerImpl, 0);
                } else {
                    // Skipping leaves every slot of this group as it was, so the cached actions
                    // are still there on the next run.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SongCollection effectSource = (SongCollection) capture1;
                PlaybackMode playbackMode = (PlaybackMode) capture2;
                Modifier2 modifier2 = (Modifier2) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                // Null check on the modifier argument, which is the lambda's first parameter.
                modifier2.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((UiComposerImpl) composer).changed(modifier2) ? 4 : 2;
                }
                // Same test as kind 0, written with the always local: changed is false only when
                // the masked flags equal 18.
                boolean changed = (flags & 0x13) == 18 ? false : always;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    // (flags << 6) & 0x380 moves the modifier's change bits from bits 1 to 3 up
                    // into bits 7 to 9, and 0xc00 is added on top. Example: flags 2 become 0x80 |
                    // 0xc00 = 0xc80. The artwork comes from effectSource and the mode from the
                    // captured playbackMode.
                    EffectPainter.drawEffectLayer(effectSource.artwork, playbackMode, modifier2, 450, null, false, null, null, composerImpl, ((flags << 6) & 0x380) | 0xc00, 496);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Function1 function1 = (Function1) capture1;
                ActionBarScope scope = (ActionBarScope) capture2;
                BoxScope2 openScope = (BoxScope2) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                // This body never asks the composer about the scope, so only the 0x11 mask is
                // tested. Skipping is possible only when bit 16 is set and bit 1 is clear.
                int i = flags & 0x11;
                boolean changed = i != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    // The builder is remembered without keys, so one ActionBuilder instance lasts
                    // for the slot's lifetime.
                    Object nextSlot = composerImpl.nextSlot();
                    if (nextSlot == emptyMarker) {
                        nextSlot = new ActionBuilder();
                        composerImpl.updateRemembered(nextSlot);
                    }
                    ActionBuilder builder = (ActionBuilder) nextSlot;
                    // The builder is reused, so clearing before each fill is required. Without it,
                    // every recomposition would append the items again.
                    builder.items.clear();
                    // function1 refills the builder on every run, so a new function1 takes effect
                    // even though the builder itself is never rebuilt.
                    function1.invoke(builder);
                    int uiFlags = 0;
                    // Renders into the captured ActionBarScope, not the BoxScope2 passed as a.
                    builder.render(scope, composerImpl, uiFlags);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                AlbumData feed = (AlbumData) capture1;
                PlayerController playerController = (PlayerController) capture2;
                ContentScope openScope2 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                openScope2.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = 1 & flags;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    // Only the first artist counts. An empty artist list, a null first artist or a
                    // null name leaves callback null.
                    Object firstOrNull = CollectionUtils.firstOrNull(feed.group.artists);
                    Artist artist = (Artist) firstOrNull;
                    String name = artist != null ? artist.name : null;
                    Callback callback = null;
                    // Both branches open a replace group, with keys one apart, so the composer can
                    // tell them apart when the name appears or disappears.
                    if (name == null) {
                        composerImpl.startReplaceGroup(-829029171);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-829029170);
                        // The non-short-circuit | makes both changed checks run on every pass, so
                        // each records its input. The handler is rebuilt if the controller or the
                        // name changed.
                        boolean changed2 = composerImpl.changed(playerController) | composerImpl.changed(name);
                        Object nextSlot = composerImpl.nextSlot();
                        if (changed2 || nextSlot == emptyMarker) {
                            nextSlot = new ArtistClickHandler(playerController, name, (byte) 0);
                            composerImpl.updateRemembered(nextSlot);
                        }
                        callback = (Callback) nextSlot;
                        composerImpl.endReplaceGroup(false);
                    }
                    // Called on both paths. With no artist name the header gets a null callback.
                    ArtistScreens.artistHeader(feed, callback, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                PlaylistSnapshot snapshot = (PlaylistSnapshot) capture1;
                // The playlist resource supplies the title and artwork; the total track count
                // comes from snapshot.tracks.
                ResourceRef resource = snapshot.playlist;
                List downloaded = (List) capture2;
                ContentScope openScope3 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                openScope3.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = 1 & flags;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    String title = resource.title;
                    // Example: 3 downloaded tracks out of 12 give "3 of 12 kept on this phone". An
                    // empty downloaded list gives "0 of 12 kept on this phone".
                    String localSummary = downloaded.size() + " of " + snapshot.tracks.size() + " kept on this phone";
                    ArtworkSource artwork = resource.artwork;
                    // At most the first three downloaded tracks become preview rows. With fewer
                    // downloads there are fewer rows, and none for an empty list.
                    Iterable topTracks = CollectionUtils.take(downloaded, 3);
                    // Only an initial capacity for the row list; the loop below decides how many
                    // rows are added.
                    int tracksSize = MiscUtils.sizeOrDefault(topTracks, 10);
                    ArrayList tracks = new ArrayList<>(tracksSize);
                    // Each preview row keeps just the track's title and artwork.
                    for (Track track : (Iterable<Track>) topTracks) {
                        String trackTitle = track.title;
                        ArtworkSource trackArtwork = track.artwork;
                        tracks.add(new ArtistRow(trackTitle, trackArtwork));
                    }
                    // The list content passed in captures the full downloaded list, not only the
                    // three preview rows.
                    SongListComposables.playlistHeader(title, localSummary, artwork, tracks, MathUtils.rememberComposableLambda(-2004253677, new ListContent(downloaded, (byte) 0), composerImpl), composerImpl, 24576);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                MetadataSource publisher = (MetadataSource) capture1;
                String feedTitle = (String) capture2;
                ContentScope openScope4 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                openScope4.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    Present detailsPresent = null;
                    // Only a Present publisher can supply a feed name; any other MetadataSource
                    // leaves feedName null.
                    if (publisher instanceof Present) {
                        detailsPresent = (Present) publisher;
                    }
                    String feedName = null;
                    // feedName is set only when the present value is non-null and its title is
                    // non-null and not blank.
                    if (detailsPresent != null) {
                        Feed details = (Feed) detailsPresent.value;
                        if (details != null) {
                            String name = details.title;
                            if (name != null) {
                                if (!StringOpsKt.isBlank(name)) {
                                    feedName = name;
                                }
                            }
                        }
                    }
                    // The passed title wins when it is not blank; otherwise the feed's own name is shown.
                    String displayTitle;
                    if (feedTitle != null && !StringOpsKt.isBlank(feedTitle)) {
                        displayTitle = feedTitle;
                    } else if (feedName == null) {
                        // With neither a usable passed title nor a feed name, the shown title is
                        // the empty string, never null.
                        displayTitle = "";
                    } else {
                        displayTitle = feedName;
                    }
                    String subtitle = feedName;
                    // The caption is shown only when both strings exist and neither contains the
                    // other. feedTitle "Jazz Mornings" with feedName "Jazz" gives no caption. A
                    // blank feedTitle also gives none.
                    if (feedName == null || feedTitle == null || StringOpsKt.isBlank(feedTitle) || StringOpsKt.contains(feedTitle, feedName, true) || StringOpsKt.contains(feedName, feedTitle, true)) {
                        subtitle = null;
                    }
                    // Full-width column modifier, built before the node is opened.
                    Modifier2 insetsModifier = PaddingModifiers.padding(SizeModifiers.fillFraction(modifierCompanion, 1.0F), 20.0F, 12.0F);
                    Alignment2 centerStart = Alignments.START;
                    ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(Arrangement.TOP, centerStart, composerImpl, 48);
                    // The composite key hash, the current locals and the materialized modifier are
                    // read before startNode. They are sent to the node right after it, in the
                    // order policy, locals, hash, modifier.
                    int parentHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot composeSlot = composerImpl.currentLocalMap();
                    Modifier2 columnModifier = BitmapDecoder.materialize(composerImpl, insetsModifier);
                    AppTheme.INSTANCE.getClass();
                    // On first composition inserting is true and a fresh node comes from the
                    // factory. Later runs reuse the existing node, and the sends below only push
                    // values that changed.
                    composerImpl.startNode();
                    boolean inserting = composerImpl.inserting;
                    NodeFactory factoryValue = composeUiNodeFactory;
                    if (inserting) {
                        composerImpl.createNode(factoryValue);
                    } else {
                        composerImpl.useNode();
                    }
                    Key2 setColumn = ImageUtils.SET_POLICY;
                    SharedHelpers.sendIfChanged(composerImpl, setColumn, columnPolicy);
                    Key2 setCompose = ImageUtils.SET_LOCALS;
                    SharedHelpers.sendIfChanged(composerImpl, setCompose, composeSlot);
                    Integer hashValue = parentHash;
                    Key2 setHash = ImageUtils.SET_HASH;
                    SharedHelpers.sendIfChanged(composerImpl, setHash, hashValue);
                    SharedHelpers.sendUnit(composerImpl);
                    Key2 setModifier = ImageUtils.SET_MODIFIER;
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, columnModifier);
                    // The caption and its spacer get their own replace group. The empty group on
                    // the other branch keeps the slot layout aligned when the caption comes or
                    // goes.
                    if (subtitle != null) {
                        composerImpl.startReplaceGroup(-1382220010);
                        Buttons.caption(subtitle, null, 0L, composerImpl, 0, 6);
                        MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 10.0F));
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1382118144);
                        composerImpl.endReplaceGroup(false);
                    }
                    TextStyle3 displayStyle = TextStyles.DISPLAY_LARGE;
                    // The title is tagged with "feed_hero:" plus the displayed title, so the tag
                    // changes whenever the title does. An empty title gives the bare prefix.
                    TextComponents.StyledText(displayTitle, TextStyles.applyUppercaseStyle(displayTitle, TextStyles.DISPLAY_LARGE), ModifierUtils.tagged(SizeModifiers.fillFraction(modifierCompanion, 1.0F), "feed_hero:" + displayTitle, 10.0F, 4.0F, 0.0F, composerImpl, 3462, 56), 0L, 0, 0, 0.0F, 0.0F, composerImpl, 0, 248);
                    // Closes the column node opened by startNode above.
                    composerImpl.endReplaceGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                List filters = (List) capture1;
                CounterState selectedFilter = (CounterState) capture2;
                ContentScope openScope5 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                openScope5.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    // Box modifier: full width with side and bottom padding, wrapped by two
                    // padding helpers.
                    Modifier2 backgroundedModifier = PaddingModifiers.paddingSides(PaddingModifiers.padding(SizeModifiers.fillFraction(modifierCompanion, 1.0F), 20.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 20.0F, 5);
                    Alignment2 alignBottom = Alignments.BOX_MAIN;
                    BoxMeasurePolicy boxPolicy = BoxHelper.measurePolicy(alignBottom, false);
                    int parentHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot composeSlot = composerImpl.currentLocalMap();
                    Modifier2 layoutModifier = BitmapDecoder.materialize(composerImpl, backgroundedModifier);
                    AppTheme.INSTANCE.getClass();
                    composerImpl.startNode();
                    boolean nodeInserted = composerImpl.inserting;
                    NodeFactory nodeFactory = composeUiNodeFactory;
                    if (nodeInserted) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Key2 setLayoutPolicy = ImageUtils.SET_POLICY;
                    SharedHelpers.sendIfChanged(composerImpl, setLayoutPolicy, boxPolicy);
                    Key2 setComposed = ImageUtils.SET_LOCALS;
                    SharedHelpers.sendIfChanged(composerImpl, setComposed, composeSlot);
                    Integer compositeHash = parentHash;
                    Key2 setKey = ImageUtils.SET_HASH;
                    SharedHelpers.sendIfChanged(composerImpl, setKey, compositeHash);
                    SharedHelpers.sendUnit(composerImpl);
                    Key2 setModifier = ImageUtils.SET_MODIFIER;
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, layoutModifier);
                    // The selected index is read from the counter on each run, so the selector
                    // shows the current value.
                    int currentIndex = ((CounterStateImpl) selectedFilter).current();
                    // The chip handler is rebuilt only when selectedFilter changes. A new filters
                    // list alone does not rebuild it.
                    boolean indexChanged = composerImpl.changed(selectedFilter);
                    Object chipAction = composerImpl.nextSlot();
                    if (indexChanged || chipAction == emptyMarker) {
                        chipAction = new LabelAction(selectedFilter, (byte) 1);
                        composerImpl.updateRemembered(chipAction);
                    }
                    // The filters list is passed through as is; the selector draws from it on
                    // every run.
                    Buttons.choiceSelector(filters, currentIndex, (Function1) chipAction, null, null, composerImpl, 6, 24);
                    // Closes the box node.
                    composerImpl.endReplaceGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                List tracks = (List) capture1;
                ListScrollState scrollState = (ListScrollState) capture2;
                ContentScope openScope6 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                openScope6.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    int trackCount = tracks.size();
                    // Two or fewer tracks count as small: no side padding, a different arrangement
                    // and no scrollbar. Example: 2 tracks get 0 side padding; 3 tracks get 20 on
                    // each side plus a scrollbar. An empty list counts as small.
                    boolean isSmallList = trackCount <= 2;
                    ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
                    Modifier2 fillWidthModifier = SizeModifiers.fillFraction(modifier3, 1.0F);
                    Alignment2 columnAlignment = Alignments.START;
                    ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(Arrangement.TOP, columnAlignment, composerImpl, 48);
                    int parentHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot composeSlot = composerImpl.currentLocalMap();
                    Modifier2 columnModifier = BitmapDecoder.materialize(composerImpl, fillWidthModifier);
                    AppTheme.INSTANCE.getClass();
                    composerImpl.startNode();
                    boolean inserting = composerImpl.inserting;
                    NodeFactory composeFactory = composeUiNodeFactory;
                    if (inserting) {
                        composerImpl.createNode(composeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Key2 setColumn = ImageUtils.SET_POLICY;
                    SharedHelpers.sendIfChanged(composerImpl, setColumn, columnPolicy);
                    Key2 setCompose = ImageUtils.SET_LOCALS;
                    SharedHelpers.sendIfChanged(composerImpl, setCompose, composeSlot);
                    Integer compositeHash = parentHash;
                    Key2 setHash = ImageUtils.SET_HASH;
                    SharedHelpers.sendIfChanged(composerImpl, setHash, compositeHash);
                    SharedHelpers.sendUnit(composerImpl);
                    Key2 setModifier = ImageUtils.SET_MODIFIER;
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, columnModifier);
                    // One scrollState drives both the row's scrolling and, for larger lists, the
                    // scrollbar, so the two stay in step.
                    Modifier2 scrolledModifier = BaseState.horizontalScroll(SizeModifiers.fillFraction(modifier3, 1.0F), scrollState, composerImpl);
                    Insets rowContentPadding = isSmallList ? new Insets(0.0F, 8.0F, 0.0F, 4.0F) : new Insets(20.0F, 8.0F, 20.0F, 4.0F);
                    Padding2 rowArrangement = isSmallList ? new Padding2(10.0F, new Logger3((byte) 6)) : new Padding2(10.0F, new Logger3((byte) 7));
                    // changedInstance compares by identity, so a new list with the same items
                    // still rebuilds the click handler.
                    boolean listChanged = composerImpl.changedInstance(tracks);
                    Object clickAction = composerImpl.nextSlot();
                    if (listChanged || clickAction == emptyMarker) {
                        clickAction = new ListClickHandler(tracks, (byte) 11);
                        composerImpl.updateRemembered(clickAction);
                    }
                    FadeProgress.lazyRow(scrolledModifier, scrollState, rowContentPadding, rowArrangement, null, null, false, null, (Function1) clickAction, composerImpl, 0, 488);
                    // The empty group for small lists keeps the two branches apart in the slot
                    // table.
                    if (isSmallList) {
                        composerImpl.startReplaceGroup(2143569744);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(2143454424);
                        Modifier2 scrollbarModifier = PaddingModifiers.paddingSides(modifier3, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        BitmapDecoder.scrollbar(scrollState, scrollbarModifier, 0, composerImpl, 48);
                        composerImpl.endReplaceGroup(false);
                    }
                    // Closes the column node.
                    composerImpl.endReplaceGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                MediaScanHost scanHost = (MediaScanHost) capture1;
                AccessRequester accessRequester = (AccessRequester) capture2;
                ContentScope openScope7 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                openScope7.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = 1 & flags;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    // Both checks run as separate statements before the slot is read, so each
                    // records its input. The handler is rebuilt if either capture is a new
                    // instance.
                    boolean changedConfig = composerImpl.changedInstance(scanHost);
                    boolean changedImage = composerImpl.changedInstance(accessRequester);
                    Object nextSlot = composerImpl.nextSlot();
                    if (changedConfig || changedImage || nextSlot == emptyMarker) {
                        nextSlot = new PhotoAccessHandler(scanHost, accessRequester, (byte) 0);
                        composerImpl.updateRemembered(nextSlot);
                    }
                    Callback onAction = (Callback) nextSlot;
                    // The card's texts are fixed; onAction is its only input that varies.
                    SettingsUi.permissionCard("Photos And Videos Access",
                            "Downloaded videos play without permission. To also scan videos already stored on this phone, allow media access.",
                            null, "Scan Device", onAction, composerImpl, 3126, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                List tracks = (List) capture1;
                LocalPlaylist playlist = (LocalPlaylist) capture2;
                ContentScope openScope8 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                openScope8.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = 1 & flags;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    // Relies on tracks having at least one element. The first track's artwork is
                    // read with no empty or null check, and the summary uses that track's art with
                    // the playlist's description.
                    Object firstTrack = CollectionUtils.first(tracks);
                    Track track = (Track) firstTrack;
                    SongListComposables.playlistSummary(track.artwork, playlist.description, tracks, composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                // Lock release callback. a must be null or a Throwable and c null or a
                // PlayerConfig, or the casts throw before the unlock runs. Neither value changes
                // what is released.
                LockImpl mutex = (LockImpl) capture1;
                Throwable t = (Throwable) a;
                PlayerConfig config = (PlayerConfig) c;
                Object it = capture2;
                // capture2 goes to unlock exactly as stored, with no cast.
                mutex.unlock(it);
                return unit;
            }
            case 11: {
                LockImpl mutex = (LockImpl) capture1;
                LockOwner lockOwner = (LockOwner) capture2;
                Throwable t = (Throwable) a;
                UnitResult done = (UnitResult) b;
                PlayerConfig config = (PlayerConfig) c;
                // The owner field is written through LockImpl's shared updater before unlock is
                // called, and unlock then receives that same owner value.
                AtomicReferenceFieldUpdater updater = LockImpl.OWNER_UPDATER;
                Object owner = lockOwner.owner;
                updater.set(mutex, owner);
                mutex.unlock(owner);
                return unit;
            }
            case 12: {
                PlayerController playerController = (PlayerController) capture1;
                ValueHolder selection = (ValueHolder) capture2;
                ContentScope boxScope = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                boxScope.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    Modifier2 paddedModifier = PaddingModifiers.paddingSides(SizeModifiers.fillFraction(modifierCompanion, 1.0F), 4.0F, 28.0F, 4.0F, 10.0F, 0);
                    VerticalAlign alignCenter = Alignments.CENTER_VERTICALLY;
                    // Space-between row with the title column first and the Add all button last.
                    RowMeasurePolicy boxPolicy = RowLayouts.rowPolicy(Arrangement.SPACE_BETWEEN, alignCenter, composerImpl, 54);
                    int parentHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot composeSlot = composerImpl.currentLocalMap();
                    Modifier2 layoutModifier = BitmapDecoder.materialize(composerImpl, paddedModifier);
                    AppTheme.INSTANCE.getClass();
                    composerImpl.startNode();
                    boolean isInserting = composerImpl.inserting;
                    NodeFactory composeFactory = composeUiNodeFactory;
                    if (isInserting) {
                        composerImpl.createNode(composeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Key2 setLayoutPolicy = ImageUtils.SET_POLICY;
                    SharedHelpers.sendIfChanged(composerImpl, setLayoutPolicy, boxPolicy);
                    Key2 setComposed = ImageUtils.SET_LOCALS;
                    SharedHelpers.sendIfChanged(composerImpl, setComposed, composeSlot);
                    Integer compositeHash = parentHash;
                    Key2 setKey = ImageUtils.SET_HASH;
                    SharedHelpers.sendIfChanged(composerImpl, setKey, compositeHash);
                    SharedHelpers.sendUnit(composerImpl);
                    Key2 setModifier = ImageUtils.SET_MODIFIER;
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, layoutModifier);
                    // The title column's modifier is this ScrollHolder, materialized before the
                    // nested node opens.
                    ScrollHolder titleRowWeight = new ScrollHolder(1.0F, true);
                    ColumnMeasurePolicy rowPolicy = ColumnHelper.columnPolicy(Arrangement.TOP, Alignments.START, composerImpl, 0);
                    int columnHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot columnSlot = composerImpl.currentLocalMap();
                    Modifier2 titleRowModifier = BitmapDecoder.materialize(composerImpl, titleRowWeight);
                    // Nested node inside the row. The first endReplaceGroup(true) below closes it
                    // and the second closes the row.
                    composerImpl.startNode();
                    boolean rowInserting = composerImpl.inserting;
                    NodeFactory rowFactory = composeUiNodeFactory;
                    if (rowInserting) {
                        composerImpl.createNode(rowFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    SharedHelpers.sendIfChanged(composerImpl, setLayoutPolicy, rowPolicy);
                    SharedHelpers.sendIfChanged(composerImpl, setComposed, columnSlot);
                    Floats.applyKeyHash(columnHash, composerImpl, setKey, composerImpl);
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, titleRowModifier);
                    // Both lines of text are fixed strings; only their styles and colors differ.
                    StringType.text("AI Smart Picks", TextStyles.TITLE_LARGE, null, Color2.STRONG, null, 0, composerImpl, 6, 116);
                    StringType.text("Based on your plays & this song", TextStyles.TITLE_SMALL, null, Color2.muted, null, 0, composerImpl, 6, 116);
                    composerImpl.endReplaceGroup(true);
                    // Only a change of playerController rebuilds the handler. The selection holder
                    // it captures is the one present when it was built.
                    boolean playerChanged = composerImpl.changed(playerController);
                    Object addAllAction = composerImpl.nextSlot();
                    if (playerChanged || addAllAction == emptyMarker) {
                        addAllAction = new YesAllAction(playerController, selection, (byte) 1);
                        composerImpl.updateRemembered(addAllAction);
                    }
                    Callback onAddAll = (Callback) addAllAction;
                    Buttons.button("Add all", null, IconType.Plus, null, onAddAll, false, true, composerImpl, 12583302, 106);
                    composerImpl.endReplaceGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                PlayerController controller = (PlayerController) capture1;
                QueueState queueState = (QueueState) capture2;
                ContentScope boxScope2 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                boxScope2.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    Modifier2 paddedModifier2 = PaddingModifiers.paddingSides(SizeModifiers.fillFraction(modifierCompanion, 1.0F), 0.0F, 6.0F, 0.0F, 16.0F, 5);
                    Alignment2 columnAlignment = Alignments.START;
                    ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(Arrangement.TOP, columnAlignment, composerImpl, 48);
                    int parentHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot composeSlot = composerImpl.currentLocalMap();
                    Modifier2 columnModifier = BitmapDecoder.materialize(composerImpl, paddedModifier2);
                    AppTheme.INSTANCE.getClass();
                    composerImpl.startNode();
                    boolean outerInserting = composerImpl.inserting;
                    NodeFactory columnFactory = composeUiNodeFactory;
                    if (outerInserting) {
                        composerImpl.createNode(columnFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Key2 setColumn = ImageUtils.SET_POLICY;
                    SharedHelpers.sendIfChanged(composerImpl, setColumn, columnPolicy);
                    Key2 setCompose = ImageUtils.SET_LOCALS;
                    SharedHelpers.sendIfChanged(composerImpl, setCompose, composeSlot);
                    Integer parentHashValue = parentHash;
                    Key2 setHash = ImageUtils.SET_HASH;
                    SharedHelpers.sendIfChanged(composerImpl, setHash, parentHashValue);
                    SharedHelpers.sendUnit(composerImpl);
                    Key2 setModifier = ImageUtils.SET_MODIFIER;
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, columnModifier);
                    VerticalAlign centerStart2 = Alignments.CENTER_VERTICALLY;
                    // The row arrangement takes 10 and a Logger3 built with selector 7.
                    Padding2 rowArrangement = new Padding2(10.0F, new Logger3((byte) 7));
                    RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(rowArrangement, centerStart2, composerImpl, 54);
                    int rowHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot rowSlot = composerImpl.currentLocalMap();
                    Modifier2 rowModifier = BitmapDecoder.materialize(composerImpl, modifierCompanion);
                    composerImpl.startNode();
                    boolean rowInserting = composerImpl.inserting;
                    NodeFactory rowFactory = composeUiNodeFactory;
                    if (rowInserting) {
                        composerImpl.createNode(rowFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    SharedHelpers.sendIfChanged(composerImpl, setColumn, rowPolicy);
                    SharedHelpers.sendIfChanged(composerImpl, setCompose, rowSlot);
                    Floats.applyKeyHash(rowHash, composerImpl, setHash, composerImpl);
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, rowModifier);
                    // Shuffle, play and add-to-queue share ShuffleAction and differ only in the
                    // selector byte: 0, 1 and 2. Each has its own slot but the same keys, so all
                    // three are rebuilt together when the controller or the queue state instance
                    // changes.
                    boolean shuffleChanged = composerImpl.changed(controller) | composerImpl.changedInstance(queueState);
                    Object shuffleAction = composerImpl.nextSlot();
                    if (shuffleChanged || shuffleAction == emptyMarker) {
                        shuffleAction = new ShuffleAction(controller, queueState, (byte) 0);
                        composerImpl.updateRemembered(shuffleAction);
                    }
                    Callback shuffleCallback = (Callback) shuffleAction;
                    // The same size values 42 and 17 are passed to the shuffle and add-to-queue
                    // buttons, so they match.
                    Button.iconButton(IconType.Shuffle, "Shuffle", shuffleCallback, null, 42.0F, 17.0F, false, false, null, null, composerImpl, 221238, 968);
                    boolean playChanged = composerImpl.changed(controller) | composerImpl.changedInstance(queueState);
                    Object playAction = composerImpl.nextSlot();
                    if (playChanged || playAction == emptyMarker) {
                        playAction = new ShuffleAction(controller, queueState, (byte) 1);
                        composerImpl.updateRemembered(playAction);
                    }
                    ActionButtonsKt.playButton("Play", (Callback) playAction, null, false, composerImpl, 6, 12);
                    boolean queueChanged = composerImpl.changed(controller) | composerImpl.changedInstance(queueState);
                    Object addAction = composerImpl.nextSlot();
                    if (queueChanged || addAction == emptyMarker) {
                        addAction = new ShuffleAction(controller, queueState, (byte) 2);
                        composerImpl.updateRemembered(addAction);
                    }
                    Callback addCallback = (Callback) addAction;
                    Button.iconButton(IconType.Plus, "Add To Queue", addCallback, null, 42.0F, 17.0F, false, false, null, null, composerImpl, 221238, 968);
                    // Two closes: first the button row, then the column around it.
                    composerImpl.endReplaceGroup(true);
                    composerImpl.endReplaceGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                List albums = (List) capture1;
                AlbumPagerState pagerState = (AlbumPagerState) capture2;
                ContentScope boxScope3 = (ContentScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                boxScope3.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    ColumnMeasurePolicy contentPanes = ColumnHelper.columnPolicy(Arrangement.TOP, Alignments.START, composerImpl, 0);
                    int parentHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot composeSlot = composerImpl.currentLocalMap();
                    ModifierCompanion modifier6 = ModifierCompanion.INSTANCE;
                    Modifier2 column = BitmapDecoder.materialize(composerImpl, modifier6);
                    AppTheme.INSTANCE.getClass();
                    composerImpl.startNode();
                    boolean isInserting = composerImpl.inserting;
                    NodeFactory composeFactory = composeUiNodeFactory;
                    if (isInserting) {
                        composerImpl.createNode(composeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Key2 setColumn = ImageUtils.SET_POLICY;
                    SharedHelpers.sendIfChanged(composerImpl, setColumn, contentPanes);
                    Key2 setCompose = ImageUtils.SET_LOCALS;
                    SharedHelpers.sendIfChanged(composerImpl, setCompose, composeSlot);
                    Integer compositeHash = parentHash;
                    Key2 setHash = ImageUtils.SET_HASH;
                    SharedHelpers.sendIfChanged(composerImpl, setHash, compositeHash);
                    SharedHelpers.sendUnit(composerImpl);
                    Key2 setModifier = ImageUtils.SET_MODIFIER;
                    SharedHelpers.sendIfChanged(composerImpl, setModifier, column);
                    // No albums means an empty group, so only the column node itself is emitted.
                    if (!albums.isEmpty()) {
                        composerImpl.startReplaceGroup(-667568858);
                        int uiFlags = 0;
                        AppUtils4.albumCards(albums, composerImpl, uiFlags);
                        // The page indicator appears only with two or more albums. Either inner
                        // branch opens a group; the first endReplaceGroup(false) below closes it
                        // and the second closes the albums group.
                        if (albums.size() > 1) {
                            composerImpl.startReplaceGroup(-714268403);
                            Modifier2 buttonsModifier = PaddingModifiers.paddingSides(modifier6, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                            ThresholdFactory.pageIndicator(pagerState, buttonsModifier, composerImpl, 56);
                        } else {
                            composerImpl.startReplaceGroup(-667435000);
                        }
                        composerImpl.endReplaceGroup(false);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-667413176);
                        composerImpl.endReplaceGroup(false);
                    }
                    // Closes the column node.
                    composerImpl.endReplaceGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RectBox bounds = (RectBox) capture1;
                Animatable2 scaleY = (Animatable2) capture2;
                BoxConstraintsScope boxScope4 = (BoxConstraintsScope) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                boxScope4.getClass();
                // The constraints are read before the change check, and the size math below uses
                // only these packed constraints.
                long constraints = boxScope4.constraints;
                if ((flags & 6) == 0) {
                    // Writes the notChangedBit local, value 2, for an unchanged scope.
                    flags |= ((UiComposerImpl) composer).changed(boxScope4) ? 4 : notChangedBit;
                }
                boolean changed = (flags & 0x13) != 18;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    float width = SizeConstraints.maxWidth(constraints);
                    // Example inputs for the math below: 400 by 800 with scaleFactor 1.64 give a
                    // pivot of x = 200 and y = (1 - 0.01 / 1.64) * 400, about 397.6.
                    float height = SizeConstraints.maxHeight(constraints);
                    // Rises above 1 only when the width-to-height ratio is under 0.82. Example:
                    // 400 by 800 gives a ratio of 0.5 and 0.82 / 0.5 = 1.64; 1000 by 800 gives
                    // 0.656, so 1.0 is used.
                    float scaleFactor = Math.max(1.0F, 0.82F / (width / height));
                    // Pivot point packed as two float bit patterns (x high, y low).
                    long origin = (((long) Float.floatToRawIntBits(width / 2.0F)) << 32) | (Float.floatToRawIntBits((1.0F - 0.01F / scaleFactor) * (height / 2.0F)) & 0xFFFFFFFFL);
                    // Half the height over scaleFactor, times 1.09 and 1.04, divided by the bounds
                    // width. Example: height 800, scaleFactor 1.64, bounds width 200 gives 800 /
                    // 3.28 = 243.9, times 1.1336 = 276.5, over 200 ≈ 1.38. This is float division,
                    // so zero-width bounds give infinity rather than an exception.
                    float targetScale = (height / (scaleFactor * 2.0F)) * 1.09F * 1.04F / (bounds.right - bounds.left);
                    TextStyle3 logoStyle = BrandStyles.LOGO;
                    // The pointer lambda depends only on bounds. The draw lambda below is keyed on
                    // all four values it captures, joined by | so that every check runs.
                    boolean changed2 = composerImpl.changed(bounds);
                    Object scaleLambda = composerImpl.nextSlot();
                    if (changed2 || scaleLambda == emptyMarker) {
                        scaleLambda = new ScaleLambda(bounds, (byte) 1);
                        composerImpl.updateRemembered(scaleLambda);
                    }
                    Function1 onDrag = (Function1) scaleLambda;
                    Modifier2 pointerModifier = QueueSupport.pointerInput(modifierCompanion, onDrag);
                    boolean scaleChanged = composerImpl.changedInstance(scaleY) | composerImpl.changed(targetScale) | composerImpl.changed(origin) | composerImpl.changed(bounds);
                    Object scaleDraw = composerImpl.nextSlot();
                    if (scaleChanged || scaleDraw == emptyMarker) {
                        scaleDraw = new ScaleDraw(scaleY, targetScale, origin, bounds);
                        composerImpl.updateRemembered(scaleDraw);
                    }
                    Function1 drawScope = (Function1) scaleDraw;
                    Modifier2 drawModifier = ThresholdFactory.withDrawing(pointerModifier, drawScope);
                    // The draw modifier carries the pointer input and the scale draw together.
                    StringType.text("Lumen", logoStyle, drawModifier, 0L, null, 0, composerImpl, 6, 120);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Callback onErrorComposed = (Callback) capture1;
                Function1 onDoubleClick = (Function1) capture2;
                Modifier2 base = (Modifier2) a;
                UiComposer composer = (UiComposer) b;
                ((Integer) c).getClass();
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // This body returns a Modifier instead of Unit and uses the flags only through
                // their Integer cast. Everything sits in one replace group, closed just before the
                // return.
                composerImpl.startReplaceGroup(759876635);
                Object errorState = composerImpl.nextSlot();
                if (errorState == emptyMarker) {
                    // The derived state is remembered with no keys, so it keeps reading the
                    // onErrorComposed from first composition.
                    errorState = DerivedStateFactory.derivedStateOf(onErrorComposed);
                    composerImpl.updateRemembered(errorState);
                }
                DerivedValue animateColor = (DerivedValue) errorState;
                Object animation = composerImpl.nextSlot();
                // The Animatable is built once, starting from the derived value read at that
                // moment, with the default spec and a PackedOffset made from the default
                // threshold.
                if (animation == emptyMarker) {
                    PackedOffset rawAnimationState = (PackedOffset) animateColor.getValue();
                    long color = rawAnimationState.packed;
                    ClickHandlers linearEasing = AnimationDefaults.SPEC;
                    long threshold = AnimationDefaults.THRESHOLD;
                    PackedOffset rawEndState = new PackedOffset(threshold);
                    animation = new Animatable2(rawAnimationState, linearEasing, rawEndState, 8);
                    composerImpl.updateRemembered(animation);
                }
                Animatable2 targetState = (Animatable2) animation;
                boolean changed = composerImpl.changedInstance(targetState);
                Object playerTask = composerImpl.nextSlot();
                // The effect task captures both the derived state and the Animatable, and is
                // rebuilt only when the Animatable instance changes.
                if (changed || playerTask == emptyMarker) {
                    playerTask = new PlayerTask(animateColor, targetState, null, (byte) 17);
                    composerImpl.updateRemembered(playerTask);
                }
                EffectFunction errorEffect = (EffectFunction) playerTask;
                // Unit is passed as the effect's key, so the key is the same on every run.
                MathUtils.runEffect(composerImpl, errorEffect, unit);
                AnimationState animationState = targetState.state;
                // The reader is keyed on the Animatable's state object. onDoubleClick turns it
                // into the Modifier that this body returns.
                boolean changed2 = composerImpl.changed(animationState);
                Object spec = composerImpl.nextSlot();
                if (changed2 || spec == emptyMarker) {
                    spec = new StateReader(animationState, (byte) 12);
                    composerImpl.updateRemembered(spec);
                }
                Modifier2 colored = (Modifier2) onDoubleClick.invoke((Callback) spec);
                composerImpl.endReplaceGroup(false);
                return colored;
            }
            case 17: {
                // Here a, b and c are the scope, composer and flags, read from first and second as
                // a Context and an AppContainer.
                return buildCrashSection(a, b, c);
            }
            case 18: {
                // Here a, b and c are the measure scope, the measurable and the constraints, not
                // composition inputs.
                return measureSized(a, b, c);
            }
            case 19: {
                // Here a, b and c are a span style, a start index and an end index.
                return applyTypefaceSpan(a, b, c);
            }
            case 20: {
                return buildTrackDetails(a, b, c);
            }
            default: {
                Function1 mutateList = (Function1) capture1;
                // Every kind outside 0 to 20 lands here, so the captures must be a Function1 and a
                // CounterState or the casts throw.
                CounterState timerMinutes = (CounterState) capture2;
                BoxScope2 textScope = (BoxScope2) a;
                UiComposer composer = (UiComposer) b;
                int flags = ((Integer) c).intValue();
                textScope.getClass();
                boolean changed = (flags & 0x11) != 16;
                int flag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, changed)) {
                    CounterStateImpl counter = (CounterStateImpl) timerMinutes;
                    // The duration label is computed from the counter on each run, so it follows
                    // the buttons and the slider.
                    StringType.text(AuthFlow.durationLabel(counter.current()), TextStyles.BODY_LARGE, PaddingModifiers.paddingSides(SizeModifiers.fillFraction(modifierCompanion, 1.0F), 0.0F, 20.0F, 0.0F, 6.0F, 5), 0L, new TextAlignment(3), 0, composerImpl, 384, 104);
                    Modifier2 fillWidth5 = SizeModifiers.fillFraction(modifierCompanion, 1.0F);
                    VerticalAlign centerStart3 = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangement.START, centerStart3, composerImpl, 48);
                    int rowHash = Long.hashCode(composerImpl.compositeKey);
                    ComposeSlot composeSlot = composerImpl.currentLocalMap();
                    Modifier2 rowModifier = BitmapDecoder.materialize(composerImpl, fillWidth5);
                    AppTheme.INSTANCE.getClass();
                    composerImpl.startNode();
                    boolean rowInserting = composerImpl.inserting;
                    NodeFactory rowFactory = composeUiNodeFactory;
                    if (rowInserting) {
                        composerImpl.createNode(rowFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Key2 setLayout = ImageUtils.SET_POLICY;
                    SharedHelpers.sendIfChanged(composerImpl, setLayout, rowPolicy);
                    Key2 setComposeSlot = ImageUtils.SET_LOCALS;
                    SharedHelpers.sendIfChanged(composerImpl, setComposeSlot, composeSlot);
                    Integer hashValue = rowHash;
                    Key2 setKey = ImageUtils.SET_HASH;
                    SharedHelpers.sendIfChanged(composerImpl, setKey, hashValue);
                    SharedHelpers.sendUnit(composerImpl);
                    Key2 setNode = ImageUtils.SET_MODIFIER;
                    SharedHelpers.sendIfChanged(composerImpl, setNode, rowModifier);
                    // The Less, slider and More handlers are remembered with no keys, so each
                    // keeps the timerMinutes captured on first composition.
                    Object itemAction = composerImpl.nextSlot();
                    if (itemAction == emptyMarker) {
                        itemAction = new ItemAction(timerMinutes, (byte) 2);
                        composerImpl.updateRemembered(itemAction);
                    }
                    Callback lessAction = (Callback) itemAction;
                    ActionButtonsKt.IconButton(IconType.Minus, "Less", lessAction, null, false, 17.0F, null, composerImpl, 197046, 88);
                    TimerState progress = YearTimer.endTime;
                    // Maps a counter range of 5 to 720 onto 0 to 1: 5 gives 0, 60 gives 55 / 715 ≈
                    // 0.077 and 720 gives 1.0. The subtraction is int and the division float, so
                    // values outside that range give ratios below 0 or above 1.
                    float progressRatio = (counter.current() - 5) / 715.0F;
                    Object progressAction = composerImpl.nextSlot();
                    if (progressAction == emptyMarker) {
                        progressAction = new LabelAction(timerMinutes, (byte) 2);
                        composerImpl.updateRemembered(progressAction);
                    }
                    // The slider gets the same ScrollHolder weight form as the title column in
                    // kind 12, plus padding.
                    SliderView.slider(progressRatio, (Function1) progressAction, PaddingModifiers.padding(new ScrollHolder(1.0F, true), 8.0F, 0.0F, 2), composerImpl, 48);
                    Object moreAction = composerImpl.nextSlot();
                    if (moreAction == emptyMarker) {
                        moreAction = new ItemAction(timerMinutes, (byte) 3);
                        composerImpl.updateRemembered(moreAction);
                    }
                    Callback moreCallback = (Callback) moreAction;
                    ActionButtonsKt.IconButton(IconType.Plus, "More", moreCallback, null, false, 17.0F, null, composerImpl, 197046, 88);
                    LayoutSteps.closeRowWithSpacer(composerImpl, true, modifierCompanion, 6.0F, composerImpl);
                    AuthFlow.divider(0, composerImpl);
                    // The timer menu handler is rebuilt only when mutateList changes; it also
                    // captures timerMinutes.
                    boolean menuChanged = composerImpl.changed(mutateList);
                    Object menuAction = composerImpl.nextSlot();
                    if (menuChanged || menuAction == emptyMarker) {
                        menuAction = new DispatchLambda4(mutateList, timerMinutes, (byte) 14);
                        composerImpl.updateRemembered(menuAction);
                    }
                    Callback showTimerMenu = (Callback) menuAction;
                    AuthFlow.settingRow(IconType.Sleep, "Start Timer", null, false, showTimerMenu, composerImpl, 54, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Sets a typeface span over start to end of the captured Spannable. The family, weight, style
     * and variation of the span style are resolved through the provider held in the captured
     * cache. A missing weight falls back to NORMAL, a missing style to 0 and a missing filter to
     * 65535.
     */
    private final Object applyTypefaceSpan(Object paragraphStyleObj, Object startObj, Object endObj) {
        Spannable spannable = (Spannable) this.first;
        FontResolverHolder resolver = (FontResolverHolder) this.second;
        SpanStyleData paragraph = (SpanStyleData) paragraphStyleObj;
        int start = ((Integer) startObj).intValue();
        int end = ((Integer) endObj).intValue();
        FontFamilyRef family = paragraph.fontFamily;
        FontWeightRef requestedWeight = paragraph.fontWeight;
        if (requestedWeight == null) {
            requestedWeight = FontWeightRef.NORMAL;
        }
        FontStyleRef fontStyle = paragraph.fontStyle;
        int styleValue = fontStyle != null ? fontStyle.value : 0;
        FontFilter variationSettings = paragraph.fontFilter;
        int variationValue = variationSettings != null ? variationSettings.kind : 65535;
        FontCache paragraphCache = (FontCache) resolver.cache;
        // The provider receives the four values in the order family, weight, style, variation.
        FontResult fontResult = ((FontProvider) paragraphCache.provider).resolve(family, requestedWeight, styleValue, variationValue);
        Typeface nativeTypeface;
        // A non-success result becomes a new head entry linked to the previous one, and the
        // typeface stored in that entry is used. getClass() makes a null typeface throw here,
        // before any span is set.
        if (!(fontResult instanceof FontSuccess)) {
            FontCacheEntry previous = paragraphCache.last;
            Object cached = (paragraphCache.last = new FontCacheEntry(fontResult, previous)).typeface;
            cached.getClass();
            nativeTypeface = (Typeface) cached;
        } else {
            // A success carries the typeface directly, and a null value throws at the getClass()
            // check.
            Object resolved = ((FontSuccess) fontResult).value;
            resolved.getClass();
            nativeTypeface = (Typeface) resolved;
        }
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(nativeTypeface, (byte) 1);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at start or end
        // does not take the typeface. Android's setSpan throws if the indices fall outside the
        // text or end comes before start.
        spannable.setSpan(typefaceSpan, start, end, 33);
        return UnitResult.INSTANCE;
    }

    /**
     * Lists a track's details as setting rows separated by dividers: source, pipeline and duration
     * always, then album, release year, track number and plays only when present. Each optional
     * row has its own replace group, with keys one apart for the two branches. Its divider sits
     * inside the group, so a missing row leaves no stray divider.
     */
    private final Object buildTrackDetails(Object boxScopeObj, Object composerObj, Object flagsObj) {
        Track track = (Track) this.first;
        String sourceLabel = (String) this.second;
        BoxScope2 boxScope = (BoxScope2) boxScopeObj;
        UiComposer composer = (UiComposer) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        boxScope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int flag = flags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(flag, changed)) {
            String trackId = track.trackId;
            // The source comes from the track id through substringAt with ':' and the id itself as
            // the other argument. Its first character is then upper-cased, so "radio" would become
            // "Radio". An empty result skips the capitalization and is shown empty.
            String source = StringOpsKt.substringAt(':', trackId, trackId);
            if (source.length() > 0) {
                char firstChar = source.charAt(0);
                String firstLetter = String.valueOf(firstChar);
                firstLetter.getClass();
                // Locale.ROOT keeps the case mapping independent of the device language.
                String upper = firstLetter.toUpperCase(Locale.ROOT);
                upper.getClass();
                StringBuilder capitalized = new StringBuilder(upper);
                String remainder = source.substring(1);
                capitalized.append(remainder);
                source = capitalized.toString();
            }
            IconType icon1 = IconType.Discover;
            AuthFlow.settingRow(icon1, "Audio Source", source, false, null, composerImpl, 54, 24);
            AuthFlow.divider(0, composerImpl);
            IconType icon2 = IconType.Waveform;
            // The pipeline row shows the captured sourceLabel unchanged.
            AuthFlow.settingRow(icon2, "Audio Pipeline", sourceLabel, false, null, composerImpl, 54, 24);
            AuthFlow.divider(0, composerImpl);
            Long durationMs = track.durationMs;
            // A missing duration is formatted as 0.
            String durationText = TimeFormat.format(durationMs != null ? durationMs.longValue() : 0L);
            IconType icon3 = IconType.Listen;
            AuthFlow.settingRow(icon3, "Duration", durationText, false, null, composerImpl, 54, 24);
            String albumTitle = null;
            AlbumRef album = track.album;
            // The album row needs a non-null album whose name is non-null and not blank.
            if (album != null) {
                String title = album.name;
                if (title != null) {
                    if (!StringOpsKt.isBlank(title)) {
                        albumTitle = title;
                    }
                }
            }
            if (albumTitle == null) {
                composerImpl.startReplaceGroup(-366535536);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-366535535);
                AuthFlow.divider(0, composerImpl);
                IconType icon4 = IconType.Library;
                AuthFlow.settingRow(icon4, "Album", albumTitle, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
            Number yearNumber = track.year;
            // Zero and negative years count as absent, so year 0 shows no row.
            if (yearNumber == null || yearNumber.intValue() <= 0) {
                yearNumber = null;
            }
            if (yearNumber == null) {
                composerImpl.startReplaceGroup(-366329603);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-366329602);
                int year = yearNumber.intValue();
                AuthFlow.divider(0, composerImpl);
                IconType icon5 = IconType.Discover;
                String yearText = String.valueOf(year);
                AuthFlow.settingRow(icon5, "Release Year", yearText, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
            Number trackNumberNumber = track.trackNumber;
            // The same rule as the year: a track number of 0 or less shows no row.
            if (trackNumberNumber == null || trackNumberNumber.intValue() <= 0) {
                trackNumberNumber = null;
            }
            if (trackNumberNumber == null) {
                composerImpl.startReplaceGroup(-366098560);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-366098559);
                int trackNumber = trackNumberNumber.intValue();
                AuthFlow.divider(0, composerImpl);
                String trackText = String.valueOf(trackNumber);
                IconType icon6 = IconType.Queue;
                AuthFlow.settingRow(icon6, "Track Number", trackText, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
            String playCountText = track.plays;
            // Plays is free text, so a blank string counts as absent.
            if (playCountText == null || StringOpsKt.isBlank(playCountText)) {
                playCountText = null;
            }
            if (playCountText == null) {
                composerImpl.startReplaceGroup(-365867951);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-365867950);
                AuthFlow.divider(0, composerImpl);
                IconType icon7 = IconType.Listen;
                AuthFlow.settingRow(icon7, "Plays", playCountText, false, null, composerImpl, 54, 24);
                composerImpl.endReplaceGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Measures the child to exactly the size of a rectangle read from the publisher's node, then
     * places it using that rectangle. The layout itself always takes the maximum width and height
     * of the incoming constraints, whether or not a child is placed.
     */
    private final Object measureSized(Object receiverObj, Object measurableObj, Object constraintsObj) {
        SourceDetails publisher = (SourceDetails) this.first;
        Function1 rectReader = (Function1) this.second;
        MeasureHost measureScope = (MeasureHost) receiverObj;
        MeasurableItem measurable = (MeasurableItem) measurableObj;
        SizeConstraints constraints = (SizeConstraints) constraintsObj;
        measureScope.getClass();
        measurable.getClass();
        LayoutNodeRef baseNode = publisher.node();
        RectBox area = null;
        // No node means no rectangle, which falls through to the empty placement at the end.
        if (baseNode != null) {
            area = (RectBox) rectReader.invoke(baseNode);
        }
        LineMap childAlignment = LineMap.EMPTY;
        if (area != null) {
            float width = area.right - area.left;
            float height = area.bottom - area.top;
            // A rectangle under 1 in either direction is treated as absent and takes the empty
            // path.
            if (!(width < 1.0F) && !(height < 1.0F)) {
                int intWidth = MiscUtils.roundToInt(width);
                int intHeight = MiscUtils.roundToInt(height);
                int zero = 0;
                boolean widthReady = intWidth >= zero;
                boolean heightReady = intHeight >= zero;
                // Guards the int sizes before they become constraints. Both came from sizes of at
                // least 1, and the check fails only if rounding makes either negative.
                if (false == (widthReady & heightReady)) {
                    AssertUtils.fail("width and height must be >= 0");
                }
                // The minimum and maximum are equal on both axes, so the child is forced to
                // exactly intWidth by intHeight.
                PlacedItem child = measurable.measure(ConstraintMath.create(intWidth, intWidth, intHeight, intHeight));
                // The placement gets the measured child and the rectangle together.
                return measureScope.layout(SizeConstraints.maxWidth(constraints.packed), SizeConstraints.maxHeight(constraints.packed), childAlignment, new PlaceChild(child, area, (byte) 2));
            }
        }
        // The child is still measured, at zero size, before a layout that places nothing.
        measurable.measure(ConstraintMath.create(0, 0, 0, 0));
        return measureScope.layout(SizeConstraints.maxWidth(constraints.packed), SizeConstraints.maxHeight(constraints.packed), childAlignment, new PlaceNothing((byte) 13));
    }

    /**
     * Shows the stored crash report, if there is one, as a row of texts with Share and Clear
     * buttons. A footer with a clickable line and a version line follows.
     */
    private final Object buildCrashSection(Object boxScopeObj, Object composerObj, Object flagsObj) {
        Context context = (Context) this.first;
        AppContainer appContainer = (AppContainer) this.second;
        ContentScope boxScope = (ContentScope) boxScopeObj;
        UiComposer composer = (UiComposer) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        boxScope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int flag = 1 & flags;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(flag, changed)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 paddedModifier = PaddingModifiers.paddingSides(PaddingModifiers.padding(SizeModifiers.fillFraction(modifier, 1.0F), 20.0F, 0.0F, 2), 0.0F, 24.0F, 0.0F, 0.0F, 13);
            Alignment2 centerStart = Alignments.START;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(Arrangement.TOP, centerStart, composerImpl, 48);
            int parentHash = Long.hashCode(composerImpl.compositeKey);
            ComposeSlot composeSlot = composerImpl.currentLocalMap();
            Modifier2 columnModifier = BitmapDecoder.materialize(composerImpl, paddedModifier);
            AppTheme.INSTANCE.getClass();
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory columnFactory = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(columnFactory);
            } else {
                composerImpl.useNode();
            }
            Key2 setColumn = ImageUtils.SET_POLICY;
            SharedHelpers.sendIfChanged(composerImpl, setColumn, columnPolicy);
            Key2 setCompose = ImageUtils.SET_LOCALS;
            SharedHelpers.sendIfChanged(composerImpl, setCompose, composeSlot);
            Integer parentHashValue = parentHash;
            Key2 setHash = ImageUtils.SET_HASH;
            SharedHelpers.sendIfChanged(composerImpl, setHash, parentHashValue);
            SharedHelpers.sendUnit(composerImpl);
            Key2 setModifier = ImageUtils.SET_MODIFIER;
            SharedHelpers.sendIfChanged(composerImpl, setModifier, columnModifier);
            Object nextSlot = composerImpl.nextSlot();
            EmptyMarker emptyMarker = EmptyValues.EMPTY;
            // The crash file is read only when this slot is new, so the text is loaded once per
            // slot lifetime and not on each recomposition. A missing path or one that is not a
            // regular file gives null.
            if (nextSlot == emptyMarker) {
                context.getClass();
                // The report file is last-crash.txt in the app's internal files directory.
                File logFile = new File(context.getFilesDir(), "last-crash.txt");
                File crashFile = logFile.isFile() ? logFile : null;
                String crashText = null;
                if (crashFile != null) {
                    crashText = TextFiles.readText(crashFile);
                }
                // The text is held as mutable state, so writes to crashState recompose this
                // section. The Clear handler below is built with crashState.
                nextSlot = StateFactory.mutableStateOf(crashText);
                composerImpl.updateRemembered(nextSlot);
            }
            ValueHolder crashState = (ValueHolder) nextSlot;
            String logText = (String) crashState.getValue();
            // With no report, only an empty group is emitted and the footer follows directly.
            if (logText == null) {
                composerImpl.startReplaceGroup(658424334);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(658424335);
                Modifier2 rowModifier1 = PaddingModifiers.padding(SizeModifiers.fillFraction(modifier, 1.0F), 0.0F, 12.0F, 1);
                VerticalAlign centerStart2 = Alignments.CENTER_VERTICALLY;
                RowMeasurePolicy rowPolicy1 = RowLayouts.rowPolicy(Arrangement.START, centerStart2, composerImpl, 48);
                int rowHash1 = Long.hashCode(composerImpl.compositeKey);
                ComposeSlot rowSlot1 = composerImpl.currentLocalMap();
                Modifier2 row1 = BitmapDecoder.materialize(composerImpl, rowModifier1);
                composerImpl.startNode();
                boolean inserting2 = composerImpl.inserting;
                NodeFactory rowFactory1 = columnFactory;
                if (inserting2) {
                    composerImpl.createNode(rowFactory1);
                } else {
                    composerImpl.useNode();
                }
                SharedHelpers.sendIfChanged(composerImpl, setColumn, rowPolicy1);
                SharedHelpers.sendIfChanged(composerImpl, setCompose, rowSlot1);
                Floats.applyKeyHash(rowHash1, composerImpl, setHash, composerImpl);
                SharedHelpers.sendIfChanged(composerImpl, setModifier, row1);
                Modifier2 fillModifier = ModifierDefaults.defaultModifier();
                // The inner row uses the same start arrangement and vertical centering as the
                // outer row.
                RowMeasurePolicy rowPolicy2 = RowLayouts.rowPolicy(Arrangement.START, centerStart2, composerImpl, 48);
                int rowHash2 = Long.hashCode(composerImpl.compositeKey);
                ComposeSlot rowSlot2 = composerImpl.currentLocalMap();
                Modifier2 row2 = BitmapDecoder.materialize(composerImpl, fillModifier);
                composerImpl.startNode();
                boolean rowInserting2 = composerImpl.inserting;
                NodeFactory rowFactory2 = rowFactory1;
                if (rowInserting2) {
                    composerImpl.createNode(rowFactory2);
                } else {
                    composerImpl.useNode();
                }
                SharedHelpers.sendIfChanged(composerImpl, setColumn, rowPolicy2);
                SharedHelpers.sendIfChanged(composerImpl, setCompose, rowSlot2);
                Floats.applyKeyHash(rowHash2, composerImpl, setHash, composerImpl);
                SharedHelpers.sendIfChanged(composerImpl, setModifier, row2);
                String crashLabel = "Crash Report";
                StringType.text(crashLabel, AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composerImpl, 54, 124);
                MathUtils.spacer(composerImpl, Padding.height(modifier, 5.0F));
                TextStyle3 smallStyle = TextStyles.TITLE_SMALL;
                long mutedColor = Color2.muted;
                String lengthDetail = "-";
                StringType.text(lengthDetail, smallStyle, null, mutedColor, null, 0, composerImpl, 6, 116);
                MathUtils.spacer(composerImpl, Padding.height(modifier, 5.0F));
                String localStorage = "Kept locally on phone";
                // The third text uses an 11 sp copy of the small style with the muted color and a
                // ScrollHolder modifier.
                StringType.text(localStorage,
                        TextStyle3.copy(smallStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                        new ScrollHolder(1.0F, false), mutedColor, null, 1, composerImpl, 196614, 80);
                // Closes the inner text row.
                composerImpl.endReplaceGroup(true);
                MathUtils.spacer(composerImpl, Padding.height(modifier, 12.0F));
                RowMeasurePolicy buttonsPolicy = RowLayouts.rowPolicy(new Padding2(8.0F, new Logger3((byte) 7)), centerStart2, composerImpl, 54);
                int buttonsHash = Long.hashCode(composerImpl.compositeKey);
                ComposeSlot buttonsSlot = composerImpl.currentLocalMap();
                Modifier2 buttonsModifier = BitmapDecoder.materialize(composerImpl, modifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(columnFactory);
                } else {
                    composerImpl.useNode();
                }
                SharedHelpers.sendIfChanged(composerImpl, setColumn, buttonsPolicy);
                SharedHelpers.sendIfChanged(composerImpl, setCompose, buttonsSlot);
                Floats.applyKeyHash(buttonsHash, composerImpl, setHash, composerImpl);
                SharedHelpers.sendIfChanged(composerImpl, setModifier, buttonsModifier);
                // Share is rebuilt when the text or the context changes. Clear is rebuilt only
                // when the context changes, since crashState stays the same remembered object.
                boolean shareSelected = composerImpl.changed(logText) | composerImpl.changedInstance(context);
                Object shareAction = composerImpl.nextSlot();
                if (shareSelected || shareAction == emptyMarker) {
                    shareAction = new DispatchThunk(logText, context, (byte) 29);
                    composerImpl.updateRemembered(shareAction);
                }
                Callback shareCallback = (Callback) shareAction;
                Buttons.button("Share", null, null, null, shareCallback, false, true, composerImpl, 12582918, 110);
                boolean clearSelected = composerImpl.changedInstance(context);
                Object clearAction = composerImpl.nextSlot();
                if (clearSelected || clearAction == emptyMarker) {
                    clearAction = new ClipboardReader(context, crashState, (byte) 1);
                    composerImpl.updateRemembered(clearAction);
                }
                Callback clearCallback = (Callback) clearAction;
                Buttons.button("Clear", null, null, null, clearCallback, false, true, composerImpl, 12582918, 110);
                StringFormat.endRestart(composerImpl, true, true, false);
            }
            // The footer column sits below the report, or directly below the outer column's top
            // when there is no report.
            Modifier2 footerModifier = PaddingModifiers.paddingSides(SizeModifiers.fillFraction(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 6.0F, 5);
            Padding2 footerArrangement = new Padding2(10.0F, new Logger3((byte) 7));
            ColumnMeasurePolicy footerPolicy = ColumnHelper.columnPolicy(footerArrangement, centerStart, composerImpl, 54);
            int footerHash = Long.hashCode(composerImpl.compositeKey);
            ComposeSlot footerSlot = composerImpl.currentLocalMap();
            Modifier2 footerLayoutModifier = BitmapDecoder.materialize(composerImpl, footerModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(columnFactory);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setColumn, footerPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setCompose, footerSlot);
            Floats.applyKeyHash(footerHash, composerImpl, setHash, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, footerLayoutModifier);
            // The footer handler depends only on the context.
            boolean footerChanged = composerImpl.changedInstance(context);
            Object footerAction = composerImpl.nextSlot();
            if (footerChanged || footerAction == emptyMarker) {
                footerAction = new SupportActionHandler(context, (byte) 4);
                composerImpl.updateRemembered(footerAction);
            }
            SourceAddressField.footerText("Lumen Labs \u00a9 2026 \u00b7 All Rights Reserved", null, (Callback) footerAction, composerImpl, 6, 2);
            // The version line joins a fixed prefix, the label of the update manager's comparator
            // and a fixed suffix.
            String versionLabel = StringFormat.concat3("Lumen ", appContainer.updateManager.getComparator().label, "  \u00b7  Edition III");
            SourceAddressField.footerText(versionLabel, null, null, composerImpl, 0, 6);
            // The last two closes end the footer column and the outer column.
            composerImpl.endReplaceGroup(true);
            composerImpl.endReplaceGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
