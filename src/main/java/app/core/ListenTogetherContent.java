/*
 * Renders the Listen Together panel as a composable lambda with two modes, chosen by the byte
 * state field that each constructor sets. Mode 0 only forwards the captured values to
 * ActionButtonsKt.SearchBar. Mode 1 draws a rounded card with a header holding a title and a close
 * control, then a description line, then one of two bodies. When roomCode is null, the body offers
 * a create button plus a code-entry row with a Join button. Otherwise it shows a room status box
 * with either a retry button or Copy Code and Leave Room buttons. codeState and guestState are
 * read on every pass, and each click handler is cached through the composer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two call sites: the constructor that was used decides the mode, and invoke
 * branches on that mode, not on its arguments.
 */
public final class ListenTogetherContent implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats 0 as the SearchBar mode
     * and any other value as the panel mode.
     */
    public final byte state;
    /**
     * These Object fields hold differently typed values per constructor; viewModel, for example,
     * is a ComposeFunction in mode 0 but an AppContainer in mode 1. invoke casts each field back
     * to the type its mode's constructor took, so mixing up constructor arguments fails only at
     * run time with a ClassCastException.
     */
    public final Object repository;
    public final Object navigator;
    public final Object viewModel;
    public final Object codeState;
    public final Object guestState;
    public final Object clipboardManager;
    public final String roomCode;
    /**
     * Declared as Callback, yet the second constructor stores a ClickAction here, so ClickAction
     * must be assignable to Callback; the panel branch casts it back to ClickAction.
     */
    public final Callback onJoin;
    public final boolean isHost;

    /**
     * Builds mode 0. The trailing changed argument is accepted but not stored; invoke computes its
     * own flags instead.
     */
    public ListenTogetherContent(String roomCode, ComposeFunction viewModel, ComposeFunction repository, Modifier2 codeState, boolean isHost, FocusRequester guestState, ComposeFunction navigator, DrawBehavior clipboardManager, Callback onJoin, int changed) {
        this.state = 0;
        this.roomCode = roomCode;
        this.viewModel = viewModel;
        this.repository = repository;
        this.codeState = codeState;
        this.isHost = isHost;
        this.guestState = guestState;
        this.navigator = navigator;
        this.clipboardManager = clipboardManager;
        this.onJoin = onJoin;
    }

    /**
     * Builds mode 1, the panel. codeState and guestState are SettableValue holders read during
     * invoke, and clipboardManager feeds the Copy Code action. navigator is passed to every action
     * built there except the retry action.
     */
    public ListenTogetherContent(String roomCode, AppContainer viewModel, Track repository, ChartController navigator, boolean isHost, ClickAction onJoin, SettableValue codeState, SettableValue guestState, ClipboardWriter clipboardManager) {
        this.state = 1;
        this.roomCode = roomCode;
        this.viewModel = viewModel;
        this.repository = repository;
        this.navigator = navigator;
        this.isHost = isHost;
        this.onJoin = onJoin;
        this.codeState = codeState;
        this.guestState = guestState;
        this.clipboardManager = clipboardManager;
    }

    /**
     * In both modes obj is the composer and obj2 an integer of change bits; both branches return
     * Unit, and the drawing happens as side effects on the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // obj2 is cast and unboxed, but its value is not used here; SearchBar instead
                // receives flags that VoiceFilter.updateChangedFlags derives from a fixed
                // constant.
                int flags = VoiceFilter.updateChangedFlags(1769473);
                ActionButtonsKt.SearchBar(this.roomCode, (ComposeFunction) this.viewModel, (ComposeFunction) this.repository, (Modifier2) this.codeState, this.isHost, (FocusRequester) this.guestState, (ComposeFunction) this.navigator, (DrawBehavior) this.clipboardManager, this.onJoin, composer, flags);
                return unit;
            default:
                // Unlike mode 0, the panel uses the incoming bits: bit 0 and the low two bits
                // decide whether the body is composed at all.
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // R receives changed & 1 and whether changed & 3 differs from 2. For changed = 2
                // these are 0 and false; for changed = 3 they are 1 and true. When R returns
                // false, only U runs in the final else branch and nothing below is emitted.
                if (composerImpl.R(changed & 1, (changed & 3) != 2)) {
                    // The chain applies in this order: fill the width, clip to corners of radius
                    // 28, paint the background at 0.95 alpha, draw a 1.0 border in white at 0.15
                    // alpha with the same corners, then pad the content by 22.
                    Modifier2 card = Padding.padding(DelayUtils.border(DeferredFactory.background(Modifiers.clip(Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f), CornerShapes.roundedCorners(28.0f)), ColorValue.withAlpha(0.95f, ColorFactory.argbLong(4279505942L)), AnimationUtils.RECTANGLE), 1.0f, ColorValue.withAlpha(0.15f, ColorValue.WHITE), CornerShapes.roundedCorners(28.0f)), 22.0f);
                    // Kept in a local because the Copy Code and Leave Room boxes further down
                    // reuse the same TOP_START alignment.
                    Transform transform = Alignments.TOP_START;
                    MeasurePolicy cardPolicy = BoxLayouts.boxMeasurePolicy(transform, false);
                    // Each layout node here follows one sequence: hash T, call l(), materialize
                    // the modifier, call d0(), then k with the node factory when S is true or n0
                    // when it is false. It then stores measure policy, locals, key hash and
                    // modifier, and its children come next, followed by one p(true). New nodes
                    // need the same steps in the same order.
                    int cardHash = Long.hashCode(composerImpl.T);
                    ComposeSlot cardSlot = composerImpl.l();
                    Modifier2 cardMaterialized = ModifierMaterializer.materialize(composerImpl, card);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(ComposeViewNode.FACTORY);
                    } else {
                        composerImpl.n0();
                    }
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, cardPolicy);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, cardSlot);
                    // The key-hash key is held in a local so that later nodes can pass it to
                    // KeyHashUpdater.update rather than calling SharedHelpers.set with it.
                    Key2 keyHashKey = ImageUtils.SET_KEY_HASH;
                    SharedHelpers.set(composerImpl, keyHashKey, Integer.valueOf(cardHash));
                    // Only the card runs commit between storing the key hash and the modifier;
                    // later nodes use KeyHashUpdater.update at this step instead.
                    SharedHelpers.commit(composerImpl);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, cardMaterialized);
                    Modifier2 columnModifier = Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                    Alignment2 centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                    // The main column spaces its children by 14 through Padding2 and centres them
                    // horizontally; 54 is the flags argument, as in the row policies below.
                    ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(new Padding2(14.0f, new Logger3((byte) 7)), centerHorizontally, composerImpl, 54);
                    int columnHash = Long.hashCode(composerImpl.T);
                    ComposeSlot columnSlot = composerImpl.l();
                    Modifier2 columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(ComposeViewNode.FACTORY);
                    } else {
                        composerImpl.n0();
                    }
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, columnPolicy);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, columnSlot);
                    KeyHashUpdater.update(columnHash, composerImpl, keyHashKey, composerImpl);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, columnMaterialized);
                    // The header is a full-width pill strip with a faint white background and
                    // border, padded 14, 5, 6 and 5 on its edges through Padding.edges.
                    Modifier2 headerModifier = Padding.edges(DelayUtils.border(DeferredFactory.background(Modifiers.clip(Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f), Shapes.pill), ColorValue.withAlpha(0.08f, ColorValue.WHITE), AnimationUtils.RECTANGLE), 1.0f, ColorValue.withAlpha(0.18f, ColorValue.WHITE), Shapes.pill), 14.0f, 5.0f, 6.0f, 5.0f, 0);
                    // The header row has two children, the title row and the close box, arranged
                    // with SPACE_BETWEEN and centred vertically.
                    RowMeasurePolicy headerPolicy = RememberHelper.rowPolicy(StateFactory.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composerImpl, 54);
                    int headerHash = Long.hashCode(composerImpl.T);
                    ComposeSlot headerSlot = composerImpl.l();
                    Modifier2 headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(ComposeViewNode.FACTORY);
                    } else {
                        composerImpl.n0();
                    }
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, headerPolicy);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, headerSlot);
                    KeyHashUpdater.update(headerHash, composerImpl, keyHashKey, composerImpl);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, headerMaterialized);
                    // The title row puts the icon and the title text 8 apart, with the bare
                    // ModifierCompanion.INSTANCE as its modifier.
                    RowMeasurePolicy titlePolicy = RememberHelper.rowPolicy(new Padding2(8.0f, new Logger3((byte) 7)), Alignments.CENTER_VERTICALLY, composerImpl, 54);
                    int titleHash = Long.hashCode(composerImpl.T);
                    ComposeSlot titleSlot = composerImpl.l();
                    Modifier2 titleMaterialized = ModifierMaterializer.materialize(composerImpl, ModifierCompanion.INSTANCE);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(ComposeViewNode.FACTORY);
                    } else {
                        composerImpl.n0();
                    }
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, titlePolicy);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, titleSlot);
                    KeyHashUpdater.update(titleHash, composerImpl, keyHashKey, composerImpl);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, titleMaterialized);
                    IconMath.icon(IconType.Listen, null, 15.0f, Color2.PRIMARY_TEXT, 0.0f, composerImpl, 390, 18);
                    // The title style is TITLE_LARGE copied with FontWeight.BOLD.
                    Text.show("Listen Together", TextStyle3.copy(TextStyles.TITLE_LARGE, 0L, 0L, FontWeight.BOLD, null, null, null, 0L, null, 0, 0L, 0, 16777211), null, 0L, null, 0, composerImpl, 6, 124);
                    // This p(true) follows the title row's two children. The two p(true) calls
                    // after the close icon end the close box and then the header row.
                    composerImpl.p(true);
                    Modifier2 closeBackground = DeferredFactory.background(Modifiers.clip(Padding.size(ModifierCompanion.INSTANCE, 28.0f), Shapes.pill), ColorValue.withAlpha(0.12f, ColorValue.WHITE), AnimationUtils.RECTANGLE);
                    String roomCode = this.roomCode;
                    // The close action is cached. A new JoinRoomAction tagged 1 is built and
                    // passed to k0 when the checks on roomCode, navigator and onJoin report true
                    // or when O gives the EMPTY marker; otherwise the object from O is reused. The
                    // non-short-circuit | makes every check run on every pass.
                    boolean changedRoom = composerImpl.f(roomCode) | composerImpl.f(this.navigator);
                    ClickAction onJoin = (ClickAction) this.onJoin;
                    boolean changedClose = changedRoom | composerImpl.f(onJoin);
                    Object closeAction = composerImpl.O();
                    ContentMarker empty = ComposerConstants.EMPTY;
                    if (changedClose || closeAction == empty) {
                        closeAction = new JoinRoomAction(roomCode, (ChartController) this.navigator, onJoin, (byte) 1);
                        composerImpl.k0(closeAction);
                    }
                    // The close box is a 28-square pill with a faint white background, made
                    // clickable with the cached action; its Down icon is centred by the CENTER
                    // policy.
                    Modifier2 closeModifier = VoiceFilter.clickable(closeBackground, false, null, null, (ClickAction) closeAction, 15);
                    Transform center = Alignments.CENTER;
                    MeasurePolicy closePolicy = BoxLayouts.boxMeasurePolicy(center, false);
                    int closeHash = Long.hashCode(composerImpl.T);
                    ComposeSlot closeSlot = composerImpl.l();
                    Modifier2 closeMaterialized = ModifierMaterializer.materialize(composerImpl, closeModifier);
                    composerImpl.d0();
                    if (composerImpl.S) {
                        composerImpl.k(ComposeViewNode.FACTORY);
                    } else {
                        composerImpl.n0();
                    }
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, closePolicy);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, closeSlot);
                    KeyHashUpdater.update(closeHash, composerImpl, keyHashKey, composerImpl);
                    SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, closeMaterialized);
                    IconMath.icon(IconType.Down, null, 13.0f, Color2.PRIMARY_TEXT, 0.0f, composerImpl, 390, 18);
                    composerImpl.p(true);
                    composerImpl.p(true);
                    // A centred description line shown above both bodies.
                    Text.show("Sync live music playback with your friends in real-time using Supabase (100% Free Tier).", TextStyles.TITLE_SMALL, null, Color2.SECONDARY, TextAligns.center, 0, composerImpl, 6, 100);
                    // roomCode chooses the body: null gives the lobby with create and join
                    // controls, and any non-null value gives the room status view. Each body opens
                    // with a0 and its own key and ends with p(false).
                    if (roomCode == null) {
                        composerImpl.a0(1511759755);
                        // The create action, a SwitchTask tagged 12, is rebuilt when viewModel,
                        // repository or navigator is reported changed.
                        boolean changedCreate = composerImpl.h(this.viewModel) | composerImpl.h(this.repository) | composerImpl.f(this.navigator);
                        Object createAction = composerImpl.O();
                        if (changedCreate || createAction == empty) {
                            createAction = new SwitchTask((AppContainer) this.viewModel, (Track) this.repository, (ChartController) this.navigator, (byte) 12);
                            composerImpl.k0(createAction);
                        }
                        Button.pillButton("Create Sync Room", null, null, null, (ClickAction) createAction, true, false, composerImpl, 196614, 206);
                        // A spacer 4 high separates the create button from the divider label.
                        MathUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 4.0f));
                        Text.show("— OR JOIN FRIEND'S ROOM —", TextStyles.BODY_LARGE, null, Color2.muted, null, 0, composerImpl, 6, 116);
                        // The join row holds the code input box and the Join button, 8 apart and
                        // centred vertically.
                        Modifier2 joinRowModifier = Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                        RowMeasurePolicy joinRowPolicy = RememberHelper.rowPolicy(new Padding2(8.0f, new Logger3((byte) 7)), Alignments.CENTER_VERTICALLY, composerImpl, 54);
                        int joinRowHash = Long.hashCode(composerImpl.T);
                        ComposeSlot joinRowSlot = composerImpl.l();
                        Modifier2 joinRowMaterialized = ModifierMaterializer.materialize(composerImpl, joinRowModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(ComposeViewNode.FACTORY);
                        } else {
                            composerImpl.n0();
                        }
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, joinRowPolicy);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, joinRowSlot);
                        KeyHashUpdater.update(joinRowHash, composerImpl, keyHashKey, composerImpl);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, joinRowMaterialized);
                        // The input box is 42 high, pill-shaped with a faint background and
                        // border, padded 16 horizontally, and built on a ScrollHolder(1.0F, true)
                        // base modifier; its content is aligned CENTER_START.
                        Modifier2 inputModifier = Padding.horizontal(DelayUtils.border(DeferredFactory.background(Modifiers.clip(Padding.height(new ScrollHolder(1.0F, true), 42.0f), Shapes.pill), ColorValue.withAlpha(0.08f, ColorValue.WHITE), AnimationUtils.RECTANGLE), 1.0f, ColorValue.withAlpha(0.15f, ColorValue.WHITE), Shapes.pill), 16.0f, 0.0f, 2);
                        MeasurePolicy inputPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER_START, false);
                        int inputHash = Long.hashCode(composerImpl.T);
                        ComposeSlot inputSlot = composerImpl.l();
                        Modifier2 inputMaterialized = ModifierMaterializer.materialize(composerImpl, inputModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(ComposeViewNode.FACTORY);
                        } else {
                            composerImpl.n0();
                        }
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, inputPolicy);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, inputSlot);
                        KeyHashUpdater.update(inputHash, composerImpl, keyHashKey, composerImpl);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, inputMaterialized);
                        // codeState is read as a String twice per pass, once to choose the
                        // placeholder and once as the field's text.
                        SettableValue codeState = (SettableValue) this.codeState;
                        // The placeholder appears only while the code is empty, so "" shows it and
                        // "1" does not; it shares the CENTER_START box with the text field. The
                        // else branch opens and ends an empty group, so both branches keep the
                        // same a0 and p(false) shape.
                        if (((String) codeState.getValue()).length() == 0) {
                            composerImpl.a0(-1203777671);
                            Text.show("Enter 6-digit code", TextStyles.TITLE_SMALL, null, Color2.muted, null, 0, composerImpl, 6, 116);
                            composerImpl.p(false);
                        } else {
                            composerImpl.a0(-1203665234);
                            composerImpl.p(false);
                        }
                        String code = (String) codeState.getValue();
                        // Field text is white, sized with FontWeight2.sp(15) and with
                        // FontWeight2.sp(1) as a second size argument; the cursor colour is white
                        // as well.
                        TextStyle3 inputStyle = new TextStyle3(ColorValue.WHITE, FontWeight2.sp(15), null, null, null, null, FontWeight2.sp(1), 0, 0L, null, 16777084);
                        TextColor cursorColor = new TextColor(ColorValue.WHITE);
                        Modifier2 fieldModifier = Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                        // The change handler is checked only against the EMPTY marker, with no
                        // input checks. The FadeController tagged 12 that is built on the first
                        // pass, holding that pass's codeState, is therefore kept on every later
                        // pass.
                        Object onCodeChange = composerImpl.O();
                        if (onCodeChange == empty) {
                            onCodeChange = new FadeController(codeState, (byte) 12);
                            composerImpl.k0(onCodeChange);
                        }
                        // TextFieldNodes.b receives the current code, the cached change handler, a
                        // full-width modifier, the style and the cursor colour. Its text comes
                        // from codeState, so an edit appears only once codeState holds the new
                        // value.
                        TextFieldNodes.b(code, (ComposeFunction) onCodeChange, fieldModifier, false, inputStyle, null, null, true, 0, 0, null, null, cursorColor, null, composerImpl, 100860336, 24576, 48856);
                        // Ends the input box; the Join button follows as the row's second child.
                        composerImpl.p(true);
                        // The Join action, a SwitchTask tagged 13, holds codeState itself rather
                        // than this pass's string, so it can read the code when it runs. It is
                        // rebuilt when viewModel or navigator is reported changed.
                        boolean changedJoin = composerImpl.h(this.viewModel) | composerImpl.f(this.navigator);
                        Object joinAction = composerImpl.O();
                        if (changedJoin || joinAction == empty) {
                            joinAction = new SwitchTask((AppContainer) this.viewModel, (ChartController) this.navigator, codeState, (byte) 13);
                            composerImpl.k0(joinAction);
                        }
                        Button.pillButton("Join", null, null, null, (ClickAction) joinAction, false, false, composerImpl, 6, 238);
                        // This p(true) ends the join row, and the p(false) after it ends the lobby
                        // group opened by a0.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(1514592907);
                        // In the room body, guestState is read even when isHost is true: for the
                        // message, its colour and the retry check.
                        boolean isHost = this.isHost;
                        SettableValue guestState = (SettableValue) this.guestState;
                        // The label follows a fixed order: isHost first, then a non-null host in
                        // guestState, then notFound, then the searching label. For example, a
                        // guest whose HostInfo has host null and notFound true gets the ROOM NOT
                        // FOUND label; once host is set, notFound no longer matters.
                        String statusLabel = isHost ? "\ud83d\udc51 HOST · BROADCASTING LIVE" : ((HostInfo) guestState.getValue()).host != null ? "\ud83c\udfa7 GUEST · SYNCED WITH HOST" : ((HostInfo) guestState.getValue()).notFound ? "⚠️ ROOM NOT FOUND" : "\ud83c\udfa7 GUEST · SEARCHING FOR HOST";
                        // The colour follows the same order as the label, so each of the four
                        // labels is paired with its own colour.
                        long statusColor = isHost ? ColorFactory.argbLong(4294956367L) : ((HostInfo) guestState.getValue()).host != null ? ColorFactory.argbLong(4286695300L) : ((HostInfo) guestState.getValue()).notFound ? ColorFactory.argbLong(4294930499L) : ColorFactory.argbLong(4284790262L);
                        // The status box is full width, rounded by 16, filled with one solid
                        // colour and padded by 16; center is the alignment value taken for the
                        // close box.
                        Modifier2 statusModifier = Padding.padding(DeferredFactory.background(Modifiers.clip(Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f), CornerShapes.roundedCorners(16.0f)), ColorFactory.argbLong(4280163874L), AnimationUtils.RECTANGLE), 16.0f);
                        MeasurePolicy statusPolicy = BoxLayouts.boxMeasurePolicy(center, false);
                        int statusHash = Long.hashCode(composerImpl.T);
                        ComposeSlot statusSlot = composerImpl.l();
                        Modifier2 statusMaterialized = ModifierMaterializer.materialize(composerImpl, statusModifier);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(ComposeViewNode.FACTORY);
                        } else {
                            composerImpl.n0();
                        }
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, statusPolicy);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, statusSlot);
                        KeyHashUpdater.update(statusHash, composerImpl, keyHashKey, composerImpl);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, statusMaterialized);
                        // Inside the status box, a column stacks the label, the room code and the
                        // message, centred horizontally with TOP arrangement and 48 as its flags
                        // argument.
                        ColumnMeasurePolicy statusColumnPolicy = ColumnHelper.columnPolicy(StateFactory.TOP, centerHorizontally, composerImpl, 48);
                        int statusColumnHash = Long.hashCode(composerImpl.T);
                        ComposeSlot statusColumnSlot = composerImpl.l();
                        Modifier2 statusColumnMaterialized = ModifierMaterializer.materialize(composerImpl, ModifierCompanion.INSTANCE);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.k(ComposeViewNode.FACTORY);
                        } else {
                            composerImpl.n0();
                        }
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, statusColumnPolicy);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, statusColumnSlot);
                        KeyHashUpdater.update(statusColumnHash, composerImpl, keyHashKey, composerImpl);
                        SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, statusColumnMaterialized);
                        Text.show(statusLabel, TextStyles.BODY_LARGE, null, statusColor, null, 0, composerImpl, 0, 116);
                        MathUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 4.0f));
                        // The room code is shown in white DISPLAY_SMALL text between spacers of 4
                        // and 6.
                        Text.show(roomCode, TextStyles.DISPLAY_SMALL, null, ColorValue.WHITE, null, 0, composerImpl, 3072, 116);
                        MathUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 6.0f));
                        // A message from guestState takes precedence; only when it is null does
                        // the fallback apply, and the fallback depends on isHost alone.
                        String message = ((HostInfo) guestState.getValue()).message;
                        if (message == null) {
                            message = isHost ? "Broadcasting live playback…" : "Synchronized with host";
                        }
                        // The message colour switches on notFound alone, whatever isHost is.
                        Text.show(message, TextStyles.TITLE_SMALL, null, ((HostInfo) guestState.getValue()).notFound ? ColorFactory.argbLong(4294945681L) : Color2.SECONDARY, TextAligns.center, 0, composerImpl, 0, 100);
                        composerImpl.p(true);
                        composerImpl.p(true);
                        // notFound replaces the Copy and Leave row with a single retry button.
                        // Because the check reads guestState regardless of isHost, it applies in
                        // host mode too.
                        if (((HostInfo) guestState.getValue()).notFound) {
                            composerImpl.a0(1516497795);
                            // The retry action is rebuilt only when viewModel is reported changed;
                            // it is a SettingsAction tagged 2 holding viewModel and codeState,
                            // without navigator.
                            boolean changedRetry = composerImpl.h(this.viewModel);
                            Object retryAction = composerImpl.O();
                            if (changedRetry || retryAction == empty) {
                                retryAction = new SettingsAction((AppContainer) this.viewModel, (SettableValue) this.codeState, (byte) 2);
                                composerImpl.k0(retryAction);
                            }
                            Button.pillButton("Try Another Code", null, null, null, (ClickAction) retryAction, true, false, composerImpl, 196614, 206);
                            composerImpl.p(false);
                        } else {
                            composerImpl.a0(1516895866);
                            Modifier2 buttonsModifier = Padding.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                            // The buttons row spaces its two boxes 10 apart with TOP alignment and
                            // 6 as its flags argument.
                            RowMeasurePolicy buttonsPolicy = RememberHelper.rowPolicy(new Padding2(10.0f, new Logger3((byte) 7)), Alignments.TOP, composerImpl, 6);
                            int buttonsHash = Long.hashCode(composerImpl.T);
                            ComposeSlot buttonsSlot = composerImpl.l();
                            Modifier2 buttonsMaterialized = ModifierMaterializer.materialize(composerImpl, buttonsModifier);
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.k(ComposeViewNode.FACTORY);
                            } else {
                                composerImpl.n0();
                            }
                            SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, buttonsPolicy);
                            SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, buttonsSlot);
                            KeyHashUpdater.update(buttonsHash, composerImpl, keyHashKey, composerImpl);
                            SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, buttonsMaterialized);
                            // Copy Code and Leave Room each sit in a TOP_START box with its own
                            // new ScrollHolder(1.0F, true), so the two boxes are set up the same
                            // way.
                            Modifier2 copyModifier = new ScrollHolder(1.0F, true);
                            MeasurePolicy copyPolicy = BoxLayouts.boxMeasurePolicy(transform, false);
                            int copyHash = Long.hashCode(composerImpl.T);
                            ComposeSlot copySlot = composerImpl.l();
                            Modifier2 copyMaterialized = ModifierMaterializer.materialize(composerImpl, copyModifier);
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.k(ComposeViewNode.FACTORY);
                            } else {
                                composerImpl.n0();
                            }
                            SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, copyPolicy);
                            SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, copySlot);
                            KeyHashUpdater.update(copyHash, composerImpl, keyHashKey, composerImpl);
                            SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, copyMaterialized);
                            // The copy action is rebuilt when clipboardManager, roomCode or
                            // navigator is reported changed. The SwitchTask tagged 14 captures
                            // roomCode as a String, and the roomCode check ensures a new code gets
                            // a new action.
                            boolean changedCopy = composerImpl.h(this.clipboardManager) | composerImpl.f(roomCode) | composerImpl.f(this.navigator);
                            Object copyAction = composerImpl.O();
                            if (changedCopy || copyAction == empty) {
                                copyAction = new SwitchTask((ClipboardWriter) this.clipboardManager, roomCode, (ChartController) this.navigator, (byte) 14);
                                composerImpl.k0(copyAction);
                            }
                            Button.pillButton("Copy Code", null, null, null, (ClickAction) copyAction, true, false, composerImpl, 196614, 206);
                            // Ends the Copy Code box before the Leave Room box opens.
                            composerImpl.p(true);
                            Modifier2 leaveModifier = new ScrollHolder(1.0F, true);
                            MeasurePolicy leavePolicy = BoxLayouts.boxMeasurePolicy(transform, false);
                            int leaveHash = Long.hashCode(composerImpl.T);
                            ComposeSlot leaveSlot = composerImpl.l();
                            Modifier2 leaveMaterialized = ModifierMaterializer.materialize(composerImpl, leaveModifier);
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.k(ComposeViewNode.FACTORY);
                            } else {
                                composerImpl.n0();
                            }
                            SharedHelpers.set(composerImpl, ImageUtils.SET_MEASURE_POLICY, leavePolicy);
                            SharedHelpers.set(composerImpl, ImageUtils.SET_LOCALS, leaveSlot);
                            KeyHashUpdater.update(leaveHash, composerImpl, keyHashKey, composerImpl);
                            SharedHelpers.set(composerImpl, ImageUtils.SET_MODIFIER, leaveMaterialized);
                            // The leave action, an ArtistSource tagged 28, is rebuilt when
                            // viewModel or navigator is reported changed.
                            boolean changedLeave = composerImpl.h(this.viewModel) | composerImpl.f(this.navigator);
                            Object leaveAction = composerImpl.O();
                            if (changedLeave || leaveAction == empty) {
                                leaveAction = new ArtistSource((AppContainer) this.viewModel, (ChartController) this.navigator, (byte) 28);
                                composerImpl.k0(leaveAction);
                            }
                            Button.pillButton("Leave Room", null, null, null, (ClickAction) leaveAction, false, false, composerImpl, 6, 238);
                            MessageFormat2.endGroups(composerImpl, true, true, false);
                        }
                        // Ends the room group opened by a0 for the non-null roomCode branch.
                        composerImpl.p(false);
                    }
                    // These two p(true) calls end the main column and then the card, the reverse
                    // of the order in which they were opened.
                    composerImpl.p(true);
                    composerImpl.p(true);
                } else {
                    // Reached when R returned false; only U runs, and no card is emitted on this
                    // pass.
                    composerImpl.U();
                }
                return unit;
        }
    }
}
