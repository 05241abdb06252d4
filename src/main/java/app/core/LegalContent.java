/*
 * Renders the "Privacy & Legal" settings section in two stages. The kind 0 instance draws the
 * section frame through AudioStatusScreensKt.SectionWithContent and hands it a kind 1 instance
 * that carries the same context, settings and storage; that instance draws the rows. Most rows lay
 * out a caption, a dash and an 11sp detail text beside one button. Each button's click object is
 * stored in the composer and rebuilt only when its inputs report a change or nothing is stored
 * yet. The data deletion row adds a two-step erase button backed by an ActionTask around a
 * LambdaAction, and the song search row picks its text and button label from an overlay-permission
 * state and two flows from RecognizeOverlayService, with a Tile button only on SDK 33 and above.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.core.de2;
import app.core.ek6;
import app.core.k87;
import app.core.mt5;
import app.core.qf2;
import app.core.te2;
import app.core.xh0;
import app.core.xh3;
import app.aether.recognition.RecognizeOverlayService;

/**
 * One class serves as both the section frame and its row list, chosen by the kind byte. invoke
 * casts its second argument to qf2 and its third to Integer, so a caller passing other types gets
 * a ClassCastException before anything is drawn.
 */
public final class LegalContent implements te2 {
    /**
     * 0 selects the frame branch and any other value selects the rows. The frame always builds its
     * inner instance with kind 1, so the row branch is reached through the frame.
     */
    public final byte kind;
    /**
     * Passed to every SupportActionHandler, to the overlay and tile actions, and to
     * Settings.canDrawOverlays. Its change check decides whether those click objects are rebuilt.
     */
    public final Context context;
    /**
     * Supplies settings.app.getContainer() and itself to the purge LambdaAction, and is passed to
     * the Tile button's DispatchLambda4.
     */
    public final PlayerController settings;
    /** The Settings list's storage text (SourceDetailsContent's storageUsage): the purge writes its "0 MB" there. */
    public SettableValue storage;

    /**
     * Leaves storage null. A frame built this way forwards that null to its rows, and the purge
     * then receives a null MutableLiveData.
     */
    public LegalContent(Context context, PlayerController settings, byte kind) {
        this.kind = kind;
        this.context = context;
        this.settings = settings;
    }

    /**
     * Delegates the shared fields to the three-argument constructor first and only then sets
     * storage. Frame instances need this overload so the rows they build see the same storage.
     */
    public LegalContent(Context context, PlayerController settings, SettableValue storage, byte kind) {
        this(context, settings, kind);
        this.storage = storage;
    }

    // kind 0 renders the section frame, any other kind renders its rows
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // Fields are copied into locals once so both branches read the same values for the whole
        // call.
        byte kind = this.kind;
        // The single value both branches return, whether they drew or skipped.
        Object unit = k87.a;
        PlayerController settings = this.settings;
        switch (kind) {
            case 0: {
                // flags carries the caller's bits; bit 0 and the 17/16 comparison feed the skip
                // test below.
                int flags = (Integer) flagsArg;
                qf2 composer = (qf2) composerArg;
                // skip when the inputs are unchanged and the group may be skipped
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    // The nested instance gets kind 1 plus this instance's context, settings and
                    // storage, so storage handed to the frame reaches the purge button in the
                    // rows. A frame with null storage passes null on.
                    AudioStatusScreensKt.SectionWithContent("X", "Privacy & Legal", MathUtils.composableLambda(1150600732, new LegalContent(this.context, settings, this.storage, (byte) 1), composer), composer, 438);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Every non-zero kind lands here; the class has no branch other than frame and rows.
            default: {
                int flags = (Integer) flagsArg;
                qf2 composer = (qf2) composerArg;
                // Same skip test as the frame; when it fails, nothing below runs and the rows keep
                // what they last drew.
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // The outer row spans the full width with 0 and 6 as the inset arguments. The
                    // contact rows further down use 8 instead of 6, which is the only layout
                    // difference between the two row groups.
                    Modifier2 rowModifier = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 6.0f, 1);
                    StateDidUpdate4 alignment = Alignments.CENTER_HORIZONTAL;
                    // The row policy combines DEFAULT_ARRANGEMENT with centre-horizontal
                    // alignment. The same pair is used for every inner group except the two
                    // contact columns.
                    mt5 rowPolicy = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    // Every outer row and inner group repeats the same pattern. First the policy,
                    // the current key hash, the locals and the materialized modifier are obtained.
                    // Then the node is opened, with nodeFactory used when C() is true and n0
                    // otherwise. Finally the four values are written under TYPE_26, TYPE_25,
                    // TYPE_27 and TYPE_24.
                    int keyHash = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals = composer.y();
                    Modifier2 materialized = xh0.z(composer, rowModifier);
                    // These four keys are fetched once and reused by every node below, so changing
                    // one here changes every row.
                    Key2 hashKey = ImageUtils.TYPE_27;
                    Key2 policyKey = ImageUtils.TYPE_26;
                    Key2 localsKey = ImageUtils.TYPE_25;
                    Key2 modifierKey = ImageUtils.TYPE_24;
                    // A single factory creates every node in this section, outer rows and inner
                    // groups alike.
                    DefaultLocalProvider nodeFactory = ComposeViewNode.CONSTRUCTOR;
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy);
                    SharedHelpers.setValue(composer, localsKey, locals);
                    // Only this first outer row writes the hash as a boxed Integer followed by
                    // sendUnit. Every later block passes the raw int to Floats.setInt instead.
                    Integer keyHashBoxed = Integer.valueOf(keyHash);
                    SharedHelpers.setValue(composer, hashKey, keyHashBoxed);
                    SharedHelpers.sendUnit(composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized);
                    // The inner group holding caption, dash and detail uses the default modifier,
                    // so only the outer row carries the full-width inset.
                    Modifier2 innerModifier = ModifierDefaults.defaultModifier();
                    mt5 innerPolicy = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int innerKeyHash = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals = composer.y();
                    Modifier2 innerMaterialized = xh0.z(composer, innerModifier);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, innerPolicy);
                    SharedHelpers.setValue(composer, localsKey, innerLocals);
                    Floats.setInt(innerKeyHash, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized);
                    // The caption uses the shared captionStyle; flags 54 and 124 accompany every
                    // caption in the one-line rows.
                    Text.text("Privacy Policy", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    // detailStyle and detailColor are read once and reused for every dash and
                    // detail text in the section.
                    TextStyle3 detailStyle = TextStyles.detail;
                    long detailColor = Color2.DEFAULT;
                    Text.text("-", detailStyle, null, detailColor, null, 0, composer, 6, 116);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    // copyWith overrides only the size, TextUnits.sp(11), and leaves every other
                    // argument at zero or null. The ScrollHolder passed third appears on each
                    // one-line detail text but not on the contact lines.
                    Text.text("How your data is handled", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), detailColor, null, 1, composer, 196614, 80);
                    composer.r();
                    // A 16-unit spacer separates the text group from the button.
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    Context context = this.context;
                    // The handler is rebuilt when the context check returns true or the stored
                    // value is EMPTY; otherwise the object from the earlier pass is reused. For
                    // example, on the first pass the slot holds EMPTY, so SupportActionHandler
                    // kind 6 is created and stored.
                    boolean changed = composer.h(context);
                    Object remembered = composer.O();
                    ContentMarker empty = ComposerConstants.EMPTY;
                    if (changed || remembered == empty) {
                        // The rows use SupportActionHandler kinds 6 through 13 in display order,
                        // one per button, so reordering rows without moving these bytes swaps the
                        // actions.
                        remembered = new SupportActionHandler(context, (byte) 6);
                        composer.k0(remembered);
                    }
                    // false goes in the sixth position here. The erase and bubble buttons pass
                    // their state in that position, and every plain link button passes false.
                    Button.button("Read", null, null, null, (ClickAction) remembered, false, true, composer, 12582918, 110);
                    composer.r();
                    // The terms row repeats the privacy row's layout; only the texts and handler
                    // kind 7 differ.
                    Modifier2 rowModifier2 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 6.0f, 1);
                    mt5 rowPolicy2 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash2 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals2 = composer.y();
                    Modifier2 materialized2 = xh0.z(composer, rowModifier2);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy2);
                    SharedHelpers.setValue(composer, localsKey, locals2);
                    Floats.setInt(keyHash2, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized2);
                    Modifier2 innerModifier2 = ModifierDefaults.defaultModifier();
                    mt5 innerPolicy2 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int innerKeyHash2 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals2 = composer.y();
                    Modifier2 innerMaterialized2 = xh0.z(composer, innerModifier2);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, innerPolicy2);
                    SharedHelpers.setValue(composer, localsKey, innerLocals2);
                    Floats.setInt(innerKeyHash2, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized2);
                    Text.text("Terms of Service", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("-", detailStyle, null, detailColor, null, 0, composer, 6, 116);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("Usage & EULA terms", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), detailColor, null, 1, composer, 196614, 80);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    // The same context check is repeated per button, so every link handler is
                    // rebuilt together when the context changes.
                    boolean changed2 = composer.h(context);
                    Object remembered2 = composer.O();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new SupportActionHandler(context, (byte) 7);
                        composer.k0(remembered2);
                    }
                    Button.button("Read", null, null, null, (ClickAction) remembered2, false, true, composer, 12582918, 110);
                    composer.r();
                    Modifier2 rowModifier3 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 6.0f, 1);
                    mt5 rowPolicy3 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash3 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals3 = composer.y();
                    Modifier2 materialized3 = xh0.z(composer, rowModifier3);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy3);
                    SharedHelpers.setValue(composer, localsKey, locals3);
                    Floats.setInt(keyHash3, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized3);
                    Modifier2 innerModifier3 = ModifierDefaults.defaultModifier();
                    mt5 innerPolicy3 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int innerKeyHash3 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals3 = composer.y();
                    Modifier2 innerMaterialized3 = xh0.z(composer, innerModifier3);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, innerPolicy3);
                    SharedHelpers.setValue(composer, localsKey, innerLocals3);
                    Floats.setInt(innerKeyHash3, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized3);
                    Text.text("DMCA & Copyright", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("-", detailStyle, null, detailColor, null, 0, composer, 6, 116);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("Intellectual property", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), detailColor, null, 1, composer, 196614, 80);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    boolean changed3 = composer.h(context);
                    Object remembered3 = composer.O();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new SupportActionHandler(context, (byte) 8);
                        composer.k0(remembered3);
                    }
                    Button.button("Read", null, null, null, (ClickAction) remembered3, false, true, composer, 12582918, 110);
                    composer.r();
                    // The data deletion row is the only one with two buttons: the handler-backed
                    // "Open" and the in-place erase.
                    Modifier2 rowModifier4 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 6.0f, 1);
                    mt5 rowPolicy4 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash4 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals4 = composer.y();
                    Modifier2 materialized4 = xh0.z(composer, rowModifier4);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy4);
                    SharedHelpers.setValue(composer, localsKey, locals4);
                    Floats.setInt(keyHash4, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized4);
                    Modifier2 innerModifier4 = ModifierDefaults.defaultModifier();
                    mt5 innerPolicy4 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int innerKeyHash4 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals4 = composer.y();
                    Modifier2 innerMaterialized4 = xh0.z(composer, innerModifier4);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, innerPolicy4);
                    SharedHelpers.setValue(composer, localsKey, innerLocals4);
                    Floats.setInt(innerKeyHash4, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized4);
                    Text.text("Data Deletion", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("-", detailStyle, null, detailColor, null, 0, composer, 6, 116);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("Erase cloud & account data", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), detailColor, null, 1, composer, 196614, 80);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    boolean changed4 = composer.h(context);
                    Object remembered4 = composer.O();
                    if (changed4 || remembered4 == empty) {
                        // Kind 9 belongs to the "Open" button of this row, not to the erase button
                        // beside it.
                        remembered4 = new SupportActionHandler(context, (byte) 9);
                        composer.k0(remembered4);
                    }
                    Button.button("Open", null, null, null, (ClickAction) remembered4, false, true, composer, 12582918, 110);
                    // Beside the site's page, the in-app purge: "Erase", then "Touch Again" (ActionTask kind 0, ClearPanel's
                    // two touches) runs LambdaAction kind 6, DataPurgeContinuation on the IO dispatcher.
                    Object purge = composer.O();
                    // Unlike the link handlers, this task is created only when the slot holds
                    // EMPTY, with no change check. The context, settings and storage captured on
                    // the first pass stay in use while the slot keeps it.
                    if (purge == empty) {
                        // storage is cast to MutableLiveData at this point, so it must be null or
                        // a MutableLiveData at runtime or the cast throws. The scope comes from
                        // rememberScope in the current composer.
                        LambdaAction purgeAll = new LambdaAction(MathUtils.rememberScope(composer), settings.app.getContainer(), settings, context,
                                (MutableLiveData) storage, (byte) 6);
                        // Both boolean states start false. The ActionTask object is passed to the
                        // button as its click action and is read below through its first and third
                        // fields.
                        purge = new ActionTask(purgeAll, StateFactory.mutableStateOf(Boolean.FALSE), (Object) StateFactory.mutableStateOf(Boolean.FALSE), (byte) 0);
                        composer.k0(purge);
                    }
                    // armed is read from first on every pass, so the label and highlight follow
                    // the state as soon as it changes.
                    boolean armed = (Boolean) ((SettableValue) ((ActionTask) purge).first).getValue();
                    // third wins over first. With third true the label is "Erased" whatever armed
                    // holds; with third false and armed true it reads "Touch Again"; with both
                    // false it reads "Erase".
                    String eraseLabel = (Boolean) ((SettableValue) ((ActionTask) purge).third).getValue() ? "Erased" : armed ? "Touch Again" : "Erase";
                    // The task itself is the click action, and armed in the sixth position
                    // highlights the button between the two touches. The flag pair 12582912 and 78
                    // matches the bubble button rather than the link buttons.
                    Button.button(eraseLabel, null, null, null, (ClickAction) purge, armed, true, composer, 12582912, 78);
                    composer.r();
                    // The guide row repeats the link-row layout with handler kind 10.
                    Modifier2 rowModifier5 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 6.0f, 1);
                    mt5 rowPolicy5 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash5 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals5 = composer.y();
                    Modifier2 materialized5 = xh0.z(composer, rowModifier5);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy5);
                    SharedHelpers.setValue(composer, localsKey, locals5);
                    Floats.setInt(keyHash5, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized5);
                    Modifier2 innerModifier5 = ModifierDefaults.defaultModifier();
                    mt5 innerPolicy5 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int innerKeyHash5 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals5 = composer.y();
                    Modifier2 innerMaterialized5 = xh0.z(composer, innerModifier5);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, innerPolicy5);
                    SharedHelpers.setValue(composer, localsKey, innerLocals5);
                    Floats.setInt(innerKeyHash5, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized5);
                    Text.text("Bit-Perfect DAC Guide", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("-", detailStyle, null, detailColor, null, 0, composer, 6, 116);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("Audiophile setup & AutoEq", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), detailColor, null, 1, composer, 196614, 80);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    boolean changed5 = composer.h(context);
                    Object remembered5 = composer.O();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new SupportActionHandler(context, (byte) 10);
                        composer.k0(remembered5);
                    }
                    Button.button("Guide", null, null, null, (ClickAction) remembered5, false, true, composer, 12582918, 110);
                    composer.r();
                    // The help row repeats it again with handler kind 11, and is the last row
                    // before the divider.
                    Modifier2 rowModifier6 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 6.0f, 1);
                    mt5 rowPolicy6 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash6 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals6 = composer.y();
                    Modifier2 materialized6 = xh0.z(composer, rowModifier6);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy6);
                    SharedHelpers.setValue(composer, localsKey, locals6);
                    Floats.setInt(keyHash6, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized6);
                    Modifier2 innerModifier6 = ModifierDefaults.defaultModifier();
                    mt5 innerPolicy6 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int innerKeyHash6 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals6 = composer.y();
                    Modifier2 innerMaterialized6 = xh0.z(composer, innerModifier6);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, innerPolicy6);
                    SharedHelpers.setValue(composer, localsKey, innerLocals6);
                    Floats.setInt(innerKeyHash6, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized6);
                    Text.text("Help Center & FAQ", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("-", detailStyle, null, detailColor, null, 0, composer, 6, 116);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("Official Concierge", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), detailColor, null, 1, composer, 196614, 80);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    boolean changed6 = composer.h(context);
                    Object remembered6 = composer.O();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new SupportActionHandler(context, (byte) 11);
                        composer.k0(remembered6);
                    }
                    Button.button("Help", null, null, null, (ClickAction) remembered6, false, true, composer, 12582918, 110);
                    composer.r();
                    // A vertical 8-unit gap and a divider separate the link rows from the two
                    // contact rows.
                    MathUtils.spacer(composer, Padding.padVertical(modifier, 8.0f));
                    AudioStatusScreensKt.sectionDivider(0, composer);
                    // Contact rows use 8 on the inset argument instead of 6.
                    Modifier2 rowModifier7 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 8.0f, 1);
                    mt5 rowPolicy7 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash7 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals7 = composer.y();
                    Modifier2 materialized7 = xh0.z(composer, rowModifier7);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy7);
                    SharedHelpers.setValue(composer, localsKey, locals7);
                    Floats.setInt(keyHash7, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized7);
                    Modifier2 innerModifier7 = ModifierDefaults.defaultModifier();
                    // Here the inner group uses a column policy with vertical-centre alignment
                    // instead of the row arrangement, so caption and contact line stack instead of
                    // sitting side by side.
                    ColumnLayoutPolicy columnPolicy = ColumnHelper.column(StateFactory.DEFAULT_ICON, Alignments.CENTER_VERTICAL, composer, 0);
                    int innerKeyHash7 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals7 = composer.y();
                    Modifier2 innerMaterialized7 = xh0.z(composer, innerModifier7);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, columnPolicy);
                    SharedHelpers.setValue(composer, localsKey, innerLocals7);
                    Floats.setInt(innerKeyHash7, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized7);
                    // The caption call passes 1 in the sixth position and different flags (196662
                    // and 92) from the one-line rows' captions.
                    Text.text("Official Helpline", AudioStatusScreensKt.captionStyle, null, 0L, null, 1, composer, 196662, 92);
                    // Only a 2-unit vertical spacer sits between caption and contact line, with no
                    // dash.
                    MathUtils.spacer(composer, Padding.padVertical(modifier, 2.0f));
                    // Contact lines pass null where the one-line rows pass a ScrollHolder.
                    Text.text("+1-555-0100  ·  12 Sample Road, Exampletown", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), null, detailColor, null, 1, composer, 196614, 84);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    boolean changed7 = composer.h(context);
                    Object remembered7 = composer.O();
                    if (changed7 || remembered7 == empty) {
                        // The call button uses handler kind 12.
                        remembered7 = new SupportActionHandler(context, (byte) 12);
                        composer.k0(remembered7);
                    }
                    Button.button("Call", null, null, null, (ClickAction) remembered7, false, true, composer, 12582918, 110);
                    composer.r();
                    // The second contact row mirrors the first; only its texts and handler kind 13
                    // differ.
                    Modifier2 rowModifier8 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 8.0f, 1);
                    mt5 rowPolicy8 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash8 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals8 = composer.y();
                    Modifier2 materialized8 = xh0.z(composer, rowModifier8);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy8);
                    SharedHelpers.setValue(composer, localsKey, locals8);
                    Floats.setInt(keyHash8, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized8);
                    Modifier2 innerModifier8 = ModifierDefaults.defaultModifier();
                    ColumnLayoutPolicy columnPolicy2 = ColumnHelper.column(StateFactory.DEFAULT_ICON, Alignments.CENTER_VERTICAL, composer, 0);
                    int innerKeyHash8 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals8 = composer.y();
                    Modifier2 innerMaterialized8 = xh0.z(composer, innerModifier8);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, columnPolicy2);
                    SharedHelpers.setValue(composer, localsKey, innerLocals8);
                    Floats.setInt(innerKeyHash8, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized8);
                    Text.text("Official Support Email", AudioStatusScreensKt.captionStyle, null, 0L, null, 1, composer, 196662, 92);
                    MathUtils.spacer(composer, Padding.padVertical(modifier, 2.0f));
                    Text.text("support@mail.example  ·  Alex Sample", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), null, detailColor, null, 1, composer, 196614, 84);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 16.0f));
                    boolean changed8 = composer.h(context);
                    Object remembered8 = composer.O();
                    if (changed8 || remembered8 == empty) {
                        remembered8 = new SupportActionHandler(context, (byte) 13);
                        composer.k0(remembered8);
                    }
                    Button.button("Email", null, null, null, (ClickAction) remembered8, false, true, composer, 12582918, 110);
                    composer.r();
                    // The song search row opens its outer node before any state is read, so the
                    // states below belong inside this row.
                    Modifier2 rowModifier9 = BaseState.insetBy(Padding.fillMaxWidth(modifier), 0.0f, 8.0f, 1);
                    mt5 rowPolicy9 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int keyHash9 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot locals9 = composer.y();
                    Modifier2 materialized9 = xh0.z(composer, rowModifier9);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, rowPolicy9);
                    SharedHelpers.setValue(composer, localsKey, locals9);
                    Floats.setInt(keyHash9, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, materialized9);
                    // The lifecycle owner is read from LOCAL_LIFECYCLE and cast to xh3; it keys
                    // the effect and the permission action below.
                    xh3 lifecycleOwner = (xh3) composer.j(LocalScope.LOCAL_LIFECYCLE);
                    Object remembered9 = composer.O();
                    // overlayAllowed is seeded from Settings.canDrawOverlays only when the slot
                    // holds EMPTY and is never re-read in this method. Later updates can only come
                    // through OverlayPermissionAction or ActionInvoker, the two objects handed
                    // this state.
                    if (remembered9 == empty) {
                        remembered9 = StateFactory.mutableStateOf(Settings.canDrawOverlays(context));
                        composer.k0(remembered9);
                    }
                    ek6 overlayAllowed = (ek6) remembered9;
                    // bubbleActive collects RecognizeOverlayService.Q and bubbleShown collects P.
                    // Each is read as a Boolean below, so both flows must emit Boolean values.
                    ek6 bubbleActive = BaseState.collectAsState(RecognizeOverlayService.Q, composer);
                    ek6 bubbleShown = BaseState.collectAsState(RecognizeOverlayService.P, composer);
                    // The permission action is rebuilt when either the context or the lifecycle
                    // owner reports a change, and is always rebuilt on the first pass.
                    boolean changed9 = composer.h(context) | composer.h(lifecycleOwner);
                    Object remembered10 = composer.O();
                    if (changed9 || remembered10 == empty) {
                        remembered10 = new OverlayPermissionAction(lifecycleOwner, context, overlayAllowed, (byte) 6);
                        composer.k0(remembered10);
                    }
                    // The effect is keyed by lifecycleOwner, so a different owner restarts it with
                    // the action stored above.
                    MathUtils.runEffect(lifecycleOwner, (de2) remembered10, composer);
                    Modifier2 innerModifier9 = ModifierDefaults.defaultModifier();
                    mt5 innerPolicy9 = RememberHelper.rememberCached(StateFactory.DEFAULT_ARRANGEMENT, alignment, composer, 48);
                    int innerKeyHash9 = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot innerLocals9 = composer.y();
                    Modifier2 innerMaterialized9 = xh0.z(composer, innerModifier9);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, innerPolicy9);
                    SharedHelpers.setValue(composer, localsKey, innerLocals9);
                    Floats.setInt(innerKeyHash9, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, innerMaterialized9);
                    Text.text("Song Search", AudioStatusScreensKt.captionStyle, null, 0L, null, 0, composer, 54, 124);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    Text.text("-", detailStyle, null, detailColor, null, 0, composer, 6, 116);
                    MathUtils.spacer(composer, Padding.padAll(modifier, 5.0f));
                    // bubbleActive is checked first. Active gives "System sound bubble active";
                    // inactive with overlay allowed gives "System sound & tile"; inactive without
                    // the permission gives "Overlay & tile".
                    Text.text(((Boolean) bubbleActive.getValue()).booleanValue() ? "System sound bubble active" : ((Boolean) overlayAllowed.getValue()).booleanValue() ? "System sound & tile" : "Overlay & tile", TextStyle3.copyWith(detailStyle, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213), new ScrollHolder(1.0f, false), detailColor, null, 1, composer, 196608, 80);
                    composer.r();
                    MathUtils.spacer(composer, Padding.padAll(modifier, 12.0f));
                    // The button row builds its policy from Padding2(8.0f, ...) instead of
                    // DEFAULT_ARRANGEMENT and passes flags 54 rather than 48.
                    mt5 buttonRowPolicy = RememberHelper.rememberCached(new Padding2(8.0f, new Logger3((byte) 7)), alignment, composer, 54);
                    int buttonRowKeyHash = Long.hashCode(ComposeUtils.currentKeyHash(composer));
                    ComposeSlot buttonRowLocals = composer.y();
                    // This row materializes the bare companion modifier with no full-width or
                    // inset, so it takes only the space its buttons need.
                    Modifier2 buttonRowMaterialized = xh0.z(composer, modifier);
                    composer.d0();
                    if (composer.C()) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    SharedHelpers.setValue(composer, policyKey, buttonRowPolicy);
                    SharedHelpers.setValue(composer, localsKey, buttonRowLocals);
                    Floats.setInt(buttonRowKeyHash, composer, hashKey, composer);
                    SharedHelpers.setValue(composer, modifierKey, buttonRowMaterialized);
                    // The Tile button is composed only when SDK_INT is 33 or more. Both branches
                    // call a0 with their own constant and then s; the lower branch emits nothing
                    // between them.
                    if (Build.VERSION.SDK_INT >= 33) {
                        composer.a0(-1553126332);
                        // The tile handler is rebuilt when the context or settings check reports a
                        // change, with settings checked through f rather than h.
                        boolean changed10 = composer.h(context) | composer.f(settings);
                        Object remembered11 = composer.O();
                        if (changed10 || remembered11 == empty) {
                            remembered11 = new DispatchLambda4(context, settings, (byte) 2);
                            composer.k0(remembered11);
                        }
                        Button.button("Tile", null, null, null, (ClickAction) remembered11, false, true, composer, 12582918, 110);
                        composer.s();
                    } else {
                        composer.a0(-1551743453);
                        composer.s();
                    }
                    // The label follows the same states as the highlight below. Not allowed gives
                    // "Allow". Allowed with both bubbleShown and bubbleActive true gives "Off".
                    // Any other mix gives "Bubble"; for example, allowed, shown and not active
                    // reads "Bubble".
                    String buttonLabel = !((Boolean) overlayAllowed.getValue()).booleanValue() ? "Allow"
                            : ((Boolean) bubbleShown.getValue()).booleanValue() && ((Boolean) bubbleActive.getValue()).booleanValue()
                            ? "Off" : "Bubble";
                    // highlighted is true exactly when the label is "Allow" or "Off", so a plain
                    // "Bubble" button is never highlighted.
                    boolean highlighted = !((Boolean) overlayAllowed.getValue()).booleanValue() || (((Boolean) bubbleShown.getValue()).booleanValue() && ((Boolean) bubbleActive.getValue()).booleanValue());
                    // overlayAllowed is left out of this check because it is the single state
                    // object stored above; the two flow states and the context decide when
                    // ActionInvoker is rebuilt.
                    boolean changed11 = composer.h(context) | composer.f(bubbleShown) | composer.f(bubbleActive);
                    Object remembered12 = composer.O();
                    if (changed11 || remembered12 == empty) {
                        // ActionInvoker kind 11 receives all three states, so it can read the
                        // permission and bubble state at click time rather than the values
                        // captured on this pass.
                        remembered12 = new ActionInvoker(context, overlayAllowed, bubbleShown, bubbleActive, (byte) 11);
                        composer.k0(remembered12);
                    }
                    // The bubble button uses the same flag pair as the erase button, 12582912 and
                    // 78, and passes highlighted where the erase button passes armed.
                    Button.button(buttonLabel, null, null, null, (ClickAction) remembered12, highlighted, true, composer, 12582912, 78);
                    composer.r();
                    composer.r();
                    // A second divider closes the section after the song search row, mirroring the
                    // one above the contact rows.
                    AudioStatusScreensKt.sectionDivider(0, composer);
                } else {
                    composer.U();
                }
                // Both the drawn and the skipped paths return the same unit value.
                return unit;
            }
        }
    }
}
