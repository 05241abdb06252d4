package app.core;

/**
 * NavTreeKt.DrawIcon's destinations that open one page each: history (no control opens it), genre, downloads and favourites (the library's
 * Kept and Liked lists, LibraryScreens), stats, equaliser (EqualizerKt's panel), theme, storage.
 */
public final class MiscScreens {
    private MiscScreens() {
    }

    private static void none(Composer composer, int key) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(key);
        impl.end(false);
    }

    /**
     * The listening history (HistoryDestination): the history list, SectionRenderer kind 4, over the
     * last 200 plays (as PlayedEvents), their songs once each, and the player's state; its progress indicator shows
     * until the plays are read.
     */
    public static final void History(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(1);
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        AppContainer container = chart.getContext();
        Object held = impl.rememberedValue();
        if (held == UiComposerDefaults.EMPTY) {
            held = new Object[] {container.trackDao.observeHistoryEntries(200), StateFactory.mutableStateOf(null)};
            impl.updateRememberedValue(held);
        }
        Object[] states = (Object[]) held;
        SettableValue history = (SettableValue) BaseState.collectAsState((kotlinx.coroutines.flow.Flow) states[0], null, impl, 48);
        java.util.ArrayList plays = new java.util.ArrayList();
        java.util.ArrayList tracks = new java.util.ArrayList();
        if (history.getValue() != null) {
            for (Object value : (java.util.List) history.getValue()) {
                PlayHistoryEntry entry = (PlayHistoryEntry) value;
                plays.add(new PlayedEvent(entry.getPlayedAt(), entry.getTrack()));
                tracks.add(entry.getTrack());
            }
        }
        SectionRenderer list = new SectionRenderer(StringNormalizer.distinctTracks(tracks), plays, states[1], history,
                BaseState.collectAsState(container.playerController.state, impl), chart, (byte) 4);
        EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, list, impl, 0, 0);
        impl.end(false);
    }

    public static final void Genre(Destination2 link, Composer composer, int changed) {
        BrowsePages.Moods(link, composer, 0);
    }

    /**
     * The kept songs (the library's "Kept" header and Downloaded tile open it): the kept songs list,
     * DrawLambda mode 1, over the kept songs, all of them shown (so its colophon closes the list); its Reorder press
     * turns the keyed list on, whose rows select songs into a set of their ids (CacheKey3).
     */
    public static final void Downloads(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(2);
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        AppContainer container = chart.getContext();
        Object held = impl.rememberedValue();
        if (held == UiComposerDefaults.EMPTY) {
            held = new MutableState[] {StateFactory.mutableStateOf(Boolean.FALSE), StateFactory.mutableStateOf(new java.util.HashSet()),
                    new IntStateHolder(Integer.MAX_VALUE)};
            impl.updateRememberedValue(held);
        }
        MutableState[] states = (MutableState[]) held;
        ClickAction reorder = () -> {
            states[0].setValue(!Boolean.TRUE.equals(states[0].getValue()));
            return UnitValue.INSTANCE;
        };
        DrawLambda list = new DrawLambda((IntValueState) states[2], SectionGroup.collect(impl).kept, null, (SettableValue) states[0],
                (SettableValue) states[1], reorder,
                BaseState.collectAsState(container.playerController.state, impl), chart);
        EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, list, impl, 0, 0);
        impl.end(false);
    }

    /** The liked songs (the library's Liked tile opens it): the liked header, ScreenLambda variant 3 (their list or Sync). */
    public static final void Favorites(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(3);
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        java.util.List liked = (java.util.List) BaseState.collectAsState(chart.getContext().trackDao.getLikedTracks(),
                java.util.Collections.emptyList(), impl, 48).getValue();
        Object scope = impl.rememberedValue();
        if (scope == UiComposerDefaults.EMPTY) {
            scope = MathUtils.rememberScope(impl);
            impl.updateRememberedValue(scope);
        }
        impl.startLayoutNode(Padding.FILL_MAX_SIZE);
        new ScreenLambda(null, liked, chart.getContext(), (LayoutProvider) scope, chart).invoke(new ContentScope() {
        }, impl, 0);
        impl.end(true);
        impl.end(false);
    }

    public static final void Stats(int changed, Composer composer) {
        WrappedCards.showNameSection(changed, composer);
    }

    public static final void Equalizer(int changed, Composer composer) {
        EqualizerKt.EqualizerPanel(changed, composer);
    }

    public static final void Theme(int changed, Composer composer) {
        none(composer, 5);
    }

    public static final void Storage(int changed, Composer composer) {
        none(composer, 6);
    }
}
