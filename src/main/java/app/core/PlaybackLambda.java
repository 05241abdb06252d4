/*
 * Runs one of several two-argument bodies, chosen by the kind byte, over up to five captured
 * objects held in the slot fields. Most kinds take a composer and a changed-flags Integer. They
 * either emit UI themselves (a playlist row, a checkbox column, a playback speed card, a box
 * around other content) or forward their slots to another drawing function with fixed flags. Kinds
 * 3 and 4 instead take a frame callback and a Float delta, and change volume, brightness or a drag
 * offset. The constructors differ in which argument lands in which slot, so each case reads its
 * slots in the order its constructor stored them. Every case returns k87.a.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Window;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.core.at0;
import app.core.de2;
import app.core.ek6;
import app.core.k87;
import app.core.nz4;
import app.core.or1;
import app.core.qf2;
import app.core.re2;
import app.core.xh0;
import app.core.y37;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Two-argument callback shared by several screens; {@link #kind} selects which body runs.
 */
public final class PlaybackLambda implements re2 {
    /**
     * Selects the body in invoke: values 0 to 7 and 13 have their own case, and any other value
     * runs the default transition body.
     */
    public final byte kind;
    /**
     * The five slots have no fixed meaning; each case casts them to the types it expects, so
     * building a kind with the wrong constructor or argument order fails with ClassCastException
     * only when invoke runs.
     */
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;
    public final Object slotB;
    public final Object slotF;

    /**
     * Fixes kind 2 and stores parameters straight into C, D, E, B, F, so case 2 reads slotB as the
     * shown state and slotF as the second settable value.
     */
    public PlaybackLambda(PlayerState3 slotC, AppContainer slotD, AnimatedFloat slotE, SettableValue slotB, SettableValue slotF) {
        this.kind = (byte) 2;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotB = slotB;
        this.slotF = slotF;
    }

    /**
     * Same C, B, D, E, F layout as the six-argument Object constructor; the int argument is not
     * stored anywhere.
     */
    public PlaybackLambda(Object slotC, Object slotB, Object slotD, Object slotE, Object slotF, int t, byte kind) {
        this.kind = kind;
        this.slotC = slotC;
        this.slotB = slotB;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
    }

    /**
     * Crosses the second and third arguments: the parameter named slotB is stored in slotD and the
     * one named slotD in slotB, so callers must pass them in that swapped order.
     */
    public PlaybackLambda(Object slotC, Object slotB, SettableValue slotD, SettableValue slotE, SettableValue slotF, byte kind) {
        this.kind = kind;
        this.slotC = slotC;
        this.slotD = slotB;
        this.slotB = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
    }

    /** Kind 13: the restart block of the keep layer (PlaybackControls.drawDetailsSheet) over its manager. */
    public PlaybackLambda(OfflineStorageManager manager, int changed, byte kind) {
        // The third argument is cast to Object so this resolves to the generic constructor; the
        // int changed is boxed into slotB for case 13 to unbox, and slots D, E and F stay null.
        this(manager, changed, (Object) null, null, null, kind);
    }

    /**
     * Generic layout in C, B, D, E, F order; the forwarding kinds 5, 7 and default pass the slots
     * on in exactly this order.
     */
    public PlaybackLambda(Object slotC, Object slotB, Object slotD, Object slotE, Object slotF, byte kind) {
        this.kind = kind;
        this.slotC = slotC;
        this.slotB = slotB;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
    }

    /**
     * For most kinds p1 is a composer and p2 a changed-flags Integer; kinds 3 and 4 expect a
     * FrameCallback and a Float, and the casts throw if the other pair is passed.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Both stay null unless case 3 finds an AudioManager; the null window is what reaches
        // setWindowBrightness when no Activity was captured.
        AudioManager manager = null;
        Window window = null;
        switch (kind) {
            case 0: {
                ResourceRef slotC = (ResourceRef) this.slotC;
                SettableValue slotB = (SettableValue) this.slotB;
                HashSet slotD = (HashSet) this.slotD;
                ek6 slotE = (ek6) this.slotE;
                ChartController slotF = (ChartController) this.slotF;
                at0 composer = (at0) p1;
                int changed = (Integer) p2;
                // x is false only when the low two bits of changed are exactly 2; when that.R
                // returns false the whole body is skipped and that.U runs instead.
                boolean x = (changed & 3) != 2;
                qf2 that = (qf2) composer;
                if (that.R(changed & 1, x)) {
                    // A key missing from the snapshot map, or a snapshot without tracks, falls
                    // back to or1.a_3, so the loops and size calls below never see a null list.
                    Map snapshots = (Map) slotB.getValue();
                    String key = slotC.id;
                    PlaylistSnapshot snapshot = (PlaylistSnapshot) CanvasState.lookup(key, snapshots);
                    List list = snapshot != null ? snapshot.tracks : null;
                    if (list == null) {
                        list = or1.a_3;
                    }
                    // Only the first three tracks become artwork rows; e.g. a 10-track list yields
                    // 3 rows and a 2-track list yields 2.
                    Iterable previews = ListUtils.take(list, 3);
                    ArrayList rows = new ArrayList(CollectionUtils.defaultCapacity(previews, 10));
                    for (ActionEntry tp : (Iterable<ActionEntry>) previews) {
                        rows.add(new ArtworkEntry(tp.title, tp.artwork));
                    }
                    // Counts the tracks whose ids are in the kept set
                    int kept = 0;
                    if (!list.isEmpty()) {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            String trackId = ((ActionEntry) it2.next()).trackId;
                            // Ids are wrapped in CacheKey3 before the lookup, so the set must hold
                            // CacheKey3 values to match; the ++kept < 0 test trips only when the
                            // count overflows int, and then throws.
                            if (slotD.contains(new CacheKey3(trackId)) && ++kept < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // The offline row is drawn only when slotE holds false and no track is kept;
                    // e.g. 5 tracks with 0 kept takes this branch, while 2 kept, or slotE true,
                    // takes the else.
                    if (!((Boolean) slotE.getValue()).booleanValue() && kept == 0) {
                        that.a0(1378116270);
                        LayoutPolicy measure = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                        int hash = Long.hashCode(that.T);
                        ComposeSlot local = that.l();
                        Modifier2 materialized = xh0.z(that, companion);
                        AppTheme.INSTANCE.getClass();
                        that.d0();
                        // that.S chooses between that.k with the node constructor and that.n0; the
                        // same sequence repeats in every layout block of this class.
                        if (that.S) {
                            that.k(ComposeViewNode.CONSTRUCTOR);
                        } else {
                            that.n0();
                        }
                        // The measure policy, local slot, hash and materialized modifier go out
                        // under four ImageUtils keys, with sendUnit between hash and modifier;
                        // cases 1 and 6 keep this exact order.
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_26, measure);
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_25, local);
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_27, Integer.valueOf(hash));
                        SharedHelpers.sendUnit(that);
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_24, materialized);
                        // The row id is "folder:" joined with the playlist key, and the subtitle
                        // is the fixed "Needs a connection" text instead of a count.
                        DrawRow state = new DrawRow(MessageFormat2.format("folder:", key), slotC.title, "Needs a connection", slotC.artwork, rows);
                        PlaylistDestination state2 = new PlaylistDestination(key);
                        Object dispatcher = that.O();
                        Object empty = ComposerConstants.EMPTY;
                        // Stored-value pattern used throughout: when that.O() returns
                        // ComposerConstants.EMPTY a new object is built and passed to k0,
                        // otherwise the returned object is used as is.
                        if (dispatcher == empty) {
                            dispatcher = new FunctionDispatcher((byte) 14);
                            that.k0(dispatcher);
                        }
                        NavTreeKt.DrawRowItem(state, state2, ThresholdFactory.wrap(companion, (de2) dispatcher), 0.0f, false, that, 197000, 24);
                        Modifier2 clipped = ClipModifiers.INSTANCE.clipToBounds(companion);
                        // The pointer handler is rebuilt whenever that.f(slotF) returns true or
                        // nothing was stored, so it is always built over the ChartController
                        // passed in this call.
                        boolean controllerChanged = that.f(slotF);
                        Object handler = that.O();
                        if (controllerChanged || handler == empty) {
                            handler = new PointerHandler(slotF, (byte) 2);
                            that.k0(handler);
                        }
                        BoxLayout.emptyBox(PointerInputModifierKt.pointerInputWithKey(clipped, k87.a, (PointerInputEventHandler) handler), that, 0);
                        // Each a0 opening a branch is matched by one p(false) before the branch
                        // ends, and each d0 by one p(true); keep these pairs balanced when adding
                        // or removing branches.
                        that.p(true);
                        that.p(false);
                    } else {
                        that.a0(1378737138);
                        // With slotE false the subtitle reads kept against total, e.g. "2 of 7
                        // kept"; with slotE true it takes slotC.subtitle, which may be null.
                        String sub = !((Boolean) slotE.getValue()).booleanValue() ? kept + " of " + list.size() + " kept" : slotC.subtitle;
                        if (sub == null) {
                            // Reached only through a null slotC.subtitle: a non-empty list gives
                            // its size, otherwise slotC.count, otherwise null; e.g. an empty list
                            // with count 12 formats 12.
                            sub = !list.isEmpty() ? CountFormat.format(list.size()) : slotC.count != null ? CountFormat.format(slotC.count.intValue()) : null;
                        }
                        DrawRow state3 = new DrawRow(MessageFormat2.format("folder:", key), slotC.title, sub, slotC.artwork, rows);
                        PlaylistDestination state4 = new PlaylistDestination(key);
                        NavTreeKt.DrawRowItem(state3, state4, null, 0.0f, false, that, 8, 60);
                        that.p(false);
                    }
                } else {
                    that.U();
                }
                return k87.a;
            }
            case 1: {
                List slotC = (List) this.slotC;
                LocalPlaylist slotD = (LocalPlaylist) this.slotD;
                // Generic layout: slotB holds the selected flag, slotE the subtitle text and slotF
                // the flag that shows the Done button.
                SettableValue selected = (SettableValue) this.slotB;
                SettableValue slotB = (SettableValue) this.slotE;
                SettableValue slotE = (SettableValue) this.slotF;
                at0 composer = (at0) p1;
                int changed = (Integer) p2;
                boolean x = (changed & 3) != 2;
                qf2 that = (qf2) composer;
                if (that.R(changed & 1, x)) {
                    Alignment2 verticalArrangement = Alignments.CENTER_HORIZONTALLY;
                    ColumnMeasurePolicy column = ColumnHelper.column(StateFactory.TOP, verticalArrangement, that, 48);
                    int hash = Long.hashCode(that.T);
                    ComposeSlot local2 = that.l();
                    Modifier2 materialized2 = xh0.z(that, companion);
                    AppTheme.INSTANCE.getClass();
                    that.d0();
                    if (that.S) {
                        that.k(ComposeViewNode.CONSTRUCTOR);
                    } else {
                        that.n0();
                    }
                    SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_26, column);
                    SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_25, local2);
                    SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_27, Integer.valueOf(hash));
                    SharedHelpers.sendUnit(that);
                    SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_24, materialized2);
                    // The checkbox appears only when slotC has items; the empty branch still calls
                    // a0 with its own key and closes it with p(false).
                    if (!slotC.isEmpty()) {
                        that.a0(-1160667161);
                        boolean checked = ((Boolean) selected.getValue()).booleanValue();
                        String subtitle = (String) slotB.getValue();
                        Object toggle = that.O();
                        Object empty = ComposerConstants.EMPTY;
                        if (toggle == empty) {
                            // The toggle handler captures both the selected flag and the subtitle,
                            // while the FadeController of kind 9 captures only the subtitle.
                            toggle = new ValueSetter(selected, slotB, (byte) 1);
                            that.k0(toggle);
                        }
                        de2 onToggle = (de2) toggle;
                        Object labelSetter = that.O();
                        if (labelSetter == empty) {
                            labelSetter = new FadeController(slotB, (byte) 9);
                            that.k0(labelSetter);
                        }
                        de2 onLabel = (de2) labelSetter;
                        Modifier2 state = BaseState.paddingOf(companion, 24.0f, 0.0f, 2);
                        // The checkbox content is an ItemCountContent built over the list and the
                        // selection flag.
                        ComposableLambdaImpl state2 = MathUtils.composableLambda(-2143549366, new ItemCountContent(slotC, selected), that);
                        ComposeHelpers.labeledCheckbox(checked, subtitle, onToggle, onLabel, state, state2, that, 1797504);
                        that.p(false);
                    } else {
                        that.a0(-1159795534);
                        that.p(false);
                    }
                    // The Done button shows only while slotF's flag is true; its ClickLambda of
                    // kind 21 captures that same flag.
                    if (((Boolean) slotE.getValue()).booleanValue()) {
                        MathUtils.groupSpacer(that, -1159751359, companion, 16.0f, that);
                        Object onDone = that.O();
                        if (onDone == ComposerConstants.EMPTY) {
                            onDone = new ClickLambda(slotE, (byte) 21);
                            that.k0(onDone);
                        }
                        Button.textButton("Done", null, IconType.Check, null, (ClickAction) onDone, true, true, that, 12804486, 74);
                        that.p(false);
                    } else {
                        that.a0(-1159550510);
                        that.p(false);
                    }
                    // A null description skips the text and its spacer; otherwise a 16 spacer
                    // precedes it.
                    String subtitle2 = slotD.description;
                    if (subtitle2 == null) {
                        that.a0(-1159503670);
                        that.p(false);
                    } else {
                        MathUtils.groupSpacer(that, -1159503669, companion, 16.0f, that);
                        TextStyle3 style = TextStyles.HEADLINE_LARGE;
                        long color = Color2.SECONDARY_TEXT;
                        Text.text(subtitle2, style, BaseState.paddingOf(companion, 28.0f, 0.0f, 2), color, new TextAlignValue(3), 0, that, 384, 96);
                        that.p(false);
                    }
                    that.p(true);
                } else {
                    that.U();
                }
                return k87.a;
            }
            case 2: {
                // Local names for the four keys sent in each of the three nested layout blocks
                // below.
                Key2 densityKey = ImageUtils.TYPE_24;
                Key2 layoutKey = ImageUtils.TYPE_27;
                Key2 localKey = ImageUtils.TYPE_25;
                Key2 renderKey = ImageUtils.TYPE_26;
                RoundedShape rect = BasicShapes.rectangle;
                PlayerState3 slotC = (PlayerState3) this.slotC;
                AppContainer slotD = (AppContainer) this.slotD;
                AnimatedFloat slotE = (AnimatedFloat) this.slotE;
                SettableValue shownState = (SettableValue) this.slotB;
                SettableValue slotB = (SettableValue) this.slotF;
                at0 composer2 = (at0) p1;
                int changed2 = (Integer) p2;
                boolean x = (changed2 & 3) != 2;
                qf2 that2 = (qf2) composer2;
                if (that2.R(changed2 & 1, x)) {
                    // Card modifier: clipped to 20 rounded corners, filled with a fixed ARGB
                    // colour, given a border 1 wide in white at 0.15 alpha with the same corners,
                    // then padded 20.
                    Modifier2 state4 = Padding.padding(DelayUtils.border(DeferredFactory.background(ModifierFactory.clip(companion, CornerShapes.roundedCorners(20.0f)), ColorValue.fromArgb(4279505940L), rect), 1.0f, ColorValue.withAlpha(0.15f, ColorValue.WHITE), CornerShapes.roundedCorners(20.0f)), 20.0f);
                    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int hash = Long.hashCode(that2.T);
                    ComposeSlot local3 = that2.l();
                    Modifier2 materialize = xh0.z(that2, state4);
                    AppTheme.INSTANCE.getClass();
                    that2.d0();
                    if (that2.S) {
                        that2.k(ComposeViewNode.CONSTRUCTOR);
                    } else {
                        that2.n0();
                    }
                    SharedHelpers.sendIfChanged(that2, renderKey, boxPolicy);
                    SharedHelpers.sendIfChanged(that2, localKey, local3);
                    // This case sends the hash through CanvasState.applyKeyHash, not the separate
                    // sendIfChanged and sendUnit pair that cases 0, 1 and 6 use.
                    CanvasState.applyKeyHash(hash, that2, layoutKey, that2);
                    SharedHelpers.sendIfChanged(that2, densityKey, materialize);
                    ColumnMeasurePolicy state5 = ColumnHelper.column(new Padding2(10.0f, Alignments.TOP), Alignments.START, that2, 6);
                    int hash2 = Long.hashCode(that2.T);
                    ComposeSlot local4 = that2.l();
                    Modifier2 state6 = xh0.z(that2, companion);
                    that2.d0();
                    if (that2.S) {
                        that2.k(ComposeViewNode.CONSTRUCTOR);
                    } else {
                        that2.n0();
                    }
                    SharedHelpers.sendIfChanged(that2, renderKey, state5);
                    SharedHelpers.sendIfChanged(that2, localKey, local4);
                    CanvasState.applyKeyHash(hash2, that2, layoutKey, that2);
                    SharedHelpers.sendIfChanged(that2, densityKey, state6);
                    Text.text("Playback Speed", TextStyles.TITLE_LARGE, null, Color2.PRIMARY_TEXT, null, 0, that2, 6, 116);
                    that2.a0(1792843968);
                    // One clickable row for each entry of PlayerScreenKt.playbackSpeeds, whose
                    // first value is a Number speed and whose second is a String label.
                    for (FreqGainPoint target : (List<FreqGainPoint>) PlayerScreenKt.playbackSpeeds) {
                        float speed = ((Number) target.first).floatValue();
                        String label = (String) target.second;
                        // Exact float comparison: a row is current only when slotE's current value
                        // == the listed speed, e.g. 1.0f matches 1.0f but not 1.0000001f.
                        boolean isCurrent = slotE.getCurrent() == speed;
                        Modifier2 state7 = DeferredFactory.background(ModifierFactory.clip(Padding.padding(companion, 1.0f), CornerShapes.roundedCorners(12.0f)), isCurrent ? ColorValue.withAlpha(0.14f, ColorValue.WHITE) : ColorValue.transparent, rect);
                        // Uses non-short-circuit | so all four checks run on every pass; the
                        // handler is rebuilt when any of them returns true or nothing was stored.
                        boolean inputsChanged = that2.c(speed) | that2.f(slotC) | that2.h(slotD) | that2.f(label);
                        Object onSelect = that2.O();
                        if (inputsChanged || onSelect == ComposerConstants.EMPTY) {
                            // The handler captures the speed and label along with every state
                            // slot, including shownState and slotB.
                            onSelect = new SpeedClickLambda(speed, slotC, slotD, label, slotE, shownState, slotB, (byte) 0);
                            that2.k0(onSelect);
                        }
                        Modifier2 state8 = BaseState.paddingOf(VoiceFilter.clickable(state7, false, null, null, (ClickAction) onSelect, 15), 14.0f, 12.0f, 0);
                        Layout2 state9 = RememberHelper.rememberCached(Arrangements.center, Alignments.CENTER_VERTICAL, that2, 54);
                        int rowHash = Long.hashCode(that2.T);
                        ComposeSlot rowLocal = that2.l();
                        Modifier2 rowModifier = xh0.z(that2, state8);
                        AppTheme.INSTANCE.getClass();
                        that2.d0();
                        if (that2.S) {
                            that2.k(ComposeViewNode.CONSTRUCTOR);
                        } else {
                            that2.n0();
                        }
                        SharedHelpers.sendIfChanged(that2, renderKey, state9);
                        SharedHelpers.sendIfChanged(that2, localKey, rowLocal);
                        CanvasState.applyKeyHash(rowHash, that2, layoutKey, that2);
                        SharedHelpers.sendIfChanged(that2, densityKey, rowModifier);
                        TextStyle3 style2 = TextStyles.TITLE_MEDIUM;
                        // The current row's label and its check icon use the same fixed colour;
                        // other rows use primary text.
                        long color2 = isCurrent ? ColorValue.fromArgb(4284790262L) : Color2.PRIMARY_TEXT;
                        Text.text(label, style2, null, color2, null, 0, that2, 0, 116);
                        if (isCurrent) {
                            // Both icon branches open a group with their own key and share the
                            // p(false) that follows.
                            that2.a0(630119856);
                            long tint = ColorValue.fromArgb(4284790262L);
                            IconMath.icon(IconType.Check, null, 16.0f, tint, 0.0f, that2, 3462, 18);
                        } else {
                            that2.a0(-1941065204);
                        }
                        that2.p(false);
                        that2.p(true);
                    }
                    // Closes the loop's a0 group, then the column, then the outer box, in reverse
                    // order of opening.
                    that2.p(false);
                    that2.p(true);
                    that2.p(true);
                } else {
                    that2.U();
                }
                return k87.a;
            }
            case 3: {
                // Generic layout: slotC is the context, slotD the Activity (may be null), slotB
                // the volume or brightness mode flag, slotE the label state and slotF the
                // brightness.
                Context slotD = (Context) this.slotC;
                Activity slotE = (Activity) this.slotD;
                SettableValue slotB = (SettableValue) this.slotB;
                SettableValue slotF = (SettableValue) this.slotE;
                AnimatedFloat brightness = (AnimatedFloat) this.slotF;
                FrameCallback loopState = (FrameCallback) p1;
                float floatValue = ((Float) p2).floatValue();
                loopState.getClass();
                loopState.consume();
                // The delta is negated and divided by 350; e.g. a delta of -350 gives +1.0 and a
                // delta of 35 gives -0.1.
                float px = -floatValue;
                float h = (float) 350.0d;
                px = px / h;
                List v = PlayerScreenKt.playbackSpeeds;
                // True adjusts volume, false adjusts brightness.
                if (((Boolean) slotB.getValue()).booleanValue()) {
                    // "audio" is Context.AUDIO_SERVICE; if the service is not an AudioManager,
                    // manager stays null and nothing changes.
                    Object audioManager = slotD.getSystemService("audio");
                    if (audioManager instanceof AudioManager) {
                        manager = (AudioManager) audioManager;
                    }
                    if (manager != null) {
                        // Stream 3 is AudioManager.STREAM_MUSIC, used for reading the limits and
                        // for setting the volume.
                        int maxVolume = manager.getStreamMaxVolume(3);
                        int currentVolume = manager.getStreamVolume(3);
                        float max = maxVolume;
                        // e.g. max 15, px 0.2: step 3; current 13 plus 3 is clamped to 15, and the
                        // label shows 15/15*100, which is 100%.
                        int step = CollectionUtils.roundToInt(px * max);
                        // No remainder is kept between calls, so a delta too small to round to a
                        // non-zero step changes neither the volume nor the label.
                        if (step != 0) {
                            int newVolume = MathUtils.clamp(currentVolume + step, 0, maxVolume);
                            // Flags 0 asks for no system volume UI; the label written to slotE is
                            // the only feedback.
                            manager.setStreamVolume(3, newVolume, 0);
                            slotF.setValue("\ud83d\udd0a " + CollectionUtils.roundToInt(newVolume / max * 100.0f) + "%");
                        }
                    }
                } else {
                    // Brightness is held between 0.01 and 1.0; e.g. 0.5 plus 0.6 becomes 1.0 and
                    // 0.5 minus 0.7 becomes 0.01, never 0.
                    float level = MathUtils.clampFloat(brightness.getCurrent() + px, 0.01f, 1.0f);
                    brightness.setCurrent(level);
                    PlayerScreenKt.setWindowBrightness(slotE != null ? slotE.getWindow() : window, level);
                    slotF.setValue("\u2600 " + CollectionUtils.roundToInt(level * 100.0f) + "%");
                }
                return k87.a;
            }
            case 4: {
                DragState slotC = (DragState) this.slotC;
                VelocityTracker slotD = (VelocityTracker) this.slotB;
                FloatHolder slotE = (FloatHolder) this.slotD;
                LayoutProvider slotB = (LayoutProvider) this.slotE;
                Animatable2 slotF = (Animatable2) this.slotF;
                FrameCallback loopState = (FrameCallback) p1;
                float floatValue = ((Float) p2).floatValue();
                loopState.getClass();
                // Acts only while slotC.active is false; otherwise the event is not consumed, not
                // tracked and the offset is left as is.
                if (!slotC.active) {
                    loopState.consume();
                    // Feeds time and position to the velocity tracker, adds the delta to the
                    // shared offset, then launches a kind 17 Callback3 on slotB over the
                    // animatable and that offset.
                    slotD.addPosition(loopState.uptimeMillis, loopState.getPosition());
                    slotE.value += floatValue;
                    CollectionUtils.launch(slotB, null, new Callback3(slotF, slotE, null, (byte) 17), 3);
                }
                return k87.a;
            }
            case 5: {
                PagerState slotC = (PagerState) this.slotC;
                DrawContext slotD = (DrawContext) this.slotB;
                ServiceHub slotE = (ServiceHub) this.slotD;
                ClickAction slotB = (ClickAction) this.slotE;
                Modifier2 slotF = (Modifier2) this.slotF;
                at0 composer = (at0) p1;
                ((Integer) p2).intValue();
                // Forwards the slots in C, B, D, E, F order with fixed flags 55, ignoring the
                // incoming changed value.
                NavTreeKt.DrawRootMenu(slotC, slotD, slotE, slotB, slotF, composer, VoiceFilter.updateChangedFlags(55));
                return k87.a;
            }
            case 6: {
                Modifier2 slotC = (Modifier2) this.slotC;
                SettableValue slotD = (SettableValue) this.slotB;
                // slotD is itself a two-argument callback, run as the box content with flag 0
                // before the action bar is shown.
                re2 slotE = (re2) this.slotD;
                ActionBar slotB = (ActionBar) this.slotE;
                ClickAction slotF = (ClickAction) this.slotF;
                at0 composer3 = (at0) p1;
                int changed3 = (Integer) p2;
                boolean x = (changed3 & 3) != 2;
                qf2 that3 = (qf2) composer3;
                if (that3.R(changed3 & 1, x)) {
                    Object handler = that3.O();
                    if (handler == ComposerConstants.EMPTY) {
                        // FadeController of kind 21 over slotB's value drives the pointer input
                        // applied to slotC's modifier.
                        handler = new FadeController(slotD, (byte) 21);
                        that3.k0(handler);
                    }
                    Modifier2 state10 = AppUtils2.applyPointerInputModifier(slotC, (de2) handler);
                    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, true);
                    int i = Long.hashCode(that3.T);
                    ComposeSlot local5 = that3.l();
                    Modifier2 materialize2 = xh0.z(that3, state10);
                    AppTheme.INSTANCE.getClass();
                    that3.d0();
                    if (that3.S) {
                        that3.k(ComposeViewNode.CONSTRUCTOR);
                    } else {
                        that3.n0();
                    }
                    SharedHelpers.sendIfChanged(that3, ImageUtils.TYPE_26, boxPolicy);
                    SharedHelpers.sendIfChanged(that3, ImageUtils.TYPE_25, local5);
                    SharedHelpers.sendIfChanged(that3, ImageUtils.TYPE_27, Integer.valueOf(i));
                    SharedHelpers.sendUnit(that3);
                    SharedHelpers.sendIfChanged(that3, ImageUtils.TYPE_24, materialize2);
                    slotE.invoke(that3, Integer.valueOf(0));
                    // The action bar is shown after the content, inside the same box, with slotF
                    // as its click action.
                    slotB.show(slotF, that3, 6);
                    that3.p(true);
                } else {
                    that3.U();
                }
                return k87.a;
            }
            case 7: {
                String slotC = (String) this.slotC;
                WrappedData slotB = (WrappedData) this.slotB;
                ArtworkSource slotD = (ArtworkSource) this.slotD;
                ClickAction slotE = (ClickAction) this.slotE;
                ClickAction slotF = (ClickAction) this.slotF;
                at0 composer = (at0) p1;
                ((Integer) p2).intValue();
                // Forwards the slots in generic order with fixed flags 3137; the card text is
                // slotC.
                WrappedCards.showHeroCard(slotC, slotB, slotD, slotE, slotF, composer, VoiceFilter.updateChangedFlags(3137));
                return k87.a;
            }
            case 13: {
                // slotB holds the changed flags boxed by the kind 13 constructor; OR-ing in 1 sets
                // bit 0 before updateChangedFlags.
                PlaybackControls.drawDetailsSheet((OfflineStorageManager) this.slotC, (at0) p1,
                        VoiceFilter.updateChangedFlags((Integer) this.slotB | 1));
                return k87.a;
            }
            default: {
                // Any kind without its own case runs here, including 8 to 12, and casts slotC to
                // y37 before forwarding all slots with flags 1.
                y37 slotC = (y37) this.slotC;
                TransitionSpec slotD = (TransitionSpec) this.slotB;
                Float slotE = (Float) this.slotD;
                Float slotB = (Float) this.slotE;
                ChannelSource slotF = (ChannelSource) this.slotF;
                at0 composer = (at0) p1;
                ((Integer) p2).intValue();
                AnimationUtilsKt.animateTransition(slotC, slotD, slotE, slotB, slotF, composer, VoiceFilter.updateChangedFlags(1));
                return k87.a;
            }
        }
    }
}
