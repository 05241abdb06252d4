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
     * Selects the branch in invoke. Values 0 to 7 each have their own body, and any other value
     * runs the default branch.
     */
    public final byte kind;
    /**
     * Each branch casts the slots to its own types, so the objects passed in must match the kind.
     * A wrong type fails with ClassCastException inside invoke, not here.
     */
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;
    public final Object slotB;
    public final Object slotF;

    /**
     * Always builds kind 2. Its slots are read there as the player state, container, current-speed
     * value, shown flag and second flag.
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
     * The int t is accepted but never stored.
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
     * The second argument is stored in slotD and the third in slotB, the reverse of the other
     * constructors. Callers must pass them in this order.
     */
    public PlaybackLambda(Object slotC, Object slotB, SettableValue slotD, SettableValue slotE, SettableValue slotF, byte kind) {
        this.kind = kind;
        this.slotC = slotC;
        this.slotD = slotB;
        this.slotB = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
    }

    public PlaybackLambda(Object slotC, Object slotB, Object slotD, Object slotE, Object slotF, byte kind) {
        this.kind = kind;
        this.slotC = slotC;
        this.slotB = slotB;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
    }

    /**
     * The meaning of p1 and p2 depends on kind. Kinds 3 and 4 take a FrameCallback and a Float
     * delta. Every other kind takes a composer and an Integer of change flags. Every branch
     * returns k87.a.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        AudioManager manager = null;
        // Never assigned, so a kind 3 call with no Activity passes a null window.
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
                // Set unless the low two bits equal 2. That value is the one case where the body
                // may be skipped.
                boolean x = (changed & 3) != 2;
                qf2 that = (qf2) composer;
                if (that.R(changed & 1, x)) {
                    Map snapshots = (Map) slotB.getValue();
                    String key = slotC.id;
                    PlaylistSnapshot snapshot = (PlaylistSnapshot) CanvasState.lookup(key, snapshots);
                    // A missing snapshot or a null track list both fall back to or1.a_3, so the
                    // code below never sees null.
                    List list = snapshot != null ? snapshot.tracks : null;
                    if (list == null) {
                        list = or1.a_3;
                    }
                    // At most three tracks become preview rows. The kept count below still walks
                    // the whole list.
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
                            // Each id is wrapped in CacheKey3 because the set is queried with that
                            // type. A count that wraps past Integer.MAX_VALUE turns negative and
                            // is treated as an error, not a wrong count.
                            if (slotD.contains(new CacheKey3(trackId)) && ++kept < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // The placeholder row with the pointer handler appears only when slotE is
                    // false and no track is kept. Otherwise the normal row is drawn.
                    if (!((Boolean) slotE.getValue()).booleanValue() && kept == 0) {
                        that.a0(1378116270);
                        LayoutPolicy measure = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                        int hash = Long.hashCode(that.T);
                        ComposeSlot local = that.l();
                        Modifier2 materialized = xh0.z(that, companion);
                        AppTheme.INSTANCE.getClass();
                        that.d0();
                        if (that.S) {
                            that.k(ComposeViewNode.CONSTRUCTOR);
                        } else {
                            that.n0();
                        }
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_26, measure);
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_25, local);
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_27, Integer.valueOf(hash));
                        SharedHelpers.sendUnit(that);
                        SharedHelpers.sendIfChanged(that, ImageUtils.TYPE_24, materialized);
                        DrawRow state = new DrawRow(MessageFormat2.format("folder:", key), slotC.title, "Needs a connection", slotC.artwork, rows);
                        PlaylistDestination state2 = new PlaylistDestination(key);
                        Object dispatcher = that.O();
                        Object empty = ComposerConstants.EMPTY;
                        // The dispatcher is built once and reused while the cached slot holds it.
                        if (dispatcher == empty) {
                            dispatcher = new FunctionDispatcher((byte) 14);
                            that.k0(dispatcher);
                        }
                        NavTreeKt.DrawRowItem(state, state2, ThresholdFactory.wrap(companion, (de2) dispatcher), 0.0f, false, that, 197000, 24);
                        Modifier2 clipped = ClipModifiers.INSTANCE.clipToBounds(companion);
                        // The pointer handler is rebuilt when slotF differs from the last
                        // composition, so it never holds a stale controller.
                        boolean controllerChanged = that.f(slotF);
                        Object handler = that.O();
                        if (controllerChanged || handler == empty) {
                            handler = new PointerHandler(slotF, (byte) 2);
                            that.k0(handler);
                        }
                        BoxLayout.emptyBox(PointerInputModifierKt.pointerInputWithKey(clipped, k87.a, (PointerInputEventHandler) handler), that, 0);
                        that.p(true);
                        that.p(false);
                    } else {
                        that.a0(1378737138);
                        // When slotE is false, the subtitle reports kept tracks; for example, 2
                        // kept out of 5 gives "2 of 5 kept". When slotE is true, the row's own
                        // subtitle is used.
                        String sub = !((Boolean) slotE.getValue()).booleanValue() ? kept + " of " + list.size() + " kept" : slotC.subtitle;
                        if (sub == null) {
                            // If that subtitle is null, the fallback is the list size, then
                            // slotC.count, and otherwise no subtitle at all.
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
                // slotB holds the checked flag, slotE holds the label text and slotF holds whether
                // the Done button shows.
                List slotC = (List) this.slotC;
                LocalPlaylist slotD = (LocalPlaylist) this.slotD;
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
                    // The checkbox row is drawn only when slotC has entries.
                    if (!slotC.isEmpty()) {
                        that.a0(-1160667161);
                        boolean checked = ((Boolean) selected.getValue()).booleanValue();
                        String subtitle = (String) slotB.getValue();
                        Object toggle = that.O();
                        Object empty = ComposerConstants.EMPTY;
                        if (toggle == empty) {
                            // Both callbacks are created once and reused. They capture only the
                            // state holders, which stay the same, not the values read above.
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
                        ComposableLambdaImpl state2 = MathUtils.composableLambda(-2143549366, new ItemCountContent(slotC, selected), that);
                        ComposeHelpers.labeledCheckbox(checked, subtitle, onToggle, onLabel, state, state2, that, 1797504);
                        that.p(false);
                    } else {
                        that.a0(-1159795534);
                        that.p(false);
                    }
                    // The Done button appears only while slotF holds true.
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
                    String subtitle2 = slotD.description;
                    // With no description, no spacer or text is added.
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
            // Kind 2 (the video frame's speed sheet) was moved to SpeedSheetContent.
            // Kind 3 (the video frame's volume or brightness drag) was moved to SwipeAdjustLambda.
            case 4: {
                DragState slotC = (DragState) this.slotC;
                VelocityTracker slotD = (VelocityTracker) this.slotB;
                FloatHolder slotE = (FloatHolder) this.slotD;
                LayoutProvider slotB = (LayoutProvider) this.slotE;
                Animatable2 slotF = (Animatable2) this.slotF;
                FrameCallback loopState = (FrameCallback) p1;
                float floatValue = ((Float) p2).floatValue();
                loopState.getClass();
                // Drag deltas are ignored while slotC is active.
                if (!slotC.active) {
                    loopState.consume();
                    slotD.addPosition(loopState.uptimeMillis, loopState.getPosition());
                    // The deltas are summed into slotE before the coroutine that reads slotE is
                    // launched.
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
                NavTreeKt.DrawRootMenu(slotC, slotD, slotE, slotB, slotF, composer, VoiceFilter.updateChangedFlags(55));
                return k87.a;
            }
            case 6: {
                Modifier2 slotC = (Modifier2) this.slotC;
                SettableValue slotD = (SettableValue) this.slotB;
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
                        handler = new FadeController(slotD, (byte) 21);
                        that3.k0(handler);
                    }
                    // The handler is created once, so the pointer input keeps the same handler
                    // across recompositions.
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
                    // slotE is composed before the action bar, inside the same box.
                    slotE.invoke(that3, Integer.valueOf(0));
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
                WrappedCards.showHeroCard(slotC, slotB, slotD, slotE, slotF, composer, VoiceFilter.updateChangedFlags(3137));
                return k87.a;
            }
            default: {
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
