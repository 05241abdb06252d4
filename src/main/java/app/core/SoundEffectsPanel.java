/*
 * Compose-style panel for sound settings that plays one of two roles chosen by variant. Variant 0
 * wraps a section titled Sound whose body is a copy of this object with variant 1; every other
 * variant draws that body. The body reads each setting from its state, remembers a click or choice
 * callback bound to the PrefsStore and the states it touches, and hands both to toggle and choice
 * rows. Extra rows for the 3D and 8D modes appear only while those toggles are on. The body ends
 * with a hand-built equaliser row whose button acts through the ChartController, followed by a
 * divider.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SoundEffectsPanel implements ComposeFunction {
    /**
     * Chooses the role in invoke: 0 draws the section wrapper, and any other value draws its
     * content.
     */
    public final byte variant;
    public final PrefsStore settingsState;
    public final FloatState hiResEnabled;
    public final FloatState spatialEnabled;
    public final FloatState eightDEnabled;
    public final FloatState loudnessEnabled;
    public final FloatState dataSaverEnabled;
    public final FloatState automixEnabled;
    public final FloatState cinemaMode;
    public final FloatState orbitSpeed;
    public final FloatState orbitClockwise;
    public final FloatState crossfadeSeconds;
    public final ChartController controller;

    /**
     * Every state and the controller are handed unchanged to the variant-1 copy, so both roles
     * work on the same objects.
     */
    public SoundEffectsPanel(PrefsStore settingsState, FloatState hiResEnabled, FloatState spatialEnabled, FloatState eightDEnabled, FloatState loudnessEnabled, FloatState dataSaverEnabled, FloatState automixEnabled, FloatState cinemaMode, FloatState orbitSpeed, FloatState orbitClockwise, FloatState crossfadeSeconds, ChartController controller, byte b) {
        this.variant = b;
        this.settingsState = settingsState;
        this.hiResEnabled = hiResEnabled;
        this.spatialEnabled = spatialEnabled;
        this.eightDEnabled = eightDEnabled;
        this.loudnessEnabled = loudnessEnabled;
        this.dataSaverEnabled = dataSaverEnabled;
        this.automixEnabled = automixEnabled;
        this.cinemaMode = cinemaMode;
        this.orbitSpeed = orbitSpeed;
        this.orbitClockwise = orbitClockwise;
        this.crossfadeSeconds = crossfadeSeconds;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) obj2;
                int flags = (Integer) obj3;
                // With flags 16 the masked value equals 16 and the second argument is false, so
                // the composer may skip. Flags 17 or 0 give true and force a run; when the work is
                // skipped, skipToGroupEnd moves past this group's content.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The body lambda is a new variant-1 instance carrying every state, so the
                    // rows below render inside this section.
                    AudioStatusScreensKt.SectionWithContent("", "Sound",
                            MathUtils.composableLambda(-1562989717,
                                    new SoundEffectsPanel(settingsState, hiResEnabled, spatialEnabled, eightDEnabled, loudnessEnabled, dataSaverEnabled, automixEnabled, cinemaMode, orbitSpeed, orbitClockwise, crossfadeSeconds, controller, (byte) 1),
                                    composer),
                            composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposerImpl processor = (ComposerImpl) obj2;
                int flags = (Integer) obj3;
                if (processor.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    FloatState hiRes = hiResEnabled;
                    boolean hiResOn = (Boolean) hiRes.getValue();
                    PrefsStore prefs = settingsState;
                    // Pattern used for every callback: the cached object is reused unless an input
                    // changed or the slot still holds the EMPTY sentinel. Remembered slots are
                    // read in sequence, so these blocks must run in the same order on each
                    // composition.
                    boolean h0 = processor.changedInstance(prefs) | processor.changed(hiRes);
                    Object o0 = processor.rememberedValue();
                    Object composer4 = EmptyValues.EMPTY;
                    if (h0 || o0 == composer4) {
                        o0 = new SettingToggle(prefs, hiRes, (byte) 14);
                        processor.updateRememberedValue(o0);
                    }
                    AudioStatusScreensKt.ToggleSetting("LDAC & Hi-Res", "", hiResOn, (ClickAction) o0, processor, 54);

                    FloatState floatState = spatialEnabled;
                    boolean booleanValue = (Boolean) floatState.getValue();
                    boolean spatialChanged = processor.changed(floatState) | processor.changedInstance(prefs);
                    FloatState floatState3 = eightDEnabled;
                    boolean h = spatialChanged | processor.changed(floatState3);
                    Object o = processor.rememberedValue();
                    if (h || o == composer4) {
                        // This action gets both the spatial and the 8D state, and the 8D toggle
                        // below passes them in swapped order. Each action is rebuilt when either
                        // state changes.
                        o = new ToggleExclusionAction(prefs, floatState, floatState3, (byte) 0);
                        processor.updateRememberedValue(o);
                    }
                    AudioStatusScreensKt.ToggleSetting("3D Spatial Audio", "Holographic Soundstage.", booleanValue, (ClickAction) o, processor, 54);
                    if ((Boolean) floatState.getValue()) {
                        // Separate group keys for the shown and hidden branches let the composer
                        // swap the 3D choices as a whole when the toggle flips. The empty group in
                        // the else branch keeps the structure balanced.
                        processor.startReplaceGroup(-1285804456);
                        List modes = CollectionUtils.listOf(new String[]{"Cinema", "Concert", "Studio"});
                        // The stored mode is clamped to the three labels: 5 selects Studio (2) and
                        // -1 selects Cinema (0).
                        int a0 = MathUtils.clampInt(((Number) cinemaMode.getValue()).intValue(), 0, 2);
                        boolean h2 = processor.changedInstance(prefs);
                        Object o2 = processor.rememberedValue();
                        if (h2 || o2 == composer4) {
                            // Keyed only on prefs and capturing no state, so a state change alone
                            // does not rebuild this writer.
                            o2 = new PreferenceWriter(prefs, (byte) 5);
                            processor.updateRememberedValue(o2);
                        }
                        AudioStatusScreensKt.ChoiceSection("3D Mode", "Cinema, Concert Or Studio.", modes, a0, (ValueCallback) o2, processor, 438);
                        processor.end(false);
                    } else {
                        processor.startReplaceGroup(-1285436393);
                        processor.end(false);
                    }

                    FloatState floatState2 = loudnessEnabled;
                    boolean booleanValue2 = (Boolean) floatState2.getValue();
                    boolean h3 = processor.changedInstance(prefs) | processor.changed(floatState2);
                    Object o3 = processor.rememberedValue();
                    if (h3 || o3 == composer4) {
                        o3 = new SettingToggle(prefs, floatState2, (byte) 15);
                        processor.updateRememberedValue(o3);
                    }
                    AudioStatusScreensKt.ToggleSetting("Loudness", "Dynamic EBU R128 Leveling.", booleanValue2, (ClickAction) o3, processor, 54);

                    boolean booleanValue3 = (Boolean) floatState3.getValue();
                    boolean h4 = processor.changed(floatState3) | processor.changedInstance(prefs) | processor.changed(floatState);
                    Object o4 = processor.rememberedValue();
                    if (h4 || o4 == composer4) {
                        o4 = new ToggleExclusionAction(prefs, floatState3, floatState, (byte) 1);
                        processor.updateRememberedValue(o4);
                    }
                    AudioStatusScreensKt.ToggleSetting("8D Audio", "Rotating Stereo For Headphones.", booleanValue3, (ClickAction) o4, processor, 54);
                    if ((Boolean) floatState3.getValue()) {
                        processor.startReplaceGroup(-1284994271);
                        List speeds = CollectionUtils.listOf(new String[]{"", "", "", ""});
                        // The cast truncates, so 15.9 still selects index 2, while 4.9 becomes 4
                        // and falls to index 1.
                        int floatValue = (int) ((Number) orbitSpeed.getValue()).floatValue();
                        // 5 s -> 0, 15 s -> 2, 20 s -> 3, anything else -> 1
                        int i3 = floatValue != 5 ? floatValue != 15 ? floatValue != 20 ? 1 : 3 : 2 : 0;
                        boolean h5 = processor.changedInstance(prefs);
                        Object o5 = processor.rememberedValue();
                        if (h5 || o5 == composer4) {
                            o5 = new PreferenceWriter(prefs, (byte) 6);
                            processor.updateRememberedValue(o5);
                        }
                        AudioStatusScreensKt.ChoiceSection("8D Speed", "Seconds Per Orbit.", speeds, i3, (ValueCallback) o5, processor, 438);
                        List directions = CollectionUtils.listOf(new String[]{"Clockwise", "Counter-Clockwise"});
                        // Clockwise maps to index 0 and counter-clockwise to 1, matching the order
                        // of the labels.
                        int i5 = !(Boolean) orbitClockwise.getValue() ? 1 : 0;
                        boolean h6 = processor.changedInstance(prefs);
                        Object o6 = processor.rememberedValue();
                        if (h6 || o6 == composer4) {
                            o6 = new PreferenceWriter(prefs, (byte) 7);
                            processor.updateRememberedValue(o6);
                        }
                        AudioStatusScreensKt.ChoiceSection("8D Direction", "Panning Orbit Direction.", directions, i5, (ValueCallback) o6, processor, 438);
                        processor.end(false);
                    } else {
                        processor.startReplaceGroup(-1284081321);
                        processor.end(false);
                    }

                    FloatState floatState5 = dataSaverEnabled;
                    boolean booleanValue4 = (Boolean) floatState5.getValue();
                    boolean h7 = processor.changedInstance(prefs) | processor.changed(floatState5);
                    Object o7 = processor.rememberedValue();
                    if (h7 || o7 == composer4) {
                        o7 = new SettingToggle(prefs, floatState5, (byte) 16);
                        processor.updateRememberedValue(o7);
                    }
                    AudioStatusScreensKt.ToggleSetting("Data Saver", "Lower Bitrate On Mobile.", booleanValue4, (ClickAction) o7, processor, 54);

                    Iterable seconds = CrossfadeOptions.SECONDS;
                    // Labels follow CrossfadeOptions.SECONDS in order, with 0 shown as Off and
                    // other values as their number. The size helper only sets the list's initial
                    // capacity.
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(seconds, 10));
                    for (Number number : (Iterable<Number>) seconds) {
                        int intValue = number.intValue();
                        arrayList.add(intValue == 0 ? "Off" : String.valueOf(intValue));
                    }
                    int indexOf = CrossfadeOptions.SECONDS.indexOf(((Number) crossfadeSeconds.getValue()).intValue());
                    // A stored value missing from the options, such as 7 when it is not listed,
                    // gives -1 and falls back to the first option.
                    if (indexOf < 0) {
                        indexOf = 0;
                    }
                    boolean h8 = processor.changedInstance(prefs);
                    Object o8 = processor.rememberedValue();
                    if (h8 || o8 == composer4) {
                        o8 = new PreferenceWriter(prefs, (byte) 8);
                        processor.updateRememberedValue(o8);
                    }
                    AudioStatusScreensKt.ChoiceSection("Crossfade", "Smooth Track Transition.", arrayList, indexOf, (ValueCallback) o8, processor, 54);

                    FloatState floatState6 = automixEnabled;
                    boolean booleanValue5 = (Boolean) floatState6.getValue();
                    boolean h9 = processor.changedInstance(prefs) | processor.changed(floatState6);
                    Object o9 = processor.rememberedValue();
                    if (h9 || o9 == composer4) {
                        o9 = new SettingToggle(prefs, floatState6, (byte) 0);
                        processor.updateRememberedValue(o9);
                    }
                    AudioStatusScreensKt.ToggleSetting("Automix", "Beat & Tempo DJ Mixing.", booleanValue5, (ClickAction) o9, processor, 54);

                    // Equaliser row: text column on the left, "Open" button on the right
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The outer row fills the width with 12 of vertical padding. Its node is
                    // emitted by hand: the measure policy, local scope, key hash and modifier are
                    // computed first, then the node is created or reused.
                    Modifier2 m2 = Padding.symmetric(Padding.fillMaxWidth(companion, 1.0F), 0.0F, 12.0F);
                    Alignment3 centerVertically = Alignments.centerVertically;
                    Arrangement start = StateFactory.START;
                    Layout2 rowMeasurePolicy = RememberHelper.rememberCached(start, centerVertically, processor, 48);
                    int keyHash = Long.hashCode(processor.compoundKeyHash);
                    ComposeSlot localMap = processor.currentCompositionLocalScope();
                    Modifier2 modifier = BitmapDecoder.materialize(processor, m2);
                    processor.startReusableNode();
                    boolean inserting = processor.inserting;
                    NodeFactory constructor = ComposeViewNode.factory;
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused and each property is sent only if it changed.
                    if (inserting) {
                        processor.createNode(constructor);
                    } else {
                        processor.useNode();
                    }
                    Key2 setMeasurePolicy = NodeKeys.setMeasurePolicy;
                    NodeUpdates.sendIfChanged(processor, setMeasurePolicy, rowMeasurePolicy);
                    Key2 setLocalMap = NodeKeys.setLocalMap;
                    NodeUpdates.sendIfChanged(processor, setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    Key2 setKeyHash = NodeKeys.setCompositeKeyHash;
                    NodeUpdates.sendIfChanged(processor, setKeyHash, keyHashValue);
                    NodeUpdates.sendUnit(processor);
                    Key2 setModifier = NodeKeys.setModifier;
                    NodeUpdates.sendIfChanged(processor, setModifier, modifier);

                    // The inner group around the three texts is built the same way, using a
                    // ScrollHolder with 1.0 and true as its modifier.
                    Modifier2 weighted = new ScrollHolder(1.0F, true);
                    Layout2 innerPolicy = RememberHelper.rememberCached(start, centerVertically, processor, 48);
                    int innerKeyHash = Long.hashCode(processor.compoundKeyHash);
                    ComposeSlot innerLocalMap = processor.currentCompositionLocalScope();
                    Modifier2 innerModifier = BitmapDecoder.materialize(processor, weighted);
                    processor.startReusableNode();
                    if (processor.inserting) {
                        processor.createNode(constructor);
                    } else {
                        processor.useNode();
                    }
                    NodeUpdates.sendIfChanged(processor, setMeasurePolicy, innerPolicy);
                    NodeUpdates.sendIfChanged(processor, setLocalMap, innerLocalMap);
                    NodeUpdates.sendIfChanged(processor, setKeyHash, innerKeyHash);
                    NodeUpdates.sendIfChanged(processor, setModifier, innerModifier);
                    Text.text("Equaliser", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, processor, 54, 124);
                    MathUtils.spacer(processor, Padding.width(companion, 5.0F));
                    TextStyle3 caption = TextStyles.caption;
                    long muted = Color2.SECONDARY_TEXT;
                    Text.text("-", caption, null, muted, null, 0, processor, 6, 116);
                    MathUtils.spacer(processor, Padding.width(companion, 5.0F));
                    // The description uses a copy of the caption style with spInt(11) in its
                    // second slot, the muted colour and a ScrollHolder with false.
                    Text.text("Shape Sound Frequencies & Profiles.",
                            TextStyle3.copy(caption, 0L, FontWeight2.spInt(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                            new ScrollHolder(1.0F, false), muted, null, 1, processor, 196614, 80);
                    // Closes the inner group; the outer row stays open until the spacer and button
                    // are added.
                    processor.end(true);
                    MathUtils.spacer(processor, Padding.width(companion, 18.0F));
                    ChartController playerController = controller;
                    // The open action depends only on the controller, so it is rebuilt only when a
                    // different controller arrives.
                    boolean f = processor.changed(playerController);
                    Object o10 = processor.rememberedValue();
                    if (f || o10 == composer4) {
                        o10 = new ControllerAction(playerController, (byte) 19);
                        processor.updateRememberedValue(o10);
                    }
                    ClickAction openAction = (ClickAction) o10;
                    Buttons.button("Open", null, null, IconType.Forward, openAction, false, true, processor, 12585990, 102);
                    // Closes the outer row node opened above, before the divider is drawn outside
                    // it.
                    processor.end(true);
                    AudioStatusScreensKt.SectionDivider(0, processor);
                } else {
                    processor.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
