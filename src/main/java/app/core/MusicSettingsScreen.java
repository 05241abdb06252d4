/*
 * Builds the "Music On This Phone" settings section as a composable function object, and the
 * variant byte picks what it does. Variant 0 opens the titled section and passes it, as content, a
 * copy of itself with variant 1. Variant 1 emits the rows: a music folder summary with a Choose
 * button, a lyrics folder summary with a Choose or Add button, and one Remove row per lyrics
 * folder. Switches for listening history, smart downloads and liked downloads follow. Every shown
 * value is read from the ObservableState fields during composition, and each click action lives in
 * the composer's remembered slot.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class MusicSettingsScreen implements TriFunction {
    /**
     * Picks the branch in invoke: 0 for the section wrapper, any other value for the rows.
     */
    public final byte variant;
    public final PrefsStore settings;
    public final ObservableState historyEnabled;
    public final ObservableState autoCacheEnabled;
    public final ObservableState likedEnabled;
    public final ChartController onPickFolder;
    public final ObservableState musicFolders;
    public final ObservableState folderFilter;
    public final FolderPicker onPickLrcFolder;
    public final ObservableState lrcFolders;
    public final Context context;
    public final LayoutProvider repository;
    public final AppContainer scope;

    /**
     * The variant comes last, and every other argument is stored unchanged, so the variant-1 copy
     * made in invoke sees the same state and callbacks.
     */
    public MusicSettingsScreen(PrefsStore settings, ObservableState historyEnabled, ObservableState autoCacheEnabled, ObservableState likedEnabled, ChartController onPickFolder, ObservableState musicFolders, ObservableState folderFilter, FolderPicker onPickLrcFolder, ObservableState lrcFolders, Context context, LayoutProvider repository, AppContainer scope, byte b) {
        this.variant = b;
        this.settings = settings;
        this.historyEnabled = historyEnabled;
        this.autoCacheEnabled = autoCacheEnabled;
        this.likedEnabled = likedEnabled;
        this.onPickFolder = onPickFolder;
        this.musicFolders = musicFolders;
        this.folderFilter = folderFilter;
        this.onPickLrcFolder = onPickLrcFolder;
        this.lrcFolders = lrcFolders;
        this.context = context;
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.variant) {
            case 0: {
                // obj3 carries the change flags and obj2 the composer; neither branch reads obj.
                int changedFlags = (Integer) obj3;
                // With flags 16 (only bit 4 set), changed is false; with 0 or 17 it is true. Bit 0
                // goes separately as forceFlag, and shouldRun decides from both whether to emit.
                boolean changed = (changedFlags & 0x11) != 16;
                int forceFlag = changedFlags & 1;
                ComposerImpl composer = (ComposerImpl) obj2;
                if (composer.shouldRun(forceFlag, changed)) {
                    // The content lambda is remembered under a fixed key. It wraps a new variant-1
                    // instance built from this one's fields, so the rows use the same settings,
                    // states and callbacks.
                    AudioStatusScreensKt.SectionWithContent("III", "Music On This Phone",
                            ComposeUtils.rememberLambda(-1270603892,
                                    new MusicSettingsScreen(this.settings, this.historyEnabled, this.autoCacheEnabled, this.likedEnabled, this.onPickFolder, this.musicFolders, this.folderFilter, this.onPickLrcFolder, this.lrcFolders, this.context, this.repository, this.scope, (byte) 1),
                                    composer),
                            composer, 438);
                } else {
                    // Skips the group instead of emitting it when shouldRun returns false.
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                // The four node setters are fetched once and reused for every row node emitted
                // below.
                NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changedFlags = (Integer) obj3;
                // Every row shares this default arrangement and vertical-centre alignment.
                Arrangement arrangement = Arrangements.DEFAULT;
                VerticalAlign centerVertically = Alignments.CENTER_VERTICAL;
                boolean changed = (changedFlags & 0x11) != 16;
                int forceFlag = changedFlags & 1;
                if (composer.shouldRun(forceFlag, changed)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;

                    // Each block below emits a row layout node and fills in its policy, locals, key hash and modifier.
                    Modifier2 folderRowModifier = PaddingModifiers.padding(SizeModifiers.fillFraction(modifier, 1.0F), 0.0F, 12.0F, 1);
                    RowPolicy folderRowPolicy = RowLayouts.rowPolicy(arrangement, centerVertically, composer, 48);
                    // Long.hashCode folds the 64-bit compound key hash to an int by XORing its
                    // high and low halves.
                    int folderRowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap folderRowLocals = composer.currentLocals();
                    Modifier2 folderRowMaterialized = ModifierMaterializer.materialize(composer, folderRowModifier);
                    // startNode comes first. The node is then created if the composer is
                    // inserting, or reused otherwise, and only after that do the setters apply the
                    // policy, locals, key hash and modifier to it.
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeFactory nodeFactory = LayoutNodeFactories.CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, folderRowPolicy);
                    NodeUpdater.set(composer, setLocals, folderRowLocals);
                    NodeKeys.setKeyHash(folderRowHash, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, folderRowMaterialized);

                    // An inner row inside the folder row holds the caption, dash and summary
                    // texts. The end(true) after the summary closes it, before the Choose button.
                    Modifier2 folderTextModifier = SharedModifiers.item();
                    RowPolicy folderTextPolicy = RowLayouts.rowPolicy(arrangement, centerVertically, composer, 48);
                    int folderTextHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap folderTextLocals = composer.currentLocals();
                    Modifier2 folderTextMaterialized = ModifierMaterializer.materialize(composer, folderTextModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, folderTextPolicy);
                    NodeUpdater.set(composer, setLocals, folderTextLocals);
                    NodeKeys.setKeyHash(folderTextHash, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, folderTextMaterialized);
                    TextStyle3 captionStyle = AudioStatusScreensKt.captionStyle;
                    StringType.text("Music Folders", captionStyle, null, 0L, null, 0, composer, 54, 124);
                    ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 5.0F));
                    TextStyle3 titleSmall = TextStyles.TITLE_SMALL;
                    long unsetColor = Color2.UNSET;
                    StringType.text("-", titleSmall, null, unsetColor, null, 0, composer, 6, 116);
                    ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 5.0F));
                    // musicFolders may hold null, which shows the prompt text. Otherwise the
                    // folders are filtered by the current folderFilter and summarised, and "songs"
                    // then "song" are capitalised. For example, a summary of "12 songs" becomes
                    // "12 Songs From Chosen Storage.".
                    List folders = (List) musicFolders.getValue();
                    StringType.text(folders != null
                            ? StringEdits.replace(StringEdits.replace(FolderStats.summarize(FolderStats.applyFilter(folders, (FolderFilter) folderFilter.getValue())), "songs", "Songs"), "song",
                            "Song").concat(" From Chosen Storage.") : "Choose Phone Audio Folders.",
                            TextStyle3.copy(titleSmall, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                            new WeightModifier(1.0F, false), unsetColor, null, 1, composer, 196608, 80);
                    // Closes the inner text row. The spacer and button after it sit in the outer
                    // folder row, which the next end(true) closes.
                    composer.end(true);
                    ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 16.0F));
                    ChartController folderLauncher = this.onPickFolder;
                    // The Choose action is cached in the remembered slot. It is rebuilt when the
                    // launcher differs from the last composition, or when the slot still holds the
                    // EMPTY marker, as on the first pass.
                    boolean launcherChanged = composer.changed(folderLauncher);
                    Object chooseAction = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    if (launcherChanged || chooseAction == empty) {
                        chooseAction = new LaunchAction(folderLauncher, (byte) 17);
                        composer.updateRememberedValue(chooseAction);
                    }
                    Buttons.button("Choose", null, null, ButtonIcon.Forward, (Callback) chooseAction, false, true, composer, 12585990, 102);
                    composer.end(true);
                    AudioStatusScreensKt.SectionDivider(0, composer);

                    // The lyrics row repeats the folder row's layout: an outer padded full-width
                    // row, with an inner row for its texts.
                    Modifier2 lyricsRowModifier = PaddingModifiers.padding(SizeModifiers.fillFraction(modifier, 1.0F), 0.0F, 12.0F, 1);
                    RowPolicy lyricsRowPolicy = RowLayouts.rowPolicy(arrangement, centerVertically, composer, 48);
                    int lyricsRowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap lyricsRowLocals = composer.currentLocals();
                    Modifier2 lyricsRowMaterialized = ModifierMaterializer.materialize(composer, lyricsRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, lyricsRowPolicy);
                    NodeUpdater.set(composer, setLocals, lyricsRowLocals);
                    NodeKeys.setKeyHash(lyricsRowHash, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, lyricsRowMaterialized);

                    Modifier2 lyricsTextModifier = SharedModifiers.item();
                    RowPolicy lyricsTextPolicy = RowLayouts.rowPolicy(arrangement, centerVertically, composer, 48);
                    int lyricsTextHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap lyricsTextLocals = composer.currentLocals();
                    Modifier2 lyricsTextMaterialized = ModifierMaterializer.materialize(composer, lyricsTextModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, lyricsTextPolicy);
                    NodeUpdater.set(composer, setLocals, lyricsTextLocals);
                    NodeKeys.setKeyHash(lyricsTextHash, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, lyricsTextMaterialized);
                    StringType.text("Lyrics Files", captionStyle, null, 0L, null, 0, composer, 54, 124);
                    ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 5.0F));
                    StringType.text("-", titleSmall, null, unsetColor, null, 0, composer, 6, 116);
                    ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 5.0F));
                    ObservableState lyricsFolders = this.lrcFolders;
                    // Unlike musicFolders, lrcFolders must hold a non-null List, because isEmpty
                    // is called on it directly. An empty list shows the prompt; otherwise the
                    // folder count leads the text.
                    StringType.text(((List) lyricsFolders.getValue()).isEmpty() ? "Read External .lrc Files."
                            : ((List) lyricsFolders.getValue()).size() + " Folder"
                            + (((List) lyricsFolders.getValue()).size() == 1 ? "" : "") + " For .lrc Files.",
                            TextStyle3.copy(titleSmall, 0L, TextUnits.sp(11), null, null, null, null, 0L, null, 0, 0L, 0, 16777213),
                            new WeightModifier(1.0F, false), unsetColor, null, 1, composer, 196608, 80);
                    composer.end(true);
                    ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 16.0F));
                    // The button reads "Choose" while no lyrics folder is set and "Add" once one
                    // exists.
                    String lyricsLabel = ((List) lyricsFolders.getValue()).isEmpty() ? "Choose" : "Add";
                    FolderPicker lyricsPicker = this.onPickLrcFolder;
                    // The picker must also be a ResultLauncher, because the rebuilt action casts
                    // it to one before wrapping it in a PermissionRequester.
                    boolean pickerChanged = composer.changedInstance(lyricsPicker);
                    Object pickAction = composer.rememberedValue();
                    if (pickerChanged || pickAction == empty) {
                        pickAction = new PermissionRequester((ResultLauncher) lyricsPicker, (byte) 4);
                        composer.updateRememberedValue(pickAction);
                    }
                    Buttons.button(lyricsLabel, null, null, null, (Callback) pickAction, false, true, composer, 12582912, 110);
                    composer.end(true);

                    // A separate group with a fixed key brackets the per-folder loop, and
                    // end(false) after the loop closes it. This keeps a varying number of Remove
                    // rows grouped apart from the fixed rows.
                    composer.startGroup(-1279546770);
                    Iterator iterator = ((List) lyricsFolders.getValue()).iterator();
                    PrefsStore prefs = this.settings;
                    while (iterator.hasNext()) {
                        // Each list entry must be a String holding a tree URI. It feeds both the
                        // label and the Remove action's inputs.
                        String folderUri = (String) iterator.next();
                        Modifier2 entryModifier = PaddingModifiers.paddingSides(SizeModifiers.fillFraction(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 14.0F, 7);
                        RowPolicy entryPolicy = RowLayouts.rowPolicy(arrangement, centerVertically, composer, 48);
                        int entryHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap entryLocals = composer.currentLocals();
                        Modifier2 entryMaterialized = ModifierMaterializer.materialize(composer, entryModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, entryPolicy);
                        NodeUpdater.set(composer, setLocals, entryLocals);
                        NodeKeys.setKeyHash(entryHash, composer, setKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, entryMaterialized);
                        // Shows the part of the tree document id after the volume prefix.
                        Object folderName;
                        try {
                            // For a document id of "primary:Music/Lyrics" the label is
                            // "Music/Lyrics". An id of "primary:" leaves a blank path, shown as
                            // "the phone's storage".
                            String treeDocumentId = DocumentsContract.getTreeDocumentId(Uri.parse(folderUri));
                            String path = StringOps.substringAfter(':', treeDocumentId, treeDocumentId);
                            folderName = path;
                            if (StringOps.isBlank(path)) {
                                folderName = "the phone's storage";
                            }
                        } catch (Throwable t) {
                            // Any Throwable from parsing or reading the id, such as one from a URI
                            // that is not a tree URI, is captured as a Failure and then shown as
                            // "a folder".
                            folderName = new Failure(t);
                        }
                        if (folderName instanceof Failure) {
                            folderName = "a folder";
                        }
                        StringType.text((String) folderName, TextStyles.TITLE_SMALL, SharedModifiers.item(), Color2.UNSET, null, 0, composer, 0, 112);
                        // The Remove action depends on context, the folder URI, prefs, repository
                        // and scope. The checks are joined with | rather than ||, so every changed
                        // call runs on every pass and the composer's stored comparison values stay
                        // in step.
                        boolean removeChanged = composer.changedInstance(this.context) | composer.changed(folderUri) | composer.changedInstance(prefs);
                        removeChanged = removeChanged | composer.changedInstance(this.repository);
                        removeChanged = removeChanged | composer.changedInstance(this.scope);
                        Object removeAction = composer.rememberedValue();
                        if (removeChanged || removeAction == empty) {
                            // Built with this folder's URI, so each row's Remove acts on its own
                            // entry.
                            removeAction = new LambdaAction(prefs, folderUri, this.repository, this.context, this.scope);
                            composer.updateRememberedValue(removeAction);
                        }
                        Buttons.button("Remove", null, null, null, (Callback) removeAction, false, true, composer, 12582918, 110);
                        composer.end(true);
                    }
                    composer.end(false);
                    AudioStatusScreensKt.SectionDivider(0, composer);

                    ObservableState history = this.historyEnabled;
                    // The switch shows the history value read now. Its toggle is a SettingToggle
                    // over prefs and that state, rebuilt when either changes.
                    boolean historyOn = (Boolean) history.getValue();
                    boolean historyChanged = composer.changedInstance(prefs) | composer.changed(history);
                    Object historyToggle = composer.rememberedValue();
                    if (historyChanged || historyToggle == empty) {
                        historyToggle = new SettingToggle(prefs, history, (byte) 2);
                        composer.updateRememberedValue(historyToggle);
                    }
                    AudioStatusScreensKt.SwitchRow("Listening History", "Save Plays To History.", historyOn, (Callback) historyToggle, composer, 54);

                    // The whole smart downloads row is clickable. Its modifier chains full width,
                    // then a ToggleModifier around the row click action, then padding. That action
                    // depends on both the auto-cache and history states.
                    Modifier2 smartRowBase = SizeModifiers.fillFraction(modifier, 1.0F);
                    ObservableState autoCache = this.autoCacheEnabled;
                    boolean rowClickChanged = composer.changed(autoCache) | composer.changed(history);
                    Object rowClick = composer.rememberedValue();
                    if (rowClickChanged || rowClick == empty) {
                        rowClick = new RowToggleAction(autoCache, history, (byte) 2);
                        composer.updateRememberedValue(rowClick);
                    }
                    ArgCallback onRowClick = (ArgCallback) rowClick;
                    AtomicInteger idCounter = IdCounters.NEXT;
                    Modifier2 smartRowModifier = PaddingModifiers.padding(smartRowBase.then(new ToggleModifier(onRowClick, false)), 0.0F, 12.0F, 1);
                    RowPolicy smartRowPolicy = RowLayouts.rowPolicy(arrangement, centerVertically, composer, 48);
                    int smartRowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap smartRowLocals = composer.currentLocals();
                    Modifier2 smartRowMaterialized = ModifierMaterializer.materialize(composer, smartRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, smartRowPolicy);
                    NodeUpdater.set(composer, setLocals, smartRowLocals);
                    NodeKeys.setKeyHash(smartRowHash, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, smartRowMaterialized);
                    // The subtitle says history is needed while history is off, and describes
                    // Wi-Fi auto-caching once it is on.
                    AudioStatusScreensKt.LabelColumn("Smart Downloads",
                            !((Boolean) history.getValue()).booleanValue() ? "Needs History." : "Auto-Cache On Wi-Fi.",
                            new WeightModifier(1.0F, true), composer, 6);
                    ComposeUtils.spacer(composer, SizeModifiers.width(modifier, 16.0F));
                    // Index 1 is selected only when auto-cache and history are both true. With
                    // auto-cache on but history off, the selector shows index 0, "Off".
                    List options = Lists.of(new String[]{"Off", ""});
                    int selected = ((Boolean) autoCache.getValue()).booleanValue() && ((Boolean) history.getValue()).booleanValue() ? 1
                            : 0;
                    boolean selectChanged = composer.changed(history) | composer.changedInstance(prefs);
                    Object onSelect = composer.rememberedValue();
                    if (selectChanged || onSelect == empty) {
                        // The select callback is built from prefs and the history state; it does
                        // not take autoCacheEnabled.
                        onSelect = new SelectAction(prefs, history, (byte) 1);
                        composer.updateRememberedValue(onSelect);
                    }
                    Buttons.choiceSelector(options, selected, (ArgCallback) onSelect, null, null, composer, 6, 24);
                    // Closes the smart downloads row before the divider.
                    composer.end(true);
                    AudioStatusScreensKt.SectionDivider(0, composer);

                    ObservableState liked = this.likedEnabled;
                    boolean likedOn = (Boolean) liked.getValue();
                    boolean likedChanged = composer.changedInstance(prefs) | composer.changed(liked);
                    Object likedToggle = composer.rememberedValue();
                    if (likedChanged || likedToggle == empty) {
                        likedToggle = new SettingToggle(prefs, liked, (byte) 3);
                        composer.updateRememberedValue(likedToggle);
                    }
                    AudioStatusScreensKt.SwitchRow("Download Liked", "Auto-Save Favorites.", likedOn, (Callback) likedToggle, composer, 54);
                    // Variant 1 returns here after the liked-downloads switch. The skip below runs
                    // only when shouldRun returned false.
                    return unit;
                }
                composer.skipGroup();
                return unit;
            }
        }
    }
}
