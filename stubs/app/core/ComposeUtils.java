package app.core;

// Stand-in for Compose composable helpers under the names the files use: Box with no content, keyed
// LaunchedEffect and DisposableEffect, and the glass renderer's tint a screen hands to its glass surfaces; the
// option sheets' menu row, divider and the sleep timer's time-left label, whose bodies no file shows; a coroutine
// context's cancel (LifecycleDisposer).
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /**
     * The composable SurfaceComposable restarts (state, two flags, a colour and a size around its modifier), whose body no
     * file shows: an empty box over its modifier.
     */
    public static void render(SurfaceState state, boolean first, Modifier2 modifier, boolean second, long color, float size,
            SurfaceStyle style, Composer composer, int changed) {
        box(composer, modifier);
    }

    /**
     * The image DispatchFunction2 kind 0 draws from a draw cache at a radius (half its width), whose content no file
     * shows: a blank bitmap the cache's size.
     */
    public static BitmapHolder createBitmapHolder(ub0 scope, float radius) {
        long size = scope.a_3.a();
        int width = Math.max(1, Math.round(Float.intBitsToFloat((int) (size >> 32))));
        int height = Math.max(1, Math.round(Float.intBitsToFloat((int) size)));
        return new BitmapHolder(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888));
    }

    /** Box(modifier) with no content. */
    public static void box(Object composer, Modifier2 modifier) {
        BoxLayouts.box(modifier, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchKeyedEffect(Object key1, Object key2, Object block, Object composer) {
        ((ComposerImpl) composer).launchedEffect(block, key1, key2);
    }

    /** DisposableEffect(key) { effect }: effect is given the effect scope and returns the disposer. */
    public static void disposableEffect(Object key, ValueAction effect, Object composer) {
        Effects.disposableEffect(key, scope -> effect.invoke(scope), composer);
    }

    /** A tint remembered in the composition (one per call site). */
    public static Tint rememberTint(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new Tint();
            c.updateRememberedValue(remembered);
        }
        return (Tint) remembered;
    }

    /** Spacer(modifier). */
    public static void spacer(Object composer, Modifier2 modifier) {
        MathUtils.spacer(composer, modifier);
    }

    /** rememberComposableLambda(key, block). */
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Object composer) {
        return MathUtils.composableLambda(key, block, composer);
    }

    /** The composer's compound key hash (Composer.compoundKeyHash). */
    public static long currentKeyHash(Object composer) {
        return ((ComposerImpl) composer).compoundKeyHash;
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) with its defaults mask. */
    public static Modifier2 clickable(Modifier base, boolean enabled, String onClickLabel, Object role, Callback onClick, int mask) {
        return Modifiers.clickable((Modifier2) base, enabled, onClickLabel, role, onClick, mask);
    }

    /**
     * An option sheet's row: its icon, its title, its value after it (when given) and a chevron when it leads on to
     * another sheet; a press runs onClick.
     */
    public static void menuRow(IconType icon, String title, String value, boolean chevron, ClickAction onClick, Object composer,
            int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Modifier2.clickable(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), true, null, onClick));
        // A row may have no icon (the sleep picker's custom row before a custom time is set).
        c.startReplaceGroup(icon != null ? 5 : 6);
        if (icon != null) {
            IconMath.icon(icon, null, 20.0F, Palette.primary, 0.0F, c, 0, 0);
        }
        c.endGroup(false);
        Text.text(title, TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, c, 0, 0);
        if (value != null) {
            c.startReplaceGroup(1);
            Text.text(value, TextStyles.BODY_MEDIUM, null, Palette.muted, null, 1, c, 0, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(2);
            c.endGroup(false);
        }
        if (chevron) {
            c.startReplaceGroup(3);
            IconMath.icon(IconType.Forward, null, 16.0F, Palette.muted, 0.0F, c, 0, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(4);
            c.endGroup(false);
        }
        c.end(true);
    }

    /**
     * A track's options sheet (SectionItems' kind 11; its body is the project's, written here from its callers): the
     * TrackOptionsSheet on the page its remembered state names (Main first, as the player's sheet
     * opens), for the track with its keep state; dismiss closes it, withPlayback shows the playback rows. A song picked
     * on a main-source playlist's page (not in the player) has that playlist around it, with the main source as owner
     * and the account's session, so the menu's edit row (TrackMenuContent) shows for it: sign in, or remove it; its Add
     * To Playlist page offers the account's playlists saved in the library.
     */
    public static void bindTrackMenu(Track track, ClickAction dismiss, Boolean withPlayback, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object page = c.rememberedValue();
        if (page == UiComposerDefaults.EMPTY) {
            page = StateFactory.mutableStateOf(PlayerScreen.Main);
            c.updateRememberedValue(page);
        }
        Object listen = c.rememberedValue();
        if (listen == UiComposerDefaults.EMPTY) {
            listen = StateFactory.mutableStateOf(Boolean.FALSE);
            c.updateRememberedValue(listen);
        }
        Object scope = c.rememberedValue();
        if (scope == UiComposerDefaults.EMPTY) {
            scope = MathUtils.rememberScope(c);
            c.updateRememberedValue(scope);
        }
        ChartController navigator = (ChartController) c.consume(MainScreenKt.defaultShape);
        AppContainer container = navigator.getContext();
        float speed = ((Number) BaseState.collectAsState(AutomixState.playbackSpeed, c).getValue()).floatValue();
        // The song's keep state, for the menu's Remove / Cancel / Retry Offline Download row (as the player's sheet hands it).
        Object download = ((java.util.Map) BaseState.collectAsState(container.downloadManager.downloadState, c).getValue()).get(new TrackId(track.trackId));
        Object route = ((BackStackEntry) ListUtils.last(navigator.getEventSink().backStack())).route;
        String owner = container.dataSources.getMainSource().getId();
        String playlistId = !Boolean.TRUE.equals(withPlayback) && route instanceof PlaylistDestination
                && ((PlaylistDestination) route).value.startsWith(owner + ":") ? ((PlaylistDestination) route).value : null;
        boolean signedIn = BaseState.collectAsState(container.prefs.sessionState, c).getValue() != null;
        // The account's playlists saved in the library, which its Add To Playlist page's YouTube Music card offers.
        java.util.List<ResourceRef> accountPlaylists = new java.util.ArrayList<>();
        for (Object saved : (java.util.List) BaseState.collectAsState(container.trackDao.getSavedPlaylists(), java.util.Collections.emptyList(), c, 48).getValue()) {
            if (((ResourceRef) saved).id.startsWith(owner + ":")) {
                accountPlaylists.add((ResourceRef) saved);
            }
        }
        Object shown = ((SettableValue) page).getValue();
        c.startReplaceGroup(shown != null ? 7 : 8);
        if (shown != null) {
            new TrackOptionsSheet(track, playlistId != null ? owner : null, playlistId, signedIn, container.app, dismiss::invoke, (LayoutProvider) scope, container, navigator, (DownloadInfo) download, null,
                    Boolean.TRUE.equals(withPlayback), (wi4) page, (wi4) listen, speed, accountPlaylists, null, null, null)
                    .composeContent(SheetScope.INSTANCE, shown, c, 0);
        }
        c.endGroup(false);
    }

    /** menuRow under the name the track menu (TrackMenuContent) calls. */
    public static void menuItem(IconType icon, String title, String value, boolean chevron, ClickAction onClick, Object composer,
            int changed, int defaults) {
        menuRow(icon, title, value, chevron, onClick, composer, changed, defaults);
    }

    /** rowDivider under the name the track menu calls. */
    public static void divider(int changed, Object composer) {
        rowDivider(changed, composer);
    }

    /** menuRow under the name the sleep picker (ScreenLambda kind 4) calls. */
    public static void optionRow(IconType icon, String title, String value, boolean chevron, ClickAction onClick, Object composer,
            int changed, int defaults) {
        menuRow(icon, title, value, chevron, onClick, composer, changed, defaults);
    }

    /** A section's title in the options sheet (TrackOptionsSheet): "This Song", "Audio & Playback", "Explore", ... */
    public static void sectionHeader(int changed, Object composer, String title) {
        Text.Text(title, TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, (ComposerImpl) composer, 0, 120);
    }

    /** A section's card in the options sheet: its content (a composable of the card's scope) in a column. */
    public static void sectionCard(Object content, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
        ((ComposeFunction) content).invoke(BoxScope2.INSTANCE, c, 0);
        c.end(true);
    }

    /** A page's header in the options sheet: a Back (back runs) and the page's title. */
    public static void sheetHeader(String title, Callback back, Object composer, int changed) {
        Button.iconButton(IconType.Back, "Back To Options", back, null, 44.0F, 20.0F, false, false, null, null, (ComposerImpl) composer, 0, 0);
        Text.Text(title, TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, (ComposerImpl) composer, 0, 120);
    }

    /**
     * The options sheet's sleep timer page: its title and the sleep picker (ScreenLambda's kind 4) over the timer's
     * state; a choice runs onSelect, the custom row onCustom.
     */
    public static void confirmContent(Callback onSelect, Callback onCustom, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Text.Text("Sleep Timer", TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, c, 0, 120);
        BaseState.Collected selected = BaseState.collectAsState(SleepTimer.selectedMinutes, c);
        ObservedState afterSong = BaseState.collectAsState(SleepTimer.atSongEnd, c);
        ClickAction select = onSelect::invoke;
        ClickAction custom = onCustom::invoke;
        new ScreenLambda(select, null, custom, afterSong, selected, (byte) 4).invoke(SheetScope.INSTANCE, c, 0);
    }

    /**
     * The options sheet's custom sleep time: a Back (back runs) over the card of UiBlock's last kind (the minutes,
     * from 30, Less, the slider and More within 5 to 720, and Start Timer, which hands the minutes to onChoose).
     */
    public static void selectionContent(Callback back, de2 onChoose, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        sheetHeader("Custom Duration", back, c, 0);
        Object value = c.rememberedValue();
        if (value == UiComposerDefaults.EMPTY) {
            value = new CounterStateImpl(30);
            c.updateRememberedValue(value);
        }
        sectionCard(MathUtils.composableLambda(-1110528353, new UiBlock(onChoose, value, (byte) 21), c), c, 6);
    }

    /** menuRow under the name the options sheet's Explore card (SectionItems kind 12) calls. */
    public static void actionButton(IconType icon, String title, String value, boolean chevron, ClickAction onClick, Object composer,
            int changed, int defaults) {
        menuRow(icon, title, value, chevron, onClick, composer, changed, defaults);
    }

    /** rowDivider under the name the Explore card calls. */
    public static void verticalSpace(int changed, Object composer) {
        rowDivider(changed, composer);
    }

    /** A choice row of the sleep picker: its label, checked (a Check after it) when it is the chosen one. */
    public static void toggleRow(String label, boolean selected, ClickAction onClick, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Modifier2.clickable(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), true, null, onClick));
        Text.text(label, TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, c, 0, 0);
        c.startReplaceGroup(selected ? 1 : 2);
        if (selected) {
            IconMath.icon(IconType.Check, null, 18.0F, Palette.primary, 0.0F, c, 0, 0);
        }
        c.endGroup(false);
        c.end(true);
    }

    /** rowDivider under the name the sleep picker calls. */
    public static void gap(int changed, Object composer) {
        rowDivider(changed, composer);
    }

    /** A custom sleep time for the picker's row, as its duration rows name theirs: "1 Hour", "2 Hours" or "N Minutes". */
    public static String formatMinutes(int minutes) {
        if (minutes % 60 == 0) {
            return minutes == 60 ? "1 Hour" : minutes / 60 + " Hours";
        }
        return minutes + " Minutes";
    }

    /** The thin line between two rows of an option sheet. */
    public static void rowDivider(int changed, Object composer) {
        spacer(composer, Padding.height(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 1.0F));
    }

    /** The sleep timer's time left as minutes and seconds ("12:05"), or null when no timer runs. */
    public static String remainingTimeLabel(Object composer) {
        BaseState.collectAsState(SleepTimer.endTime, composer);
        Long remaining = SleepTimer.b();
        if (remaining == null) {
            return null;
        }
        long seconds = (remaining + 999L) / 1000L;
        return seconds / 60L + ":" + (seconds % 60L < 10L ? "0" : "") + seconds % 60L;
    }

    /** Asks for the node to be drawn again: the view it is attached to is invalidated. */
    public static void invalidateDraw(fc4 node) {
        if (node.view != null) {
            node.view.invalidate();
        }
    }

    /** invalidateDraw under the name a text node's semantics actions call. */
    public static void flush(fc4 node) {
        invalidateDraw(node);
    }

    /** The session must be there (a null check before it is disposed). */
    public static void check(Session session) {
        session.getClass();
    }

    /** Lets the owner's job go (ComputeTask kind 0): the job is cancelled. */
    public static void release(TaskJob job) {
        job.cancel();
    }

    /** The list in reverse order, as a view (CrashReportCache walks its spans from the outermost). */
    public static java.util.List reversed(java.util.List list) {
        return new ReversedListView(list);
    }

    /** ImageBitmap(width, height) with its defaults: an ARGB_8888 bitmap. */
    public static BitmapHolder newHolder(int width, int height, int config, int mask) {
        return new BitmapHolder(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888));
    }

    /** Cancels the job of a coroutine context (kotlinx's CoroutineContext.cancel). */
    public static void cancel(kotlin.coroutines.CoroutineContext context, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.JobKt.cancel(context, cause);
    }

    /** ImageBitmap(width, height) with its config, alpha and colour space defaulted: an ARGB_8888 bitmap. */
    public static BitmapHolder createBitmap(int width, int height, int config, int mask) {
        return new BitmapHolder(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888));
    }
}
