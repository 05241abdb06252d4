/*
 * Builds the Compose pieces of a music player screen. They cover a header and a detail block for
 * the current track, playback and ring controls, and a quality badge with a status sheet shown
 * while its open flag is set. There is also a seek bar whose time labels move the position forward
 * between updates, tilting and swipeable artwork, and a reorderable queue. Each composable opens a
 * restart group, folds argument comparisons into a dirty word, then either emits layout nodes or
 * skips, and stores a restart block holding the same arguments. Handlers and derived values are
 * cached with rememberedValue and rebuilt only when their inputs change. formatAudioInfo and
 * splitTitle are plain string helpers called from the badge, sheet and title code.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PlayerComponents {
    /**
     * Title text style built in the static block from TextStyles.titleBase. It overrides the font
     * size to 16 sp, the line height to 21 sp and the letter spacing to 0.06 em, and passes null
     * or zero for the other merge arguments.
     */
    public static final TextStyle3 titleStyle;
    public static final float headerIconSize;
    /**
     * Size in dp that QueueList runs through the density's dpToPx and stores in the queue holder's
     * edgePx field each time its body executes.
     */
    public static final float queueEdgeSize;
    /**
     * Size in dp that QueueList converts the same way into the queue holder's limitPx field.
     */
    public static final float queueScrollLimit;
    /** The width, in dp, of the progress ring PlayerControls draws round the artwork (ProgressBar, ArtworkProgress). */
    public static final float TitleHeight = 3.0F;

    static {
        // The static values are fixed once, at class load. titleStyle is derived from the shared
        // base style, and the two queue sizes are read by QueueList on every executed composition.
        TextStyle3 base = TextStyles.titleBase;
        long fontSize = TextUnits.sp(16);
        long lineHeight = TextUnits.sp(21);
        titleStyle = TextStyle3.merge(base, 0L, fontSize, null, null, null, null, TextUnits.em(0.06), null, 0, lineHeight, 0,
                16646013);
        headerIconSize = 22.0F;
        FontFamily2 fontFamily = FontFamilies.montserratFont;
        FontWeight weight = Weight.regular;
        long smallSize = TextUnits.spDecimal(6.5);
        long smallLineHeight = TextUnits.sp(8);
        long spacing = TextUnits.em(0.08);
        new TextStyle3(0L, smallSize, weight, null, fontFamily, null, spacing, 0, smallLineHeight, null, 16645977);
        queueEdgeSize = 40.0F;
        queueScrollLimit = 340.0F;
    }

    /**
     * Draws the header above the artwork as a centred column. First comes a row of lyrics, like,
     * quality, queue and more buttons, then the title split into a main line and an optional
     * suffix line, then the artist line. Each tap handler is wrapped in a remembered ActionLambda
     * that also holds the haptics helper, so a new wrapper is built only when that helper or that
     * handler changes. After the body, or after a skip, the restart block is stored with every
     * argument and the original changed word.
     */
    public static final void TrackHeader(Track track, CurrentTrackHolder state, boolean liked, boolean lyricsActive,
            boolean marquee, Callback onLike, Callback onLyrics, Callback onQueue, Callback onQuality, Callback onMore,
            Modifier2 queueModifier, Callback onArtistClick, Callback onAlbumClick, Modifier2 modifier, Composer composer,
            int changed) {
        // Read before the restart group opens. The title string is the key that decides whether
        // the cached splitTitle result below is recomputed.
        String title = track.title;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the end. Both the executing
        // branch and the skipping branch sit between the two calls, so the group stays balanced
        // either way.
        composerImpl.startRestartGroup(1782929608);
        // Each parameter owns a three-bit slot in the dirty word, starting at bit 1: track in bits
        // 1 to 3, state in bits 4 to 6, and so on. The lower value (2, 16, 128, ...) marks the
        // argument as equal to the previous composition and the doubled value (4, 32, 256, ...)
        // marks it as changed. Bits the caller already set in changed are kept by the OR.
        int dirtyLow = changed | (composerImpl.changedInstance(track) ? 4 : 2)
                | (composerImpl.changedInstance(state) ? 32 : 16);
        int dirtyMid = dirtyLow | (composerImpl.changedBoolean(liked) ? 256 : 128);
        int dirty = dirtyMid | (composerImpl.changedBoolean(lyricsActive) ? 2048 : 1024)
                | (composerImpl.changedBoolean(marquee) ? 16384 : 8192)
                | (composerImpl.changedInstance(onLike) ? 131072 : 65536)
                | (composerImpl.changedInstance(onLyrics) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onQueue) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onMore) ? 536870912 : 268435456);
        // Parameters past the tenth go in a second word that starts again at bit 1, with
        // queueModifier in the first slot, onArtistClick in the second, onAlbumClick in the third
        // and modifier in the fourth. Shifted copies of these bits are forwarded to the queue
        // button and the click modifiers below.
        int dirtyExtra = (composerImpl.changed(queueModifier) ? 4 : 2)
                | (!composerImpl.changedInstance(onArtistClick) ? 16 : 32)
                | (composerImpl.changedInstance(onAlbumClick) ? 256 : 128)
                | (!composerImpl.changed(modifier) ? 1024 : 2048);
        // The mask keeps bit 0 plus the lower bit of each slot, and the constant it is compared
        // with has that lower bit set in each slot, so the two match only when every masked slot
        // reads as unchanged. Example: a new track puts 4 instead of 2 in the first slot, bit 1
        // drops out of the masked value, the inequality holds and the body runs. dirtyExtra is
        // tested the same way for its four slots.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x493) != 1170)) {
            // Haptics helper from the composition local. Each of the three action wrappers below
            // compares this instance as well as its own handler before reusing the cached wrapper.
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            boolean titleChanged = composerImpl.changed(title);
            // rememberedValue returns ComposerConstants.EMPTY the first time this slot is
            // composed. The split therefore runs then, and again only when changed(title) reports
            // a different string. The same read, compare and update sequence caches most values in
            // this class.
            Object remembered = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (titleChanged || remembered == empty) {
                remembered = splitTitle(title);
                composerImpl.updateRememberedValue(remembered);
            }
            // The pair's first element is the bare title and its second is the joined suffix text,
            // or null when splitTitle found no suffix.
            AccountTarget titleParts = (AccountTarget) remembered;
            String mainTitle = (String) titleParts.first;
            String extraTitle = (String) titleParts.second;
            Alignment2 centerHorizontally = Alignments.CenterHorizontally;
            // Column centred on both axes. The caller's modifier is materialized onto this
            // outermost node, not onto the inner row.
            ColumnMeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(Placeholders.center, centerHorizontally,
                    composerImpl, 54);
            // The key hash, the current local map and the materialized modifier are captured
            // before the node starts, because they describe the position in the composition where
            // the node is emitted.
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, modifier);
            UiNode.Companion.getClass();
            // startReusableNode has to come before createNode or useNode. When the composer is
            // inserting (first composition of this spot) a fresh node is built from
            // ComposeViewNode.factory; otherwise the existing node is reused and only updated.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            // The Updater.set calls write the measure policy, local map, key hash and modifier
            // onto the current node. reconcile runs after the key hash and before the modifier,
            // the order used for the outer node of each composable here; nested nodes go through
            // Updater.setKeyHash instead.
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = ImageUtils.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnHash = columnKeyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            Updater.set(composerImpl, setKeyHash, columnHash);
            Updater.reconcile(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            Updater.set(composerImpl, setModifier, columnModifier);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Full-width action row with 4 dp of horizontal padding. The spaceBetween arrangement
            // pushes the first and last buttons to the row's edges and spreads the rest between
            // them.
            Modifier2 rowModifier = Padding.horizontal(Sizes.fillMaxWidth(base, 1.0F), 4.0F, 0.0F, 2);
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(Placeholders.spaceBetween,
                    Alignments.CenterVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            // The row node is nested inside the column and reuses the same factory and setter keys
            // taken above.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, setLocalMap, rowLocals);
            Updater.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, rowMaterialized);
            // Rebuild when the haptics instance differs or when the onLyrics slot (bits 19 to 21)
            // holds exactly its changed value. An unchanged onLyrics with the same haptics keeps
            // the cached wrapper.
            boolean lyricsChanged = composerImpl.changedInstance(haptics) | (dirty & 0x380000) == 1048576;
            Object lyricsValue = composerImpl.rememberedValue();
            if (lyricsChanged || lyricsValue == empty) {
                // The wrapper keeps both the haptics helper and onLyrics, so the button gets one
                // stable callback object across recompositions.
                lyricsValue = new ActionLambda(haptics, onLyrics, (byte) 9);
                composerImpl.updateRememberedValue(lyricsValue);
            }
            Callback lyricsAction = (Callback) lyricsValue;
            // 38 dp button with a 17 dp icon, shown as selected while lyricsActive is true. dirty
            // << 12 moves lyricsActive's bits from slot 4 (bits 10 to 12) into bits 22 to 24, the
            // slot of the button's eighth argument, which is where lyricsActive is passed.
            Button.iconButton(IconType.Lyrics, "Lyrics", lyricsAction, null, 38.0F, 17.0F, false, lyricsActive, null, null,
                    composerImpl, dirty << 12 & 0x1c00000 | 0x30036036, 328);
            // LikeButton takes its change word first. liked's bits (7 to 9) are shifted down into
            // its first slot and onLike's bits (16 to 18) into its second slot. LikeButton
            // compares those arguments itself only when the bits it receives are zero.
            LikeButton(dirty >> 6 & 0xe | dirty >> 12 & 0x70, composerImpl, onLike, null, liked);
            // state's bits move from slot 2 down to QualityLabel's first slot and track's bits
            // move from slot 1 up to its second slot, matching the argument order there. Both bits
            // of the third slot are set for onQuality.
            QualityLabel(state, track, onQuality, null, composerImpl, dirty >> 3 & 0xe | dirty << 3 & 0x70 | 0x180);
            // Same test as for lyrics, on the onQueue slot (bits 22 to 24).
            boolean queueChanged = composerImpl.changedInstance(haptics) | (dirty & 0x1c00000) == 8388608;
            Object queueValue = composerImpl.rememberedValue();
            if (queueChanged || queueValue == empty) {
                queueValue = new ActionLambda(haptics, onQueue, (byte) 14);
                composerImpl.updateRememberedValue(queueValue);
            }
            Callback queueAction = (Callback) queueValue;
            // queueModifier's bits sit in the first slot of dirtyExtra; << 9 moves them to bits 10
            // to 12, the button's fourth slot, where queueModifier is passed as the modifier.
            Button.iconButton(IconType.Queue, "Up next", queueAction, queueModifier, 38.0F, 17.0F, false, false, null, null,
                    composerImpl, dirtyExtra << 9 & 0x1c00 | 0x30036036, 448);
            // Same test again, on the onMore slot at bits 28 to 30.
            boolean moreChanged = composerImpl.changedInstance(haptics) | (dirty & 0x70000000) == 536870912;
            Object moreValue = composerImpl.rememberedValue();
            if (moreChanged || moreValue == empty) {
                moreValue = new ActionLambda(haptics, onMore, (byte) 15);
                composerImpl.updateRememberedValue(moreValue);
            }
            Callback moreAction = (Callback) moreValue;
            // Unlike the lyrics and queue buttons, no parameter bits are forwarded here, so the
            // change word is a fixed constant.
            Button.iconButton(IconType.More, "More", moreAction, null, 38.0F, 17.0F, false, false, null, null, composerImpl,
                    805527606, 456);
            // Only one end(true) follows in this body, and it closes the column. The row opened
            // above is therefore closed by this call, which also adds the 8 dp spacing.
            Animation.endWithSpacer(composerImpl, true, base, 8.0F, composerImpl);
            // First listed artist, or null when the track has no artists.
            Artist artist = track.artists.isEmpty() ? null : (Artist) track.artists.get(0);
            Modifier2 titleModifier;
            // The title becomes clickable, wired to onAlbumClick, only when a first artist exists
            // and has a non-null id. Otherwise it keeps the plain base modifier.
            if ((artist != null ? artist.id : null) != null) {
                // Each branch opens and closes a replace group with its own key, even the empty
                // one. This way the remembered state inside the clickable modifier is never reused
                // by the other branch.
                composerImpl.startReplaceGroup(1672530513);
                // dirtyExtra >> 3 moves onAlbumClick's bits from the third slot into the second
                // slot, where the handler is passed. The 6 sets both bits of the first slot.
                titleModifier = Clickables.clickable(dirtyExtra >> 3 & 0x70 | 6, composerImpl, onAlbumClick, base);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1672531302);
                composerImpl.end(false);
                titleModifier = base;
            }
            // Wraps the main title text in a composable lambda with a fixed key, so TitleSlot can
            // invoke it inside its marquee box.
            ComposableLambdaImpl titleContent = GridComposable.composableLambda(1832499706,
                    new TextLambda(mainTitle, (byte) 9), composerImpl);
            // dirty >> 9 moves marquee's bits (13 to 15) into TitleSlot's second slot, where
            // marquee is passed; 0x180 sets both bits of the content slot.
            int slotFlags = dirty >> 9 & 0x70 | 0x180;
            // defaults 0 tells TitleSlot that a modifier was supplied.
            TitleSlot(titleModifier, marquee, titleContent, composerImpl, slotFlags, 0);
            // The suffix line appears only when splitTitle returned a second part. The empty else
            // group keeps the group structure aligned between the two cases.
            if (extraTitle != null) {
                composerImpl.startReplaceGroup(309072434);
                GridComposable.Spacer(composerImpl, Sizes.height(base, 2.0F));
                // The modifier is null with defaults bit 1 set, so TitleSlot replaces it with the
                // base modifier before use.
                TitleSlot(null, marquee, GridComposable.composableLambda(1308303125,
                        new TextLambda(extraTitle, (byte) 10), composerImpl), composerImpl, slotFlags, 1);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(309212740);
                composerImpl.end(false);
            }
            // 4 dp gap between the title lines and the artist line.
            GridComposable.Spacer(composerImpl, Sizes.height(base, 4.0F));
            // The artist line is clickable through onArtistClick and gets 2 dp of padding.
            // dirtyExtra & 0x70 keeps onArtistClick's bits in the second slot, which is where the
            // handler sits in the clickable call.
            TitleSlot(Clickables.clickable(dirtyExtra & 0x70 | 6, composerImpl, onArtistClick,
                    Padding.edges(base, 0.0F, 0.0F, 0.0F, 2.0F, 7)), marquee,
                    GridComposable.composableLambda(1104432625, new ArtistLineContent(track, (byte) 1), composerImpl),
                    composerImpl, slotFlags, 0);
            // Closes the outer column node.
            composerImpl.end(true);
        } else {
            // Nothing relevant changed, so skipToGroupEnd keeps the previously emitted content of
            // this group.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. Its block re-invokes the
        // method with the same arguments and the caller's original changed word.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TrackHeaderScope(track, state, liked, lyricsActive, marquee, onLike, onLyrics, onQueue,
                    onQuality, onMore, queueModifier, onArtistClick, onAlbumClick, modifier, changed);
        }
    }

    /**
     * Row of shuffle, previous, play or pause, next and repeat buttons, spread evenly across the
     * full width. The play button pulses larger while playing through an animated scale read by a
     * graphics layer. Shuffle and repeat labels and highlight come from the player state, and each
     * handler is cached in an ActionLambda keyed on the haptics helper and that handler.
     */
    public static final void PlaybackControls(CurrentTrackHolder state, boolean playing, Callback onPlayPause,
            Callback onPrevious, Callback onNext, Callback onShuffle, Callback onRepeat, Modifier2 modifier,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1916670798);
        // Slots in order: state, playing, onPlayPause, onPrevious, onNext, onShuffle, onRepeat,
        // modifier. Each uses the low value for unchanged and the doubled value for changed.
        int dirtyLow = changed | (composerImpl.changedInstance(state) ? 4 : 2)
                | (composerImpl.changedBoolean(playing) ? 32 : 16)
                | (composerImpl.changedInstance(onPlayPause) ? 256 : 128)
                | (composerImpl.changedInstance(onPrevious) ? 2048 : 1024)
                | (composerImpl.changedInstance(onNext) ? 16384 : 8192)
                | (composerImpl.changedInstance(onShuffle) ? 131072 : 65536);
        int dirty = dirtyLow | (composerImpl.changedInstance(onRepeat) ? 1048576 : 524288)
                | (composerImpl.changed(modifier) ? 8388608 : 4194304);
        // The mask covers bit 0 and the unchanged bit of all eight slots. Any argument flagged as
        // changed makes the masked value differ, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            // Target scale is 1.06 while playing and 1.0 otherwise, animated through the given
            // spring. The label names the animation.
            FloatState playScale = FloatAnimations.animateAsState(playing ? 1.06F : 1.0F,
                    Button.spring(0.5F, 400.0F, null, 4), "playBounce", composerImpl, 3120);
            // The caller's modifier is stretched to full width and carried by the row node.
            Modifier2 rowModifier = Sizes.fillMaxWidth(modifier, 1.0F);
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(Placeholders.spaceEvenly,
                    Alignments.CenterVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ImageUtils.setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, ImageUtils.setLocalMap, locals);
            Integer keyHashValue = keyHash;
            Updater.set(composerImpl, ImageUtils.setKeyHash, keyHashValue);
            Updater.reconcile(composerImpl);
            Updater.set(composerImpl, ImageUtils.setModifier, materialized);
            // shuffle picks the spoken label, and state.shuffle is read again below for the
            // highlight. Both reads come from the same state object in one composition.
            boolean shuffle = state.shuffle;
            RepeatMode repeatMode = state.repeatMode;
            String shuffleLabel = shuffle ? "Shuffle on" : "Shuffle off";
            // Rebuilt when haptics differs or the onShuffle slot (bits 16 to 18) reads as changed.
            boolean shuffleChanged = composerImpl.changedInstance(haptics) | (0x70000 & dirty) == 131072;
            Object shuffleValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (shuffleChanged || shuffleValue == empty) {
                shuffleValue = new ActionLambda(haptics, onShuffle, (byte) 17);
                composerImpl.updateRememberedValue(shuffleValue);
            }
            Callback shuffleAction = (Callback) shuffleValue;
            boolean shuffleActive = state.shuffle;
            // 46 dp outer buttons with 19 dp icons; the shuffle button is highlighted while
            // shuffle is on.
            Button.iconButton(IconType.Shuffle, shuffleLabel, shuffleAction, null, 46.0F, 19.0F, false, shuffleActive, null,
                    null, composerImpl, 805527558, 328);
            boolean previousChanged = composerImpl.changedInstance(haptics) | (dirty & 0x1c00) == 2048;
            Object previousValue = composerImpl.rememberedValue();
            if (previousChanged || previousValue == empty) {
                previousValue = new ActionLambda(haptics, onPrevious, (byte) 10);
                composerImpl.updateRememberedValue(previousValue);
            }
            Callback previousAction = (Callback) previousValue;
            // Previous and next use the middle size, 56 dp with a 22 dp icon.
            Button.iconButton(IconType.Previous, "Previous", previousAction, null, 56.0F, 22.0F, false, false, null, null,
                    composerImpl, 805527606, 456);
            // The icon and label follow playing directly; the button below is also marked selected
            // while playing.
            IconType playIcon = playing ? IconType.Pause : IconType.Play;
            String playLabel = playing ? "Pause" : "Play";
            // Rebuilt when the onPlayPause slot (bits 7 to 9) reads as changed or the haptics
            // instance differs.
            boolean playChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(haptics);
            Object playValue = composerImpl.rememberedValue();
            if (playChanged || playValue == empty) {
                playValue = new ActionLambda(haptics, onPlayPause, (byte) 11);
                composerImpl.updateRememberedValue(playValue);
            }
            Callback playAction = (Callback) playValue;
            // The layer lambda is keyed on the playScale state object, not on its current number,
            // so it is rebuilt only if a different state object comes back.
            boolean scaleChanged = composerImpl.changed(playScale);
            Object scaleValue = composerImpl.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = new PlayPulseLambda(playScale, (byte) 2);
                composerImpl.updateRememberedValue(scaleValue);
            }
            Function1 scaleLayer = (Function1) scaleValue;
            // Largest button, 72 dp with a 30 dp icon. dirty << 18 moves playing's bits (4 to 6)
            // to bits 22 to 24, the slot of the button's eighth argument, where playing is passed.
            Button.iconButton(playIcon, playLabel, playAction,
                    LayerHelpers.graphicsLayer(ModifierCompanion.INSTANCE, scaleLayer), 72.0F, 30.0F, false, playing,
                    null, null, composerImpl, dirty << 18 & 0x1c00000 | 0x30036000, 320);
            // Same rebuild rule on the onNext slot, bits 13 to 15.
            boolean nextChanged = composerImpl.changedInstance(haptics) | (dirty & 0xe000) == 16384;
            Object nextValue = composerImpl.rememberedValue();
            if (nextChanged || nextValue == empty) {
                nextValue = new ActionLambda(haptics, onNext, (byte) 12);
                composerImpl.updateRememberedValue(nextValue);
            }
            Callback nextAction = (Callback) nextValue;
            Button.iconButton(IconType.Next, "Next", nextAction, null, 56.0F, 22.0F, false, false, null, null, composerImpl,
                    805527606, 456);
            // Only RepeatMode.ONE gets the RepeatOne icon; OFF and ALL share the plain Repeat icon
            // and are told apart by the label and highlight.
            IconType repeatIcon = repeatMode == RepeatMode.ONE ? IconType.RepeatOne : IconType.Repeat;
            // Ordinal 0 gives "Repeat off", 1 "Repeat all" and 2 "Repeat one". Any other ordinal
            // goes to SwitchHelper.noWhenBranch and returns from the method.
            int ordinal = repeatMode.ordinal();
            String repeatLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        SwitchHelper.noWhenBranch();
                        return;
                    }
                    repeatLabel = "Repeat one";
                } else {
                    repeatLabel = "Repeat all";
                }
            } else {
                repeatLabel = "Repeat off";
            }
            // Same rebuild rule on the onRepeat slot, bits 19 to 21.
            boolean repeatChanged = composerImpl.changedInstance(haptics) | (dirty & 0x380000) == 1048576;
            Object repeatValue = composerImpl.rememberedValue();
            if (repeatChanged || repeatValue == empty) {
                repeatValue = new ActionLambda(haptics, onRepeat, (byte) 13);
                composerImpl.updateRememberedValue(repeatValue);
            }
            // The repeat button is highlighted for every mode except OFF.
            Button.iconButton(repeatIcon, repeatLabel, (Callback) repeatValue, null, 46.0F, 19.0F, false,
                    repeatMode != RepeatMode.OFF, null, null, composerImpl, 805527552, 328);
            // Closes the row node opened at the top of the body.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new PlaybackControlsScope(state, playing, onPlayPause, onPrevious, onNext, onShuffle, onRepeat,
                    modifier, changed);
        }
    }

    /**
     * Small pill showing the audio format: "LOADING" with a spinner while the player loads or
     * buffers, otherwise the cached format label with a waveform icon. An unknown format dims the
     * border and icon, and they pulse while loading when reduced motion is off. A remembered open
     * flag shows StatusLine above the pill while it is true and a track exists, and that flag is
     * handed to the click handler.
     */
    public static final void QualityLabel(CurrentTrackHolder state, Track track, Callback onClick, Modifier2 modifier,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(324753949);
        int dirtyLow;
        // Bits 1 and 2 of changed already describe state when the caller set them. Only when both
        // are zero does the method compare state itself; the same applies to track in the next
        // slot.
        if ((changed & 6) == 0) {
            dirtyLow = changed | (composerImpl.changedInstance(state) ? 4 : 2);
        } else {
            dirtyLow = changed;
        }
        // 0xc00 sets both bits of the fourth slot, so modifier is never compared here.
        int dirty = ((changed & 0x30) == 0 ? dirtyLow | (composerImpl.changedInstance(track) ? 32 : 16) : dirtyLow)
                | 0xc00;
        Modifier2 usedModifier;
        // The mask covers bit 0, the unchanged bits of state and track, and bit 10. Bit 10 is
        // always set by the 0xc00 above, so the decision rests on bit 0, state and track.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x413) != 1042)) {
            // The open flag is created once, as false, with no key, so it lasts as long as this
            // call site stays in the composition.
            Object sheetValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (sheetValue == empty) {
                sheetValue = Placeholders.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(sheetValue);
            }
            SettableValue sheetOpen = (SettableValue) sheetValue;
            // The sheet needs the track, so an open flag with a null track draws nothing. The
            // empty else group keeps the two branches apart in the slot table.
            if ((Boolean) sheetOpen.getValue() && track != null) {
                composerImpl.startReplaceGroup(-1816175041);
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    // Remembered once with the open flag inside. The same dismiss object is passed
                    // to StatusLine on every composition.
                    dismissValue = new ActionCallback(sheetOpen, (byte) 20);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                // state and track keep their slots (dirty & 0xe, dirty & 0x70), and 0x180 sets
                // both bits of the onDismiss slot.
                StatusLine(state, track, (Callback) dismissValue, composerImpl, dirty & 0x70 | (dirty & 0xe | 0x180));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1816077019);
                composerImpl.end(false);
            }
            PlayerState4 status = state.status;
            CarriedFormat format = state.format;
            boolean bitPerfect = state.bitPerfect;
            int loading;
            // LOADING and BUFFERING both count as loading; every other status shows the format
            // label.
            if (status != PlayerState4.LOADING && status != PlayerState4.BUFFERING) {
                loading = 0;
            } else {
                loading = 1;
            }
            // The label depends only on format and bitPerfect. bitPerfect wins with "Bit-Perfect";
            // otherwise formatAudioInfo's text is used, with a fixed default when it returns null.
            // Example: no format and bitPerfect false give "OPUS · 48 kHz".
            boolean labelChanged = composerImpl.changed(format) | composerImpl.changedBoolean(bitPerfect);
            Object labelValue = composerImpl.rememberedValue();
            if (labelChanged || labelValue == empty) {
                String formatted = formatAudioInfo(format);
                if (bitPerfect) {
                    formatted = "Bit-Perfect";
                } else if (formatted == null) {
                    formatted = "OPUS \u00b7 48 kHz";
                }
                labelValue = formatted;
                composerImpl.updateRememberedValue(labelValue);
            }
            String label = (String) labelValue;
            // While loading, the shown text is replaced, but the cached label is kept for when
            // loading ends.
            String shownLabel = loading != 0 ? "LOADING" : label;
            int known;
            // known is 1 when a format is present or the output is bit-perfect. It selects the
            // brighter background, the plain border colour and the steady icon.
            if (format == null && !bitPerfect) {
                known = 0;
            } else {
                known = 1;
            }
            if (!bitPerfect && (format == null || !format.lossless) && format != null) {
                Integer sampleRate = format.sampleRate;
                if (sampleRate != null) {
                    sampleRate.intValue();
                }
            }
            // dimmed is the primary colour at 0.85 alpha, used for the unknown-format border and
            // the icon tint.
            long primary = Palette.primary;
            float pulse = 0.85F;
            long dimmed = ColorValue.withAlpha(0.85F, primary);
            // Reduced motion turns the loading pulse off; pulse then stays at its 0.85 default.
            boolean reduceMotion = (Boolean) composerImpl.consume(MotionLocals.LocalReduceMotion);
            // While loading with motion allowed, pulse runs between 0.45 and 0.95 on a 900 linear
            // tween repeated in Reverse mode. The value is read here, so this composable
            // recomposes as it animates.
            if (loading != 0 && !reduceMotion) {
                composerImpl.startReplaceGroup(-1815385409);
                InfiniteTransition transition = Transitions.rememberInfinite("badgePulse", composerImpl);
                TweenSpec tween = Button.tween(900, 0, Easings.linear, 2);
                pulse = ((Number) Transitions.animateFloat(transition, 0.45F, 0.95F,
                        Button.repeatable(4, 0L, AnimRepeatMode.Reverse, tween), "pulseAlpha", composerImpl, 29112).state
                        .getValue()).floatValue();
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-752106376);
                composerImpl.end(false);
            }
            // The controller comes from the composition local and is passed to the click handler
            // together with the track.
            PlayerController controller = (PlayerController) composerImpl.consume(PlayerLocals.LocalController);
            // The pill animates its size when the text changes, has 96 passed as its width bound,
            // and is clipped to a 20 dp rounded shape.
            Modifier2 sized = Drawing.clip(Sizes.widthIn(ContentSize.animateContentSize(Button.spring(0.8F, 400.0F, null,
                    4)), 96.0F, 0.0F, 2), Shapes.rounded(20.0F));
            // Rebuilt when the track or the controller instance changes. The open flag is always
            // the same remembered object, so it needs no check.
            boolean clickChanged = composerImpl.changedInstance(track) | composerImpl.changed(controller);
            Object clickValue = composerImpl.rememberedValue();
            if (clickChanged || clickValue == empty) {
                clickValue = new QualityClick(track, controller, sheetOpen, (byte) 20);
                composerImpl.updateRememberedValue(clickValue);
            }
            // The cached click handler is attached on top of the sized and clipped modifier.
            Modifier2 clickable = Clickable.clickableWithOptions(sized, false, null, null, (Callback) clickValue, 15);
            long white = ColorValue.White;
            // White fill at 0.08 alpha for a known format and 0.05 otherwise.
            Modifier2 background = DrawModifiers.background(clickable,
                    ColorValue.withAlpha(known != 0 ? 0.08F : 0.05F, white), BasicShapes.rectangle);
            // The border gradient runs from a start colour to white at 0.08 alpha. A known format
            // starts from white at 0.25; an unknown one starts from dimmed at 0.35 × pulse.
            // Example: pulse at 0.45 gives 0.1575, and at the 0.85 default it gives 0.2975.
            long borderBase = known != 0 ? white : dimmed;
            float borderAlpha = known != 0 ? 0.25F : 0.35F * pulse;
            ColorValue[] borderColors = new ColorValue[2];
            long borderStart = ColorValue.withAlpha(borderAlpha, borderBase);
            borderColors[0] = new ColorValue(borderStart);
            long borderEnd = ColorValue.withAlpha(0.08F, white);
            borderColors[1] = new ColorValue(borderEnd);
            // The two-colour list becomes a gradient brush for the 0.75-wide border below.
            LinearGradientBrush brush = Brushes.gradient(CollectionUtils.listOf(borderColors), 0.0F, 0.0F, 14);
            RoundedShape shape = Shapes.rounded(20.0F);
            // The border uses the same 20 dp rounded shape as the clip, and the text gets 10 and
            // 3.5 dp of symmetric padding inside it.
            Modifier2 padded = Padding.symmetric(background.then(new BorderModifier(0.75F, brush, shape)), 10.0F, 3.5F);
            // Box node that centres the icon-and-text row inside the pill; it carries the whole
            // modifier chain built above.
            MeasurePolicy boxPolicy = BoxDefaults.boxMeasurePolicy(Alignments.Center, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 boxModifier = ModifierMaterializer.materialize(composerImpl, padded);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
            Key2 setLocalMap = ImageUtils.setLocalMap;
            Updater.set(composerImpl, setLocalMap, boxLocals);
            Integer boxHash = boxKeyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            Updater.set(composerImpl, setKeyHash, boxHash);
            Updater.reconcile(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            Updater.set(composerImpl, setModifier, boxModifier);
            Alignment3 centerVertically = Alignments.CenterVertically;
            // The inner row spaces its children 5 dp apart and centres them vertically. It uses
            // the plain base modifier, so the pill's padding and border belong to the box.
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(
                    new SpacedArrangement(5.0F, new SwitchHelper((byte) 7)), centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = ModifierMaterializer.materialize(composerImpl, base);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, setLocalMap, rowLocals);
            Updater.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, rowModifier);
            // Spinner while loading; otherwise a waveform icon. An unknown format gets dimmed with
            // pulse as its alpha, and pulse is always 0.85 in this branch because the animation
            // only runs while loading.
            if (loading != 0) {
                composerImpl.startReplaceGroup(-1241824997);
                Drawing.spinner(null, 3, 10.0F, 0L, null, composerImpl, 432, 25);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1241767213);
                long iconColor = known != 0 ? dimmed : ColorValue.withAlpha(pulse, dimmed);
                IconView.icon(IconType.Waveform, null, 11.0F, iconColor, 0.0F, composerImpl, 390, 18);
                composerImpl.end(false);
            }
            // The text transition function is created once, with no key.
            Object transitionValue = composerImpl.rememberedValue();
            if (transitionValue == empty) {
                transitionValue = new TaggedFunction2((byte) 20);
                composerImpl.updateRememberedValue(transitionValue);
            }
            // The animated text switches whenever shownLabel changes, for example from "LOADING"
            // to the cached label. Its content lambda receives state.
            Animation2.animatedText(shownLabel, null, (Function1) transitionValue, null, "QualityTextAnim", null,
                    GridComposable.composableLambda(2024470705, new QualityContent(state, (byte) 3), composerImpl),
                    composerImpl, 1597824);
            // The first end closes the row and the second closes the box.
            composerImpl.end(true);
            composerImpl.end(true);
            // On the executed path the restart block records the base modifier. On the skipped
            // path it keeps the caller's modifier.
            usedModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new QualityLabelScope(state, track, onClick, usedModifier, changed);
        }
    }

    /**
     * Single-line title area. An outer full-width box centres an inner box whose modifier comes
     * from MarqueeModifiers.fadingMarquee with the marquee flag and an 18 dp value, and the
     * supplied content lambda is drawn inside that inner box. Bit 1 of defaults marks the modifier
     * as defaulted, and it is then replaced by the base modifier.
     */
    public static final void TitleSlot(Modifier2 modifier, boolean marquee, ComposableLambdaImpl content, Composer composer,
            int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1185765564);
        // For a defaulted modifier both bits of its slot are set without any comparison; the value
        // is only swapped for the base modifier inside the executing branch.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 usedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            usedModifier = modifier;
        } else if ((changed & 6) == 0) {
            usedModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            usedModifier = modifier;
            dirty = changed;
        }
        // marquee and content are compared only when their slots arrive empty from the caller.
        // TrackHeader and TrackDetails always fill the content slot with 0x180.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(marquee) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // The mask covers bit 0 and the unchanged bits of the three slots; any changed argument
        // makes the body run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Swapped only on the executed path. The restart block still receives the caller's
            // value, which keeps the defaults bit meaningful on the next run.
            if (modifierDefault != 0) {
                usedModifier = base;
            }
            // The outer box always spans the full width, so the text centres across the parent.
            Modifier2 outerModifier = Sizes.fillMaxWidth(usedModifier, 1.0F);
            MeasurePolicy outerPolicy = BoxDefaults.boxMeasurePolicy(Alignments.Center, false);
            int outerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot outerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 outerMaterialized = ModifierMaterializer.materialize(composerImpl, outerModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, outerPolicy);
            Key2 setLocalMap = ImageUtils.setLocalMap;
            Updater.set(composerImpl, setLocalMap, outerLocals);
            Integer outerHash = outerKeyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            Updater.set(composerImpl, setKeyHash, outerHash);
            Updater.reconcile(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            Updater.set(composerImpl, setModifier, outerMaterialized);
            // dirty & 0x70 passes marquee's change bits on in the second slot, where marquee is
            // the second argument of fadingMarquee.
            Modifier2 marqueeModifier = MarqueeModifiers.fadingMarquee(base, marquee, 18.0F, composerImpl,
                    dirty & 0x70 | 0x6db6d86, 0);
            // The inner box aligns its content top-start, inside the area the marquee modifier
            // defines.
            MeasurePolicy innerPolicy = BoxDefaults.boxMeasurePolicy(Alignments.TopStart, false);
            int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot innerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 innerMaterialized = ModifierMaterializer.materialize(composerImpl, marqueeModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, innerPolicy);
            Updater.set(composerImpl, setLocalMap, innerLocals);
            Updater.setKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, innerMaterialized);
            // The content slot's bits (7 to 9) are shifted down to bits 1 to 3 as the lambda's own
            // change word.
            content.invoke(composerImpl, Integer.valueOf(dirty >> 6 & 0xe));
            // The two ends close the inner box and then the outer box, in reverse order of
            // opening.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TitleSlotScope(usedModifier, marquee, content, changed, defaults);
        }
    }

    /**
     * Draws behind an empty Spacer, using a ProgressLambda that captures layout, progress,
     * fraction, speed and a seek state created once per call site. The lambda is rebuilt when any
     * of those inputs is flagged or compared as changed, so the drawing follows each new fraction.
     */
    public static final void ProgressBar(PillLayout layout, NavigateAction speed, PxRect progress, float fraction,
            Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-648310443);
        int dirty = changed | (composerImpl.changed(layout) ? 4 : 2) | (composerImpl.changedInstance(speed) ? 32 : 16)
                | (composerImpl.changed(progress) ? 256 : 128) | (composerImpl.changedFloat(fraction) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The seek state is created once, with no key, and outlives changes of every
            // parameter.
            Object seekValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (seekValue == empty) {
                seekValue = SeekStates.create();
                composerImpl.updateRememberedValue(seekValue);
            }
            SeekState seekState = (SeekState) seekValue;
            // Each term checks one slot for its changed value: layout (bits 1 to 3), progress
            // (bits 7 to 9) and fraction (bits 10 to 12). speed is rebuilt on its changed bit, or
            // on an instance comparison when that bit is not set.
            boolean drawChanged = (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | composerImpl.changedInstance(seekState)
                    | ((dirty & 0x70) == 32 || composerImpl.changedInstance(speed));
            Object drawValue = composerImpl.rememberedValue();
            if (drawChanged || drawValue == empty) {
                ProgressLambda draw = new ProgressLambda(layout, progress, fraction, seekState, speed, (byte) 0);
                composerImpl.updateRememberedValue(draw);
                drawValue = draw;
            }
            // The Spacer has no content of its own; everything visible comes from the drawBehind
            // lambda on the caller's modifier.
            GridComposable.Spacer(composerImpl, DrawModifiers.drawBehind(modifier, (Function1) drawValue));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ArtworkLayerScope(layout, speed, progress, fraction, modifier, changed);
        }
    }

    /**
     * Heart toggle with a short burst drawn behind it. The change word comes first and liked last
     * in the parameter list, matching the flags TrackHeader builds. An effect keyed on liked
     * receives the burst animatable and a state holding the earlier liked value. The burst canvas
     * shows only while the animation is strictly between 0 and 1.
     */
    public static final void LikeButton(int changed, Composer composer, Callback onLike, Modifier2 modifier,
            boolean liked) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(250670494);
        int dirtyLow;
        // liked is compared only when bits 1 and 2 arrive empty; TrackHeader normally supplies
        // them, so the comparison usually comes from there.
        if ((changed & 6) == 0) {
            dirtyLow = changed | (composerImpl.changedBoolean(liked) ? 4 : 2);
        } else {
            dirtyLow = changed;
        }
        int dirty = ((changed & 0x30) == 0 ? dirtyLow | (composerImpl.changedInstance(onLike) ? 32 : 16) : dirtyLow)
                | 0x180;
        Modifier2 usedModifier;
        // Runs when bit 0 is set or either compared slot reads as changed.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            Object burstValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (burstValue == empty) {
                // The burst value starts at 0 and is created once per call site.
                burstValue = LayerHelpers.animatable(0.0F, 0.01F);
                composerImpl.updateRememberedValue(burstValue);
            }
            Animatable2 burst = (Animatable2) burstValue;
            Object previousValue = composerImpl.rememberedValue();
            if (previousValue == empty) {
                // Seeded with the liked value of the first composition only; later values reach it
                // only through the effect that receives it.
                previousValue = Placeholders.mutableStateOf(liked);
                composerImpl.updateRememberedValue(previousValue);
            }
            SettableValue previousLiked = (SettableValue) previousValue;
            Boolean likedKey = liked;
            // Rebuilt when liked's slot reads as changed (value 4 in bits 1 to 3) or the burst
            // instance differs.
            boolean effectChanged = (dirty & 0xe) == 4 | composerImpl.changedInstance(burst);
            Object effectValue = composerImpl.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new LikeLambda(liked, burst, previousLiked, null);
                composerImpl.updateRememberedValue(effectValue);
            }
            // Keyed on the boxed liked value, so the effect is launched again each time liked
            // flips.
            GridComposable.effect(composerImpl, (Function2) effectValue, likedKey);
            MeasurePolicy boxPolicy = BoxDefaults.boxMeasurePolicy(Alignments.Center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentCompositionLocalMap();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, base);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ImageUtils.setMeasurePolicy, boxPolicy);
            Updater.set(composerImpl, ImageUtils.setLocalMap, locals);
            Integer keyHashValue = keyHash;
            Updater.set(composerImpl, ImageUtils.setKeyHash, keyHashValue);
            Updater.reconcile(composerImpl);
            Updater.set(composerImpl, ImageUtils.setModifier, materialized);
            // Nothing is drawn at rest (0) or after the burst completes (1). Example: at 0.4, a 46
            // dp canvas is drawn with a ScaleLambda holding 0.4.
            if (((Number) burst.value()).floatValue() > 0.0F && ((Number) burst.value()).floatValue() < 1.0F) {
                composerImpl.startReplaceGroup(-728279017);
                float burstProgress = ((Number) burst.value()).floatValue();
                Modifier2 canvasModifier = Sizes.square(base, 46.0F);
                // Keyed on the float itself, so a new draw lambda is cached for every new progress
                // value during the burst.
                boolean progressChanged = composerImpl.changedFloat(burstProgress);
                Object drawValue = composerImpl.rememberedValue();
                if (progressChanged || drawValue == empty) {
                    drawValue = new ScaleLambda(burstProgress, (byte) 8);
                    composerImpl.updateRememberedValue(drawValue);
                }
                // The burst canvas is emitted before the icon button in the same centred box.
                Drawing.Canvas(canvasModifier, (Function1) drawValue, composerImpl, 6);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-727553462);
                composerImpl.end(false);
            }
            // The filled heart and the "Liked" label follow liked directly.
            IconType icon = liked ? IconType.HeartFilled : IconType.Heart;
            String label = liked ? "Liked" : "Like";
            boolean clickChanged = composerImpl.changedInstance(haptics) | (dirty & 0x70) == 32;
            Object clickValue = composerImpl.rememberedValue();
            if (clickChanged || clickValue == empty) {
                clickValue = new ActionLambda(haptics, onLike, (byte) 16);
                composerImpl.updateRememberedValue(clickValue);
            }
            // dirty << 21 moves liked's bits (1 to 3) to bits 22 to 24, the slot of the button's
            // eighth argument, where liked is passed.
            Button.iconButton(icon, label, (Callback) clickValue, null, 38.0F, 17.0F, false, liked, null, null,
                    composerImpl, dirty << 21 & 0x1c00000 | 0x30036000, 328);
            composerImpl.end(true);
            // Records the base modifier for the restart block on the executed path; the skipped
            // path keeps the caller's.
            usedModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LikeButtonScope((byte) 0, changed, onLike, usedModifier, liked);
        }
    }

    /**
     * Seek bar with elapsed and remaining time labels that move forward between position updates.
     * Remembered holders keep the last synced position and its clock time, a pending seek target
     * and time (−1 meaning none), the first duration, a drag fraction (−1 meaning not dragging)
     * and a tick time. One effect keyed on position and duration and another keyed on playing and
     * advancing update these holders. A derived state turns them into the elapsed and remaining
     * pair shown here. The pointer handler on the 44 dp touch area changes the drag fraction and
     * seek holders.
     */
    public static final void ProgressTimes(FloatState position, long duration, boolean playing, Function1 onSeek,
            Function1 onDragState, boolean advancing, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1495763658);
        // Slots: position, duration, playing, onSeek, onDragState (not compared), advancing,
        // modifier. Each compared argument adds its unchanged or changed value.
        int dirty = changed | (composerImpl.changed(position) ? 4 : 2) | (composerImpl.changedLong(duration) ? 32 : 16)
                | (composerImpl.changedBoolean(playing) ? 256 : 128) | (composerImpl.changedInstance(onSeek) ? 2048 : 1024)
                | (composerImpl.changedBoolean(advancing) ? 131072 : 65536)
                | (composerImpl.changed(modifier) ? 1048576 : 524288);
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            // The current position is read once per composition, as a long, from the caller's
            // state.
            long positionValue = ((Number) position.getValue()).longValue();
            Object basePositionValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            // basePosition starts at the first composition's position; later positions reach it
            // only through the effects that receive it.
            if (basePositionValue == empty) {
                basePositionValue = new UpdatePlaybackState(positionValue);
                composerImpl.updateRememberedValue(basePositionValue);
            }
            UpdatePlaybackState basePosition = (UpdatePlaybackState) basePositionValue;
            Object baseTimeValue = composerImpl.rememberedValue();
            // baseTime starts at System.nanoTime() of the first composition, so elapsed time is
            // measured from then until an effect moves it.
            if (baseTimeValue == empty) {
                long nanoTime = System.nanoTime();
                baseTimeValue = new UpdatePlaybackState(nanoTime);
                composerImpl.updateRememberedValue(baseTimeValue);
            }
            UpdatePlaybackState baseTime = (UpdatePlaybackState) baseTimeValue;
            Object seekPositionValue = composerImpl.rememberedValue();
            // −1 stands for "no pending seek"; currentPositionMs treats any value of 0 or more as
            // a target.
            if (seekPositionValue == empty) {
                seekPositionValue = new UpdatePlaybackState(-1L);
                composerImpl.updateRememberedValue(seekPositionValue);
            }
            UpdatePlaybackState seekPosition = (UpdatePlaybackState) seekPositionValue;
            Object seekTimeValue = composerImpl.rememberedValue();
            if (seekTimeValue == empty) {
                // Seek time starts at 0 and is compared against System.nanoTime() only once a seek
                // target is set.
                seekTimeValue = new UpdatePlaybackState(0L);
                composerImpl.updateRememberedValue(seekTimeValue);
            }
            UpdatePlaybackState seekTime = (UpdatePlaybackState) seekTimeValue;
            Object lastDurationValue = composerImpl.rememberedValue();
            if (lastDurationValue == empty) {
                // Holds the duration of the first composition; the ticker receives it together
                // with the current duration.
                lastDurationValue = new UpdatePlaybackState(duration);
                composerImpl.updateRememberedValue(lastDurationValue);
            }
            UpdatePlaybackState lastDuration = (UpdatePlaybackState) lastDurationValue;
            Object dragValue = composerImpl.rememberedValue();
            // −1 marks "not dragging", because currentPositionMs uses the drag fraction only when
            // it is 0 or more.
            AnimatedFloat dragFraction = (AnimatedFloat) (dragValue == empty
                    ? Animation.mutableFloatState(-1.0F, composerImpl) : dragValue);
            Object tickValue = composerImpl.rememberedValue();
            if (tickValue == empty) {
                long nanoTime = System.nanoTime();
                // tickTime starts at the current clock and is shared by the ticker, the playing
                // effect, the derived position and the labels.
                tickValue = new UpdatePlaybackState(nanoTime);
                composerImpl.updateRememberedValue(tickValue);
            }
            UpdatePlaybackState tickTime = (UpdatePlaybackState) tickValue;
            Long positionKey = positionValue;
            Long durationKey = duration;
            int durationFlags = dirty & 0x70;
            // The ticker is rebuilt when duration, the position value, playing or advancing
            // changed.
            boolean tickerChanged = durationFlags == 32 | composerImpl.changedLong(positionValue);
            int playingFlags = dirty & 0x380;
            int advancingFlags = dirty & 0x70000;
            boolean tickerDeps = tickerChanged | playingFlags == 256 | advancingFlags == 131072;
            Object tickerValue = composerImpl.rememberedValue();
            if (tickerDeps || tickerValue == empty) {
                // The ticker receives the new duration and position together with every holder, so
                // it can re-sync the base values from inside the effect.
                ProgressTicker ticker = new ProgressTicker(duration, positionValue, lastDuration, seekPosition, seekTime,
                        basePosition, baseTime, playing, advancing, tickTime, dragFraction, null);
                composerImpl.updateRememberedValue(ticker);
                tickerValue = ticker;
            }
            // The effect is keyed on the boxed position and duration, so a new position value
            // launches it again.
            GridComposable.effectWithKeys(positionKey, durationKey, (Function2) tickerValue, composerImpl);
            Boolean playingKey = playing;
            Boolean advancingKey = advancing;
            // The playing effect is rebuilt and relaunched when playing or advancing changes.
            int playingChanged = (playingFlags == 256 ? 1 : 0) | (advancingFlags == 131072 ? 1 : 0);
            Object playingValue = composerImpl.rememberedValue();
            if (playingChanged != 0 || playingValue == empty) {
                playingValue = new PlayingLambda(playing, advancing, tickTime, null);
                composerImpl.updateRememberedValue(playingValue);
            }
            GridComposable.effectWithKeys(playingKey, advancingKey, (Function2) playingValue, composerImpl);
            // The derived state is rebuilt when duration, playing or advancing changes. In
            // between, it reads the holders, which can change without recomposing this code.
            int positionsChanged = (durationFlags == 32 ? 1 : 0) | (playingFlags == 256 ? 1 : 0)
                    | (advancingFlags == 131072 ? 1 : 0);
            Object positionsValue = composerImpl.rememberedValue();
            if (positionsChanged != 0 || positionsValue == empty) {
                positionsValue = DerivedState.derivedStateOf(new PositionCalculator(duration, playing, advancing, tickTime,
                        dragFraction, seekPosition, seekTime, baseTime, basePosition));
                composerImpl.updateRememberedValue(positionsValue);
            }
            // first is the elapsed value and second is the remaining value; both are multiplied by
            // 1000 before formatting below.
            AccountTarget positions = (AccountTarget) ((FloatState) positionsValue).getValue();
            long elapsed = ((Number) positions.first).longValue();
            long remaining = ((Number) positions.second).longValue();
            // The caller's modifier fills the width on the outer column, which stacks the touch
            // area above the label row.
            Modifier2 columnModifier = Sizes.fillMaxWidth(modifier, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(Placeholders.top, Alignments.Start,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = ImageUtils.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnHash = columnKeyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            Updater.set(composerImpl, setKeyHash, columnHash);
            Updater.reconcile(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The touch area is 44 dp tall and full width, whatever the drawn bar's own height.
            Modifier2 trackModifier = Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 44.0F);
            Long pointerKey = duration;
            // The handler is rebuilt when haptics, duration or onSeek change. pointerInput gets
            // duration as its key.
            boolean pointerChanged = composerImpl.changedInstance(haptics) | durationFlags == 32
                    | (dirty & 0x1c00) == 2048;
            Object pointerValue = composerImpl.rememberedValue();
            if (pointerChanged || pointerValue == empty) {
                // The handler gets onDragState and onSeek together with the drag and seek holders,
                // so a drag can set the shown position before the seek is sent.
                pointerValue = new PointerLambda(onDragState, haptics, duration, onSeek, dragFraction, seekPosition,
                        seekTime, basePosition, baseTime);
                composerImpl.updateRememberedValue(pointerValue);
            }
            // The centred box hosts the time-labels content, which receives the same holders plus
            // the derived elapsed value.
            BoxLayout.box(PointerInputs.pointerInput(trackModifier, pointerKey, (PointerInputEventHandler) pointerValue),
                    Alignments.Center, GridComposable.composableLambda(-1939936534,
                            new TimeLabelsContent(duration, playing, advancing, dragFraction, tickTime, seekPosition,
                                    seekTime, baseTime, basePosition, elapsed), composerImpl), composerImpl, 3120, 4);
            Modifier2 rowModifier = Padding.horizontal(Sizes.fillMaxWidth(base, 1.0F), 4.0F, 0.0F, 2);
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(Placeholders.spaceBetween,
                    Alignments.CenterVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, setLocalMap, rowLocals);
            Updater.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, rowMaterialized);
            // elapsed * 1000 is what TimeFormat.format receives. Example: 75 becomes 75000.
            String elapsedText = TimeFormat.format(elapsed * 1000L);
            TextStyle3 caption = TextStyles.caption;
            // "tnum" asks the font for tabular digits, so each digit has the same width and the
            // label keeps its width as the numbers change.
            TextStyle3 elapsedStyle = TextStyle3.merge(caption, 0L, TextUnits.spDecimal(11.5), null, null, null, "tnum", 0L,
                    null, 0, 0L, 0, 16777149);
            long primary = Palette.primary;
            long elapsedColor = ColorValue.withAlpha(0.7F, primary);
            Text.Text(elapsedText, elapsedStyle, Sizes.widthIn(base, 48.0F, 0.0F, 2), elapsedColor, new TextAlignment(5),
                    0, composerImpl, 384, 96);
            // The remaining time is prefixed with a minus sign; both labels use 0.7-alpha primary,
            // 11.5 sp text and a 48 dp width bound.
            String remainingText = "-".concat(TimeFormat.format(remaining * 1000L));
            TextStyle3 remainingStyle = TextStyle3.merge(caption, 0L, TextUnits.spDecimal(11.5), null, null, null, "tnum",
                    0L, null, 0, 0L, 0, 16777149);
            long remainingColor = ColorValue.withAlpha(0.7F, primary);
            Text.Text(remainingText, remainingStyle, Sizes.widthIn(base, 48.0F, 0.0F, 2), remainingColor,
                    new TextAlignment(6), 0, composerImpl, 384, 96);
            // Closes the label row and then the outer column.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressBarScope(position, duration, playing, onSeek, onDragState, advancing, modifier,
                    changed);
        }
    }

    /**
     * Position shown on the seek bar: the drag fraction while dragging, otherwise the pending seek target or the last
     * synced position, advanced by the elapsed time while playback runs, clamped to the duration.
     */
    public static final long currentPositionMs(long duration, boolean playing, boolean advancing,
            AnimatedFloat dragFraction, UpdatePlaybackState seekPosition, UpdatePlaybackState seekTime,
            UpdatePlaybackState baseTime, UpdatePlaybackState basePosition, long nowNanos) {
        // The upper bound is at least 1, so the clamp range stays valid for a zero or negative
        // duration. Example: duration 0 gives a range of 0 to 1.
        long max = Math.max(1L, duration);
        // A drag overrides everything. Example: fraction 0.25 of a 200000 ms duration gives 50000,
        // clamped to the range.
        if (dragFraction.getFloat() >= 0.0F) {
            return GridComposable.coerceIn((long) (dragFraction.getFloat() * duration), 0L, max);
        }
        // A pending seek is any value of 0 or more; −1 means there is none.
        long pending = seekPosition.getLong();
        long elapsedMs = 0L;
        if (pending >= 0L) {
            // Time since the seek is added only while both playing and advancing are true;
            // otherwise the seek target is shown as it is.
            if (playing && advancing) {
                long sinceSeek = nowNanos - seekTime.getLong();
                // A negative difference (now before seekTime) leaves elapsedMs at 0 instead of
                // moving the position backwards.
                if (sinceSeek >= 0L) {
                    elapsedMs = sinceSeek;
                }
                // Nanoseconds to milliseconds. Example: a seek to 30000 ms followed 2.5 s later by
                // 2500000000 ns adds 2500, giving 32500.
                elapsedMs /= 1000000L;
            }
            // The pending target plus the time since the seek, clamped to the 0 to max range.
            return GridComposable.coerceIn(seekPosition.getLong() + elapsedMs, 0L, max);
        }
        // With no pending seek and active playback, the position runs from the last synced base.
        if (playing && advancing) {
            long sinceSync = nowNanos - baseTime.getLong();
            // A negative difference falls back to elapsedMs, which is still 0 on this path.
            // Example: base 10000 ms with 1.2 s since the sync gives 11200.
            long sinceSyncMs = (sinceSync >= 0L ? sinceSync : elapsedMs) / 1000000L;
            return GridComposable.coerceIn(basePosition.getLong() + sinceSyncMs, 0L, max);
        }
        // Paused or not advancing: the synced position is returned unchanged, only clamped.
        return GridComposable.coerceIn(basePosition.getLong(), 0L, max);
    }

    /**
     * Full player screen. It reads the player state and returns early with nothing drawn when
     * there is no current track. Otherwise it finds the hosting Activity, collects settings,
     * download, timer and like flows, and remembers lists seeded with the current track, an
     * overlay controller and message state. It then launches effects keyed on the track, the
     * message, the video flag and the expanded flag. Everything is handed to a PlayerScreenBody
     * lambda in a full-size box, and the restart block is tagged 0 on the early return and 1
     * otherwise.
     */
    public static final void PlayerScreen(SwipeAnimationState panelState, Callback onCollapse, Function2 onNavigate,
            PillLayout layout, Composer composer, int changed) {
        // Calling getClass on a null reference throws NullPointerException, so a null panelState
        // or onCollapse fails here, before any group opens.
        panelState.getClass();
        onCollapse.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1224618372);
        int dirty = changed | (composerImpl.changed(panelState) ? 4 : 2)
                | (composerImpl.changedInstance(onCollapse) ? 32 : 16)
                | (composerImpl.changedInstance(onNavigate) ? 256 : 128) | (composerImpl.changed(layout) ? 2048 : 1024);
        RecomposeScope scope;
        PlayerScreenScope restart;
        // The mask covers bit 0 and the unchanged bits of the four slots: panelState, onCollapse,
        // onNavigate and layout.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppContainer server = (AppContainer) composerImpl.consume(AppContainer.LocalServer);
            PlayerController controller = (PlayerController) composerImpl.consume(PlayerLocals.LocalController);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            PlayerController player = server.playerController;
            PrefsStore settings = server.mediaStore;
            // playerState is a state view of the player's state flow; reading it below makes this
            // composable depend on it.
            SettableValue playerState = Padding.collectAsState(player.state, composerImpl);
            // No current track: the restart group is closed at once and a restart block tagged 0
            // is stored, so nothing else in this body is composed.
            Track track = ((CurrentTrackHolder) playerState.getValue()).current();
            if (track == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new PlayerScreenScope(panelState, onCollapse, onNavigate, layout, changed, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            String trackId = track.trackId;
            Context context = (Context) composerImpl.consume(AndroidLocals.LocalContext);
            boolean contextChanged = composerImpl.changed(context);
            Object activityValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            // The activity is searched for again only when the context instance changes; otherwise
            // the cached result is reused, null included.
            if (contextChanged || activityValue == empty) {
                // Walk the wrapper chain up to the hosting activity.
                while (true) {
                    // Wrappers that are not an Activity are unwrapped through getBaseContext. A
                    // plain Context that is not a ContextWrapper ends the search with null.
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof Activity)) {
                            // getClass on the base context throws NullPointerException if a
                            // wrapper has no base, instead of looping on null.
                            context = ((ContextWrapper) context).getBaseContext();
                            context.getClass();
                            continue;
                        }
                        activityValue = (Activity) context;
                    } else {
                        activityValue = null;
                    }
                    composerImpl.updateRememberedValue(activityValue);
                    break;
                }
            }
            // May be null when no Activity was found; LaunchLambda and PlaybackCallback receive it
            // that way.
            Activity activity = (Activity) activityValue;
            Object[] saveableInputs = new Object[0];
            Object saveableFactory = composerImpl.rememberedValue();
            if (saveableFactory == empty) {
                saveableFactory = new SwitchSupplier((byte) 18);
                composerImpl.updateRememberedValue(saveableFactory);
            }
            // The flag comes from rememberSaveable with an empty input array and a factory created
            // once. savedFlag is part of the launch and dispose rebuild checks below.
            SettableValue savedFlag = (SettableValue) Animation2.rememberSaveable(saveableInputs, (Callback) saveableFactory,
                    composerImpl);
            Object expandedValue = composerImpl.rememberedValue();
            if (expandedValue == empty) {
                // The expanded flag is a derived state over panelState, created once; reading it
                // later makes this composable follow panel changes.
                expandedValue = DerivedState.derivedStateOf(new RowLambda(panelState, (byte) 4));
                composerImpl.updateRememberedValue(expandedValue);
            }
            FloatState expanded = (FloatState) expandedValue;
            SettableValue progress = Padding.collectAsState(player.position, composerImpl);
            boolean progressChanged = composerImpl.changed(progress);
            Object mappedValue = composerImpl.rememberedValue();
            if (progressChanged || mappedValue == empty) {
                // Wraps the collected position state with a mapping that reads panelState; rebuilt
                // only when the collected state object changes.
                mappedValue = new MappedState(progress, new RowLambda(panelState, (byte) 5));
                composerImpl.updateRememberedValue(mappedValue);
            }
            MappedState mappedProgress = (MappedState) mappedValue;
            FloatState themeIndex = Padding.collectAsState(settings.artworkCycleFlow, composerImpl);
            PlaybackMode.Companion.getClass();
            // The artwork cycle setting picks an entry of PlaybackMode.Companion.values by index.
            List iconTypes = PlaybackMode.Companion.values;
            int indexValue = ((Number) themeIndex.getValue()).intValue();
            int count = iconTypes.size();
            // Floor modulo, so negative setting values also land inside the list. A nonzero
            // remainder whose sign differs from count gets count added. Example: index −1 with 4
            // values gives −1 + 4 = 3, while index 6 gives 2. An empty list would throw
            // ArithmeticException from the % operator.
            int remainder = indexValue % count;
            PlaybackMode iconType = (PlaybackMode) iconTypes.get(remainder + (((-remainder | remainder) & (remainder ^ count)) >> 31
                    & count));
            // Three panel states are remembered independently; the values 15 and 12 are passed as
            // given.
            SwipeAnimationState firstPanel = Button.rememberPanelState(null, null, composerImpl, 15);
            SwipeAnimationState secondPanel = Button.rememberPanelState(null, null, composerImpl, 15);
            SettableValue overlayFlag = Padding.collectAsState(GlobalFlows.overlayFlag, composerImpl);
            SwipeAnimationState videoPanel = Button.rememberPanelState(null, null, composerImpl, 12);
            SettableValue artworkStyle = Padding.collectAsState(settings.coverWordsFlow, composerImpl);
            Object artworkListValue = composerImpl.rememberedValue();
            if (artworkListValue == empty) {
                // Seeded once with the current track; later compositions keep the same list, which
                // LaunchLambda receives together with the track.
                artworkListValue = Placeholders.mutableStateListOf(new HistoryRecord[]{new HistoryRecord(track)});
                composerImpl.updateRememberedValue(artworkListValue);
            }
            HistoryList artworkList = (HistoryList) artworkListValue;
            Object infoListValue = composerImpl.rememberedValue();
            if (infoListValue == empty) {
                // A second list seeded with the first track, handed to LaunchLambda alongside the
                // artwork list.
                infoListValue = Placeholders.mutableStateListOf(new PlayerState3[]{new PlayerState3(track)});
                composerImpl.updateRememberedValue(infoListValue);
            }
            HistoryList infoList = (HistoryList) infoListValue;
            Object overlayValue = composerImpl.rememberedValue();
            if (overlayValue == empty) {
                overlayValue = new OverlayController();
                composerImpl.updateRememberedValue(overlayValue);
            }
            OverlayController overlay = (OverlayController) overlayValue;
            Object messageValue = composerImpl.rememberedValue();
            if (messageValue == empty) {
                // The message starts as null and is read below as the key of the SeekSync effect.
                messageValue = Placeholders.mutableStateOf(null);
                composerImpl.updateRememberedValue(messageValue);
            }
            SettableValue message = (SettableValue) messageValue;
            Object firstFlagValue = composerImpl.rememberedValue();
            if (firstFlagValue == empty) {
                firstFlagValue = Placeholders.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(firstFlagValue);
            }
            SettableValue firstFlag = (SettableValue) firstFlagValue;
            SettableValue downloads = Padding.collectAsState(server.downloadManager.downloadStates, composerImpl);
            Object secondFlagValue = composerImpl.rememberedValue();
            if (secondFlagValue == empty) {
                secondFlagValue = Placeholders.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(secondFlagValue);
            }
            SettableValue secondFlag = (SettableValue) secondFlagValue;
            String messageText = (String) message.getValue();
            Object messageEffect = composerImpl.rememberedValue();
            if (messageEffect == empty) {
                messageEffect = new SeekSync(message, null, (byte) 3);
                composerImpl.updateRememberedValue(messageEffect);
            }
            // The effect is relaunched each time the message text changes, null included.
            GridComposable.effect(composerImpl, (Function2) messageEffect, messageText);
            Key3 trackKey = new Key3(trackId);
            Boolean overlayActive = (Boolean) overlay.active.getValue();
            overlayActive.getClass();
            // The launch lambda is rebuilt when the track instance, the saved flag or the activity
            // changes.
            boolean launchChanged = composerImpl.changedInstance(track) | composerImpl.changed(savedFlag)
                    | composerImpl.changedInstance(activity);
            Object launchValue = composerImpl.rememberedValue();
            if (launchChanged || launchValue == empty) {
                launchValue = new LaunchLambda(overlay, track, activity, artworkList, infoList, savedFlag, null);
                composerImpl.updateRememberedValue(launchValue);
            }
            // Launched again when the track id or the overlay's active flag changes. getClass on
            // that flag throws if its state holds null.
            GridComposable.effectWithKeys(trackKey, overlayActive, (Function2) launchValue, composerImpl);
            boolean disposeChanged = composerImpl.changed(savedFlag) | composerImpl.changedInstance(activity);
            Object disposeValue = composerImpl.rememberedValue();
            if (disposeChanged || disposeValue == empty) {
                disposeValue = new PlaybackCallback(activity, savedFlag, (byte) 11);
                composerImpl.updateRememberedValue(disposeValue);
            }
            Function1 disposeEffect = (Function1) disposeValue;
            // Keyed only on the constant UnitValue.INSTANCE rather than on the activity or the
            // saved flag. The remembered PlaybackCallback holding both is rebuilt when either one
            // changes.
            GridComposable.disposableEffect(UnitValue.INSTANCE, disposeEffect, composerImpl);
            FloatState timerRemaining = Padding.collectAsState(SleepTimer.remaining, composerImpl);
            FloatState timerActive = Padding.collectAsState(SleepTimer.active, composerImpl);
            Long remainingValue = (Long) timerRemaining.getValue();
            Boolean activeValue = (Boolean) timerActive.getValue();
            activeValue.getClass();
            Boolean expandedKey = ((Boolean) expanded.getValue()).booleanValue();
            boolean timerChanged = composerImpl.changed(timerActive) | composerImpl.changed(timerRemaining);
            Object timerValue = composerImpl.rememberedValue();
            if (timerChanged || timerValue == empty) {
                timerValue = new TimerEffect(timerActive, timerRemaining, expanded, null, (byte) 14);
                composerImpl.updateRememberedValue(timerValue);
            }
            // The timer state is produced from the remaining time, the active flag and the
            // expanded flag as keys, with a TimerEffect rebuilt when the two timer state objects
            // change.
            SettableValue timerState = ProduceState.produce(null, remainingValue, activeValue, expandedKey,
                    (Function2) timerValue, composerImpl, 6);
            Padding.collectAsState(server.lyricsMode, composerImpl);
            SettableValue lyricsSize = Padding.collectAsState(settings.lyricsStyleFlow, composerImpl);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = GridComposable.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // Whether the current track is liked, starting as false until the first database
            // emission arrives.
            SettableValue likedState = Padding.collectWithInitial(server.trackDao.observeIsLiked(trackId), Boolean.FALSE,
                    composerImpl, 48);
            boolean video = PlayerScreenKt.isVideoMedia(track);
            // Lyrics are requested only while the panel is expanded and the track is not a video.
            LyricsLoader lyrics = rememberLyrics(track, (Boolean) expanded.getValue() && !video, composerImpl);
            Boolean videoKey = video;
            boolean videoChanged = composerImpl.changedBoolean(video) | composerImpl.changed(videoPanel);
            Object videoValue = composerImpl.rememberedValue();
            if (videoChanged || videoValue == empty) {
                videoValue = new VideoPanelEffect(video, videoPanel, null);
                composerImpl.updateRememberedValue(videoValue);
            }
            // The video effect is relaunched when the video flag flips; it holds the video panel
            // state.
            GridComposable.effect(composerImpl, (Function2) videoValue, videoKey);
            Boolean expandedValueKey = (Boolean) expanded.getValue();
            expandedValueKey.getClass();
            boolean panelsChanged = composerImpl.changed(videoPanel) | composerImpl.changed(firstPanel)
                    | composerImpl.changed(secondPanel);
            Object panelsValue = composerImpl.rememberedValue();
            if (panelsChanged || panelsValue == empty) {
                panelsValue = new ArrayBlock(videoPanel, firstPanel, secondPanel, expanded, null, (byte) 2);
                composerImpl.updateRememberedValue(panelsValue);
            }
            // Relaunched whenever the expanded flag changes; the lambda holds all three panel
            // states plus the expanded state.
            GridComposable.effect(composerImpl, (Function2) panelsValue, expandedValueKey);
            WeakHashMap insetViews = InsetsHolder.viewMap;
            PaddingValues insets = Drawing.asPaddingValues(WindowInsetsHolder.current(composerImpl).systemBars,
                    composerImpl);
            SettableValue playerExpanded = Padding.collectAsState(PlayerFlows.expanded, composerImpl);
            // The single layout is chosen when the player style setting equals exactly 1.
            boolean singleLayout = ((Number) Padding.collectAsState(settings.playerStyleFlow, composerImpl).getValue())
                    .intValue() == 1;
            // Every value computed above is captured by the body lambda; this box adds only the
            // full-size modifier.
            BoxLayout.box(Sizes.FillMaxSize, null,
                    GridComposable.composableLambda(-1159529362,
                            new PlayerScreenBody(insets, videoPanel, firstPanel, secondPanel, onNavigate, layout,
                                    panelState, track, singleLayout, iconType, artworkList, infoList, server, playerState,
                                    lyrics, controller, haptics, overlay, coroutineScope, likedState, expanded, savedFlag,
                                    downloads, firstFlag, timerState, overlayFlag, lyricsSize, message, secondFlag,
                                    onCollapse, artworkStyle, mappedProgress, playerExpanded, video), composerImpl),
                    composerImpl, 3078, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The executed path ends here with a restart block tagged 1, holding the same four
        // arguments and the changed word.
        restart = new PlayerScreenScope(panelState, onCollapse, onNavigate, layout, changed, (byte) 1);
        scope.block = restart;
    }

    /**
     * Draws artwork and progress behind an empty Spacer. Two images are remembered for the artwork
     * at sizes 1080 and 160, and the draw lambda captures both with the layout, progress, fraction
     * and a seek state created once. The lambda is rebuilt when layout, progress or fraction
     * change, when the seek state changes, or when either remembered image instance changes.
     */
    public static final void ArtworkProgress(Track track, PillLayout layout, PxRect progress, float fraction,
            Modifier2 modifier, Composer composer, int changed) {
        ArtworkSource artwork = track.artwork;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-66681106);
        int dirty = changed | (composerImpl.changedInstance(track) ? 4 : 2) | (composerImpl.changed(layout) ? 32 : 16)
                | (composerImpl.changed(progress) ? 256 : 128) | (composerImpl.changedFloat(fraction) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Each image is remembered under its requested size and the URL the artwork returns
            // for that size.
            ImageState largeImage = Drawing.rememberImage(1080, composerImpl, artwork.urlForSize(1080));
            ImageState smallImage = Drawing.rememberImage(160, composerImpl, artwork.urlForSize(160));
            Object seekValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (seekValue == empty) {
                seekValue = SeekStates.create();
                composerImpl.updateRememberedValue(seekValue);
            }
            SeekState seekState = (SeekState) seekValue;
            // The track slot is not tested directly here; a new track reaches the lambda through
            // new image instances from its new URLs.
            boolean drawChanged = (dirty & 0x70) == 32 | composerImpl.changedInstance(smallImage)
                    | composerImpl.changedInstance(largeImage) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | composerImpl.changedInstance(seekState);
            Object drawValue = composerImpl.rememberedValue();
            if (drawChanged || drawValue == empty) {
                ArtworkLambda draw = new ArtworkLambda(layout, smallImage, largeImage, progress, fraction, seekState);
                composerImpl.updateRememberedValue(draw);
                drawValue = draw;
            }
            // As in ProgressBar, the Spacer only hosts the drawBehind lambda on the caller's
            // modifier.
            GridComposable.Spacer(composerImpl, DrawModifiers.drawBehind(modifier, (Function1) drawValue));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ArtworkLayerScope(track, layout, progress, fraction, modifier, changed);
        }
    }

    /**
     * Artwork card that tilts, pages between tracks and takes taps and swipes. Tilt targets tiltX
     * and tiltY are eased by springs, and a sensor effect feeds them only when tilt is enabled and
     * reduced motion is off. A track effect keyed on the track id updates the remembered pages
     * list and current index. A graphics layer draws the card from the swipe offset and the two
     * animated tilt values. Tap and drag handlers are attached only when swiping is enabled.
     */
    public static final void ArtworkTilt(Track track, boolean active, Callback onClick, int index, PlaybackMode iconType,
            boolean swipeEnabled, List suggestions, Function1 onSwipe, Function1 onSwipeEnd, Modifier2 modifier,
            boolean tiltEnabled, Callback onLongPress, Callback onArtworkChanged, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-57184136);
        // Slots: track, active, onClick, index, iconType, swipeEnabled, suggestions (not
        // compared), onSwipe, onSwipeEnd, modifier.
        int dirty = changed | (composerImpl.changedInstance(track) ? 4 : 2)
                | (composerImpl.changedBoolean(active) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 256 : 128)
                | (composerImpl.changedInt(index) ? 2048 : 1024) | (composerImpl.changed(iconType) ? 16384 : 8192)
                | (composerImpl.changedBoolean(swipeEnabled) ? 131072 : 65536)
                | (composerImpl.changedInstance(onSwipe) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onSwipeEnd) ? 67108864 : 33554432)
                | (composerImpl.changed(modifier) ? 536870912 : 268435456);
        // Second word: tiltEnabled in slot 1, both bits of slot 2 set for onLongPress without
        // comparison, and onArtworkChanged in slot 3.
        int dirtyExtra = (composerImpl.changedBoolean(tiltEnabled) ? 4 : 2) | 0x30
                | (composerImpl.changedInstance(onArtworkChanged) ? 256 : 128);
        // The body runs when bit 0 is set or any compared slot in either word reads as changed.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12412493) != 306259090 || (dirtyExtra & 0x93) != 146)) {
            Boolean reduceMotionValue = (Boolean) composerImpl.consume(MotionLocals.LocalReduceMotion);
            boolean reduceMotion = reduceMotionValue;
            Context context = (Context) composerImpl.consume(AndroidLocals.LocalContext);
            Object pagesValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (pagesValue == empty) {
                // The pages list is seeded once with the first track as its only page; later
                // changes go through the track effect.
                pagesValue = Placeholders.mutableStateListOf(new Track4[]{new Track4(track, false, false)});
                composerImpl.updateRememberedValue(pagesValue);
            }
            HistoryList pages = (HistoryList) pagesValue;
            Object indexValue = composerImpl.rememberedValue();
            if (indexValue == empty) {
                // Seeded with the first index only; later index values reach it through the track
                // effect, which receives both.
                indexValue = new IntStateHolder(index);
                composerImpl.updateRememberedValue(indexValue);
            }
            MutableIntState currentIndex = (MutableIntState) indexValue;
            Object offsetValue = composerImpl.rememberedValue();
            if (offsetValue == empty) {
                // The swipe offset starts at 0; the drag handler and the layer lambda share this
                // one instance.
                offsetValue = LayerHelpers.animatable(0.0F, 0.01F);
                composerImpl.updateRememberedValue(offsetValue);
            }
            Animatable2 swipeOffset = (Animatable2) offsetValue;
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = GridComposable.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object tiltValue = composerImpl.rememberedValue();
            if (tiltValue == empty) {
                tiltValue = new Tilt();
                composerImpl.updateRememberedValue(tiltValue);
            }
            Tilt tilt = (Tilt) tiltValue;
            Object tiltXValue = composerImpl.rememberedValue();
            // Raw tilt targets start at 0; the animated values below ease toward whatever the
            // sensor writes into them.
            AnimatedFloat tiltX = (AnimatedFloat) (tiltXValue == empty
                    ? Animation.mutableFloatState(0.0F, composerImpl) : tiltXValue);
            Object tiltYValue = composerImpl.rememberedValue();
            AnimatedFloat tiltY = (AnimatedFloat) (tiltYValue == empty
                    ? Animation.mutableFloatState(0.0F, composerImpl) : tiltYValue);
            // The springs read the current targets each composition, so a new target restarts the
            // easing from the present value.
            FloatState animatedTiltX = FloatAnimations.animateAsState(tiltX.getFloat(),
                    Button.spring(0.0F, 200.0F, null, 5), "tiltX", composerImpl, 3120);
            FloatState animatedTiltY = FloatAnimations.animateAsState(tiltY.getFloat(),
                    Button.spring(0.0F, 200.0F, null, 5), "tiltY", composerImpl, 3120);
            Boolean tiltKey = tiltEnabled;
            // Rebuilt when reduced motion flips, when tiltEnabled's slot reads as changed, or when
            // the tilt object differs.
            boolean tiltChanged = composerImpl.changedBoolean(reduceMotion) | (dirtyExtra & 0xe) == 4
                    | composerImpl.changedInstance(tilt);
            Object tiltEffect = composerImpl.rememberedValue();
            if (tiltChanged || tiltEffect == empty) {
                tiltEffect = new TiltBlock(reduceMotion, tiltEnabled, tilt, tiltX, tiltY, null);
                composerImpl.updateRememberedValue(tiltEffect);
            }
            // Launched again whenever reduced motion or tiltEnabled changes.
            GridComposable.effectWithKeys(reduceMotionValue, tiltKey, (Function2) tiltEffect, composerImpl);
            // The sensor effect is composed only when motion is allowed and tilt is enabled. Its
            // disposable effect is keyed on the same two flags.
            if (!reduceMotion && tiltEnabled) {
                composerImpl.startReplaceGroup(1530966443);
                Boolean enabledKey = tiltEnabled;
                boolean sensorChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(tilt);
                Object sensorValue = composerImpl.rememberedValue();
                if (sensorChanged || sensorValue == empty) {
                    sensorValue = new DispatchLambda2(context, tilt, tiltX, tiltY, (byte) 13);
                    composerImpl.updateRememberedValue(sensorValue);
                }
                // The sensor lambda is rebuilt when the context or the tilt object changes and
                // writes into tiltX and tiltY.
                GridComposable.disposableEffectWithKeys(reduceMotionValue, enabledKey, (Function1) sensorValue,
                        composerImpl);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1532134058);
                composerImpl.end(false);
            }
            String trackId = track.trackId;
            Key3 trackKey = new Key3(trackId);
            // Rebuilt when onArtworkChanged or index reads as changed, or when the track, reduced
            // motion, context or coroutine scope differs.
            boolean trackChanged = (dirtyExtra & 0x380) == 256
                    | (composerImpl.changedInstance(track) | (dirty & 0x1c00) == 2048
                            | composerImpl.changedBoolean(reduceMotion))
                    | composerImpl.changedInstance(context) | composerImpl.changedInstance(coroutineScope);
            Object trackEffect = composerImpl.rememberedValue();
            if (trackChanged || trackEffect == empty) {
                TrackTiltLambda effect = new TrackTiltLambda(pages, track, index, reduceMotion, onArtworkChanged, context,
                        coroutineScope, currentIndex, onLongPress, null);
                composerImpl.updateRememberedValue(effect);
                trackEffect = effect;
            }
            // Keyed on the track id, so a new track object with the same id does not relaunch it.
            GridComposable.effect(composerImpl, (Function2) trackEffect, trackKey);
            // The layer lambda is rebuilt when the swipe offset, either animated tilt state, or
            // onClick (bits 7 to 9 reading as changed) changes.
            boolean layerChanged = composerImpl.changedInstance(swipeOffset) | composerImpl.changed(animatedTiltY)
                    | composerImpl.changed(animatedTiltX);
            int clickFlags = dirty & 0x380;
            boolean layerDeps = layerChanged | clickFlags == 256;
            Object layerValue = composerImpl.rememberedValue();
            if (layerDeps || layerValue == empty) {
                layerValue = new TiltModifierLambda(swipeOffset, onClick, onLongPress, animatedTiltY, animatedTiltX,
                        (byte) 9);
                composerImpl.updateRememberedValue(layerValue);
            }
            // The layer is applied to the caller's modifier first, then clipped to a 22 dp rounded
            // shape.
            Modifier2 clipped = Drawing.clip(LayerHelpers.graphicsLayer(modifier, (Function1) layerValue),
                    Shapes.rounded(22.0F));
            Modifier2 gestures = ModifierCompanion.INSTANCE;
            // With swiping off, the gestures stay the plain base modifier and the empty replace
            // group keeps the branch keys apart.
            if (!swipeEnabled) {
                composerImpl.startReplaceGroup(880790720);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(880808027);
                // The tap handler is rebuilt when onClick or onSwipeEnd (bits 25 to 27) reads as
                // changed.
                int tapChanged = (clickFlags == 256 ? 1 : 0) | ((0xe000000 & dirty) == 67108864 ? 1 : 0);
                Object tapValue = composerImpl.rememberedValue();
                if (tapChanged != 0 || tapValue == empty) {
                    tapValue = new TiltDragLambda(onClick, onSwipeEnd, (byte) 1);
                    composerImpl.updateRememberedValue(tapValue);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) tapValue;
                UnitValue unitKey = UnitValue.INSTANCE;
                // Both pointer handlers use the constant UnitValue.INSTANCE as their key; the drag
                // handler is chained after the tap handler.
                Modifier2 tapModifier = PointerInputs.pointerInput(gestures, unitKey, handler);
                // The drag handler is rebuilt when onSwipe (bits 22 to 24) or onClick reads as
                // changed, or the swipe offset or coroutine scope differs.
                boolean dragChanged = (0x1c00000 & dirty) == 8388608
                        | (clickFlags == 256 | composerImpl.changedInstance(swipeOffset))
                        | composerImpl.changedInstance(coroutineScope);
                Object dragValue = composerImpl.rememberedValue();
                if (dragChanged || dragValue == empty) {
                    dragValue = new DragHandler(onClick, swipeOffset, onSwipe, coroutineScope);
                    composerImpl.updateRememberedValue(dragValue);
                }
                gestures = PointerInputs.pointerInput(tapModifier, unitKey, (PointerInputEventHandler) dragValue);
                composerImpl.end(false);
            }
            // The card box gets the layered, clipped modifier followed by the gestures. Its
            // content shows the pages with the active flag and the playback mode.
            BoxLayout.box(clipped.then(gestures), null, GridComposable.composableLambda(-2143378482,
                    new TiltContent(pages, active, iconType), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ArtworkTiltScope(track, active, onClick, index, iconType, swipeEnabled, suggestions, onSwipe,
                    onSwipeEnd, modifier, tiltEnabled, onLongPress, onArtworkChanged, changed);
        }
    }

    /**
     * One queue row: a track row in a weighted box, then a trailing part. The trailing part is a
     * "Mixing In" chip while mixing, a remove button and drag handle for entries that are not
     * current, or nothing for the current entry. Bits 0x80 to 0x800 of defaults mark onDragStart,
     * interactive, onDragEnd, onDrag and onDragCancel as defaulted, and remembered placeholder
     * objects replace them. Reorder gestures go on the row and the handle only when the row is
     * both draggable and interactive.
     */
    public static final void QueueBar(Track track, boolean current, boolean mixing, boolean draggable, Callback onClick,
            Callback onRemove, Modifier2 modifier, Callback onDragStart, boolean interactive, Callback onDragEnd,
            Function1 onDrag, Callback onDragCancel, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(365323185);
        // track is always compared, even if the caller supplied its bits.
        int dirtyLow = (composerImpl.changedInstance(track) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirtyLow |= composerImpl.changedBoolean(current) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyLow |= composerImpl.changedBoolean(mixing) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyLow |= composerImpl.changedBoolean(draggable) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyLow |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        // onRemove is compared only when its slot arrives empty; modifier is always compared.
        int dirtyMid = ((0x30000 & changed) == 0 ? dirtyLow | (composerImpl.changedInstance(onRemove) ? 131072 : 65536)
                : dirtyLow) | (composerImpl.changed(modifier) ? 1048576 : 524288);
        // A defaulted onDragStart gets both bits of its slot, so it is never compared.
        int dragStartDefault = defaults & 0x80;
        int dirtyHigh;
        if (dragStartDefault != 0) {
            dirtyHigh = dirtyMid | 0xc00000;
        } else {
            dirtyHigh = dirtyMid | (composerImpl.changedInstance(onDragStart) ? 8388608 : 4194304);
        }
        // A defaulted interactive gets both bits of its slot (bits 25 and 26); otherwise it is
        // compared unless the caller supplied its bits.
        int interactiveDefault = defaults & 0x100;
        if (interactiveDefault != 0) {
            dirtyHigh |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyHigh |= composerImpl.changedBoolean(interactive) ? 67108864 : 33554432;
        }
        // A defaulted onDragEnd gets both bits of its slot (bits 28 and 29).
        int dragEndDefault = defaults & 0x200;
        int dirty;
        if (dragEndDefault != 0) {
            dirty = dirtyHigh | 0x30000000;
        } else {
            dirty = dirtyHigh | (composerImpl.changedInstance(onDragEnd) ? 536870912 : 268435456);
        }
        // onDrag and onDragCancel go in a second word. A defaulted argument gets both bits of its
        // slot; otherwise it is compared.
        int dragDefault = defaults & 0x400;
        int dirtyExtraLow;
        if (dragDefault != 0) {
            dirtyExtraLow = 6;
        } else if (composerImpl.changedInstance(onDrag)) {
            dirtyExtraLow = 4;
        } else {
            dirtyExtraLow = 2;
        }
        // 0x30 fills onDragCancel's slot when it is defaulted.
        int cancelDefault = defaults & 0x800;
        int dirtyExtra = cancelDefault != 0 ? dirtyExtraLow | 0x30
                : dirtyExtraLow | (composerImpl.changedInstance(onDragCancel) ? 32 : 16);
        Callback usedDragStart;
        Callback usedDragEnd;
        Function1 usedDrag;
        Callback usedDragCancel;
        // Runs when bit 0 is set or any slot in either word lacks its unchanged bit.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x13) != 18)) {
            ContentMarker empty = ComposerConstants.EMPTY;
            // Each defaulted callback is replaced by an object created once per call site, so the
            // replacement keeps its identity across recompositions.
            if (dragStartDefault != 0) {
                Object defaultValue = composerImpl.rememberedValue();
                if (defaultValue == empty) {
                    defaultValue = new SwitchSupplier((byte) 13);
                    composerImpl.updateRememberedValue(defaultValue);
                }
                usedDragStart = (Callback) defaultValue;
            } else {
                usedDragStart = onDragStart;
            }
            // A defaulted interactive flag becomes true.
            if (interactiveDefault != 0) {
                interactive = true;
            }
            if (dragEndDefault != 0) {
                Object defaultValue = composerImpl.rememberedValue();
                if (defaultValue == empty) {
                    defaultValue = new SwitchSupplier((byte) 14);
                    composerImpl.updateRememberedValue(defaultValue);
                }
                usedDragEnd = (Callback) defaultValue;
            } else {
                usedDragEnd = onDragEnd;
            }
            if (dragDefault != 0) {
                Object defaultValue = composerImpl.rememberedValue();
                if (defaultValue == empty) {
                    defaultValue = new TaggedFunction2((byte) 18);
                    composerImpl.updateRememberedValue(defaultValue);
                }
                usedDrag = (Function1) defaultValue;
            } else {
                usedDrag = onDrag;
            }
            if (cancelDefault != 0) {
                Object defaultValue = composerImpl.rememberedValue();
                if (defaultValue == empty) {
                    defaultValue = new SwitchSupplier((byte) 15);
                    composerImpl.updateRememberedValue(defaultValue);
                }
                usedDragCancel = (Callback) defaultValue;
            } else {
                usedDragCancel = onDragCancel;
            }
            // The end, drag and cancel callbacks are wrapped in state holders. The gesture objects
            // below take the holders, so they are rebuilt only when a holder instance changes.
            SettableValue dragEndState = Placeholders.rememberUpdatedState(usedDragEnd, composerImpl);
            SettableValue dragState = Placeholders.rememberUpdatedState(usedDrag, composerImpl);
            SettableValue dragCancelState = Placeholders.rememberUpdatedState(usedDragCancel, composerImpl);
            int reorderable;
            // Reordering needs both draggable and interactive. Example: the floating copy in
            // QueueList passes draggable true and interactive false, so it gets no reorder
            // gestures.
            if (draggable && interactive) {
                reorderable = 1;
            } else {
                reorderable = 0;
            }
            Modifier2 rowBase = Sizes.fillMaxWidth(modifier, 1.0F);
            int dragStartFlags = dirty & 0x1c00000;
            // Rebuilt when onDragStart (bits 22 to 24) reads exactly as changed or mixing (bits 7
            // to 9) does. A defaulted onDragStart carries both bits, never equals that value and
            // keeps its cached layer.
            int layerChanged = (dragStartFlags == 8388608 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object layerValue = composerImpl.rememberedValue();
            if (layerChanged != 0 || layerValue == empty) {
                layerValue = new LambdaArgs(usedDragStart, mixing);
                composerImpl.updateRememberedValue(layerValue);
            }
            Modifier2 layered = LayerHelpers.graphicsLayer(rowBase, (Function1) layerValue);
            // The content and role lambdas depend only on onDragStart, tested the same way.
            int contentChanged = dragStartFlags == 8388608 ? 1 : 0;
            Object contentValue = composerImpl.rememberedValue();
            if (contentChanged != 0 || contentValue == empty) {
                contentValue = new ActionLambda2(usedDragStart, (byte) 9);
                composerImpl.updateRememberedValue(contentValue);
            }
            Modifier2 drawn = DrawModifiers.drawWithContent(layered, (Function1) contentValue);
            Role buttonRole = Roles.button;
            int roleChanged = dragStartFlags == 8388608 ? 1 : 0;
            Object roleValue = composerImpl.rememberedValue();
            if (roleChanged != 0 || roleValue == empty) {
                roleValue = new FocusLambda(usedDragStart, (byte) 11);
                composerImpl.updateRememberedValue(roleValue);
            }
            // The row is given the button role and a FocusLambda holding onDragStart.
            Modifier2 withRole = Button.clickableRole(drawn, buttonRole, (Callback) roleValue);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UnitValue unitKey = UnitValue.INSTANCE;
            Modifier2 rowGesture;
            // No reorder gesture is added on the row unless reordering is allowed; the empty group
            // keeps the keys apart.
            if (reorderable == 0) {
                composerImpl.startReplaceGroup(-1111682407);
                composerImpl.end(false);
                rowGesture = base;
            } else {
                composerImpl.startReplaceGroup(-1111681295);
                boolean gestureChanged = composerImpl.changed(dragEndState) | composerImpl.changed(dragCancelState)
                        | composerImpl.changed(dragState);
                Object gestureValue = composerImpl.rememberedValue();
                if (gestureChanged || gestureValue == empty) {
                    gestureValue = new ReorderGesture(dragEndState, dragCancelState, dragState, (byte) 0);
                    composerImpl.updateRememberedValue(gestureValue);
                }
                rowGesture = PointerInputs.pointerInput(base, unitKey, (PointerInputEventHandler) gestureValue);
                composerImpl.end(false);
            }
            // Role and draw modifiers come first, then the optional row gesture.
            Modifier2 rowModifier = withRole.then(rowGesture);
            Alignment3 centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(Placeholders.start, centerVertically, composerImpl,
                    48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Key2 setLocalMap = ImageUtils.setLocalMap;
            Updater.set(composerImpl, setLocalMap, rowLocals);
            Integer rowHash = rowKeyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            Updater.set(composerImpl, setKeyHash, rowHash);
            Updater.reconcile(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            Updater.set(composerImpl, setModifier, rowMaterialized);
            // The track row's box takes the remaining width through a weight of 1 with fill, plus
            // 6 dp of padding.
            Modifier2 weighted = Padding.edges(new WeightModifier(1.0F, true), 6.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy boxPolicy = BoxDefaults.boxMeasurePolicy(Alignments.TopStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize(composerImpl, weighted);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
            Updater.set(composerImpl, setLocalMap, boxLocals);
            Updater.setKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, boxMaterialized);
            Callback rowClick;
            // Interactive rows pass onClick through; other rows get a remembered SwitchSupplier in
            // its place.
            if (interactive) {
                composerImpl.startReplaceGroup(-1512187667);
                composerImpl.end(false);
                rowClick = onClick;
            } else {
                composerImpl.startReplaceGroup(366835353);
                Object noopValue = composerImpl.rememberedValue();
                if (noopValue == empty) {
                    noopValue = new SwitchSupplier((byte) 16);
                    composerImpl.updateRememberedValue(noopValue);
                }
                rowClick = (Callback) noopValue;
                composerImpl.end(false);
            }
            // The track row receives the current flag; the flag word forwards bits from the track
            // and current slots.
            Clickables.TrackRow(track, rowClick, null, current, null, null, null, Sheets.rowDefaults, composerImpl,
                    dirty & 0xe | 0x6000000 | dirty << 9 & 0xe000, 1772);
            composerImpl.end(true);
            // Mixing takes precedence: a mixing entry shows the chip even when it is also current.
            if (mixing) {
                composerImpl.startReplaceGroup(-1848156724);
                Button.chip("Mixing In", Padding.edges(base, 0.0F, 0.0F, 12.0F, 0.0F, 11), 0L, composerImpl, 54, 4);
                composerImpl.end(false);
            } else if (!current) {
                composerImpl.startReplaceGroup(-1847931881);
                Callback removeClick;
                if (interactive) {
                    composerImpl.startReplaceGroup(910221685);
                    composerImpl.end(false);
                    removeClick = onRemove;
                } else {
                    composerImpl.startReplaceGroup(-1847884141);
                    Object noopValue = composerImpl.rememberedValue();
                    if (noopValue == empty) {
                        noopValue = new SwitchSupplier((byte) 17);
                        composerImpl.updateRememberedValue(noopValue);
                    }
                    removeClick = (Callback) noopValue;
                    composerImpl.end(false);
                }
                // Non-interactive rows again get a remembered SwitchSupplier instead of onRemove.
                SmallButtons.iconButton(IconType.Close, "Remove From Queue", removeClick, null, false, 14.0F, null,
                        composerImpl, 196662, 88);
                // The handle is a 44 dp square whose semantics come from a RemoveLambda rebuilt
                // when the track instance changes.
                Modifier2 handleSize = Sizes.square(base, 44.0F);
                boolean trackChanged = composerImpl.changedInstance(track);
                Object semanticsValue = composerImpl.rememberedValue();
                if (trackChanged || semanticsValue == empty) {
                    semanticsValue = new RemoveLambda(track, (byte) 1);
                    composerImpl.updateRememberedValue(semanticsValue);
                }
                Modifier2 handleSemantics = SemanticsHelper.semantics(handleSize, (Function1) semanticsValue);
                Modifier2 handleGesture;
                // The handle gets its own ReorderGesture instance, separate from the row's, and
                // only when reordering is allowed.
                if (reorderable == 0) {
                    composerImpl.startReplaceGroup(910229781);
                    composerImpl.end(false);
                    handleGesture = base;
                } else {
                    composerImpl.startReplaceGroup(910230951);
                    boolean gestureChanged = composerImpl.changed(dragEndState) | composerImpl.changed(dragCancelState)
                            | composerImpl.changed(dragState);
                    Object gestureValue = composerImpl.rememberedValue();
                    if (gestureChanged || gestureValue == empty) {
                        gestureValue = new ReorderGesture(dragEndState, dragCancelState, dragState, (byte) 1);
                        composerImpl.updateRememberedValue(gestureValue);
                    }
                    handleGesture = PointerInputs.pointerInput(base, unitKey, (PointerInputEventHandler) gestureValue);
                    composerImpl.end(false);
                }
                Modifier2 handleModifier = handleSemantics.then(handleGesture);
                MeasurePolicy handlePolicy = BoxDefaults.boxMeasurePolicy(Alignments.Center, false);
                int handleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot handleLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 handleMaterialized = ModifierMaterializer.materialize(composerImpl, handleModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, handlePolicy);
                Updater.set(composerImpl, setLocalMap, handleLocals);
                Updater.setKeyHash(handleKeyHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, handleMaterialized);
                // An 18 by 12 grip drawn by a lambda holding onDragStart; rebuilt under the same
                // onDragStart test as above.
                Modifier2 gripSize = Sizes.size(base, 18.0F, 12.0F);
                int gripChanged = dragStartFlags == 8388608 ? 1 : 0;
                Object gripValue = composerImpl.rememberedValue();
                if (gripChanged != 0 || gripValue == empty) {
                    gripValue = new ActionLambda2(usedDragStart, (byte) 8);
                    composerImpl.updateRememberedValue(gripValue);
                }
                Drawing.Canvas(gripSize, (Function1) gripValue, composerImpl, 6);
                // The first end closes the handle box and the second closes the replace group of
                // the not-current branch.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1846611467);
                composerImpl.end(false);
            }
            // Closes the row node.
            composerImpl.end(true);
        } else {
            // On the skipped path the restart block receives the raw arguments; defaults is passed
            // on, so defaulted values are resolved again on the next executed run.
            composerImpl.skipToGroupEnd();
            usedDragStart = onDragStart;
            usedDragEnd = onDragEnd;
            usedDrag = onDrag;
            usedDragCancel = onDragCancel;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StyledButtonContent(track, current, mixing, draggable, onClick::invoke, onRemove::invoke, modifier,
                    usedDragStart::invoke, interactive, usedDragEnd::invoke, usedDrag::invoke, usedDragCancel::invoke, changed, defaults);
        }
    }

    /**
     * Queue panel. It builds keyed entries from the current index onward, hides the current entry
     * and a pending next entry, and lists the rest in a lazy column driven by a shared holder. An
     * effect keyed on the current track id receives a pending list. The header shows "Up next", a
     * count of the tracks after the current one and a Clear button when that count is nonzero.
     * While the holder reports a dragged entry, a floating non-interactive QueueBar follows an
     * offset read from the holder.
     */
    public static final void QueueList(CurrentTrackHolder state, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2021654609);
        int dirty = changed | (composerImpl.changedInstance(state) ? 4 : 2);
        // Only state is tracked; the body runs when bit 0 is set or state's slot lacks its
        // unchanged bit.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppContainer server = (AppContainer) composerImpl.consume(AppContainer.LocalServer);
            PlayerController controller = (PlayerController) composerImpl.consume(PlayerLocals.LocalController);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            ListState listState = LazyLists.rememberState(0, composerImpl, 3);
            // startIndex is clamped to 0 for building the entries, while currentIndex keeps a
            // negative value to mean "no current track".
            int startIndex = state.index;
            int currentIndex = state.index;
            List queue = state.queue;
            if (startIndex < 0) {
                startIndex = 0;
            }
            Object pendingValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (pendingValue == empty) {
                // The pending list starts empty and is handed to the sync effect and the item
                // builder.
                pendingValue = Placeholders.mutableStateOf(kotlin.collections.EmptyList.INSTANCE);
                composerImpl.updateRememberedValue(pendingValue);
            }
            SettableValue pending = (SettableValue) pendingValue;
            Track currentTrack = state.current();
            String currentId;
            if (currentTrack != null) {
                currentId = currentTrack.trackId;
            } else {
                currentId = null;
            }
            // A null key when there is no current track; the sync effect is still launched with
            // that null key.
            Key3 currentKey = currentId != null ? new Key3(currentId) : null;
            boolean syncChanged = composerImpl.changedInstance(currentTrack) | composerImpl.changedInstance(state)
                    | composerImpl.changedInstance(server);
            Object syncValue = composerImpl.rememberedValue();
            if (syncChanged || syncValue == empty) {
                syncValue = new QueueLambda(currentTrack, state, server, pending, null);
                composerImpl.updateRememberedValue(syncValue);
            }
            // The effect is relaunched when the current track id changes; its lambda is rebuilt
            // when the track, the state or the server instance changes.
            GridComposable.effect(composerImpl, (Function2) syncValue, currentKey);
            // Entries are rebuilt only when the queue list or the start index changes.
            boolean entriesChanged = composerImpl.changed(queue) | composerImpl.changedInt(startIndex);
            Object entriesValue = composerImpl.rememberedValue();
            if (entriesChanged || entriesValue == empty) {
                // Duplicate tracks get an occurrence counter so every entry has a unique key.
                HashMap occurrences = new HashMap<>();
                // Entries start at startIndex, so the current track, if any, is the first entry.
                Iterable upcoming = ListUtils.drop(queue, startIndex);
                ArrayList entries = new ArrayList<>(CollectionUtils.collectionSize(upcoming, 10));
                int position = 0;
                for (Object item : upcoming) {
                    int nextPosition = position + 1;
                    // position goes negative only after int overflow, which raises the collection
                    // index overflow error.
                    if (position < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    Track entryTrack = (Track) item;
                    String entryId = entryTrack.trackId;
                    Integer one = 1;
                    MergeDefaults mergeDefaults = MergeDefaults.INSTANCE;
                    // HashMap.merge stores 1 the first time an id is seen. After that, CountMerge
                    // is applied to the stored value and 1, and the stored result becomes that
                    // entry's suffix.
                    Object merged = occurrences.merge(entryId, one, new CountMerge((byte) 0));
                    merged.getClass();
                    int occurrence = ((Number) merged).intValue();
                    // Each entry keeps its absolute queue index. Example: startIndex 3 and
                    // position 2 give 5, with a key such as the id followed by "#1" for its first
                    // occurrence.
                    entries.add(new QueueEntry(entryTrack, startIndex + position, entryTrack.trackId + "#" + occurrence));
                    position = nextPosition;
                }
                composerImpl.updateRememberedValue(entries);
                entriesValue = entries;
            }
            List entries = (List) entriesValue;
            server.playerController.getClass();
            FloatState pendingTrackId = Padding.collectAsState(PlayerFlows.pendingTrackId, composerImpl);
            boolean nextPending;
            // With no current track, no entry stands for it and nothing is dropped for it.
            int currentCount = currentIndex < 0 ? 0 : 1;
            // nextPending is true only when the pending track id equals the id of the entry
            // straight after the current one. Example: with a current track, that is entries[1].
            if ((String) pendingTrackId.getValue() != null) {
                QueueEntry next = (QueueEntry) ListUtils.getOrNull(currentCount, entries);
                if (Animation2.areEqual(next != null ? next.track.trackId : null, (String) pendingTrackId.getValue())) {
                    nextPending = true;
                } else {
                    nextPending = false;
                }
            } else {
                nextPending = false;
            }
            boolean visibleChanged = composerImpl.changed(entries) | composerImpl.changedBoolean(nextPending)
                    | composerImpl.changedInt(currentCount);
            Object visibleValue = composerImpl.rememberedValue();
            if (visibleChanged || visibleValue == empty) {
                // Drops the current entry and, if pending, the next one. Example: current present
                // and next pending drop 2 entries.
                visibleValue = ListUtils.drop(entries, currentCount + (nextPending ? 1 : 0));
                composerImpl.updateRememberedValue(visibleValue);
            }
            List visibleEntries = (List) visibleValue;
            boolean moveChanged = composerImpl.changedInstance(haptics) | composerImpl.changed(controller);
            Object moveValue = composerImpl.rememberedValue();
            if (moveChanged || moveValue == empty) {
                // The move handler is rebuilt when haptics or the controller changes.
                moveValue = new TitleLambda(haptics, controller, (byte) 20);
                composerImpl.updateRememberedValue(moveValue);
            }
            Function2 onMove = (Function2) moveValue;
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = GridComposable.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            boolean listChanged = composerImpl.changed(listState);
            Object holderValue = composerImpl.rememberedValue();
            if (listChanged || holderValue == empty) {
                // The holder is rebuilt when the list state changes and also receives the
                // remembered coroutine scope.
                holderValue = new QueueHolder(listState, coroutineScope);
                composerImpl.updateRememberedValue(holderValue);
            }
            QueueHolder holder = (QueueHolder) holderValue;
            holder.getClass();
            visibleEntries.getClass();
            // These fields are written on every executed composition, so the holder always sees
            // the latest visible list, move handler and pixel sizes.
            holder.items = visibleEntries;
            onMove.getClass();
            holder.onMove = onMove;
            PixelConverter density = (PixelConverter) composerImpl.consume(DensityLocals.localDensity);
            // Both queue sizes go through the composition's density on each run, so a density
            // change takes effect on the next composition.
            holder.edgePx = density.dpToPx(PlayerComponents.queueEdgeSize);
            holder.limitPx = density.dpToPx(queueScrollLimit);
            // Reading the holder's first-visible state makes this composable follow scrolling; the
            // effect below is keyed on that value.
            int firstVisible = holder.firstVisible.getIntValue();
            Integer firstVisibleKey = firstVisible;
            boolean scrollChanged = composerImpl.changedInt(firstVisible) | composerImpl.changed(listState)
                    | composerImpl.changed(holder);
            Object scrollValue = composerImpl.rememberedValue();
            if (scrollChanged || scrollValue == empty) {
                scrollValue = new ScrollSyncLambda(firstVisible, listState, holder, null);
                composerImpl.updateRememberedValue(scrollValue);
            }
            // Launched again when the holder or the first visible index changes.
            GridComposable.effectWithKeys(holder, firstVisibleKey, (Function2) scrollValue, composerImpl);
            FillModifier fillSize = Sizes.FillMaxSize;
            VerticalArrangement top = Placeholders.top;
            Alignment2 start = Alignments.Start;
            ColumnMeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(top, start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composerImpl, fillSize);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = ImageUtils.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnHash = columnKeyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            Updater.set(composerImpl, setKeyHash, columnHash);
            Updater.reconcile(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Header row with 20 dp and 14 dp of symmetric padding; the title column takes the
            // remaining width.
            Modifier2 headerModifier = Padding.symmetric(Sizes.fillMaxWidth(base, 1.0F), 20.0F, 14.0F);
            Alignment3 centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy headerPolicy = RowDefaults.rowMeasurePolicy(Placeholders.start, centerVertically,
                    composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, headerPolicy);
            Updater.set(composerImpl, setLocalMap, headerLocals);
            Updater.setKeyHash(headerKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, headerMaterialized);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy titlePolicy = ColumnDefaults.columnMeasurePolicy(top, start, composerImpl, 0);
            int titleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot titleLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 titleMaterialized = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, titlePolicy);
            Updater.set(composerImpl, setLocalMap, titleLocals);
            Updater.setKeyHash(titleKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, titleMaterialized);
            Text.Text("Up next", TextStyles.sectionTitle, null, 0L, null, 0, composerImpl, 6, 124);
            GridComposable.Spacer(composerImpl, Sizes.height(base, 6.0F));
            // Counts the tracks after the current one, or the whole queue when there is none.
            // Example: 10 tracks with index 3 drop 4 and show 6.
            Button.chip(Sheets.countText((currentIndex < 0 ? queue : ListUtils.drop(queue, currentIndex + 1)).size()),
                    null, 0L, composerImpl, 0, 6);
            composerImpl.end(true);
            // Clear appears only when at least one track follows the current one; both branches
            // open a replace group that end(false) below closes.
            if (!(currentIndex < 0 ? queue : ListUtils.drop(queue, currentIndex + 1)).isEmpty()) {
                composerImpl.startReplaceGroup(-1540399025);
                boolean controllerChanged = composerImpl.changed(controller);
                Object clearValue = composerImpl.rememberedValue();
                if (controllerChanged || clearValue == empty) {
                    clearValue = new ControllerAction(controller, (byte) 10);
                    composerImpl.updateRememberedValue(clearValue);
                }
                Callback onClear = (Callback) clearValue;
                Button.textButton("Clear", null, IconType.Trash, null, onClear, false, true, composerImpl, 12583302, 106);
            } else {
                composerImpl.startReplaceGroup(-507633417);
            }
            // The first end closes the replace group and the second closes the header row.
            composerImpl.end(false);
            composerImpl.end(true);
            BoxAlignment topStart = Alignments.TopStart;
            MeasurePolicy listBoxPolicy = BoxDefaults.boxMeasurePolicy(topStart, false);
            int listBoxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot listBoxLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 listBoxMaterialized = ModifierMaterializer.materialize(composerImpl, fillSize);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, listBoxPolicy);
            Updater.set(composerImpl, setLocalMap, listBoxLocals);
            Updater.setKeyHash(listBoxKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, listBoxMaterialized);
            // The list has 20 dp of horizontal padding and fills the remaining space in its box.
            Modifier2 listModifier = Padding.horizontal(fillSize, 20.0F, 0.0F, 2);
            boolean itemsChanged = composerImpl.changedInstance(entries) | composerImpl.changed(holder)
                    | composerImpl.changedBoolean(nextPending) | composerImpl.changed(controller)
                    | composerImpl.changedInstance(haptics);
            Object itemsValue = composerImpl.rememberedValue();
            if (itemsChanged || itemsValue == empty) {
                // The item builder receives the full entries list and nextPending, while the
                // holder's items field holds the trimmed visible list.
                itemsValue = new DeferredAction(entries, holder, nextPending, controller, haptics, pending);
                composerImpl.updateRememberedValue(itemsValue);
            }
            // The lazy column uses the remembered list state, so its scroll position survives
            // recomposition.
            LazyLists.LazyColumn(listModifier, listState, null, null, null, null, false, null, (Function1) itemsValue,
                    composerImpl, 0, 508);
            // The floating copy is drawn only while the holder's dragged state is non-null.
            QueueEntry dragged = (QueueEntry) holder.dragged.getValue();
            if (dragged == null) {
                composerImpl.startReplaceGroup(-842393494);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-842393493);
                // Full width with the same 20 dp of horizontal padding as the list, so the copy
                // lines up with the rows.
                Modifier2 overlayModifier = Padding.horizontal(WidthFill.INSTANCE.applyTo(base), 20.0F, 0.0F, 2);
                MeasurePolicy overlayPolicy = BoxDefaults.boxMeasurePolicy(topStart, false);
                int overlayKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot overlayLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 overlayMaterialized = ModifierMaterializer.materialize(composerImpl, overlayModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, overlayPolicy);
                Updater.set(composerImpl, setLocalMap, overlayLocals);
                Updater.setKeyHash(overlayKeyHash, composerImpl, setKeyHash, composerImpl);
                Updater.set(composerImpl, setModifier, overlayMaterialized);
                Track draggedTrack = dragged.track;
                boolean holderChanged = composerImpl.changed(holder);
                Object offsetValue = composerImpl.rememberedValue();
                if (holderChanged || offsetValue == empty) {
                    // The offset lambda reads the holder, so the copy follows the drag position.
                    offsetValue = new LambdaInvoker(holder, (byte) 23);
                    composerImpl.updateRememberedValue(offsetValue);
                }
                Modifier2 draggedModifier = Offsets.offsetBy(base, (Function1) offsetValue);
                Object clickValue = composerImpl.rememberedValue();
                if (clickValue == empty) {
                    clickValue = new SwitchSupplier((byte) 11);
                    composerImpl.updateRememberedValue(clickValue);
                }
                Callback noopClick = (Callback) clickValue;
                Object removeValue = composerImpl.rememberedValue();
                if (removeValue == empty) {
                    removeValue = new SwitchSupplier((byte) 12);
                    composerImpl.updateRememberedValue(removeValue);
                }
                Callback noopRemove = (Callback) removeValue;
                boolean dragStartChanged = composerImpl.changed(holder);
                Object dragStartValue = composerImpl.rememberedValue();
                if (dragStartChanged || dragStartValue == empty) {
                    dragStartValue = new IndexLambda(holder, (byte) 15);
                    composerImpl.updateRememberedValue(dragStartValue);
                }
                // The floating copy passes current and mixing as false, draggable true and
                // interactive false. defaults 3584 sets bits 0x200, 0x400 and 0x800, so the null
                // onDragEnd, onDrag and onDragCancel are replaced by remembered placeholders.
                QueueBar(draggedTrack, false, false, true, noopClick, noopRemove, draggedModifier,
                        (Callback) dragStartValue, false, null, null, null, composerImpl, 100887984, 3584);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            // Closes the list box and then the outer column.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new QueueListScope(state, changed, (byte) 18);
        }
    }

    /**
     * Seven buttons set along an arc inside the ring's bounds: shuffle, like, lyrics, play or
     * pause, up next, repeat and more. A canvas drawn by a RingLambda sits behind them, keyed on
     * the start angle, the ring, the spec list and the angular step. Each button is a 48 dp circle
     * placed on the mid radius of the ring at an evenly spaced angle, with its icon tinted by the
     * spec's emphasized, active and disabled fields.
     */
    public static final void ControlsRing(RingGeometry ring, CurrentTrackHolder state, boolean liked,
            boolean lyricsAvailable, Callback onLike, Callback onLyrics, Callback onQueue, Callback onMore,
            Modifier2 modifier, Composer composer, int changed) {
        // The four node setter keys are read once, up front, and shared by the ring box and every
        // button box.
        Key2 setModifier = ImageUtils.setModifier;
        Key2 setKeyHash = ImageUtils.setKeyHash;
        Key2 setLocalMap = ImageUtils.setLocalMap;
        Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(117305204);
        int dirty = changed | (composerImpl.changed(ring) ? 4 : 2) | (composerImpl.changedInstance(state) ? 32 : 16)
                | (composerImpl.changedBoolean(liked) ? 256 : 128)
                | (composerImpl.changedBoolean(lyricsAvailable) ? 2048 : 1024)
                | (composerImpl.changedInstance(onLike) ? 16384 : 8192)
                | (composerImpl.changedInstance(onLyrics) ? 131072 : 65536)
                | (composerImpl.changedInstance(onQueue) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onMore) ? 8388608 : 4194304)
                | (composerImpl.changed(modifier) ? 67108864 : 33554432);
        // The mask covers bit 0 and the unchanged bits of all nine slots.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            PlayerController controller = (PlayerController) composerImpl.consume(PlayerLocals.LocalController);
            boolean isPlaying = state.isPlaying();
            RepeatMode repeatMode = state.repeatMode;
            PlayerState4 status;
            int showPause;
            // The pause icon is shown while playing and also while buffering or loading, so a tap
            // during loading acts as pause.
            if (!isPlaying && (status = state.status) != PlayerState4.BUFFERING && status != PlayerState4.LOADING) {
                showPause = 0;
            } else {
                showPause = 1;
            }
            boolean shuffle = state.shuffle;
            String shuffleLabel = shuffle ? "Shuffle on" : "Shuffle off";
            boolean shuffleChanged = composerImpl.changed(controller) | composerImpl.changedInstance(state);
            Object shuffleValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (shuffleChanged || shuffleValue == empty) {
                shuffleValue = new Scroll2(controller, state, (byte) 8);
                composerImpl.updateRememberedValue(shuffleValue);
            }
            Callback shuffleAction = (Callback) shuffleValue;
            // The third constructor argument is the highlighted flag and the fourth the disabled
            // flag; the trailing number is passed as given.
            ControlsSpec shuffleSpec = new ControlsSpec(IconType.Shuffle, shuffleLabel, shuffle, false, shuffleAction, 24);
            ControlsSpec likeSpec = new ControlsSpec(liked ? IconType.HeartFilled : IconType.Heart, liked ? "Liked" : "Like",
                    liked, false, onLike, 24);
            // Lyrics is disabled when none are available and is never highlighted.
            ControlsSpec lyricsSpec = new ControlsSpec(IconType.Lyrics, "Lyrics", false, !lyricsAvailable, onLyrics, 20);
            IconType playIcon = showPause != 0 ? IconType.Pause : IconType.Play;
            String playLabel = showPause != 0 ? "Pause" : "Play";
            boolean playChanged = composerImpl.changed(controller);
            Object playValue = composerImpl.rememberedValue();
            if (playChanged || playValue == empty) {
                playValue = new ControllerAction(controller, (byte) 11);
                composerImpl.updateRememberedValue(playValue);
            }
            Callback playAction = (Callback) playValue;
            // The play action is rebuilt only when the controller changes, as is the repeat action
            // below.
            ControlsSpec playSpec = new ControlsSpec(playIcon, playLabel, false, false, playAction, 12);
            ControlsSpec queueSpec = new ControlsSpec(IconType.Queue, "Up next", false, false, onQueue, 28);
            IconType repeatIcon = repeatMode == RepeatMode.ONE ? IconType.RepeatOne : IconType.Repeat;
            int ordinal = repeatMode.ordinal();
            String repeatLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        SwitchHelper.noWhenBranch();
                        return;
                    }
                    repeatLabel = "Repeat one";
                } else {
                    repeatLabel = "Repeat all";
                }
            } else {
                repeatLabel = "Repeat off";
            }
            boolean repeatActive = repeatMode != RepeatMode.OFF;
            boolean repeatChanged = composerImpl.changed(controller);
            Object repeatValue = composerImpl.rememberedValue();
            if (repeatChanged || repeatValue == empty) {
                repeatValue = new ControllerAction(controller, (byte) 12);
                composerImpl.updateRememberedValue(repeatValue);
            }
            Callback repeatAction = (Callback) repeatValue;
            // The list order fixes the order on the arc, from the left end to the right end.
            List specs = CollectionUtils.listOf(new ControlsSpec[]{shuffleSpec, likeSpec, lyricsSpec, playSpec, queueSpec,
                    new ControlsSpec(repeatIcon, repeatLabel, repeatActive, false, repeatAction, 24),
                    new ControlsSpec(IconType.More, "More", false, false, onMore, 28)});
            // startAngle is the gap left at each end of the half circle.
            float startAngle = ring.startAngle;
            Bounds bounds = ring.bounds;
            // The buttons share the arc left between the two start gaps.
            float step = (3.1415927F - startAngle * 2.0F) / specs.size();
            Modifier2 ringModifier = ringPosition(bounds);
            MeasurePolicy ringPolicy = BoxDefaults.boxMeasurePolicy(Alignments.TopStart, false);
            int ringKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot ringLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 ringMaterialized = ModifierMaterializer.materialize(composerImpl, ringModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, ringPolicy);
            Updater.set(composerImpl, setLocalMap, ringLocals);
            Updater.set(composerImpl, setKeyHash, ringKeyHash);
            Updater.reconcile(composerImpl);
            Updater.set(composerImpl, setModifier, ringMaterialized);
            Modifier2 fillSize = Sizes.FillMaxSize;
            Modifier2 offscreen = Layering.offscreen;
            fillSize.getClass();
            Modifier2 canvasModifier = fillSize.then(offscreen);
            // The ring slot reads as changed when its bits equal 4.
            boolean ringChanged = (dirty & 0xe) == 4;
            boolean drawChanged = composerImpl.changedFloat(startAngle) | ringChanged | composerImpl.changed(specs)
                    | composerImpl.changedFloat(step);
            Object drawValue = composerImpl.rememberedValue();
            if (drawChanged || drawValue == empty) {
                drawValue = new RingLambda(ring, startAngle, specs, step);
                composerImpl.updateRememberedValue(drawValue);
            }
            Drawing.Canvas(canvasModifier, (Function1) drawValue, composerImpl, 0);
            // Buttons sit halfway between the inner and outer radius.
            float radius = (ring.innerRadius + ring.outerRadius) / 2.0F;
            composerImpl.startReplaceGroup(-296938328);
            Iterator iterator = specs.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index goes negative only after int overflow, which raises the collection
                // index overflow error.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                ControlsSpec spec = (ControlsSpec) next;
                float centerX = bounds.width / 2.0F;
                // Angles run from π − startAngle down toward startAngle, with each button at the
                // middle of its step. Example: for the fourth button (index 3) of seven, the angle
                // is π − s − 3.5 × (π − 2s) / 7 = π / 2, the top of the arc.
                double angle = 3.1415927F - startAngle - (index + 0.5F) * step;
                // Subtracting 24 centres the 48 dp button on the computed point; cos is negative
                // on the left half, so early buttons sit left of the centre.
                float x = (float) Math.cos(angle) * radius + centerX - 24.0F;
                // y is measured up from the bottom edge of the bounds. Example: at π / 2 the
                // button centre sits one radius above the bottom.
                float y = bounds.height - (float) Math.sin(angle) * radius - 24.0F;
                Modifier2 buttonSize = Sizes.square(Offsets.offset(ModifierCompanion.INSTANCE, x, y), 48.0F);
                boolean specChanged = composerImpl.changed(spec);
                Object semanticsValue = composerImpl.rememberedValue();
                if (specChanged || semanticsValue == empty) {
                    semanticsValue = new LambdaInvoker(spec, (byte) 24);
                    composerImpl.updateRememberedValue(semanticsValue);
                }
                // The caller's modifier is appended to every button after the semantics and circle
                // clip, not applied to the ring box.
                Modifier2 clipped = Drawing.clip(SemanticsHelper.semantics(buttonSize, (Function1) semanticsValue),
                        Shapes.circle).then(modifier);
                // The click goes straight to the spec's handler; no haptics wrapper is added here.
                Modifier2 clickable = Clickables.clickable(0, composerImpl, spec.onClick, clipped);
                MeasurePolicy buttonPolicy = BoxDefaults.boxMeasurePolicy(Alignments.Center, false);
                int buttonKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot buttonLocals = composerImpl.currentCompositionLocalMap();
                Modifier2 buttonMaterialized = ModifierMaterializer.materialize(composerImpl, clickable);
                UiNode.Companion.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, setMeasurePolicy, buttonPolicy);
                Updater.set(composerImpl, setLocalMap, buttonLocals);
                Updater.set(composerImpl, setKeyHash, buttonKeyHash);
                Updater.reconcile(composerImpl);
                Updater.set(composerImpl, setModifier, buttonMaterialized);
                IconType icon = spec.icon;
                boolean emphasized = spec.emphasized;
                // Emphasized icons are 24 dp and the others 19 dp. The colour is primary when
                // emphasized or active, otherwise muted when disabled, otherwise primary at 0.78
                // alpha.
                IconView.icon(icon, null, emphasized ? 24.0F : 19.0F,
                        !emphasized && !spec.active ? spec.disabled ? Palette.muted
                                : ColorValue.withAlpha(0.78F, Palette.primary) : Palette.primary,
                        0.0F, composerImpl, 0, 18);
                composerImpl.end(true);
                index = nextIndex;
            }
            // The first end closes the loop's replace group and the second closes the ring box.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ControlsRingScope(ring, state, liked, lyricsAvailable, onLike, onLyrics, onQueue, onMore,
                    modifier, changed);
        }
    }

    /**
     * Modal sheet that describes the audio path. A one-line summary is cached on format,
     * bitPerfect and the video flag, and passed with the haptics helper, server, controller,
     * dismiss callback and the normalize setting to the sheet's content lambda.
     */
    public static final void StatusLine(CurrentTrackHolder state, Track track, Callback onDismiss, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1372727857);
        int dirty;
        // Each of the three arguments is compared only when its slot arrives empty from the
        // caller.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(track) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        // The mask covers bit 0 and the unchanged bits of state, track and onDismiss.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            PlayerController controller = (PlayerController) composerImpl.consume(PlayerLocals.LocalController);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(Text.LocalHaptics);
            AppContainer server = (AppContainer) composerImpl.consume(AppContainer.LocalServer);
            // The normalize setting is collected as state and handed to the sheet content.
            SettableValue dspState = Padding.collectAsState(server.mediaStore.audioNormalizeFlow, composerImpl);
            CarriedFormat format = state.format;
            boolean bitPerfect = state.bitPerfect;
            boolean video = PlayerScreenKt.isVideoMedia(track);
            // The summary is rebuilt when format, bitPerfect or the video flag changes.
            boolean summaryChanged = composerImpl.changed(format) | composerImpl.changedBoolean(bitPerfect)
                    | composerImpl.changedBoolean(video);
            Object summaryValue = composerImpl.rememberedValue();
            if (summaryChanged || summaryValue == ComposerConstants.EMPTY) {
                // The checks run in order: bit-perfect output first, then video, then lossless,
                // then the formatted text.
                if (bitPerfect) {
                    summaryValue = "Bit-Perfect USB DAC \u00b7 Active DSP";
                } else if (PlayerScreenKt.isVideoMedia(track)) {
                    summaryValue = "Video Audio \u00b7 Auto DSP";
                } else {
                    CarriedFormat currentFormat = state.format;
                    // A lossless format gets the fixed studio text instead of its detailed format
                    // line.
                    if (currentFormat != null && currentFormat.lossless) {
                        summaryValue = "Lossless Studio Audio \u00b7 Auto DSP";
                    } else {
                        // Lossy or unknown formats use formatAudioInfo's text, or the default
                        // "OPUS · 48 kHz" when it returns null, with " · Auto DSP" appended.
                        String formatted = formatAudioInfo(currentFormat);
                        summaryValue = (formatted == null ? "OPUS \u00b7 48 kHz" : formatted).concat(" \u00b7 Auto DSP");
                    }
                }
                composerImpl.updateRememberedValue(summaryValue);
            }
            String summary = (String) summaryValue;
            // dirty >> 6 moves onDismiss's bits (7 to 9) to the sheet's first slot, where
            // onDismiss is passed.
            Sheets.ModalSheet(onDismiss, null, GridComposable.composableLambda(1381456728,
                    new StatusLambda(summary, haptics, server, controller, onDismiss, dspState), composerImpl),
                    composerImpl, dirty >> 6 & 0xe | 0x180, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusLineScope((byte) 10, changed, state, track, onDismiss);
        }
    }

    /**
     * Track details below the artwork: a title, an optional suffix line, a clickable artist line
     * and a status row. The status row shows a spinner or a spacer for status ordinals 1 and 2,
     * the error text for ordinal 7, and otherwise a tappable badge with format, output and source.
     * The badge sets a remembered open flag, and StatusLine is shown while that flag is true.
     */
    public static final void TrackDetails(Track track, CurrentTrackHolder state, boolean marquee, Callback onTitleClick,
            Callback onAlbumClick, Callback onArtistClick, Modifier2 modifier, Composer composer, int changed) {
        String title = track.title;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1374615464);
        int dirty = changed | (composerImpl.changedInstance(track) ? 4 : 2)
                | (composerImpl.changedInstance(state) ? 32 : 16) | (composerImpl.changedBoolean(marquee) ? 256 : 128)
                | (composerImpl.changedInstance(onTitleClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(onAlbumClick) ? 16384 : 8192)
                | (composerImpl.changed(modifier) ? 1048576 : 524288);
        // The mask covers bit 0 and the unchanged bits of track, state, marquee, onTitleClick and
        // modifier; onAlbumClick's bits are not in it.
        if (composerImpl.shouldExecute(dirty & 1, (0x82493 & dirty) != 533650)) {
            Object sheetValue = composerImpl.rememberedValue();
            ContentMarker empty = ComposerConstants.EMPTY;
            if (sheetValue == empty) {
                sheetValue = Placeholders.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(sheetValue);
            }
            SettableValue sheetOpen = (SettableValue) sheetValue;
            // Unlike QualityLabel, the sheet here opens without checking for a null track.
            if ((Boolean) sheetOpen.getValue()) {
                composerImpl.startReplaceGroup(-1343608332);
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ActionCallback(sheetOpen, (byte) 18);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                // state's bits move from slot 2 down to slot 1 and track's bits from slot 1 up to
                // slot 2, matching StatusLine's argument order.
                StatusLine(state, track, (Callback) dismissValue, composerImpl, dirty >> 3 & 0xe | 0x180 | dirty << 3 & 0x70);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1343510310);
                composerImpl.end(false);
            }
            // Same cached split as in TrackHeader, recomputed only when the title string changes.
            boolean titleChanged = composerImpl.changed(title);
            Object titleValue = composerImpl.rememberedValue();
            if (titleChanged || titleValue == empty) {
                titleValue = splitTitle(title);
                composerImpl.updateRememberedValue(titleValue);
            }
            AccountTarget titleParts = (AccountTarget) titleValue;
            String mainTitle = (String) titleParts.first;
            String extraTitle = (String) titleParts.second;
            // A map from track ids to source names, collected from the data sources and looked up
            // with this track's id.
            Map sourceNames = (Map) Padding.collectAsState(
                    ((AppContainer) composerImpl.consume(AppContainer.LocalServer)).dataSources.getHearing(), composerImpl).getValue();
            String sourceName = (String) sourceNames.get(new TrackId(track.trackId));
            // A missing or blank name leaves the source out of the badge.
            String source = sourceName == null || StringUtils.isBlank(sourceName) ? null : sourceName;
            Alignment2 centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(Placeholders.center, centerHorizontally,
                    composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocalMap = ImageUtils.setLocalMap;
            Updater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnHash = columnKeyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            Updater.set(composerImpl, setKeyHash, columnHash);
            Updater.reconcile(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            Updater.set(composerImpl, setModifier, columnMaterialized);
            // First listed artist, or null for an empty list; only its id is used, to decide
            // whether the title is clickable.
            Artist artist = track.artists.isEmpty() ? null : (Artist) track.artists.get(0);
            String artistId = artist != null ? artist.id : null;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 titleModifier;
            // The title is clickable through onAlbumClick only when the first artist has an id;
            // dirty >> 9 moves onAlbumClick's bits to the second slot.
            if (artistId != null) {
                composerImpl.startReplaceGroup(489160325);
                titleModifier = Clickables.clickable(dirty >> 9 & 0x70 | 6, composerImpl, onAlbumClick, base);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(489161114);
                composerImpl.end(false);
                titleModifier = base;
            }
            ComposableLambdaImpl titleContent = GridComposable.composableLambda(-419245642,
                    new TitleLambda(mainTitle, track, (byte) 19), composerImpl);
            // dirty >> 3 moves marquee's bits (7 to 9) to TitleSlot's second slot.
            int slotFlags = dirty >> 3 & 0x70 | 0x180;
            TitleSlot(titleModifier, marquee, titleContent, composerImpl, slotFlags, 0);
            if (extraTitle != null) {
                composerImpl.startReplaceGroup(-2015718594);
                GridComposable.Spacer(composerImpl, Sizes.height(base, 2.0F));
                TitleSlot(null, marquee, GridComposable.composableLambda(807286651, new TextLambda(extraTitle, (byte) 8),
                        composerImpl), composerImpl, slotFlags, 1);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-2015578288);
                composerImpl.end(false);
            }
            // 5 dp before the artist line and 7 dp before the status row.
            GridComposable.Spacer(composerImpl, Sizes.height(base, 5.0F));
            // The artist line is clicked through onTitleClick, whose bits (10 to 12) are shifted
            // to the second slot.
            TitleSlot(Clickables.clickable(dirty >> 6 & 0x70 | 6, composerImpl, onTitleClick, base), marquee,
                    GridComposable.composableLambda(2014632479, new ArtistLineContent(track, (byte) 0), composerImpl),
                    composerImpl, slotFlags, 0);
            GridComposable.Spacer(composerImpl, Sizes.height(base, 7.0F));
            PlayerState4 status = state.status;
            boolean bitPerfect = state.bitPerfect;
            CarriedFormat format = state.format;
            // Ordinals 1 and 2 take the spinner branch, 7 takes the error branch, and every other
            // ordinal shows the badge.
            int ordinal = status.ordinal();
            if (ordinal != 1 && ordinal != 2) {
                // Each branch opens its own replace group, so badge content never shares slots
                // with the error text.
                if (ordinal != 7) {
                    composerImpl.startReplaceGroup(-2014882307);
                    String formatted = formatAudioInfo(format);
                    String outputText;
                    if (bitPerfect) {
                        String device = state.outputDevice;
                        // Names the output device, or "USB DAC" when none is reported.
                        outputText = "Bit-perfect to ".concat(device == null ? "USB DAC" : device);
                    } else {
                        outputText = null;
                    }
                    // Null parts are dropped before joining with " · ". Example: a format line,
                    // bit-perfect output with no device name and a source give three parts; a
                    // lossy unknown format with no source gives an empty string.
                    String joined = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{formatted, outputText,
                            source != null ? "From ".concat(source) : null}), " \u00b7 ", null, null, null, 62);
                    // An empty join is turned into null so the default text below is used.
                    if (joined.length() <= 0) {
                        joined = null;
                    }
                    String badgeText = joined == null ? "OPUS \u00b7 48 KHZ" : joined;
                    PlayerController controller = (PlayerController) composerImpl.consume(PlayerLocals.LocalController);
                    int highQuality;
                    // Bit-perfect or lossless counts as high quality at once; otherwise the sample
                    // rate decides, with a missing rate counted as 0.
                    if (!bitPerfect && (format == null || !format.lossless)) {
                        Integer sampleRate;
                        int rate;
                        if (format != null && (sampleRate = format.sampleRate) != null) {
                            rate = sampleRate;
                        } else {
                            rate = 0;
                        }
                        // 48000 Hz or more counts as high quality. Example: 44100 Hz does not,
                        // while 48000 Hz does.
                        if (rate < 48000) {
                            highQuality = 0;
                        } else {
                            highQuality = 1;
                        }
                    } else {
                        highQuality = 1;
                    }
                    // Bit-perfect and high quality each use a fixed colour from Colors.argb;
                    // anything else uses white at 0.85 alpha.
                    long iconColor = bitPerfect ? Colors.argb(4294956800L)
                            : highQuality != 0 ? Colors.argb(4284790262L) : ColorValue.withAlpha(0.85F, ColorValue.White);
                    Modifier2 badgeClip = Drawing.clip(base, Shapes.rounded(16.0F));
                    Object badgeClick = composerImpl.rememberedValue();
                    if (badgeClick == empty) {
                        // Created once, holding the open flag; tapping the badge runs it.
                        badgeClick = new ActionCallback(sheetOpen, (byte) 19);
                        composerImpl.updateRememberedValue(badgeClick);
                    }
                    Modifier2 badgeClickable = Clickable.clickableWithOptions(badgeClip, false, null, null,
                            (Callback) badgeClick, 15);
                    long white = ColorValue.White;
                    // Fill at 0.08 white and a 0.75-wide border at 0.4 alpha of the fixed accent
                    // for bit-perfect, or 0.18 white otherwise, then 10 dp and 4 dp of symmetric
                    // padding.
                    Modifier2 badgeModifier = Padding.symmetric(Transitions.border(
                            DrawModifiers.background(badgeClickable, ColorValue.withAlpha(0.08F, white),
                                    BasicShapes.rectangle), 0.75F,
                            bitPerfect ? ColorValue.withAlpha(0.4F, Colors.argb(4294956800L))
                                    : ColorValue.withAlpha(0.18F, white), Shapes.rounded(16.0F)), 10.0F, 4.0F);
                    MeasurePolicy badgePolicy = BoxDefaults.boxMeasurePolicy(Alignments.Center, false);
                    int badgeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeSlot badgeLocals = composerImpl.currentCompositionLocalMap();
                    Modifier2 badgeMaterialized = ModifierMaterializer.materialize(composerImpl, badgeModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, badgePolicy);
                    Updater.set(composerImpl, setLocalMap, badgeLocals);
                    Updater.setKeyHash(badgeKeyHash, composerImpl, setKeyHash, composerImpl);
                    Updater.set(composerImpl, setModifier, badgeMaterialized);
                    Alignment3 centerVertically = Alignments.CenterVertically;
                    RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(
                            new SpacedArrangement(5.0F, new SwitchHelper((byte) 7)), centerVertically, composerImpl, 54);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeSlot rowLocals = composerImpl.currentCompositionLocalMap();
                    Modifier2 rowMaterialized = ModifierMaterializer.materialize(composerImpl, base);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    Updater.set(composerImpl, setLocalMap, rowLocals);
                    Updater.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
                    Updater.set(composerImpl, setModifier, rowMaterialized);
                    IconView.icon(IconType.Waveform, null, 10.0F, iconColor, 0.0F, composerImpl, 390, 18);
                    // The badge text is 10 sp bold with 0.06 em spacing and uses the accent colour
                    // when bit-perfect, otherwise primary at 0.9 alpha.
                    Text.Text(badgeText,
                            TextStyle3.merge(TextStyles.badgeText, 0L, TextUnits.sp(10), Weight.bold, null, null, null,
                                    TextUnits.em(0.06), null, 0, 0L, 0, 16777081),
                            null, bitPerfect ? Colors.argb(4294956800L) : ColorValue.withAlpha(0.9F, Palette.primary), null,
                            1, composerImpl, 196608, 84);
                    // Closes the inner row, the badge box and this branch's replace group, the
                    // three things opened since the branch began.
                    Helpers.endNodes(composerImpl, true, true, false);
                } else {
                    composerImpl.startReplaceGroup(489186906);
                    // Shows the player's error text, or "Couldn't play" when there is none.
                    String error = state.error;
                    Text.Text(error == null ? "Couldn't play" : error, TextStyles.caption, null, Palette.error,
                            new TextAlignment(3), 1, composerImpl, 196608, 68);
                    composerImpl.end(false);
                }
            } else {
                composerImpl.startReplaceGroup(489183200);
                // A 12 dp spinner with marquee on, or a 12 dp square spacer with it off, so the
                // row keeps its height in both cases.
                if (marquee) {
                    composerImpl.startReplaceGroup(-2015179504);
                    Drawing.spinner(null, 3, 12.0F, 0L, null, composerImpl, 432, 25);
                } else {
                    composerImpl.startReplaceGroup(489184750);
                    GridComposable.Spacer(composerImpl, Sizes.square(base, 12.0F));
                }
                // The first end closes whichever inner group was opened and the second closes the
                // outer spinner-branch group.
                composerImpl.end(false);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new TrackDetailsScope(track, state, marquee, onTitleClick, onAlbumClick, onArtistClick, modifier,
                    changed);
        }
    }

    /**
     * Places a box at the bounds' left and top and sizes it to their width and height, so the
     * ring's children can be positioned relative to it.
     */
    public static final Modifier2 ringPosition(Bounds bounds) {
        float left = bounds.left;
        float top = bounds.top;
        return Sizes.size(Offsets.offset(ModifierCompanion.INSTANCE, left, top), bounds.width, bounds.height);
    }

    /**
     * Leaves the modifier untouched when layout is null; otherwise adds a graphics layer whose
     * lambda holds panelState.
     */
    public static final Modifier2 withOptionalPointer(Modifier2 modifier, PillLayout layout, SwipeAnimationState panelState) {
        if (layout == null) {
            return modifier;
        }
        return LayerHelpers.graphicsLayer(modifier, new PointerLambda2(panelState, (byte) 0));
    }

    /** Joins codec, bit depth, sample rate and bitrate into a short label, or returns null when none is known. */
    public static final String formatAudioInfo(CarriedFormat format) {
        // A null format skips everything and returns null.
        if (format != null) {
            boolean lossless = format.lossless;
            ListBuilder parts = CollectionUtils.createListBuilder();
            String codec = format.codec;
            if (codec != null) {
                // "MP4A-LATM" is replaced before "MP4A", so it becomes "AAC" rather than
                // "AAC-LATM".
                parts.add(StringReplace.replace(StringReplace.replace(codec, "MP4A-LATM", "AAC"), "MP4A", "AAC"));
            }
            // Bit depth is listed only for lossless formats, and bitrate only for lossy ones.
            if (lossless) {
                Integer bitDepth = format.bitDepth;
                if (bitDepth != null) {
                    parts.add(bitDepth + "-bit");
                }
            }
            Number sampleRate = format.sampleRate;
            if (sampleRate != null) {
                // The rate is shown in kHz with one decimal, and a ".0 " is collapsed. Example:
                // 44100 gives "44.1 kHz", and 48000 gives "48.0 kHz", then "48 kHz".
                parts.add(StringReplace.replace(String.format("%.1f kHz",
                        Arrays.copyOf(new Object[]{Float.valueOf(sampleRate.intValue() / 1000.0F)}, 1)), ".0 ", " "));
            }
            // Example: lossy, 48000 Hz, bitrate 256, codec "MP4A" gives the parts "AAC", "48 kHz"
            // and "256 kbps".
            if (!lossless) {
                Number bitrate = format.bitrate;
                if (bitrate != null) {
                    parts.add(bitrate.intValue() + " kbps");
                }
            }
            ListBuilder built = CollectionUtils.build(parts);
            // A format whose fields are all null produces no parts, and null is returned instead
            // of an empty string.
            if (built.isEmpty()) {
                built = null;
            }
            if (built != null) {
                // The parts are joined with the separator string passed here.
                return ListUtils.joinToString(built, "   ", null, null, null, 62);
            }
        }
        return null;
    }

    /**
     * Produces lyrics for a track under the key "lyrics:" followed by the track id. A loader
     * lambda is created from the server and the track, and the produce call is told whether
     * loading is allowed.
     */
    public static final LyricsLoader rememberLyrics(Track track, boolean enabled, Composer composer) {
        String trackId = track.trackId;
        CompositionLocalKey serverLocal = AppContainer.LocalServer;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        AppContainer server = (AppContainer) composerImpl.consume(serverLocal);
        FloatState lyricsEnabled = Padding.collectAsState(server.mediaStore.timedLyricsFlow, composerImpl);
        // Lyrics are not requested for tracks served by the active provider.
        boolean load = enabled && (Boolean) lyricsEnabled.getValue()
                && !StringUtils.substringBefore(':', trackId, trackId).equals(server.dataSources.activeProviderId);
        // The key changes with the track id, so each track gets its own produced value.
        String key = Helpers.concat("lyrics:", trackId);
        // The loader is rebuilt when the server or the track instance changes.
        boolean depsChanged = composerImpl.changedInstance(server) | composerImpl.changedInstance(track);
        Object loaderValue = composerImpl.rememberedValue();
        if (depsChanged || loaderValue == ComposerConstants.EMPTY) {
            loaderValue = new LyricsLambda(server, track, null);
            composerImpl.updateRememberedValue(loaderValue);
        }
        // Passes the load flag with the key. With load false, no lyrics are requested for this
        // key.
        return LyricsLoader.produce(key, load, (Function1) loaderValue, composerImpl);
    }

    /**
     * Splits trailing bracketed parts and version suffixes such as "- Remastered" off a title; returns the bare title
     * and the joined suffixes, or null when there are none.
     */
    public static final AccountTarget splitTitle(String title) {
        // getClass throws NullPointerException for a null title.
        title.getClass();
        // The title is trimmed first, so trailing spaces do not stop the bracket pattern from
        // matching at the end.
        String remaining = StringUtils.trim(title).toString();
        ArrayList suffixes = new ArrayList<>();
        while (true) {
            // Matches one trailing group in parentheses or square brackets that contains no nested
            // brackets. The loop peels such groups from the end until none is left.
            Pattern pattern = Pattern.compile("\\s*[(\\[]([^()\\[\\]]+)[)\\]]\\s*$");
            pattern.getClass();
            remaining.getClass();
            Matcher matcher = pattern.matcher(remaining);
            matcher.getClass();
            MatchResultHolder match = RegexHelpers.find(matcher, 0, remaining);
            if (match == null) {
                break;
            }
            // Everything before the match, trimmed. Example: "Song (feat. X) [Live]" gives "Song
            // (feat. X)" on the first pass and "Song" on the second.
            String head = StringUtils.trim(remaining.substring(0, match.range().first)).toString();
            // If the title is nothing but a bracketed group, such as "(Intro)", it is kept whole
            // instead of being emptied.
            if (head.length() == 0) {
                break;
            }
            // Each peeled group is inserted at the front, so suffixes keep their left-to-right
            // order: the example above gives "feat. X", then "Live".
            suffixes.add(0, StringUtils.trim((String) ((GroupList) match.groupValues()).get(1)).toString());
            remaining = head;
        }
        // Flag 66 is Pattern.CASE_INSENSITIVE plus Pattern.UNICODE_CASE. The pattern matches " - "
        // followed by an optional four-digit year and a version word, and the rest may not contain
        // another hyphen. Example: "Song - 2011 Remastered" gives "2011 Remastered".
        Pattern pattern = Pattern.compile("\\s+-\\s+((?:\\d{4}\\s+)?(?:Remaster(?:ed)?|Live|Radio Edit|Acoustic|Mono|Stereo)[^-]*)$",
                66);
        pattern.getClass();
        Matcher matcher = pattern.matcher(remaining);
        matcher.getClass();
        MatchResultHolder match = RegexHelpers.find(matcher, 0, remaining);
        // The dash suffix is tried once, after the brackets, and needs text before it. Example:
        // "Song - Live (Deluxe)" gives "Song" with "Live" and then "Deluxe".
        if (match != null && match.range().first > 0) {
            suffixes.add(0, StringUtils.trim((String) ((GroupList) match.groupValues()).get(1)).toString());
            remaining = StringUtils.trim(remaining.substring(0, match.range().first)).toString();
        }
        // No suffixes means the second part of the pair is null, not an empty string.
        boolean empty = suffixes.isEmpty();
        String none = null;
        if (empty) {
            suffixes = null;
        }
        // The suffixes are joined with the separator string passed here.
        String joined = suffixes != null ? ListUtils.joinToString(suffixes, "  \u00b7  ", null, null, null, 62) : none;
        return new AccountTarget(remaining, joined);
    }
}
