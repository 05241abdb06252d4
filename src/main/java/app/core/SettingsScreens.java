package app.core;

import android.content.Context;

import kotlin.Unit;

/**
 * The Settings page (the route the Profile tab's Settings button opens; NavTreeKt.DrawIcon's Settings
 * destination): its sections one under another in a scrolling column. In the build: "I Account"
 * (AccountSection: the signed-in line, and Sign In or Sign Out; it reads the account store's session and cached
 * account), "Sound" (SoundEffectsPanel: the playback preferences in PrefsStore that the player reads), "Artists And
 * Albums" (MediaSectionContent: Motion Art) and
 * "V Feel" (FeelSettingsContent: haptics, motion, battery saver, full screen, glass style, accent tint).
 */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    public static final void Settings(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1785073399);
        // No arguments besides the mask, so the body is skipped only when changed is 0.
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            AppContainer container = (AppContainer) impl.consume(AppLocals.container);
            Context context = (Context) impl.consume(AndroidLocals.localContext);
            BaseState.Collected session = BaseState.collectAsState(container.prefs.sessionState, impl);
            BaseState.Collected account = BaseState.collectAsState(container.prefs.accountState, impl);
            Modifier2 page = EffectRunner.verticalScroll(Padding.fillMaxSize, EffectRunner.rememberScrollState(impl), true);
            MeasurePolicy column = ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            ComposeSlot locals = impl.currentCompositionLocalScope();
            Modifier2 materialized = BitmapDecoder.materialize(impl, page);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(ComposeViewNode.factory);
            } else {
                impl.useNode();
            }
            NodeUpdates.sendIfChanged(impl, NodeKeys.setMeasurePolicy, column);
            NodeUpdates.sendIfChanged(impl, NodeKeys.setLocalMap, locals);
            NodeUpdates.sendIfChanged(impl, NodeKeys.setCompositeKeyHash, keyHash);
            NodeUpdates.sendUnit(impl);
            NodeUpdates.sendIfChanged(impl, NodeKeys.setModifier, materialized);
            boolean sectionChanged = impl.changed(session) | impl.changedInstance(container) | impl.changedInstance(context) | impl.changed(account);
            Object section = impl.rememberedValue();
            if (sectionChanged || section == EmptyValues.EMPTY) {
                section = new AccountSection(session, container, context, account, (byte) 1);
                impl.updateRememberedValue(section);
            }
            ((AccountSection) section).invoke(ColumnContent.instance, impl, 0);
            // The Sound section: the app's own playback preferences (PrefsStore) that the player reads,
            // and the equaliser's Open button through the screen's controller.
            PrefsStore prefs = container.mediaStore;
            ChartController controller = (ChartController) impl.consume(MainScreenKt.defaultShape);
            BaseState.Collected ldac = BaseState.collectAsState(prefs.ldac, impl);
            BaseState.Collected spatial = BaseState.collectAsState(prefs.spatial3d, impl);
            BaseState.Collected eightD = BaseState.collectAsState(prefs.audio8d, impl);
            BaseState.Collected loudness = BaseState.collectAsState(prefs.audioNormalize, impl);
            BaseState.Collected dataSaver = BaseState.collectAsState(prefs.efficient, impl);
            BaseState.Collected automix = BaseState.collectAsState(prefs.automix, impl);
            BaseState.Collected spatialMode = BaseState.collectAsState(prefs.spatial3dMode, impl);
            BaseState.Collected orbitSpeed = BaseState.collectAsState(prefs.audio8dSpeed, impl);
            BaseState.Collected orbitClockwise = BaseState.collectAsState(prefs.audio8dClockwise, impl);
            BaseState.Collected crossfade = BaseState.collectAsState(prefs.crossfade, impl);
            boolean soundChanged = impl.changedInstance(prefs) | impl.changed(ldac) | impl.changed(spatial) | impl.changed(eightD) | impl.changed(loudness)
                    | impl.changed(dataSaver) | impl.changed(automix) | impl.changed(spatialMode) | impl.changed(orbitSpeed) | impl.changed(orbitClockwise)
                    | impl.changed(crossfade) | impl.changedInstance(controller);
            Object sound = impl.rememberedValue();
            if (soundChanged || sound == EmptyValues.EMPTY) {
                sound = new SoundEffectsPanel(prefs, ldac, spatial, eightD, loudness, dataSaver, automix, spatialMode, orbitSpeed, orbitClockwise, crossfade, controller, (byte) 0);
                impl.updateRememberedValue(sound);
            }
            ((SoundEffectsPanel) sound).invoke(ColumnContent.instance, impl, 0);
            // "Artists And Albums": the Motion Art switch (MediaSectionContent, the artist-art preference).
            BaseState.Collected artistArt = BaseState.collectAsState(prefs.artistArt, impl);
            boolean artistsChanged = impl.changedInstance(prefs) | impl.changed(artistArt);
            Object artists = impl.rememberedValue();
            if (artistsChanged || artists == EmptyValues.EMPTY) {
                artists = new MediaSectionContent(prefs, artistArt, (byte) 0);
                impl.updateRememberedValue(artists);
            }
            ((MediaSectionContent) artists).invoke(EffectHelper.LAZY_ITEM_SCOPE, impl, 0);
            // "V Feel": haptics, motion, battery, full screen, the glass style and the accent tint.
            BaseState.Collected haptics = BaseState.collectAsState(prefs.haptics, impl);
            BaseState.Collected reduceMotion = BaseState.collectAsState(prefs.reduceMotion, impl);
            BaseState.Collected batterySaver = BaseState.collectAsState(prefs.batterySaver, impl);
            BaseState.Collected fullScreen = BaseState.collectAsState(prefs.fullScreen, impl);
            BaseState.Collected simpleGlass = BaseState.collectAsState(prefs.simpleGlass, impl);
            BaseState.Collected accent = BaseState.collectAsState(prefs.themeAccent, impl);
            boolean feelChanged = impl.changedInstance(prefs) | impl.changed(haptics) | impl.changed(reduceMotion) | impl.changed(batterySaver)
                    | impl.changed(fullScreen) | impl.changed(simpleGlass) | impl.changed(accent);
            Object feel = impl.rememberedValue();
            if (feelChanged || feel == EmptyValues.EMPTY) {
                feel = new FeelSettingsContent(prefs, haptics, reduceMotion, batterySaver, fullScreen, simpleGlass, accent, (byte) 0);
                impl.updateRememberedValue(feel);
            }
            ((FeelSettingsContent) feel).invoke(ColumnContent.instance, impl, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = (EffectFunction) (c, f) -> {
                Settings(changed | 1, (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }
}
