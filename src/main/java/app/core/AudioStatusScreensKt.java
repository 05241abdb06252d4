/*
 * Draws the rows of a settings page and the status card of one audio source. SourceDetailsScreen
 * reads the AppContainer, collects many preference, account, library, update and source flows into
 * states, and passes them all to one SourceDetailsContent object that fills a lazy column. While
 * addingSource is true it also opens the add-source dialog. Each function that starts with b0
 * follows one pattern: it folds per-parameter bits into a dirty value and runs its body only when
 * R returns true, else it calls U(). In the body it sets up layout nodes through
 * SharedHelpers.set, and at the end it stores a restart object holding its original arguments on
 * the scope from t(). SourceStatusCard picks a status sentence from reachability, cooldown, last
 * failure and the audio route, offers permission and pairing buttons, and lists the source's
 * non-text settings as segmented choices. The alternate-name functions at the end forward to these
 * with unchanged arguments.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;

public abstract class AudioStatusScreensKt {
    /**
     * Caption style shared by the title text in ChoiceSection, TitledValueRow and SubtitleText. It
     * is a copy of TextStyles.caption with one argument set to FontWeight2.em(0.02), the rest
     * passed as zeros or nulls, and 16777023 as the last argument. It is built once when the class
     * loads, so every row that uses it gets the same instance.
     */
    public static final TextStyle3 captionStyle = TextStyle3.copy(TextStyles.caption, 0L, 0L, null, null, null, null, FontWeight2.em(0.02), null, 0, 0L, 0, 16777023);

    /**
     * Draws one source's row: a status column (display name plus a sentence built from
     * reachability, cooldown, last failure and the audio route), then a column of action buttons,
     * then one segmented choice per non-text setting, then a divider. A null streamSource gives
     * the not-reachable status, a Try Again button wired to onSetupNearby, and no settings rows.
     * fieldValues maps a setting key to its stored value. easelIdle is handed to each choice's
     * select action together with the field and its shown options.
     */
    public static final void SourceStatusCard(String title, StreamSource streamSource, Map fieldValues, AudioRouteState route, EffectFunction easelIdle, Callback onSetupNearby, Callback onAllowHeadphones, Callback onRemove, at0 composer, int changed) {
        // Local copies of the four node setters, the modifier companion, the top arrangement, the
        // node factory and the EMPTY marker, used by every node setup and slot check below.
        Key2 setModifier = ImageUtils.setModifier;
        Key2 setKeyHash = ImageUtils.setKeyHash;
        Key2 setLocals = ImageUtils.setLocals;
        Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        VerticalArrangement top = StateFactory.top;
        DefaultLocalProvider factory = ComposeViewNode.factory;
        EmptySlot empty = Composer2.EMPTY;
        // The composer arrives as at0 and is cast to qf2 for every call below. A composer of
        // another type throws ClassCastException here.
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(303082508);
        // Each parameter owns a three-bit slot above bit 0 and sets its higher or lower bit from a
        // composer check: title 4/2, streamSource 32/16, fieldValues 256/128, route 2048/1024,
        // easelIdle 16384/8192, onSetupNearby 131072/65536, onAllowHeadphones 1048576/524288,
        // onRemove 8388608/4194304. Unlike the row helpers below, these checks run even when
        // changed already holds bits for a slot.
        int dirty = changed | (composerImpl.f(title) ? 4 : 2) | (composerImpl.h(streamSource) ? 32 : 16) | (composerImpl.f(fieldValues) ? 256 : 128) | (composerImpl.f(route) ? 2048 : 1024)
                | (composerImpl.h(easelIdle) ? 16384 : 8192) | (composerImpl.h(onSetupNearby) ? 131072 : 65536) | (composerImpl.h(onAllowHeadphones) ? 1048576 : 524288)
                | (composerImpl.h(onRemove) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and the lower bit of all eight slots (2, 16, 128, up to 4194304).
        // The second argument to R is false only when the masked value is 0x492492, meaning every
        // lower bit is set and bit 0 is clear, whatever the higher bits hold. Example: with
        // changed 0 and every check giving its lower value, dirty is exactly 0x492492.
        if (composerImpl.R(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // The title slot is exactly 4 only when the title check set its higher bit and changed
            // added nothing else to that slot. In that case the host is recomputed even though a
            // cached value exists.
            int titleChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object hostValue = composerImpl.O();
            if (titleChanged != 0 || hostValue == empty) {
                // Shows the host of the address where it parses as a URL
                HttpUrl url = AddonManifestLoader.Companion.normalizeUrl(title);
                String urlHost;
                if (url != null && (urlHost = url.host()) != null) {
                    hostValue = urlHost;
                } else {
                    hostValue = title;
                }
                composerImpl.k0(hostValue);
            }
            String host = (String) hostValue;
            kotlinx.coroutines.flow.StateFlow pingFlow;
            // Without a source there is no state flow to watch.
            if (streamSource != null) {
                pingFlow = streamSource.getState();
            } else {
                pingFlow = null;
            }
            kotlinx.coroutines.flow.StateFlow observed;
            // A source-less card still needs a flow for collectAsState. A flow seeded with 0L is
            // created when its slot returns EMPTY, and the same object is used on later passes.
            if (pingFlow == null) {
                composerImpl.a0(1110218557);
                Object idleFlow = composerImpl.O();
                if (idleFlow == empty) {
                    idleFlow = FlowFactory.mutableFlowOf(0L);
                    composerImpl.k0(idleFlow);
                }
                observed = (kotlinx.coroutines.flow.StateFlow) idleFlow;
                composerImpl.p(false);
            } else {
                // This branch only picks pingFlow, but it still makes its own a0/p(false) pair
                // with a different key than the idle branch.
                composerImpl.a0(-795471080);
                composerImpl.p(false);
                observed = pingFlow;
            }
            UiHelpers.collectAsState(observed, composerImpl).getValue();
            // needsLossless is 1 only for a present source whose config sets
            // requiresLosslessOutput. It steers both the status text and which of the two route
            // buttons appear.
            int needsLossless = streamSource != null && streamSource.getConfig().requiresLosslessOutput ? 1 : 0;
            // The Android Context comes from AndroidLocals.localContext. It feeds the permission
            // check below and the pairing action.
            Context context = (Context) composerImpl.j(AndroidLocals.localContext);
            // Two activity-result launchers are built, from ActivityContract kinds 3 and 5. Both
            // result handlers are InvokeOnResult objects built around onAllowHeadphones, with
            // kinds 14 and 15.
            ActivityContract permissionContract = new ActivityContract((byte) 3);
            // 0x380000 is onAllowHeadphones' slot. It equals 1048576 only when its check set the
            // higher bit alone, and in that case both result handlers are rebuilt around the
            // current callback.
            int allowChangedBits = dirty & 0x380000;
            int allowChanged = allowChangedBits == 1048576 ? 1 : 0;
            Object permissionResult = composerImpl.O();
            if (allowChanged != 0 || permissionResult == empty) {
                permissionResult = new InvokeOnResult(onAllowHeadphones, (byte) 14);
                composerImpl.k0(permissionResult);
            }
            ResultLauncher permissionLauncher = ActivityResults.rememberLauncher(permissionContract, (ValueCallback) permissionResult, composerImpl);
            ActivityContract associateContract = new ActivityContract((byte) 5);
            // This is the same test as allowChanged, on the same bits, applied to the second
            // handler.
            int associateResultChanged = allowChangedBits == 1048576 ? 1 : 0;
            Object associateResult = composerImpl.O();
            if (associateResultChanged != 0 || associateResult == empty) {
                associateResult = new InvokeOnResult(onAllowHeadphones, (byte) 15);
                composerImpl.k0(associateResult);
            }
            ResultLauncher associateLauncher = ActivityResults.rememberLauncher(associateContract, (ValueCallback) associateResult, composerImpl);
            // deviceName starts null and persists across passes. This method only reads it for the
            // status suffix and hands it to the ActionInvoker of the Allow Headphones button.
            Object deviceValue = composerImpl.O();
            if (deviceValue == empty) {
                deviceValue = StateFactory.mutableStateOf(null);
                composerImpl.k0(deviceValue);
            }
            SettableValue deviceName = (SettableValue) deviceValue;
            // 0 when Android 12+ still lacks the Nearby devices permission
            int hasConnectPermission = Build.VERSION.SDK_INT >= 31 && UiHelpers.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != 0 ? 0 : 1;
            // The outer row is full width, gets 16 and 12 through paddingSides with flag 5, and
            // lays its children out from the start, centred vertically.
            Modifier2 rowModifier = UiHelpers.paddingSides(Padding.fillMaxWidth(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 12.0F, 5);
            VerticalAlignment centerVertically = Alignments4.centerVertically;
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(StateFactory.start, centerVertically, composerImpl, 48);
            // This node setup repeats for every Row, Column and Box in the file. The measure
            // policy, key hash from composerImpl.T, locals and the materialized modifier are
            // gathered before d0. Then S chooses between k(factory) and n0. Finally the four
            // values are written in the order measure policy, locals, key hash, modifier.
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, setMeasurePolicy, rowPolicy);
            SharedHelpers.set(composerImpl, setLocals, locals);
            CanvasState.applyKeyHash(keyHash, composerImpl, setKeyHash, composerImpl);
            SharedHelpers.set(composerImpl, setModifier, materialized);
            String status;
            // Status branches are tried in order and the first match wins: no source, lossless
            // needed but route not capable, resting, last failure, lossless route ready, plain.
            // Past the first branch streamSource is non-null, which is why the later branches can
            // call its getters.
            if (streamSource == null) {
                status = StringKt.concat3("Not reachable just now, at ", host, ". Asked again when the connection's back.");
            } else if (needsLossless != 0 && !route.capable) {
                String outputName = route.bluetoothCodec;
                String reason;
                // A known Bluetooth codec name beats every other reason. The name is placed
                // between the two fixed parts of the sentence.
                if (outputName != null) {
                    reason = StringKt.concat3("Your headphones are on ", outputName, ", so it waits.");
                } else {
                    boolean bluetoothConnected = route.bluetoothCodecUnknown;
                    // With no codec name, reasons are tried in this order: unknown codec with the
                    // Nearby permission missing, then route.needsCompanion, then unknown codec
                    // alone, then nothing connected. The first two use the same conditions, in the
                    // same order, that pick the Nearby Devices or Allow Headphones button below.
                    reason = bluetoothConnected && hasConnectPermission == 0 ? "Android tells AETHER your headphones' codec only with Nearby devices."
                            : route.needsCompanion
                            ? "Android names your headphones' codec only to an app it knows them by: allow AETHER once, and it can tell when they play over LDAC."
                            : bluetoothConnected ? "Android hasn't named your headphones' codec yet: it does when they connect."
                            : "None is connected, so it waits.";
                }
                // A device name, once set, is appended as " (name)". Null adds nothing.
                String device = (String) deviceName.getValue();
                String deviceSuffix;
                if (device != null) {
                    deviceSuffix = StringKt.concat3(" (", device, ")");
                } else {
                    deviceSuffix = null;
                }
                // The full text joins, in this order: the host, a fixed description of the
                // qualifying outputs, the reason, and the optional device suffix.
                status = host + ". It asks to be used only with an output that carries lossless audio: wired or USB headphones, HDMI, or Bluetooth on LDAC, LHDC or aptX Lossless. "
                        + reason + (deviceSuffix == null ? "" : deviceSuffix);
            } else if ((((Number) streamSource.getClock().invoke()).longValue() < streamSource.getCooldownUntil() ? streamSource.getCooldownReason() : null) != null) {
                status = host + ". Resting: " + (((Number) streamSource.getClock().invoke()).longValue() < streamSource.getCooldownUntil() ? streamSource.getCooldownReason() : null);
            } else if (streamSource.getLastFailure() != null) {
                // The last failure text follows the host inside curly quotation marks.
                status = host + ". Its last answer: \u201c" + streamSource.getLastFailure() + "\u201d";
            } else if (needsLossless != 0) {
                // A lossless-requiring source on a capable route reaches this branch. A known
                // codec name C is added as " (C)" right after "Lossless output connected".
                String outputName = route.bluetoothCodec;
                String outputSuffix;
                if (outputName != null) {
                    outputSuffix = StringKt.concat3(" (", outputName, ")");
                } else {
                    outputSuffix = null;
                }
                status = host + ". Lossless output connected" + (outputSuffix == null ? "" : outputSuffix)
                        + ": asked first for exact copies of songs from YouTube Music.";
            } else {
                // Plain case: the host followed by one fixed sentence.
                status = Formatter.concat(host, ". Asked first for exact copies of songs from YouTube Music.");
            }
            // Without a source the shown name is "A source". ScrollHolder(1.0F, true) is passed
            // where SubtitleText takes its modifier.
            SubtitleText(streamSource != null ? streamSource.getDisplayName() : "A source", status, new ScrollHolder(1.0F, true), composerImpl, 0);
            // An 18-wide gap separates the status column from the buttons.
            MathUtils.spacer(composerImpl, Padding.width(modifier, 18.0F));
            // The buttons column uses top arrangement and centre alignment, set up the same way as
            // the row.
            ColumnPolicy buttonsPolicy = Columns.columnMeasurePolicy(top, Alignments4.alignCenter, composerImpl, 48);
            int buttonsKeyHash = Long.hashCode(composerImpl.T);
            ComposeSlot buttonsLocals = composerImpl.l();
            Modifier2 buttonsModifier = BitmapDecoder.materialize(composerImpl, modifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, setMeasurePolicy, buttonsPolicy);
            SharedHelpers.set(composerImpl, setLocals, buttonsLocals);
            CanvasState.applyKeyHash(buttonsKeyHash, composerImpl, setKeyHash, composerImpl);
            SharedHelpers.set(composerImpl, setModifier, buttonsModifier);
            // Try Again appears only without a source, followed by a 10-high gap. The other branch
            // still makes its own a0/p(false) pair.
            if (streamSource == null) {
                composerImpl.a0(-1775439402);
                // dirty >> 3 & 0xe000 moves onSetupNearby's slot (65536/131072) down to
                // 8192/16384. That is bits 13 to 15, the fifth three-bit slot, matching the fifth
                // argument where the callback sits. 0xc00006 and 110 are fixed.
                Button.pillButton("Try Again", null, null, null, onSetupNearby, false, true, composerImpl, dirty >> 3 & 0xe000 | 0xc00006, 110);
                MathUtils.spacer(composerImpl, Padding.height(modifier, 10.0F));
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1775310628);
                composerImpl.p(false);
            }
            // At most one of Nearby Devices and Allow Headphones shows, and both need a
            // lossless-requiring source. Nearby Devices wins when both conditions hold.
            if (needsLossless != 0 && route.bluetoothCodecUnknown && hasConnectPermission == 0) {
                composerImpl.a0(-1775222929);
                // PermissionRequester wraps the permission launcher (kind 3). It is rebuilt when
                // the launcher check reports a change.
                boolean launcherChanged = composerImpl.h(permissionLauncher);
                Object requestPermission = composerImpl.O();
                if (launcherChanged || requestPermission == empty) {
                    requestPermission = new PermissionRequester(permissionLauncher, (byte) 3);
                    composerImpl.k0(requestPermission);
                }
                // Flags 12779526 and defaults 78 are fixed, so no argument bits from this card are
                // passed on. The sixth argument is true, the position ClearPanel fills with its
                // armed flag.
                Button.pillButton("Nearby Devices", null, null, null, (Callback) requestPermission, true, true, composerImpl, 12779526, 78);
                MathUtils.spacer(composerImpl, Padding.height(modifier, 10.0F));
                composerImpl.p(false);
            } else if (needsLossless != 0 && route.needsCompanion) {
                composerImpl.a0(-1774949199);
                // The action is rebuilt when onAllowHeadphones' slot is 1048576, or when the
                // context or pairing-launcher check reports a change. == binds tighter than |, so
                // the slot test is already a boolean before the ors.
                boolean associateChanged = allowChangedBits == 1048576 | (composerImpl.h(context) | composerImpl.h(associateLauncher));
                Object associate = composerImpl.O();
                if (associateChanged || associate == empty) {
                    // ActionInvoker (kind 9) receives the context, the deviceName state, the
                    // pairing launcher, and onAllowHeadphones as a ClickAction method reference.
                    ActionInvoker action = new ActionInvoker(context, deviceName, associateLauncher, (ClickAction) onAllowHeadphones::invoke, (byte) 9);
                    composerImpl.k0(action);
                    associate = action;
                }
                Button.pillButton("Allow Headphones", null, null, null, (Callback) associate, true, true, composerImpl, 12779526, 78);
                MathUtils.spacer(composerImpl, Padding.height(modifier, 10.0F));
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1774108324);
                composerImpl.p(false);
            }
            // Remove shows on every running pass, last in the column. dirty >> 9 & 0xe000 moves
            // onRemove's slot (4194304/8388608) down to 8192/16384, the same position Try Again's
            // callback used.
            Button.pillButton("Remove", null, null, null, onRemove, false, true, composerImpl, dirty >> 9 & 0xe000 | 0xc00006, 110);
            // The two p(true) calls follow the buttons column and then the outer row, matching the
            // two node setups opened above, in reverse order.
            composerImpl.p(true);
            composerImpl.p(true);
            ArrayList visibleFields;
            // Settings rows come from every setting except TEXT-type ones, kept in config order.
            // No source gives null and therefore no rows.
            if (streamSource != null) {
                Iterable fields = streamSource.getConfig().settings;
                visibleFields = new ArrayList<>();
                for (Object field : fields) {
                    if (((AddonSetting) field).type != SelectionMode.TEXT) {
                        visibleFields.add(field);
                    }
                }
            } else {
                visibleFields = null;
            }
            if (visibleFields == null) {
                composerImpl.a0(1114485148);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1114485149);
                int size = visibleFields.size();
                int index = 0;
                while (index < size) {
                    Object item = visibleFields.get(index);
                    index++;
                    AddonSetting field = (AddonSetting) item;
                    SelectionMode type = field.type;
                    List choices;
                    // SELECT fields list their own options. Every other non-TEXT type gets Off/On,
                    // with values "false" and "true".
                    switch (type == SelectionMode.SELECT ? 1 : 0) {
                        case 1:
                            choices = field.options;
                            break;
                        default:
                            choices = CollectionUtils.listOf(new Option[]{new Option("Off", "false"), new Option("On", "true")});
                            break;
                    }
                    // At most the first four options are offered, and a field with fewer than two
                    // is skipped with no row at all. Example: a SELECT with one option draws
                    // nothing. A six-option SELECT shows its first four and treats a stored fifth
                    // or sixth value as not offered.
                    List shown = ListUtils.take(choices, 4);
                    if (shown.size() >= 2) {
                        String selectedValue = (String) fieldValues.get(field.key);
                        // A stored value that is no longer offered falls back to the default
                        if (selectedValue != null) {
                            boolean offered = false;
                            Iterator optionIterator = shown.iterator();
                            while (optionIterator.hasNext()) {
                                if (((Option) optionIterator.next()).value.equals(selectedValue)) {
                                    offered = true;
                                    break;
                                }
                            }
                            if (!offered) {
                                selectedValue = null;
                            }
                        }
                        if (selectedValue == null) {
                            // With no usable stored value, a "quality" field defaults to its last
                            // shown option: options low, mid, high give high. Any other key takes
                            // the field's resolveValue(null).
                            if (field.key.equals("quality")) {
                                selectedValue = ((Option) ListUtils.lastItem(shown)).value;
                            } else {
                                selectedValue = field.resolveValue(null);
                            }
                        }
                        // Each field is its own full-width column, with 16 given to paddingSides
                        // under flag 7 and children start-aligned. The label sits above the
                        // choice.
                        Modifier2 fieldModifier = UiHelpers.paddingSides(Padding.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        ColumnPolicy fieldPolicy = Columns.columnMeasurePolicy(top, Alignments4.alignStart, composerImpl, 0);
                        int fieldKeyHash = Long.hashCode(composerImpl.T);
                        ComposeSlot fieldLocals = composerImpl.l();
                        Modifier2 fieldMaterialized = BitmapDecoder.materialize(composerImpl, fieldModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.n0();
                        }
                        SharedHelpers.set(composerImpl, setMeasurePolicy, fieldPolicy);
                        SharedHelpers.set(composerImpl, setLocals, fieldLocals);
                        CanvasState.applyKeyHash(fieldKeyHash, composerImpl, setKeyHash, composerImpl);
                        SharedHelpers.set(composerImpl, setModifier, fieldMaterialized);
                        // The field label is drawn in body style and muted colour, then a 10-high
                        // gap follows.
                        v40.a(field.label, TextStyles.body, null, Color2.muted, null, 0, composerImpl, 0, 116);
                        MathUtils.spacer(composerImpl, Padding.height(modifier, 10.0F));
                        // labels keeps the shown order, so each segment's position matches its
                        // option's position.
                        ArrayList labels = new ArrayList<>(CollectionUtils.sizeOr(shown, 10));
                        Iterator labelIterator = shown.iterator();
                        while (labelIterator.hasNext()) {
                            labels.add(((Option) labelIterator.next()).label);
                        }
                        Iterator valueIterator = shown.iterator();
                        // A linear search finds the selected value's position. If it is not found,
                        // selectedIndex becomes -1, which shownIndex turns into 0 so the first
                        // segment is marked. Example: values false, true with selected "true" give
                        // 1.
                        int selectedIndex = 0;
                        while (true) {
                            if (!valueIterator.hasNext()) {
                                selectedIndex = -1;
                                break;
                            }
                            if (((Option) valueIterator.next()).value.equals(selectedValue)) {
                                break;
                            }
                            selectedIndex++;
                        }
                        int shownIndex = selectedIndex < 0 ? 0 : selectedIndex;
                        // The select action is rebuilt when easelIdle's slot is exactly 16384, or
                        // when the field or shown-list check reports a change.
                        // OverlayPermissionAction (kind 4) receives easelIdle, the field and the
                        // shown options.
                        boolean selectChanged = (dirty & 0xe000) == 16384 | composerImpl.h(field) | composerImpl.h(shown);
                        Object onSelect = composerImpl.O();
                        if (selectChanged || onSelect == empty) {
                            onSelect = new OverlayPermissionAction(easelIdle, field, shown, (byte) 4);
                            composerImpl.k0(onSelect);
                        }
                        // Flags 0 and defaults 24 are fixed, so no bits from this card are passed
                        // on.
                        Button.segmentedChoice(labels, shownIndex, (ValueCallback) onSelect, null, null, composerImpl, 0, 24);
                        // This p(true) follows the field column's node setup, once per drawn
                        // field. Skipped fields make neither.
                        composerImpl.p(true);
                    }
                }
                composerImpl.p(false);
            }
            // A divider closes the card whether or not any settings rows were drawn.
            SectionDivider(0, composerImpl);
        } else {
            // On this path only U() runs, and none of the body code above executes.
            composerImpl.U();
        }
        // The restart object keeps every argument and the caller's changed value, not dirty. It is
        // stored only when t() returns a scope.
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SourceStatusCardRestart(title, streamSource, fieldValues, route, easelIdle, onSetupNearby, onAllowHeadphones, onRemove, changed);
        }
    }

    /**
     * Draws a label as a pill-shaped tag. With a click handler the tag also gains a button role, a
     * press indication, and a click that goes through HapticClick. A set 4 bit in defaults marks
     * onClick as defaulted; the running body then uses null and the tag is not clickable.
     */
    public static final void SourceAddressField(String label, Modifier2 modifier, Callback onClick, at0 composer, int changed, int defaults) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-621583637);
        int dirty;
        // The label's slot is checked only when changed has neither bit of 6. Otherwise the
        // caller's bits stand.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The modifier slot is forced to 0x30 rather than checked.
        int withModifier = dirty | 0x30;
        int clickDefault = defaults & 4;
        int dirtyAll;
        Callback click;
        // For a defaulted onClick, 0x1b0 sets bits 16, 32, 128 and 256, filling both the modifier
        // and click slots without any check.
        if (clickDefault != 0) {
            dirtyAll = dirty | 0x1b0;
            click = onClick;
        } else {
            click = onClick;
            dirtyAll = withModifier | (composerImpl.h(onClick) ? 256 : 128);
        }
        Modifier2 usedModifier;
        // 0x93 keeps bit 0 and the lower bit of the label, modifier and click slots (2, 16, 128),
        // and R's second argument is false only for 146. Example: changed 0, a false label check
        // and a defaulted click give 2 | 0x1b0 = 434, which masks to 146.
        if (composerImpl.R(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (clickDefault != 0) {
                // A defaulted click becomes null only inside a running body. On a skipped pass,
                // click keeps the value it was given and goes to the restart object as such.
                click = null;
            }
            // The press source, haptics and touch mode are read on every running pass, even when
            // the tag is not clickable.
            PressSource pressSource = Indications.rememberPressSource(composerImpl);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.j(v40.a_3);
            boolean touchMode = (Boolean) composerImpl.j(Indications.localTouchMode);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            EmptySlot empty = Composer2.EMPTY;
            Modifier2 semanticsModifier;
            // ButtonSemantics takes only a kind byte, so it is created once, when its slot returns
            // EMPTY, and reused.
            if (click != null) {
                composerImpl.a0(-341410901);
                Object role = composerImpl.O();
                if (role == empty) {
                    role = new ButtonSemantics((byte) 12);
                    composerImpl.k0(role);
                }
                semanticsModifier = SemanticsKt.semantics(modifierCompanion, (ValueCallback) role);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-341409709);
                composerImpl.p(false);
                semanticsModifier = modifierCompanion;
            }
            RoundedShape pill = Shapes.pill;
            // A non-clickable tag gets a null press source for its indication.
            PressSource indicationSource = click != null ? pressSource : null;
            Modifier2 indicated = Indications.indication(semanticsModifier, pill, InputKind.Key, indicationSource, 0L, null, null, composerImpl, 384, 56);
            Object drawer = composerImpl.O();
            if (drawer == empty) {
                // ChipDrawer takes only a kind byte, so it is created once and reused.
                drawer = new ChipDrawer((byte) 29);
                composerImpl.k0(drawer);
            }
            Modifier2 decorated = Button.decorate(indicated, pill, (Callback) drawer);
            Modifier2 clickModifier;
            if (click != null) {
                composerImpl.a0(-341403322);
                // The click action is rebuilt when the haptics check reports a change or click's
                // slot is exactly 256.
                boolean clickChanged = composerImpl.h(haptics) | (dirtyAll & 0x380) == 256;
                Object clickAction = composerImpl.O();
                if (clickChanged || clickAction == empty) {
                    clickAction = new HapticClick(haptics, click, (byte) 19);
                    composerImpl.k0(clickAction);
                }
                clickModifier = Indications.clickable(modifierCompanion, pressSource, touchMode, false, (Callback) clickAction);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-341401293);
                composerImpl.p(false);
                clickModifier = modifierCompanion;
            }
            // Decoration and indication come first, then the click modifier, then paddingBoth with
            // 16 and 7.
            Modifier2 boxModifier = UiHelpers.paddingBoth(decorated.then(clickModifier), 16.0F, 7.0F);
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments4.boxCenter, false);
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, boxModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(ComposeViewNode.factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, ImageUtils.setMeasurePolicy, boxPolicy);
            SharedHelpers.set(composerImpl, ImageUtils.setLocals, locals);
            // Here the key hash is written directly and followed by markKeyHash, the same two
            // steps the other setups run through CanvasState.applyKeyHash.
            Integer boxedHash = keyHash;
            SharedHelpers.set(composerImpl, ImageUtils.setKeyHash, boxedHash);
            SharedHelpers.markKeyHash(composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.setModifier, materialized);
            // The label uses the tag style with sp(11.5) and em(0.06) set in, accent colour at
            // alpha 0.9, TextAlignment(3) and 1. dirtyAll & 0xe passes on only the label's bits.
            v40.a(label, TextStyle3.copy(TextStyles.tag, 0L, FontWeight2.sp(11.5), null, null, null, null, FontWeight2.em(0.06), null, 0, 0L, 0, 16777085), null,
                    ColorMath.withAlpha(0.9F, Color2.accent), new TextAlignment(3), 1, composerImpl, dirtyAll & 0xe | 0x30000, 68);
            composerImpl.p(true);
            // A running pass hands ModifierCompanion.INSTANCE to the restart object, while a
            // skipped pass hands on the modifier it was given.
            usedModifier = modifierCompanion;
        } else {
            composerImpl.U();
            usedModifier = modifier;
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SourceAddressFieldRestart(label, usedModifier, click, changed, defaults);
        }
    }

    /**
     * Draws a header row (caption title, a muted dash, muted detail) with a segmented choice of
     * options below it, then a divider. selected is the marked index and onSelect is passed
     * straight to segmentedChoice.
     */
    public static final void ChoiceSection(String title, String detail, List options, int selected, ValueCallback onSelect, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-956237177);
        // options is checked only when changed leaves its slot (0x180) empty. selected (2048/1024)
        // and onSelect (16384/8192) are checked on every call. title and detail get no check, so
        // their bits come only from changed.
        int dirty = ((changed & 0x180) == 0 ? (composerImpl.f(options) ? 256 : 128) | changed : changed) | (composerImpl.d(selected) ? 2048 : 1024)
                | (composerImpl.h(onSelect) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the lower bits 2, 16, 128, 1024 and 8192. R's second argument is
        // false only for 9362.
        if (composerImpl.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The outer column is full width with 12 from paddingAxes under flag 1, and its
            // children align to the end. The header row inside is full width, arranged with
            // StateFactory.spread and centred vertically.
            Modifier2 columnModifier = UiHelpers.paddingAxes(Padding.fillMaxWidth(modifier, 1.0F), 0.0F, 12.0F, 1);
            HorizontalAlignment alignEnd = Alignments4.alignEnd;
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(StateFactory.top, alignEnd, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, columnModifier);
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            SharedHelpers.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocals = ImageUtils.setLocals;
            SharedHelpers.set(composerImpl, setLocals, locals);
            Integer boxedHash = keyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            SharedHelpers.set(composerImpl, setKeyHash, boxedHash);
            SharedHelpers.markKeyHash(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            SharedHelpers.set(composerImpl, setModifier, materialized);
            Modifier2 rowModifier = Padding.fillMaxWidth(modifier, 1.0F);
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(StateFactory.spread, Alignments4.centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            ComposeSlot rowLocals = composerImpl.l();
            Modifier2 rowMaterialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, setMeasurePolicy, rowPolicy);
            SharedHelpers.set(composerImpl, setLocals, rowLocals);
            CanvasState.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            SharedHelpers.set(composerImpl, setModifier, rowMaterialized);
            // The title, a muted dash and the detail each have a 5-wide gap between them.
            // ScrollHolder(1.0F, false) is given where the detail text takes its modifier, and the
            // detail style is copied with spInt(11).
            v40.a(title, captionStyle, null, 0L, null, 1, composerImpl, 196662, 92);
            MathUtils.spacer(composerImpl, Padding.width(modifier, 5.0F));
            TextStyle3 detailStyle = TextStyles.detail;
            long muted = Color2.muted;
            v40.a("-", detailStyle, null, muted, null, 0, composerImpl, 6, 116);
            MathUtils.spacer(composerImpl, Padding.width(modifier, 5.0F));
            v40.a(detail, TextStyle3.copy(detailStyle, 0L, FontWeight2.spInt(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                    new ScrollHolder(1.0F, false), muted, null, 1, composerImpl, 196614, 80);
            // Formatter.endWithSpacer is called with true, the modifier and 10.0F, between the
            // header row and the choice.
            Formatter.endWithSpacer(composerImpl, true, modifier, 10.0F, composerImpl);
            // dirty >> 6 & 0x3fe moves the options (0x380), selected (0x1c00) and onSelect
            // (0xe000) slots down to 0xe, 0x70 and 0x380. Those are the first three slots,
            // matching segmentedChoice's first three arguments.
            Button.segmentedChoice(options, selected, onSelect, null, null, composerImpl, dirty >> 6 & 0x3fe, 24);
            composerImpl.p(true);
            // The divider is called after the column's p(true), outside its node setup.
            SectionDivider(0, composerImpl);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            // The restart object keeps the five arguments and changed.
            scope.d = new RetryAction(title, detail, options, selected, onSelect, changed);
        }
    }

    /**
     * Draws a row with a title (and optional detail) and a two-step button, then a divider.
     * onClear goes to an ActionTask that also holds the armed and cleared flags.
     */
    public static final void ClearPanel(String title, String detail, Callback onClear, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-2074371450);
        // Only onClear is checked (256/128). The bits for title and detail come from changed
        // alone.
        int dirty = changed | (composerImpl.h(onClear) ? 256 : 128);
        if (composerImpl.R(dirty & 1, (dirty & 0x93) != 146)) {
            Object armedValue = composerImpl.O();
            EmptySlot empty = Composer2.EMPTY;
            // armed and cleared start false and persist across passes. Each is created only when
            // its slot returns EMPTY.
            if (armedValue == empty) {
                armedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.k0(armedValue);
            }
            SettableValue armed = (SettableValue) armedValue;
            Object clearedValue = composerImpl.O();
            if (clearedValue == empty) {
                clearedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.k0(clearedValue);
            }
            SettableValue cleared = (SettableValue) clearedValue;
            Boolean armedNow = (Boolean) armed.getValue();
            Object resetArmed = composerImpl.O();
            IconType icon = null;
            if (resetArmed == empty) {
                // Each flag gets a StateResetCoroutine over its own state (kinds 4 and 5), created
                // once. launchedEffect receives the flag's current value as its key argument, so a
                // flip of the flag gives it a different key.
                resetArmed = new StateResetCoroutine(armed, null, (byte) 4);
                composerImpl.k0(resetArmed);
            }
            MathUtils.launchedEffect(composerImpl, (EffectFunction) resetArmed, armedNow);
            Boolean clearedNow = (Boolean) cleared.getValue();
            Object resetCleared = composerImpl.O();
            if (resetCleared == empty) {
                resetCleared = new StateResetCoroutine(cleared, null, (byte) 5);
                composerImpl.k0(resetCleared);
            }
            MathUtils.launchedEffect(composerImpl, (EffectFunction) resetCleared, clearedNow);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = UiHelpers.paddingAxes(Padding.fillMaxWidth(modifier, 1.0F), 0.0F, 12.0F, 1);
            VerticalAlignment centerVertically = Alignments4.centerVertically;
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(StateFactory.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(ComposeViewNode.factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, ImageUtils.setMeasurePolicy, rowPolicy);
            SharedHelpers.set(composerImpl, ImageUtils.setLocals, locals);
            Integer boxedHash = keyHash;
            SharedHelpers.set(composerImpl, ImageUtils.setKeyHash, boxedHash);
            SharedHelpers.markKeyHash(composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.setModifier, materialized);
            // With a detail, TitledValueRow shows it after a dash; without one, SubtitleText runs
            // with no subtitle. Both get Layouts.weighted() and flags 54, which set bits 2, 4, 16
            // and 32, so the callee skips its title and detail checks and checks only the
            // modifier.
            if (detail != null) {
                composerImpl.a0(1280927481);
                TitledValueRow(title, detail, Layouts.weighted(), composerImpl, 54);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1281003617);
                SubtitleText(title, null, Layouts.weighted(), composerImpl, 54);
                composerImpl.p(false);
            }
            MathUtils.spacer(composerImpl, Padding.width(modifier, 16.0F));
            // A first touch arms the button, a second one clears
            String label = ((Boolean) cleared.getValue()).booleanValue() ? "Cleared"
                    : ((Boolean) armed.getValue()).booleanValue() ? "Touch Again" : "Clear";
            // The button is highlighted while armed. The Check icon appears only while cleared;
            // otherwise icon stays null.
            boolean highlighted = (Boolean) armed.getValue();
            if ((Boolean) cleared.getValue()) {
                icon = IconType.Check;
            }
            // onClear's slot being exactly 256 rebuilds the ActionTask. A slot of 128, or 0 from
            // changed, reuses the cached one.
            int clearChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clearAction = composerImpl.O();
            if (clearChanged != 0 || clearAction == empty) {
                clearAction = new ActionTask(onClear, armed, (Object) cleared, (byte) 0);
                composerImpl.k0(clearAction);
            }
            // Flags 12582912 and defaults 74 are fixed.
            Button.pillButton(label, null, icon, null, (Callback) clearAction, highlighted, true, composerImpl, 12582912, 74);
            composerImpl.p(true);
            SectionDivider(0, composerImpl);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new NoticeContentLambda(title, detail, (ClickAction) onClear, changed, (byte) 16);
        }
    }

    /**
     * Draws one row: the caption title, a muted dash, and the detail in the detail style with
     * spInt(11), laid out start to end inside the given modifier.
     */
    public static final void TitledValueRow(String title, String detail, Modifier2 modifier, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-335760224);
        int dirty;
        // Each slot is checked only when changed leaves it empty. A caller passing 54, as
        // ClearPanel and ToggleSetting do, skips the title and detail checks.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(detail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        // Example: flags 54 with a false modifier check give 54 | 128 = 182. Masked by 0x93 that
        // is 146, so R's second argument is false.
        if (composerImpl.R(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlignment centerVertically = Alignments4.centerVertically;
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(StateFactory.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, modifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(ComposeViewNode.factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, ImageUtils.setMeasurePolicy, rowPolicy);
            SharedHelpers.set(composerImpl, ImageUtils.setLocals, locals);
            Integer boxedHash = keyHash;
            SharedHelpers.set(composerImpl, ImageUtils.setKeyHash, boxedHash);
            SharedHelpers.markKeyHash(composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.setModifier, materialized);
            // dirty & 0xe | 0x30030 passes on the title's bits together with fixed extra bits.
            v40.a(title, captionStyle, null, 0L, null, 1, composerImpl, dirty & 0xe | 0x30030, 92);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 5.0F));
            TextStyle3 detailStyle = TextStyles.detail;
            long muted = Color2.muted;
            v40.a("-", detailStyle, null, muted, null, 0, composerImpl, 6, 116);
            MathUtils.spacer(composerImpl, Padding.width(modifierCompanion, 5.0F));
            // dirty >> 3 & 0xe moves detail's slot (16/32) down to 2/4, the first slot, because
            // the detail is this call's first argument.
            v40.a(detail, TextStyle3.copy(detailStyle, 0L, FontWeight2.spInt(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                    new ScrollHolder(1.0F, false), muted, null, 1, composerImpl, dirty >> 3 & 0xe | 0x30000, 80);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            // TextPairRestart kind 1; SubtitleText uses kind 2 with the same argument order.
            scope.d = new TextPairRestart(title, detail, modifier, changed, (byte) 1);
        }
    }

    public static final void SectionDivider(int changed, at0 composer) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-547682896);
        if (composerImpl.R(changed & 1, changed != 0)) {
            Boxes.box(Backgrounds.background(Padding.height(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.5F), Color2.divider, BasicShapes.rectangle), composerImpl, 0);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            // PropertyMerger kind 29 keeps only changed.
            scope.d = new PropertyMerger(changed, (byte) 29);
        }
    }

    /**
     * Section shell: a padded column holding a header row (title and detail, spread apart), a
     * divider, then the caller's content in that same column. content receives
     * ColumnContext.INSTANCE, the composer and 54.
     */
    public static final void SettingsSection(String title, String detail, ComposeFunction content, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(994236787);
        // No parameter is checked here. The 0x93 mask compared with 146 looks only at the bits
        // changed brings.
        if (composerImpl.R(changed & 1, (changed & 0x93) != 146)) {
            // This starts from BaseModifiers.root, not ModifierCompanion, then applies paddingAxes
            // 20 under flag 2 and paddingSides 10 under flag 13.
            Modifier2 sectionModifier = UiHelpers.paddingSides(UiHelpers.paddingAxes(Padding.fillMaxWidth(BaseModifiers.root, 1.0F), 20.0F, 0.0F, 2), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(StateFactory.top, Alignments4.alignStart, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, sectionModifier);
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            DefaultLocalProvider factory = ComposeViewNode.factory;
            if (inserting) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            Key2 setMeasurePolicy = ImageUtils.setMeasurePolicy;
            SharedHelpers.set(composerImpl, setMeasurePolicy, columnPolicy);
            Key2 setLocals = ImageUtils.setLocals;
            SharedHelpers.set(composerImpl, setLocals, locals);
            Integer boxedHash = keyHash;
            Key2 setKeyHash = ImageUtils.setKeyHash;
            SharedHelpers.set(composerImpl, setKeyHash, boxedHash);
            SharedHelpers.markKeyHash(composerImpl);
            Key2 setModifier = ImageUtils.setModifier;
            SharedHelpers.set(composerImpl, setModifier, materialized);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = Padding.fillMaxWidth(modifier, 1.0F);
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(StateFactory.spread, Alignments4.centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            ComposeSlot rowLocals = composerImpl.l();
            Modifier2 rowMaterialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, setMeasurePolicy, rowPolicy);
            SharedHelpers.set(composerImpl, setLocals, rowLocals);
            CanvasState.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            SharedHelpers.set(composerImpl, setModifier, rowMaterialized);
            // The title style copies TextStyles.title with spInt(15) and spInt(18) under mask
            // 16646141, and the title is drawn in Color2.onSurface. The detail follows in muted
            // body style after a 12-wide gap.
            v40.a(title, TextStyle3.copy(TextStyles.title, 0L, FontWeight2.spInt(15), null, null, null, null, 0L, null, 0, FontWeight2.spInt(18), 0, 16646141), null,
                    Color2.onSurface, null, 0, composerImpl, 6, 116);
            MathUtils.spacer(composerImpl, Padding.width(modifier, 12.0F));
            v40.a(detail, TextStyles.body, null, Color2.muted, null, 0, composerImpl, 6, 116);
            Formatter.endWithSpacer(composerImpl, true, modifier, 12.0F, composerImpl);
            // The divider comes between the header and the content, so content rows start below
            // it.
            SectionDivider(0, composerImpl);
            Integer contentFlags = 54;
            // The 54 passed to content is fixed, not derived from changed.
            content.invoke(ColumnContext.INSTANCE, composerImpl, contentFlags);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new NoticeContentLambda((byte) 17, changed, title, detail, content);
        }
    }

    /**
     * Top-level settings screen. It reads the AppContainer, gathers preference, account, library,
     * update and source flows into states, and creates the import, export and lyrics-folder
     * launchers plus the add-source states. All of it goes to one SourceDetailsContent object that
     * fills a lazy column.
     */
    public static final void SourceDetailsScreen(int changed, at0 composer) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-1248351005);
        if (composerImpl.R(changed & 1, changed != 0)) {
            // The container is read through AppLocals.container. Its mediaStore, prefs and network
            // fields are held as the PrefsStore, AccountStore and LocalMediaSource used below.
            AppContainer container = (AppContainer) composerImpl.j(AppLocals.container);
            PrefsStore preferences = container.mediaStore;
            AccountStore accountStore = container.prefs;
            LocalMediaSource library = container.network;
            Object scopeValue = composerImpl.O();
            EmptySlot empty = Composer2.EMPTY;
            // One coroutine scope is created per screen, when its slot returns EMPTY. The export,
            // import, lyrics and add actions all receive it.
            if (scopeValue == empty) {
                scopeValue = MathUtils.rememberScope(composerImpl);
                composerImpl.k0(scopeValue);
            }
            LayoutProvider coroutineScope = (LayoutProvider) scopeValue;
            CompositionKey localHost = MainScreenKt.defaultShape;
            ChartController controller = (ChartController) composerImpl.j(localHost);
            // Export creates a new document of type application/json. Its handler holds the scope,
            // container and controller, and is rebuilt when any of those checks reports a change.
            CreateDocumentContract exportContract = new CreateDocumentContract("application/json");
            boolean exportChanged = composerImpl.h(coroutineScope) | composerImpl.h(container) | composerImpl.f(controller);
            Object exportResult = composerImpl.O();
            if (exportChanged || exportResult == empty) {
                exportResult = new OverlayPermissionAction(coroutineScope, container, controller, (byte) 5);
                composerImpl.k0(exportResult);
            }
            ResultLauncher exportLauncher = ActivityResults.rememberLauncher(exportContract, (ValueCallback) exportResult, composerImpl);
            // The states of every section on the page: the account, Sound, Feel, the music on this phone,
            // artists and albums, and updates.
            SettableValue session = UiHelpers.collectAsState(accountStore.sessionState, composerImpl);
            SettableValue account = UiHelpers.collectAsState(accountStore.accountState, composerImpl);
            SettableValue ldac = UiHelpers.collectAsState(preferences.ldac, composerImpl);
            SettableValue spatial = UiHelpers.collectAsState(preferences.spatial3d, composerImpl);
            SettableValue eightD = UiHelpers.collectAsState(preferences.audio8d, composerImpl);
            SettableValue loudness = UiHelpers.collectAsState(preferences.audioNormalize, composerImpl);
            SettableValue dataSaver = UiHelpers.collectAsState(preferences.efficient, composerImpl);
            SettableValue automix = UiHelpers.collectAsState(preferences.automix, composerImpl);
            SettableValue spatialMode = UiHelpers.collectAsState(preferences.spatial3dMode, composerImpl);
            SettableValue orbitSpeed = UiHelpers.collectAsState(preferences.audio8dSpeed, composerImpl);
            SettableValue orbitClockwise = UiHelpers.collectAsState(preferences.audio8dClockwise, composerImpl);
            SettableValue crossfade = UiHelpers.collectAsState(preferences.crossfade, composerImpl);
            SettableValue haptics = UiHelpers.collectAsState(preferences.haptics, composerImpl);
            SettableValue reduceMotion = UiHelpers.collectAsState(preferences.reduceMotion, composerImpl);
            SettableValue batterySaver = UiHelpers.collectAsState(preferences.batterySaver, composerImpl);
            SettableValue fullScreen = UiHelpers.collectAsState(preferences.fullScreen, composerImpl);
            SettableValue simpleGlass = UiHelpers.collectAsState(preferences.simpleGlass, composerImpl);
            SettableValue accent = UiHelpers.collectAsState(preferences.themeAccent, composerImpl);
            SettableValue scanFolders = UiHelpers.collectAsState(library.scanFolders, composerImpl);
            SettableValue excludedFolders = UiHelpers.collectAsState(library.excludedFolders, composerImpl);
            SettableValue historyEnabled = UiHelpers.collectAsState(preferences.historyTracking, composerImpl);
            SettableValue smartDownloads = UiHelpers.collectAsState(preferences.smartDownloads, composerImpl);
            SettableValue downloadLiked = UiHelpers.collectAsState(preferences.downloadLiked, composerImpl);
            SettableValue lyricsFolders = UiHelpers.collectAsState(preferences.lyricsFolders, composerImpl);
            SettableValue artistArt = UiHelpers.collectAsState(preferences.artistArt, composerImpl);
            // The auto-check state comes from container.updateManager.getAutoEnabled().
            SettableValue autoCheck = UiHelpers.collectAsState(container.updateManager.getAutoEnabled(), composerImpl);
            Context context = (Context) composerImpl.j(AndroidLocals.localContext);
            Object storageValue = composerImpl.O();
            if (storageValue == empty) {
                // "Calculating…" is the text until something replaces it. The
                // CacheAndClipboardTask effect below receives this state.
                storageValue = StateFactory.mutableStateOf("Calculating\u2026");
                composerImpl.k0(storageValue);
            }
            SettableValue storageUsage = (SettableValue) storageValue;
            boolean contextChanged = composerImpl.h(context);
            Object measureStorage = composerImpl.O();
            // The storage task is rebuilt when the context check reports a change. Both effects
            // here pass k87.a as their key argument.
            if (contextChanged || measureStorage == empty) {
                measureStorage = new CacheAndClipboardTask(context, storageUsage, null, (byte) 0);
                composerImpl.k0(measureStorage);
            }
            EffectFunction storageEffect = (EffectFunction) measureStorage;
            Object unit = k87.a;
            MathUtils.launchedEffect(composerImpl, storageEffect, unit);
            ChartController hostScreen = (ChartController) composerImpl.j(localHost);
            boolean foldersChanged = composerImpl.h(container) | composerImpl.f(scanFolders);
            Object foldersEffect = composerImpl.O();
            // The folder effect holds the container and the scanFolders state, and is rebuilt when
            // either check reports a change.
            if (foldersChanged || foldersEffect == empty) {
                foldersEffect = new ContainerEffect(container, scanFolders, null, (byte) 14);
                composerImpl.k0(foldersEffect);
            }
            MathUtils.launchedEffect(composerImpl, (EffectFunction) foldersEffect, unit);
            SettableValue sources = UiHelpers.collectAsState(container.dataSources.sourceList, composerImpl);
            SettableValue sourceAddresses = UiHelpers.collectAsState(preferences.addons, composerImpl);
            Object addingValue = composerImpl.O();
            // Screen-local states created once: whether the add dialog is open, whether an add is
            // running, the last add error, and which source is expanded.
            if (addingValue == empty) {
                addingValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.k0(addingValue);
            }
            SettableValue addingSource = (SettableValue) addingValue;
            Object busyValue = composerImpl.O();
            if (busyValue == empty) {
                busyValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.k0(busyValue);
            }
            SettableValue addBusy = (SettableValue) busyValue;
            Object errorValue = composerImpl.O();
            if (errorValue == empty) {
                errorValue = StateFactory.mutableStateOf(null);
                composerImpl.k0(errorValue);
            }
            SettableValue addError = (SettableValue) errorValue;
            SettableValue sourceSettings = UiHelpers.collectAsState(preferences.addonChoices, composerImpl);
            SettableValue route = UiHelpers.collectAsState(AudioRouteDetector.routeFlow, composerImpl);
            Object expandedValue = composerImpl.O();
            if (expandedValue == empty) {
                expandedValue = StateFactory.mutableStateOf(null);
                composerImpl.k0(expandedValue);
            }
            SettableValue expandedSource = (SettableValue) expandedValue;
            // The import picker uses ActivityContract kind 1. Its result goes to
            // ImportSettingsAction with the preferences, scope, context and container, rebuilt
            // when any of those four checks reports a change.
            ActivityContract importContract = new ActivityContract((byte) 1);
            boolean importChanged = composerImpl.h(context) | composerImpl.h(preferences) | composerImpl.h(coroutineScope) | composerImpl.h(container);
            Object importResult = composerImpl.O();
            if (importChanged || importResult == empty) {
                importResult = new ImportSettingsAction(preferences, coroutineScope, context, container, (byte) 18);
                composerImpl.k0(importResult);
            }
            ResultLauncher importLauncher = ActivityResults.rememberLauncher(importContract, (ValueCallback) importResult, composerImpl);
            // The Music section's lyrics folder picker (a document tree): its answer adds the folder.
            boolean lyricsChanged = composerImpl.h(context) | composerImpl.h(preferences) | composerImpl.h(coroutineScope) | composerImpl.h(container);
            Object lyricsResult = composerImpl.O();
            if (lyricsChanged || lyricsResult == empty) {
                lyricsResult = new DispatchLambda2(preferences, coroutineScope, context, container, (byte) 18);
                composerImpl.k0(lyricsResult);
            }
            // The lyrics launcher's handler is passed as a kotlin.jvm.functions.Function1, while
            // the other launchers get a ValueCallback.
            ResultLauncher lyricsLauncher = ActivityResults.rememberLauncher(new ActivityContract((byte) 2), (kotlin.jvm.functions.Function1) lyricsResult, composerImpl);
            FillModifier fillAll = Padding.fillAll;
            ListPosition listPosition = ScrollStates.rememberScroll(composerImpl);
            InsetValues contentPadding = UiHelpers.uniformPadding(0.0F);
            // content is rebuilt when any collected state, the container, context, scope, host
            // screen or one of the three launchers reports a change. addingSource, addBusy,
            // addError, expandedSource and storageUsage are passed in but not checked; each comes
            // from a slot filled only when EMPTY.
            boolean contentChanged = composerImpl.h(container) | composerImpl.h(context) | composerImpl.h(coroutineScope) | composerImpl.f(hostScreen) | composerImpl.f(session) | composerImpl.f(account)
                    | composerImpl.f(ldac) | composerImpl.f(spatial) | composerImpl.f(eightD) | composerImpl.f(loudness) | composerImpl.f(dataSaver) | composerImpl.f(automix) | composerImpl.f(spatialMode)
                    | composerImpl.f(orbitSpeed) | composerImpl.f(orbitClockwise) | composerImpl.f(crossfade) | composerImpl.f(haptics) | composerImpl.f(reduceMotion) | composerImpl.f(batterySaver)
                    | composerImpl.f(fullScreen) | composerImpl.f(simpleGlass) | composerImpl.f(accent) | composerImpl.f(scanFolders) | composerImpl.f(excludedFolders) | composerImpl.f(historyEnabled)
                    | composerImpl.f(smartDownloads) | composerImpl.f(downloadLiked) | composerImpl.f(lyricsFolders) | composerImpl.f(artistArt) | composerImpl.f(autoCheck) | composerImpl.f(sources)
                    | composerImpl.f(sourceAddresses) | composerImpl.f(sourceSettings) | composerImpl.f(route) | composerImpl.h(importLauncher) | composerImpl.h(exportLauncher) | composerImpl.h(lyricsLauncher);
            Object content = composerImpl.O();
            if (contentChanged || content == empty) {
                content = new SourceDetailsContent(container, context, coroutineScope, hostScreen, session, account, ldac, spatial, eightD, loudness, dataSaver, automix, spatialMode,
                        orbitSpeed, orbitClockwise, crossfade, haptics, reduceMotion, batterySaver, fullScreen, simpleGlass, accent, scanFolders, excludedFolders, historyEnabled,
                        smartDownloads, downloadLiked, lyricsFolders, artistArt, autoCheck, sources, sourceAddresses, sourceSettings, route, addingSource, addBusy, addError,
                        expandedSource, storageUsage, importLauncher, exportLauncher, lyricsLauncher);
                composerImpl.k0(content);
            }
            // A full-size lazy column with a remembered scroll position and zero content padding.
            // Flags 390 and defaults 504 are fixed.
            EffectHelper.lazyColumn(fillAll, listPosition, contentPadding, null, null, null, false, null, (ValueCallback) content, composerImpl, 390, 504);
            // The add dialog exists only while addingSource is true. The else branch still makes
            // its own a0/p(false) pair.
            if ((Boolean) addingSource.getValue()) {
                composerImpl.a0(-1367581783);
                // AddSourceAction receives the scope, the dialog flag, the current address list,
                // the error and busy states, the container and the preferences. It is rebuilt when
                // sourceAddresses, scope, container or preferences reports a change.
                boolean addChanged = composerImpl.f(sourceAddresses) | composerImpl.h(coroutineScope) | composerImpl.h(container) | composerImpl.h(preferences);
                Object addAction = composerImpl.O();
                if (addChanged || addAction == empty) {
                    AddSourceAction action = new AddSourceAction(coroutineScope, addingSource, sourceAddresses, addError, addBusy, container, preferences, (byte) 4);
                    composerImpl.k0(action);
                    addAction = action;
                }
                ValueCallback onAdd = (ValueCallback) addAction;
                Object dismiss = composerImpl.O();
                if (dismiss == empty) {
                    // DismissAction takes only the dialog flag and a kind byte, so it is created
                    // once.
                    dismiss = new DismissAction(addingSource, (byte) 3);
                    composerImpl.k0(dismiss);
                }
                EffectHelper.textInputDialog("Source Address", "https://", onAdd, (Callback) dismiss, composerImpl, 3126);
                composerImpl.p(false);
            } else {
                composerImpl.a0(555781279);
                composerImpl.p(false);
            }
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ScreenRestart(changed, (byte) 0);
        }
    }

    /**
     * Draws a row with a title (and optional detail) and an Off/On segmented choice, then a
     * divider. The choice index is 1 when checked. Picks go to a ToggleChange holding checked and
     * onChange.
     */
    public static final void ToggleSetting(String title, String detail, boolean checked, Callback onChange, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(-390541024);
        // checked (256/128) and onChange (2048/1024) are checked. The 0x493 mask against 1170
        // covers bit 0 and the lower bits 2, 16, 128 and 1024, so title and detail bits come only
        // from changed.
        int dirty = changed | (composerImpl.g(checked) ? 256 : 128) | (composerImpl.h(onChange) ? 2048 : 1024);
        if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 fullWidth = Padding.fillMaxWidth(modifier, 1.0F);
            int checkedBits = dirty & 0x380;
            int checkedChanged = checkedBits == 256 ? 1 : 0;
            Object stateDescription = composerImpl.O();
            EmptySlot empty = Composer2.EMPTY;
            if (checkedChanged != 0 || stateDescription == empty) {
                // A semantics value is built from checked as TextTransform kind 10. It is rebuilt
                // when checked's slot is exactly 256, and attached to the row through a
                // SemanticsElement with false.
                stateDescription = new TextTransform((byte) 10, checked);
                composerImpl.k0(stateDescription);
            }
            ValueCallback describe = (ValueCallback) stateDescription;
            AtomicInteger nextId = SemanticsKt.nextId;
            Modifier2 rowModifier = UiHelpers.paddingAxes(fullWidth.then(new SemanticsElement(describe, false)), 0.0F, 12.0F, 1);
            VerticalAlignment centerVertically = Alignments4.centerVertically;
            RowPolicy rowPolicy = Rows.rowMeasurePolicy(StateFactory.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(ComposeViewNode.factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, ImageUtils.setMeasurePolicy, rowPolicy);
            SharedHelpers.set(composerImpl, ImageUtils.setLocals, locals);
            Integer boxedHash = keyHash;
            SharedHelpers.set(composerImpl, ImageUtils.setKeyHash, boxedHash);
            SharedHelpers.markKeyHash(composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.setModifier, materialized);
            if (detail != null) {
                composerImpl.a0(1973956055);
                // Same choice as in ClearPanel: flags 54 make the callee check only its modifier.
                TitledValueRow(title, detail, Layouts.weighted(), composerImpl, 54);
                composerImpl.p(false);
            } else {
                composerImpl.a0(1974032191);
                SubtitleText(title, null, Layouts.weighted(), composerImpl, 54);
                composerImpl.p(false);
            }
            MathUtils.spacer(composerImpl, Padding.width(modifier, 16.0F));
            List list = CollectionUtils.listOf(new String[]{"Off", "On"});
            // The toggle handler is rebuilt when onChange's slot (0x1c00) is 2048 or checked's is
            // 256. For example, a new onChange with the same checked value still rebuilds it.
            int toggleChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (checkedBits == 256 ? 1 : 0);
            Object toggle = composerImpl.O();
            if (toggleChanged != 0 || toggle == empty) {
                toggle = new ToggleChange(checked, onChange, (byte) 2);
                composerImpl.k0(toggle);
            }
            // Index 1 marks "On". Flags 6 and defaults 24 are fixed.
            Button.segmentedChoice(list, checked ? 1 : 0, (ValueCallback) toggle, null, null, composerImpl, 6, 24);
            composerImpl.p(true);
            SectionDivider(0, composerImpl);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            // ModeInvoker kind 0 keeps all four arguments and changed.
            scope.d = new ModeInvoker(title, detail, checked, onChange, changed, (byte) 0);
        }
    }

    /**
     * Draws a column with the title in captionStyle and, when subtitle is non-null, a gap of 4 and
     * the subtitle in the muted detail style. A null subtitle still makes its own a0/p(false)
     * pair.
     */
    public static final void SubtitleText(String title, String subtitle, Modifier2 modifier, at0 composer, int changed) {
        qf2 composerImpl = (qf2) composer;
        composerImpl.b0(1886454666);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        // Same mask as TitledValueRow: flags 54 with a false modifier check give 182, which masks
        // to 146.
        if (composerImpl.R(dirty & 1, (dirty & 0x93) != 146)) {
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(StateFactory.top, Alignments4.alignStart, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            ComposeSlot locals = composerImpl.l();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, modifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(ComposeViewNode.factory);
            } else {
                composerImpl.n0();
            }
            SharedHelpers.set(composerImpl, ImageUtils.setMeasurePolicy, columnPolicy);
            SharedHelpers.set(composerImpl, ImageUtils.setLocals, locals);
            Integer boxedHash = keyHash;
            SharedHelpers.set(composerImpl, ImageUtils.setKeyHash, boxedHash);
            SharedHelpers.markKeyHash(composerImpl);
            SharedHelpers.set(composerImpl, ImageUtils.setModifier, materialized);
            v40.a(title, captionStyle, null, 0L, null, 1, composerImpl, dirty & 0xe | 0x30030, 92);
            if (subtitle != null) {
                composerImpl.a0(908064234);
                MathUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 4.0F));
                // dirty >> 3 & 0xe moves subtitle's slot (16/32) down to 2/4, because the subtitle
                // is this call's first argument.
                v40.a(subtitle, TextStyles.detail, null, Color2.muted, null, 1, composerImpl, 0x30000 | dirty >> 3 & 0xe, 84);
                composerImpl.p(false);
            } else {
                composerImpl.a0(908179554);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        fk5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new TextPairRestart(title, subtitle, modifier, changed, (byte) 2);
        }
    }

    // The other names the settings files call these rows by.

    public static final void SectionWithContent(String title, String detail, ComposeFunction content, at0 composer, int changed) {
        // Forwards unchanged, including changed, so bits meant for SettingsSection's slots arrive
        // as given.
        SettingsSection(title, detail, content, composer, changed);
    }

    public static final void sectionWithContent(String title, String detail, ComposeFunction content, at0 composer, int changed) {
        // Same forward as SectionWithContent, under a lower-case name.
        SettingsSection(title, detail, content, composer, changed);
    }

    public static final void settingsScreen(String title, String detail, ComposeFunction content, at0 composer, int changed) {
        // Another name for SettingsSection, with arguments passed straight through.
        SettingsSection(title, detail, content, composer, changed);
    }

    public static final void clearPanel(String title, String detail, Callback onClear, at0 composer, int changed) {
        // Forwards to ClearPanel, so the same two-step button state applies.
        ClearPanel(title, detail, onClear, composer, changed);
    }

    public static final void SwitchRow(String title, String detail, boolean checked, Callback onChange, at0 composer, int changed) {
        // Forwards to ToggleSetting with the same argument order.
        ToggleSetting(title, detail, checked, onChange, composer, changed);
    }

    public static final void switchItem(String title, String detail, boolean checked, Callback onChange, at0 composer, int changed) {
        // Forwards to ToggleSetting with the same argument order.
        ToggleSetting(title, detail, checked, onChange, composer, changed);
    }

    public static final void LabelColumn(String title, String subtitle, Modifier2 modifier, at0 composer, int changed) {
        // Forwards to SubtitleText, with the modifier slot bits in changed unchanged.
        SubtitleText(title, subtitle, modifier, composer, changed);
    }

    public static final void sectionDivider(int changed, at0 composer) {
        // Forwards to SectionDivider with changed as given.
        SectionDivider(changed, composer);
    }

    /** The space under a section's last row, where no divider closes it. */
    public static final void bottomSpacer(int changed, at0 composer) {
        // Height 12, the same amount passed to paddingAxes in ChoiceSection, ClearPanel and
        // ToggleSetting.
        MathUtils.spacer(composer, Padding.height(ModifierCompanion.INSTANCE, 12.0F));
    }
}
