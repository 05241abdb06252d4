/*
 * Composes the "Feel" settings section, and kind picks its role. Kind 0 emits the section frame
 * through SectionWithContent and gives it, as its body, a new instance with the same states and
 * kind 1. Any other kind emits that body: four on/off rows, a two-option style chooser and a
 * five-option accent chooser. Each control reads its current value from one of the FloatState
 * fields and writes back through a handler kept in the composer's remembered slots. Layout nodes
 * are opened by hand with startReusableNode plus the policy, locals, key hash and modifier
 * updates, and are closed with endGroup in reverse order.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeelSettingsContent implements ComposeFunction {

    /**
     * 0 selects the section frame; every other value selects the body, which is what the frame's
     * nested instance uses.
     */
    public final byte kind;

    /**
     * Passed to every handler; a different instance makes the composer rebuild all of them.
     */
    public final PrefsStore state;

    /**
     * Read as a Boolean for the Haptics row and captured by that row's handler.
     */
    public final FloatState hapticsEnabled;

    /**
     * Read as a Boolean for the Reduce Motion row and captured by that row's handler.
     */
    public final FloatState reduceMotion;

    /**
     * Read as a Boolean for the Battery Saver row and captured by that row's handler.
     */
    public final FloatState batterySaver;

    /**
     * Read as a Boolean for the Full Screen row and captured by that row's handler.
     */
    public final FloatState fullScreen;

    /**
     * Read as a Boolean and inverted into the style chooser's selected index.
     */
    public final FloatState styleIndex;

    /**
     * Read as a Number, cut to an int and clamped into the accent chooser's index range.
     */
    public final FloatState colorIndex;

    /**
     * Kind comes last; the frame branch passes the store and all six states unchanged to the body
     * instance.
     */
    public FeelSettingsContent(
            PrefsStore state, FloatState hapticsEnabled, FloatState reduceMotion,
            FloatState batterySaver, FloatState fullScreen, FloatState styleIndex,
            FloatState colorIndex, byte kind) {
        this.kind = kind;
        this.state = state;
        this.hapticsEnabled = hapticsEnabled;
        this.reduceMotion = reduceMotion;
        this.batterySaver = batterySaver;
        this.fullScreen = fullScreen;
        this.styleIndex = styleIndex;
        this.colorIndex = colorIndex;
    }

    /**
     * The composer calls this with a scope, itself and an Integer of flag bits. The scope is
     * unused in both branches, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                Object boxScope = paramObject1;
                Composer sliderNodeElement = (Composer) paramObject2;
                int i = (Integer) paramObject3;
                // The flag bits go to shouldExecute, which decides whether this pass emits the
                // frame or skips to the group's end and keeps what was emitted before.
                boolean bool = (i & 17) != 16;
                int i2 = i & 1;
                ComposerImpl composerImpl = (ComposerImpl) sliderNodeElement;
                if (composerImpl.shouldExecute(i2, bool)) {
                    // The frame gets its two strings and a composable lambda around a kind-1 copy
                    // of this object, so the body branch below is the content it receives.
                    AudioStatusScreensKt.SectionWithContent(
                            "V",
                            "Feel",
                            MathUtils.composableLambda(
                                    -1855375542,
                                    new FeelSettingsContent(
                                            state,
                                            hapticsEnabled,
                                            reduceMotion,
                                            batterySaver,
                                            fullScreen,
                                            styleIndex,
                                            colorIndex, (byte) 1),
                                    composerImpl),
                            composerImpl,
                            438);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            // Every kind other than 0 renders the body.
            default:
                Object boxScope2 = paramObject1;
                Composer sliderNodeElement2 = (Composer) paramObject2;
                int i3 = (Integer) paramObject3;
                // Same skip check as in the frame branch.
                boolean bool2 = (i3 & 17) != 16;
                int i4 = i3 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) sliderNodeElement2;
                if (composerImpl2.shouldExecute(i4, bool2)) {
                    FloatState boolState = this.hapticsEnabled;
                    boolean paramNode = (Boolean) boolState.getValue();
                    PrefsStore otherone = state;
                    // The bitwise | runs both checks on every pass instead of stopping at the
                    // first true one.
                    boolean bool4 = composerImpl2.changedInstance(otherone) | composerImpl2.changed(boolState);
                    Object obj2 = composerImpl2.rememberedValue();
                    // Compared by identity with the remembered value to spot a slot that has never
                    // been filled.
                    Object marker = EmptyValues.EMPTY;
                    // The handler is rebuilt and stored back when the store instance or this row's
                    // state changed, or when the slot is still empty; otherwise the stored one is
                    // reused. The same pattern repeats for the next three rows.
                    if (bool4 || (obj2 == marker)) {
                        // Each row's handler gets its own kind byte, 10 to 13 from top to bottom,
                        // along with the store and that row's state.
                        obj2 = new SettingToggle(otherone, boolState, (byte) (10));
                        composerImpl2.updateRememberedValue(obj2);
                    }
                    // The row shows the state's current boolean and uses the remembered handler as
                    // its click action.
                    AudioStatusScreensKt.ToggleSetting(
                            "Haptics",
                            "Tactile Touch Feedback On Actions.",
                            paramNode,
                            (ClickAction) obj2,
                            composerImpl2,
                            6 | 0x30);
                    // Remembered slots are matched by position, so the rows must keep this order
                    // and stay unconditional; otherwise a row would read another row's handler.
                    FloatState boolState2 = this.reduceMotion;
                    boolean paramNode2 = (Boolean) boolState2.getValue();
                    boolean bool5 = composerImpl2.changedInstance(otherone) | composerImpl2.changed(boolState2);
                    Object obj3 = composerImpl2.rememberedValue();
                    if (bool5 || (obj3 == marker)) {
                        obj3 = new SettingToggle(otherone, boolState2, (byte) (11));
                        composerImpl2.updateRememberedValue(obj3);
                    }
                    AudioStatusScreensKt.ToggleSetting(
                            "Reduce Motion",
                            "No Stretch, Ripples Or Drifting.",
                            paramNode2,
                            (ClickAction) obj3,
                            composerImpl2,
                            6 | 0x30);
                    FloatState boolState3 = this.batterySaver;
                    boolean paramNode3 = (Boolean) boolState3.getValue();
                    boolean bool6 = composerImpl2.changedInstance(otherone) | composerImpl2.changed(boolState3);
                    Object obj4 = composerImpl2.rememberedValue();
                    if (bool6 || (obj4 == marker)) {
                        obj4 = new SettingToggle(otherone, boolState3, (byte) (12));
                        composerImpl2.updateRememberedValue(obj4);
                    }
                    AudioStatusScreensKt.ToggleSetting(
                            "Battery Saver",
                            "Optimizes Performance & Battery Consumption.",
                            paramNode3,
                            (ClickAction) obj4,
                            composerImpl2,
                            6 | 0x30);
                    FloatState boolState5 = this.fullScreen;
                    boolean paramNode4 = (Boolean) boolState5.getValue();
                    boolean bool7 = composerImpl2.changedInstance(otherone) | composerImpl2.changed(boolState5);
                    Object obj5 = composerImpl2.rememberedValue();
                    if (bool7 || (obj5 == marker)) {
                        obj5 = new SettingToggle(otherone, boolState5, (byte) (13));
                        composerImpl2.updateRememberedValue(obj5);
                    }
                    AudioStatusScreensKt.ToggleSetting(
                            "Full Screen",
                            "Hide Android Status & Navigation Bars.",
                            paramNode4,
                            (ClickAction) obj5,
                            composerImpl2,
                            6 | 0x30);
                    // Style row: full width with symmetric padding of 0 and 12, vertically
                    // centered content and start arrangement.
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 modifierPadded = Padding.symmetric(Padding.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 12.0f);
                    Alignment3 alignment = Alignments.centerVertically;
                    Arrangement arrangement = StateFactory.START;
                    // The row policy is cached from the arrangement and alignment, and the inner
                    // row below asks for the same pair.
                    Layout2 policy = RememberHelper.rememberCached(arrangement, alignment, composerImpl2, 48);
                    // Key hash, local scope and materialized modifier are gathered before the node
                    // opens, then sent to it in the updates that follow.
                    int myCompositeKeyHash = Long.hashCode(composerImpl2.compoundKeyHash);
                    ComposeSlot currentCompositionLocalMap = composerImpl2.currentCompositionLocalScope();
                    Modifier2 modifier = BitmapDecoder.materialize(composerImpl2, modifierPadded);

                    NodeFactory obj11 = ComposeViewNode.factory;
                    // A new node is created while the composer is inserting, and the existing one
                    // is reused otherwise; the same steps open all five nodes in this method.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(obj11);
                    } else {
                        composerImpl2.useNode();
                    }
                    Key2 Key2 = ImageUtils.TYPE_26;
                    // The TYPE_26, TYPE_25, TYPE_27 and TYPE_24 keys carry the policy, locals, key
                    // hash and modifier, and the later nodes reuse these four keys.
                    NodeUpdates.sendIfChanged(composerImpl2, Key2, policy);
                    Key2 Key22 = ImageUtils.TYPE_25;
                    NodeUpdates.sendIfChanged(composerImpl2, Key22, currentCompositionLocalMap);
                    Key2 Key23 = ImageUtils.TYPE_27;
                    NodeUpdates.sendIfChanged(composerImpl2, Key23, Integer.valueOf(myCompositeKeyHash));
                    SharedHelpers.sendUnit(composerImpl2);
                    Key2 Key24 = ImageUtils.TYPE_24;
                    NodeUpdates.sendIfChanged(composerImpl2, Key24, modifier);
                    // Inner row with ScrollHolder(1.0, true) as its modifier; it holds the "Glass"
                    // caption, a dash and the description.
                    Modifier2 modifierDefaultModifier = new ScrollHolder(1.0F, true);
                    Layout2 measurePolicy = RememberHelper.rememberCached(arrangement, alignment, composerImpl2, 48);
                    int myCompositeKeyHash2 = Long.hashCode(composerImpl2.compoundKeyHash);
                    ComposeSlot mergedComposition = composerImpl2.currentCompositionLocalScope();
                    Modifier2 resolvedModifierAgain = BitmapDecoder.materialize(composerImpl2, modifierDefaultModifier);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(obj11);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdates.sendIfChanged(composerImpl2, Key2, measurePolicy);
                    NodeUpdates.sendIfChanged(composerImpl2, Key22, mergedComposition);
                    NodeUpdates.sendIfChanged(composerImpl2, Key23, myCompositeKeyHash2);
                    NodeUpdates.sendIfChanged(composerImpl2, Key24, resolvedModifierAgain);
                    // The same caption style is reused for the "Accent Tint" label below.
                    TextStyle3 captionStyle = AudioStatusScreensKt.captionStyle;
                    Text.text("Glass", captionStyle, null, 0L, null, 0, composerImpl2, 6 | 0x30, 0b1111100);

                    MathUtils.spacer(composerImpl2, Padding.width(modifierCompanion, 5.0f));

                    TextStyle3 titleStyle = TextStyles.TITLE_SMALL;
                    // PRIMARY_TEXT colors the dash and description here, and the dash and text of
                    // the accent row.
                    long longVal = Color2.PRIMARY_TEXT;
                    Text.text(
                            "-",
                            titleStyle,
                            null,
                            longVal,
                            null,
                            0,
                            composerImpl2,
                            6,
                            0b1110100);

                    MathUtils.spacer(composerImpl2, Padding.width(modifierCompanion, 5.0f));
                    // Copy of the title style that supplies only FontWeight2.spInt(11) and leaves
                    // the other arguments zero or null; the accent text below uses sp(11.5) the
                    // same way.
                    TextStyle3 tailStyle = TextStyle3.copy(
                            titleStyle,
                            0L,
                            FontWeight2.spInt(11),
                            null, null, null, null,
                            0L,
                            null,
                            0,
                            0L,
                            0,
                            16777213);

                    // The description gets its own ScrollHolder modifier, this time with false,
                    // and passes 1 where the other texts pass 0.
                    Text.text(
                            "Simple Flat Or Liquid Interactive.",
                            tailStyle,
                            new ScrollHolder(1.0f, false),
                            longVal,
                            null,
                            1,
                            composerImpl2,
                            196614,
                            0b1010000);

                    // Closes the inner row, so the spacer and chooser that follow land in the
                    // outer row.
                    composerImpl2.endGroup(true);

                    MathUtils.spacer(composerImpl2, Padding.width(modifierCompanion, 16.0f));

                    // The options sit at index 0 and 1, and the selected index computed next
                    // always lands on one of them.
                    List listOf = CollectionUtils.listOf(new String[]{"Simple", "Liquid"});

                    FloatState FloatState4 = this.styleIndex;
                    // Example: a stored false gives 1, "Liquid"; a stored true gives 0, "Simple".
                    int u = !(Boolean) FloatState4.getValue() ? 1 : 0;
                    boolean changed9 = composerImpl2.changedInstance(otherone);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // Unlike the rows above, this handler is keyed only on the store instance, so
                    // a style change alone does not rebuild it.
                    if (changed9 || rememberedValue == marker) {
                        // PreferenceWriter gets kind 3 here and kind 4 for the accent chooser.
                        PreferenceWriter choiceLambda = new PreferenceWriter(otherone, (byte) 3);
                        composerImpl2.updateRememberedValue(choiceLambda);
                        rememberedValue = choiceLambda;
                    }

                    Function1 onStyleSelected = (Function1) rememberedValue;

                    Button.choice(
                            listOf,
                            u,
                            onStyleSelected,
                            null,
                            null,
                            composerImpl2,
                            6 | 0x6,
                            0b11000);


                    // Closes the outer style row.
                    composerImpl2.endGroup(true);

                    // Accent block: a full-width column with symmetric padding of 0 and 18, top
                    // arrangement and start alignment, holding a caption row and then a box for
                    // the chooser.
                    Modifier2 modifierCaption = Padding.symmetric(Padding.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 18.0f);
                    Alignment2 obj46 = Alignments.start;

                    MeasurePolicy policy2 = ColumnHelper.columnMeasurePolicy(Arrangements.top, obj46, composerImpl2, 48);
                    int myCompositeKeyHash3 = Long.hashCode(composerImpl2.compoundKeyHash);
                    ComposeSlot slot2 = composerImpl2.currentCompositionLocalScope();
                    Modifier2 modifier4 = BitmapDecoder.materialize(composerImpl2, modifierCaption);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(obj11);
                    } else {
                        composerImpl2.useNode();
                    }

                    NodeUpdates.sendIfChanged(composerImpl2, Key2, policy2);

                    NodeUpdates.sendIfChanged(composerImpl2, Key22, slot2);

                    NodeUpdates.sendIfChanged(composerImpl2, Key23, myCompositeKeyHash3);

                    NodeUpdates.sendIfChanged(composerImpl2, Key24, modifier4);

                    Modifier2 modifierFill = Padding.fillMaxWidth(modifierCompanion, 1.0f);

                    // Caption row policy, built from the same START arrangement and vertical
                    // alignment as the style row.
                    Layout2 rowPolicy =
                            RememberHelper.rememberCached(StateFactory.START, alignment, composerImpl2, 48 | 0x6);

                    int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
                    ComposeSlot slot5 = composerImpl2.currentCompositionLocalScope();

                    Modifier2 resolvedModifier3 =
                            BitmapDecoder.materialize(composerImpl2, modifierFill);

                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(obj11);
                    } else {
                        composerImpl2.useNode();
                    }

                    NodeUpdates.sendIfChanged(composerImpl2, Key2, rowPolicy);
                    NodeUpdates.sendIfChanged(composerImpl2, Key22, slot5);
                    NodeUpdates.sendIfChanged(composerImpl2, Key23, hashCode);
                    NodeUpdates.sendIfChanged(composerImpl2, Key24, resolvedModifier3);

                    Text.text("Accent Tint", captionStyle, null, 0L,
                            null, 0,
                            composerImpl2, 6 | 0x30, 0x7C);

                    MathUtils.spacer(composerImpl2, Padding.width(modifierCompanion, 6.0f));

                    Text.text("—", titleStyle, null, longVal,
                            null, 0,
                            composerImpl2, 6, 0x74);

                    MathUtils.spacer(composerImpl2, Padding.width(modifierCompanion, 6.0f));

                    TextStyle3 accentStyle = TextStyle3.copy(titleStyle, 0L,
                            FontWeight2.sp(11.5), null, null,
                            null, null, 0L, null, 0, 0L, 0, 16777213);

                    Text.text("Liquid Glass Accent Color Tone.", accentStyle, null, longVal,
                            null, 1,
                            composerImpl2, 196614, 84);

                    // Sits after the caption row's last text and is passed 14 for the gap before
                    // the color box; the box and the column are closed by the two endGroup calls
                    // at the end.
                    MathUtils.closeThenSpacer(composerImpl2, true, modifierCompanion, 14.0f, composerImpl2);

                    Modifier2 modifierColor = Padding.fillMaxWidth(modifierCompanion, 1.0f);

                    // Box policy with center alignment for the chooser's container.
                    BoxMeasurePolicy colorPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);

                    int colorHash = Long.hashCode(composerImpl2.compoundKeyHash);
                    ComposeSlot slot7 = composerImpl2.currentCompositionLocalScope();

                    Modifier2 resolvedModifierColor = BitmapDecoder.materialize(composerImpl2, modifierColor);

                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(obj11);
                    } else {
                        composerImpl2.useNode();
                    }

                    NodeUpdates.sendIfChanged(composerImpl2, Key2, colorPolicy);
                    NodeUpdates.sendIfChanged(composerImpl2, Key22, slot7);
                    NodeUpdates.sendIfChanged(composerImpl2, Key23, colorHash);
                    NodeUpdates.sendIfChanged(composerImpl2, Key24, resolvedModifierColor);

                    // Five accent names at indices 0 to 4, the same bounds the clamp below uses.
                    List colorNames = CollectionUtils.listOf(new String[]{
                            "Mono",
                            "Amber",
                            "Cyan",
                            "Violet",
                            "Aurora"
                    });
                    // Example: a stored 7 becomes 4, "Aurora", and -2 becomes 0, "Mono"; a stored
                    // 2.9 is cut to 2, "Cyan", by intValue before clamping.
                    int u96 = MathUtils.clampInt(
                            ((Number) colorIndex.getValue()).intValue(),
                            0, 4);
                    boolean changed96 = composerImpl2.changedInstance(otherone);
                    Object rememberedValue9 = composerImpl2.rememberedValue();

                    // Keyed only on the store instance, as with the style chooser.
                    if (changed96 || rememberedValue9 == marker) {
                        PreferenceWriter obj94 = new PreferenceWriter(otherone, (byte) 4);
                        composerImpl2.updateRememberedValue(obj94);
                        rememberedValue9 = obj94;
                    }

                    Function1 function1 = (Function1) rememberedValue9;
                    Button.choice(
                            colorNames,
                            u96,
                            function1,
                            null,
                            null,
                            composerImpl2,
                            6 | 0x6,
                            0x18
                    );

                    // Closes the color box first, then the accent column.
                    composerImpl2.endGroup(true);
                    composerImpl2.endGroup(true);

                    // The divider after the last control ends the section.
                    AudioStatusScreensKt.SectionDivider(0, composerImpl2);

                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
