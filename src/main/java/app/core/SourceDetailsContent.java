/*
 * Fills the Settings page's lazy list with one unkeyed item per section, in a fixed order, from
 * the states and launchers captured at construction. invoke receives the list scope and reads the
 * prefs store from the container once. It then hands each section the states it works with; some
 * sections are section classes and others are inline lambdas that wrap a titled SettingsSection or
 * a single row. The address field only sets addingSource to true, so the screen's dialog does the
 * adding. The storage row's Clear launches a background CardShareTask that is handed storageUsage.
 */
package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The Settings page's list body (AudioStatusScreensKt.SourceDetailsScreen hands it to its LazyColumn):
 * one item a section, in the page's order, each the section piece that the build
 * holds: the account (AccountSection), Sound (SoundEffectsPanel), the source address field (AudioStatusScreensKt.SourceAddressField),
 * the source cards (SourceCardsSection), the music on this phone (MusicSettingsScreen), Artists And Albums (MediaSectionContent),
 * Feel (FeelSettingsContent), Import & Export (LibrarySection), Cloud (CloudSection), Software Update (SoftwareUpdateContent),
 * Storage (ClearPanel), legal (LegalContent) and support (UiBlock kind 17). It is given every state the screen collects.
 */
public final class SourceDetailsContent implements ValueCallback {
    /**
     * Supplies mediaStore (the prefs store) and playerController, and is passed whole to the
     * account, source cards, music, cloud, update and support sections.
     */
    public final AppContainer container;
    public final Context context;
    public final LayoutProvider scope;
    public final ChartController hostScreen;
    /**
     * Each state is held by reference and handed to the sections that use it; addingSource,
     * addError and storageUsage are also read or written by this class's own lambdas.
     */
    public final SettableValue session, account, ldac, spatial, eightD, loudness, dataSaver, automix, spatialMode, orbitSpeed,
            orbitClockwise, crossfade, haptics, reduceMotion, batterySaver, fullScreen, simpleGlass, accent, scanFolders,
            excludedFolders, historyEnabled, smartDownloads, downloadLiked, lyricsFolders, artistArt, autoCheck, sources,
            sourceAddresses, sourceSettings, route, addingSource, addBusy, addError, expandedSource, storageUsage;
    /**
     * importLauncher and exportLauncher go only to LibrarySection under Import & Export;
     * lyricsLauncher goes only to MusicSettingsScreen.
     */
    public final ResultLauncher importLauncher;
    public final ResultLauncher exportLauncher;
    public final ResultLauncher lyricsLauncher;

    /**
     * Many parameters share the type SettableValue, so the call site must keep this exact order:
     * two swapped states still compile and are silently wired to the wrong sections.
     */
    public SourceDetailsContent(AppContainer container, Context context, LayoutProvider scope, ChartController hostScreen, SettableValue session,
            SettableValue account, SettableValue ldac, SettableValue spatial, SettableValue eightD, SettableValue loudness, SettableValue dataSaver,
            SettableValue automix, SettableValue spatialMode, SettableValue orbitSpeed, SettableValue orbitClockwise, SettableValue crossfade,
            SettableValue haptics, SettableValue reduceMotion, SettableValue batterySaver, SettableValue fullScreen, SettableValue simpleGlass,
            SettableValue accent, SettableValue scanFolders, SettableValue excludedFolders, SettableValue historyEnabled,
            SettableValue smartDownloads, SettableValue downloadLiked, SettableValue lyricsFolders, SettableValue artistArt,
            SettableValue autoCheck, SettableValue sources, SettableValue sourceAddresses, SettableValue sourceSettings, SettableValue route,
            SettableValue addingSource, SettableValue addBusy, SettableValue addError, SettableValue expandedSource,
            SettableValue storageUsage, ResultLauncher importLauncher, ResultLauncher exportLauncher, ResultLauncher lyricsLauncher) {
        this.container = container;
        this.context = context;
        this.scope = scope;
        this.hostScreen = hostScreen;
        this.session = session;
        this.account = account;
        this.ldac = ldac;
        this.spatial = spatial;
        this.eightD = eightD;
        this.loudness = loudness;
        this.dataSaver = dataSaver;
        this.automix = automix;
        this.spatialMode = spatialMode;
        this.orbitSpeed = orbitSpeed;
        this.orbitClockwise = orbitClockwise;
        this.crossfade = crossfade;
        this.haptics = haptics;
        this.reduceMotion = reduceMotion;
        this.batterySaver = batterySaver;
        this.fullScreen = fullScreen;
        this.simpleGlass = simpleGlass;
        this.accent = accent;
        this.scanFolders = scanFolders;
        this.excludedFolders = excludedFolders;
        this.historyEnabled = historyEnabled;
        this.smartDownloads = smartDownloads;
        this.downloadLiked = downloadLiked;
        this.lyricsFolders = lyricsFolders;
        this.artistArt = artistArt;
        this.autoCheck = autoCheck;
        this.sources = sources;
        this.sourceAddresses = sourceAddresses;
        this.sourceSettings = sourceSettings;
        this.route = route;
        this.addingSource = addingSource;
        this.addBusy = addBusy;
        this.addError = addError;
        this.expandedSource = expandedSource;
        this.storageUsage = storageUsage;
        this.importLauncher = importLauncher;
        this.exportLauncher = exportLauncher;
        this.lyricsLauncher = lyricsLauncher;
    }

    /**
     * Items appear on the page in the order the item calls run below, so reordering those calls
     * reorders the page.
     */
    @Override
    public final Object invoke(Object value) {
        ComponentScope list = (ComponentScope) value;
        // This one prefs store is shared by the sound, music, media and feel sections.
        PrefsStore prefs = container.mediaStore;
        item(list, new AccountSection(session, container, context, account, (byte) 1));
        item(list, new SoundEffectsPanel(prefs, ldac, spatial, eightD, loudness, dataSaver, automix, spatialMode, orbitSpeed, orbitClockwise,
                crossfade, hostScreen, (byte) 0));
        // The source address field opens the screen's "Source Address" dialog (AddSourceAction adds the source).
        Callback addSource = () -> {
            // This only asks the screen to open its dialog; no source is added here.
            addingSource.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        item(list, (ComposableFunction3) (itemScope, composer, changed) -> {
            AudioStatusScreensKt.SourceAddressField("Source Address", ModifierCompanion.INSTANCE, addSource, (at0) composer, 0, 0);
            // Why the last add was refused or failed (the dialog's ActionFunction and SourceAdd set it).
            String error = (String) addError.getValue();
            ((ComposerImpl) composer).startReplaceGroup(error == null ? 0 : 1);
            // The replace group opened just above is keyed 0 without an error and 1 with one, so
            // the error text appearing or disappearing is composed as a different group instead of
            // shifting the slots of what follows.
            if (error != null) {
                Text.text(error, TextStyles.BODY, null, Color2.SECONDARY_TEXT, null, 0, (Composer) composer, 0, 0);
            }
            ((ComposerImpl) composer).endReplaceGroup();
            return Unit.INSTANCE;
        });
        // route and sourceSettings go to the source cards along with the sources and their
        // addresses.
        item(list, new SourceCardsSection(container, scope, sourceAddresses, sources, sourceSettings, route));
        // MusicSettingsScreen takes ObservableState for these arguments, so each of these
        // SettableValue objects must also be an ObservableState or the cast throws
        // ClassCastException when the list is built.
        item(list, new MusicSettingsScreen(prefs, (ObservableState) historyEnabled, (ObservableState) smartDownloads, (ObservableState) downloadLiked, hostScreen,
                (ObservableState) scanFolders, (ObservableState) excludedFolders, lyricsLauncher, (ObservableState) lyricsFolders, context, scope, container, (byte) 0));
        item(list, new MediaSectionContent(prefs, artistArt, (byte) 0));
        item(list, new FeelSettingsContent(prefs, haptics, reduceMotion, batterySaver, fullScreen, simpleGlass, accent, (byte) 0));
        item(list, (ComposableFunction3) (itemScope, composer, changed) -> {
            // Import & Export and Cloud are composed inline with an empty first argument and their
            // title; each body is wrapped by composableLambda with its own key and the current
            // composer.
            AudioStatusScreensKt.SettingsSection("", "Import & Export", MathUtils.composableLambda(-1208462114, new LibrarySection(exportLauncher, importLauncher), composer), (at0) composer, 0);
            return Unit.INSTANCE;
        });
        item(list, (ComposableFunction3) (itemScope, composer, changed) -> {
            AudioStatusScreensKt.SettingsSection("", "Cloud", MathUtils.composableLambda(-1208462113, new CloudSection(container, context, scope), composer), (at0) composer, 0);
            return Unit.INSTANCE;
        });
        // autoCheck is cast to ek6, the type SoftwareUpdateContent takes; a value of any other
        // type fails here with ClassCastException.
        item(list, new SoftwareUpdateContent(container, (ek6) autoCheck, context, (byte) 0));
        // The storage row: the caches' size that the screen's storage effect measures, and "Clear" (CardShareTask's
        // last kind on the IO dispatcher, as ActionInvoker's kind 10 runs it).
        ClickAction clearStorage = () -> CollectionUtils.launch(scope, kotlinx.coroutines.Dispatchers.getIO(),
                new CardShareTask(container.playerController, context, storageUsage, null, (byte) 5), 2);
        // storageUsage is read each time this row composes, so a new size set by the storage
        // effect or the clear task shows without rebuilding the list; clearStorage itself is
        // created once per invoke.
        item(list, (ComposableFunction3) (itemScope, composer, changed) -> {
            AudioStatusScreensKt.ClearPanel("Storage", (String) storageUsage.getValue(), clearStorage, (at0) composer, 0);
            return Unit.INSTANCE;
        });
        // The legal section also receives the player controller and storageUsage.
        item(list, new LegalContent(context, container.playerController, storageUsage, (byte) 0));
        item(list, new UiBlock(context, container, (byte) 17));
        return Unit.INSTANCE;
    }

    /** One list item (no key) composing the section with the item's scope. */
    private static void item(ComponentScope list, ComposableFunction3 section) {
        // With a null key, the lazy list identifies items by position, so inserting a section
        // changes the identity of every later one; the method reference adapts the
        // ComposableFunction3 to the Function3 that addChild takes.
        ComponentScope.addChild(list, null, (Function3) section::invoke, 3);
    }
}
