/*
 * Draws the body of a track options bottom sheet as a composable lambda. It takes the sheet scope,
 * the selected tab, the composer and a dirty-flag int, and emits a full-width column whose content
 * depends on the tab's ordinal. Each tab case opens a group, emits a header whose callback is
 * cached in the composer's slots, then one or more section cards built from the captured fields.
 * After the switch, the case group is closed, a 16-unit spacer is added and the column node is
 * ended. When the flags show nothing changed and the composer allows skipping, no content is
 * emitted.
 */
package app.core;

import app.core.at0;
import app.core.de2;
import app.core.ek6;
import app.core.gc4;
import app.core.k87;
import app.core.qf2;
import android.content.Context;

import java.util.List;
import java.util.Locale;

public final class TrackOptionsSheet implements ComposeFunction {
    public final NoArgFunction actions;
    public final AppContainer dispatcher;
    public final boolean hasPlayback;
    public final boolean isLocal;
    public final String mediaId;
    public final wi4 onAdd;
    public final SettableValue onAddPlaylist;
    public final wi4 onPlay;
    public final SettableValue onRemove;
    public final String playlistId;
    /**
     * Only read by the YouTube Music section of tab ordinal 1.
     */
    public final List playlists;
    /**
     * Passed to both SpeedAndSleepContent variants, in tab 0 and tab 3.
     */
    public final float speed;
    public final SettableValue state;
    public final LayoutTable[] tabs;
    public final ChartController analytics;
    public final LayoutProvider scope;
    public final Track settings;
    public final Context context;
    public final DownloadInfo player;

    public final Object composeContent(Object p0, Object p1, Object p2, Object p3) {
        // trackId is read once; its prefix before ':' decides both the tab-1 YouTube section and
        // the tab-2 source label.
        String trackId = this.settings.trackId;
        SheetScope $this$BottomSheetThird = (SheetScope) p0;
        PlayerScreen tab = (PlayerScreen) p1;
        at0 $composer = (at0) p2;
        int $dirty = (Integer) p3;
        // getClass throws NullPointerException when the scope or tab is null, so bad arguments
        // fail before anything is emitted.
        $this$BottomSheetThird.getClass();
        tab.getClass();
        // With bits 48 clear, the tab's change state is not yet known, so the composer compares
        // the ordinal: 32 marks it changed, 16 unchanged.
        if (($dirty & 48) == 0) {
            $dirty |= ((qf2) $composer).d(tab.ordinal()) ? 32 : 16;
        }
        // changed is false only when the masked bits equal exactly 144, e.g. $dirty 144 gives 144
        // & 145 = 144, so false; $dirty 32 gives 0, so true.
        boolean changed = ($dirty & 145) != 144;
        qf2 composer2 = (qf2) $composer;
        // When R returns false, the else branch calls U and the whole body is skipped.
        if (composer2.R($dirty & 1, changed)) {
            Modifier2 base = ModifierCompanion.INSTANCE;
            Modifier2 fillModifier = Padding.fillWidth(base, 1.0f);
            ColumnMeasurePolicy columnMeasure = ColumnHelper.columnPolicy(StateFactory.TOP, Alignments.START, composer2, 0);
            // The composer's compound key hash is stored on the node created below.
            int keyHash = Long.hashCode(composer2.T);
            ComposeSlot localMap = composer2.l();
            Modifier2 materializedModifier = ComposedModifier.materialize(composer2, fillModifier);
            composer2.d0();
            // While inserting (S), a new node is made from the factory; otherwise the node already
            // in the slot table is reused.
            if (composer2.S) {
                composer2.k(ComposeViewNode.FACTORY);
            } else {
                composer2.n0();
            }
            // Measure policy, local map, key hash and modifier are written to the node before any
            // child content is emitted.
            SharedHelpers.set(composer2, ImageUtils.TYPE_26, columnMeasure);
            SharedHelpers.set(composer2, ImageUtils.LOCAL_MAP, localMap);
            Integer num = keyHash;
            SharedHelpers.set(composer2, ImageUtils.TYPE_27, num);
            SharedHelpers.sendUnit(composer2);
            SharedHelpers.set(composer2, ImageUtils.MODIFIER, materializedModifier);
            ContentMarker emptyMarker = ComposerConstants.EMPTY;
            // Ordinals 0 to 6 each have a layout; any other ordinal falls to the default case.
            switch (tab.ordinal()) {
                case 0: {
                    // Every case opens a group with its own constant key; the shared p(false)
                    // after the switch closes it.
                    composer2.a0(1264471863);
                    ComposeUtils.sectionHeader(6, composer2, "This Song");
                    ComposeUtils.sectionCard(MathUtils.composableLambda(-1341467290, new TrackMenuContent(this.playlistId, this.mediaId, this.settings, this.isLocal, this.context, this.actions, this.scope, this.dispatcher, this.analytics, this.player, this.tabs, this.hasPlayback, this.onPlay, this.onAdd), composer2), composer2, 6);
                    ComposeUtils.sectionHeader(6, composer2, "Audio & Playback");
                    ComposeUtils.sectionCard(MathUtils.composableLambda(2011053711, new SpeedAndSleepContent(this.analytics, this.actions, this.speed, this.onPlay), composer2), composer2, 6);
                    ComposeUtils.sectionHeader(6, composer2, "Explore");
                    ComposeUtils.sectionCard(MathUtils.composableLambda(8742382, new SectionItems(this.analytics, this.settings, this.actions, (byte) 12), composer2), composer2, 6);
                    break;
                }
                case 1: {
                    composer2.a0(1268943241);
                    // O reads the next remembered slot; only while it holds EMPTY is a new
                    // callback built and stored with k0, so later recompositions reuse the stored
                    // one.
                    Object object = composer2.O();
                    if (object == emptyMarker) {
                        object = new StateCallback(this.onPlay, (byte) 22);
                        composer2.k0(object);
                    }
                    // Tabs 1 to 6 each build their header or confirm callbacks from onPlay, with a
                    // distinct byte tag per callback.
                    ComposeUtils.sheetHeader("Add To Playlist", (Callback) object, composer2, 54);
                    // The YouTube Music section appears only when trackId's prefix before ':'
                    // equals mediaId; trackId is also passed as the third argument.
                    if (!StringOpsKt.beforeDelimiter(':', trackId, trackId).equals(this.mediaId)) {
                        // The empty branch still opens and closes its own group, so both branches
                        // leave the same group nesting.
                        composer2.a0(1271320600);
                        composer2.p(false);
                    } else {
                        composer2.a0(1269048796);
                        ComposeUtils.sectionHeader(6, composer2, "YouTube Music");
                        ComposeUtils.sectionCard(MathUtils.composableLambda(-53974046, new TrackOptionsMenu(this.isLocal, this.context, this.actions, this.settings, this.scope, this.dispatcher, this.analytics, this.playlists, this.onAddPlaylist, this.onRemove), composer2), composer2, 6);
                        composer2.p(false);
                    }
                    // The On This Phone section is emitted whatever the YouTube check decided.
                    ComposeUtils.sectionHeader(6, composer2, "On This Phone");
                    ComposeUtils.sectionCard(MathUtils.composableLambda(-274541155, new PhoneSectionContent(this.settings, this.scope, this.dispatcher, this.analytics, this.actions, this.onRemove, this.onAddPlaylist, this.state), composer2), composer2, 6);
                    break;
                }
                case 2: {
                    composer2.a0(1272539148);
                    Object object = composer2.O();
                    if (object == emptyMarker) {
                        object = new StateCallback(this.onPlay, (byte) 23);
                        composer2.k0(object);
                    }
                    ComposeUtils.sheetHeader("Track & Audio Details", (Callback) object, composer2, 54);
                    // "youtube" and "piped" map to the same label; an unmatched prefix is shown as
                    // itself.
                    String source = StringOpsKt.beforeDelimiter(':', trackId, trackId);
                    String label;
                    switch (source) {
                        case "spotify":
                            label = "Spotify Match \u00b7 Hi-Fi Pipeline";
                            break;
                        case "youtube":
                            label = "YouTube Music \u00b7 Opus High";
                            break;
                        case "local":
                            label = "Direct Local Storage \u00b7 Lossless";
                            break;
                        case "piped":
                            label = "YouTube Music \u00b7 Opus High";
                            break;
                        case "jiosaavn":
                            label = "JioSaavn \u00b7 AAC 320 kbps";
                            break;
                        default:
                            // For example, trackId "custom:42" gives "custom", shown as "Custom";
                            // an empty prefix stays empty because of the length check.
                            label = StringOpsKt.beforeDelimiter(':', trackId, trackId);
                            // Capitalize the first letter of an unknown source name
                            if (label.length() > 0) {
                                String first = String.valueOf(label.charAt(0));
                                // Locale.ROOT keeps the result independent of the device language,
                                // so letters such as 'i' do not upper-case to a locale-specific
                                // form.
                                String upper = first.toUpperCase(Locale.ROOT);
                                label = upper + label.substring(1);
                            }
                            break;
                    }
                    // The card shows the track settings together with the source label chosen
                    // above.
                    ComposeUtils.sectionCard(MathUtils.composableLambda(-1693865186, new UiBlock(this.settings, label, (byte) 20), composer2), composer2, 6);
                    break;
                }
                case 3: {
                    composer2.a0(1274474416);
                    Object object = composer2.O();
                    if (object == emptyMarker) {
                        object = new StateCallback(this.onPlay, (byte) 24);
                        composer2.k0(object);
                    }
                    ComposeUtils.sheetHeader("Playback Speed", (Callback) object, composer2, 54);
                    ComposeUtils.sectionCard(MathUtils.composableLambda(1181778079, new SpeedAndSleepContent(this.speed, this.dispatcher, this.analytics, this.actions), composer2), composer2, 6);
                    break;
                }
                case 4: {
                    composer2.a0(1275603994);
                    Object object = composer2.O();
                    if (object == emptyMarker) {
                        object = new StateCallback(this.onPlay, (byte) 18);
                        composer2.k0(object);
                    }
                    ComposeUtils.sheetHeader("Keep On This Phone", (Callback) object, composer2, 54);
                    ComposeUtils.sectionCard(MathUtils.composableLambda(-237545952, new DownloadSectionContent((byte) 1, this.settings, this.dispatcher, this.analytics, this.tabs, this.actions, this.hasPlayback), composer2), composer2, 6);
                    break;
                }
                case 5: {
                    composer2.a0(1276459532);
                    Object object = composer2.O();
                    if (object == emptyMarker) {
                        object = new StateCallback(this.onPlay, (byte) 19);
                        composer2.k0(object);
                    }
                    Callback confirmButton = (Callback) object;
                    // The second callback takes the next slot, so these two reads must stay in
                    // this order across recompositions.
                    Object object2 = composer2.O();
                    if (object2 == emptyMarker) {
                        object2 = new StateCallback(this.onPlay, (byte) 20);
                        composer2.k0(object2);
                    }
                    ComposeUtils.confirmContent(confirmButton, (Callback) object2, composer2, 54);
                    break;
                }
                case 6: {
                    composer2.a0(1276748204);
                    Object object = composer2.O();
                    if (object == emptyMarker) {
                        object = new StateCallback(this.onPlay, (byte) 21);
                        composer2.k0(object);
                    }
                    Callback callback = (Callback) object;
                    Object object2 = composer2.O();
                    if (object2 == emptyMarker) {
                        // The selection content needs a de2, so this slot caches a StateConsumer
                        // instead of a StateCallback.
                        object2 = new StateConsumer(this.onPlay, (byte) 4);
                        composer2.k0(object2);
                    }
                    ComposeUtils.selectionContent(callback, (de2) object2, composer2, 54);
                    break;
                }
                // Any other ordinal closes its group, calls Logger3.unreachable and returns null
                // instead of k87.a.
                default:
                    composer2.a0(179343323);
                    composer2.p(false);
                    Logger3.unreachable();
                    return null;
            }
            // This closes the case group; the spacer then follows every case's content, and
            // p(true) ends the column node.
            composer2.p(false);
            EffectRunner.spacer(composer2, Padding.height(base, 16.0f));
            composer2.p(true);
        } else {
            // U skips the group, so the previously emitted content is kept.
            composer2.U();
        }
        return k87.a;
    }

    /**
     * Stores the 19 captured values; onPlay feeds the menus in tab 0 and every cached callback in
     * tabs 1 to 6.
     */
    public TrackOptionsSheet(Track settings, String mediaId, String playlistId, boolean isLocal, Context context, NoArgFunction actions, LayoutProvider scope, AppContainer dispatcher, ChartController analytics, DownloadInfo player, LayoutTable[] tabs, boolean hasPlayback, wi4 onPlay, wi4 onAdd, float speed, List playlists, SettableValue onAddPlaylist, SettableValue onRemove, SettableValue state) {
        this.settings = settings;
        this.mediaId = mediaId;
        this.playlistId = playlistId;
        this.isLocal = isLocal;
        this.context = context;
        this.actions = actions;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
        this.player = player;
        this.tabs = tabs;
        this.hasPlayback = hasPlayback;
        this.onPlay = onPlay;
        this.onAdd = onAdd;
        this.speed = speed;
        this.playlists = playlists;
        this.onAddPlaylist = onAddPlaylist;
        this.onRemove = onRemove;
        this.state = state;
    }
}
