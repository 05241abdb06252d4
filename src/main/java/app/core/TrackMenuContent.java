/*
 * Composable body of a track's context menu, run with a scope, a composer and change flags. It
 * always shows Add To Playlist, Listen Together and Track & Audio Details. It adds an edit item
 * only when qm6.s1's result for both the playlist id and the track id matches ownerId, and a
 * download item chosen by the download status. Each click action is remembered in the composer's
 * slots: fixed actions are built once, and edit and download actions are rebuilt when any captured
 * input changes. Each branch opens a group with its own integer key and closes it with p(false),
 * empty branches included.
 */
package app.core;

import app.core.aw4;
import app.core.NoArgFunction;
import app.core.k87;
import app.core.pt8;
import app.core.qf2;
import app.core.qm6;
import app.core.te2;
import app.core.wi4;
import app.core.wo0;
import app.core.zs0;
import android.content.Context;

public final class TrackMenuContent implements te2 {
    public final NoArgFunction addAction;
    public final ChartController analytics;
    public final Context context;
    public final AppContainer navigator;
    public final wi4 listenTogetherAction;
    public final boolean allowsDownload;
    public final String ownerId;
    public final wi4 detailsAction;
    public final LayoutProvider repository;
    public final LayoutTable[] menuOptions;
    public final Track track;
    public final boolean isLiked;
    public final String playlistId;
    public final DownloadInfo downloadState;

    public TrackMenuContent(String str, String str2, Track track, boolean z, Context context, NoArgFunction clickAction, LayoutProvider layoutProvider, AppContainer appContainer, ChartController chartController, DownloadInfo downloadInfo, LayoutTable[] layoutTableArr, boolean z2, wi4 detailsState, wi4 listenTogetherState) {
        this.playlistId = str;
        this.ownerId = str2;
        this.track = track;
        this.isLiked = z;
        this.context = context;
        this.addAction = clickAction;
        this.repository = layoutProvider;
        this.navigator = appContainer;
        this.analytics = chartController;
        this.downloadState = downloadInfo;
        this.menuOptions = layoutTableArr;
        this.allowsDownload = z2;
        this.detailsAction = detailsState;
        this.listenTogetherAction = listenTogetherState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Track track = this.track;
        String str = track.trackId;
        wo0 scope = (wo0) obj;
        qf2 composer = (qf2) obj2;
        int flags = ((Integer) obj3).intValue();
        scope.getClass();
        // When composer.R returns false, the whole body is skipped and composer.U() is called
        // instead. (flags & 17) != 16 is false only when bit 4 is set and bit 0 is clear, as with
        // flags 16.
        if (composer.R(flags & 1, (flags & 17) != 16)) {
            Object addToPlaylistAction = composer.O();
            wi4 detailsState = this.detailsAction;
            Object empty = zs0.a;
            // Built only while the slot is empty, so later compositions reuse the first
            // MenuStateAction even if detailsAction changes; the listen and details actions below
            // work the same way.
            if (addToPlaylistAction == empty) {
                addToPlaylistAction = new MenuStateAction(detailsState, (byte) 14);
                composer.k0(addToPlaylistAction);
            }
            ComposeUtils.menuItem(IconType.Plus, "Add To Playlist", null, true, (NoArgFunction) addToPlaylistAction, composer, 27702, 4);
            String playlistId = this.playlistId;
            NoArgFunction clickAction = this.addAction;
            AppContainer appContainer = this.navigator;
            ChartController chartController = this.analytics;
            // The edit item needs a non-null playlistId and qm6.s1's result for both the playlist
            // id and the track id to equal ownerId; otherwise an empty group keeps the group calls
            // paired.
            if (playlistId != null && qm6.s1(':', playlistId, playlistId).equals(this.ownerId) && qm6.s1(':', str, str).equals(this.ownerId)) {
                composer.a0(1018949810);
                ComposeUtils.divider(0, composer);
                boolean isLikedList = qm6.h1(qm6.p1(':', playlistId, playlistId), "").equals("");
                boolean z = this.isLiked;
                // When isLiked is false, the label asks the user to sign in and the icon is
                // Profile; otherwise the icon is Trash and the label depends on isLikedList.
                String label = !z ? "Sign In To Edit Playlist" : isLikedList ? "Remove From Liked Music" : "Remove From This Playlist";
                IconType icon = z ? IconType.Trash : IconType.Profile;
                // Uses | rather than || so that every comparison call runs on each composition,
                // even after one has already reported a change.
                boolean changed = composer.g(z) | composer.h(this.context) | composer.f(clickAction) | composer.h(this.repository) | composer.h(appContainer) | composer.f(new CacheKey3(playlistId)) | composer.h(track) | composer.f(chartController);
                Object editAction = composer.O();
                // The action is rebuilt when any captured value changed or the slot is still
                // empty, and k0 stores it for later compositions.
                if (changed || editAction == empty) {
                    editAction = new DispatchAction2(z, this.context, clickAction, this.repository, appContainer, playlistId, track, chartController);
                    composer.k0(editAction);
                }
                ComposeUtils.menuItem(icon, label, null, false, (NoArgFunction) editAction, composer, 0, 12);
                composer.p(false);
            } else {
                composer.a0(1020343260);
                composer.p(false);
            }
            ComposeUtils.divider(0, composer);
            Object listenAction = composer.O();
            if (listenAction == empty) {
                listenAction = new MenuStateAction(this.listenTogetherAction, (byte) 15);
                composer.k0(listenAction);
            }
            ComposeUtils.menuItem(IconType.Listen, "Listen Together (Sync Party)", null, true, (NoArgFunction) listenAction, composer, 27702, 4);
            ComposeUtils.divider(0, composer);
            Object detailsClick = composer.O();
            if (detailsClick == empty) {
                detailsClick = new MenuStateAction(detailsState, (byte) 17);
                composer.k0(detailsClick);
            }
            ComposeUtils.menuItem(IconType.Waveform, "Track & Audio Details", null, true, (NoArgFunction) detailsClick, composer, 27702, 4);
            // Download items appear only when qm6.s1's result for the track id differs from the
            // network's idPrefix and both downloadInfo and its status are non-null.
            if (!qm6.s1(':', str, str).equals(appContainer.network.idPrefix)) {
                DownloadInfo downloadInfo = this.downloadState;
                // The ternary reads status only when downloadInfo is non-null, so the branch below
                // can dereference both.
                if ((downloadInfo != null ? downloadInfo.status : null) != null) {
                    composer.a0(1020785661);
                    ComposeUtils.divider(0, composer);
                    int ordinal = downloadInfo.status.ordinal();
                    LayoutTable[] layoutTableArr = this.menuOptions;
                    boolean z2 = this.allowsDownload;
                    // Status ordinal 2 offers removal, ordinal 3 offers a retry, and any other
                    // ordinal offers a cancel item showing progress; the last byte passed to
                    // DispatchAction2 (0, 1 or 2) differs for each case.
                    if (ordinal == 2) {
                        composer.a0(-659803318);
                        boolean changed = composer.h(downloadInfo) | composer.h(track) | composer.h(appContainer) | composer.f(chartController) | composer.h(layoutTableArr) | composer.g(z2) | composer.f(clickAction);
                        Object removeAction = composer.O();
                        if (changed || removeAction == empty) {
                            DispatchAction2 action = new DispatchAction2(downloadInfo, track, clickAction, appContainer, chartController, detailsState, layoutTableArr, z2, (byte) 0);
                            composer.k0(action);
                            removeAction = action;
                        }
                        ComposeUtils.menuItem(IconType.Trash, "Remove Offline Download", null, false, (NoArgFunction) removeAction, composer, 54, 12);
                        composer.p(false);
                    } else if (ordinal != 3) {
                        composer.a0(-659795383);
                        // Progress is scaled to a percentage and truncated, so 0.456 becomes 45
                        // before aw4.j receives it together with the prefix and suffix strings.
                        String label = aw4.j((int) (downloadInfo.progress * 100.0F), "Cancel Download \u00b7 ", "%");
                        boolean changed = composer.h(downloadInfo) | composer.h(track) | composer.h(appContainer) | composer.f(chartController) | composer.h(layoutTableArr) | composer.g(z2) | composer.f(clickAction);
                        Object cancelAction = composer.O();
                        if (changed || cancelAction == empty) {
                            DispatchAction2 action = new DispatchAction2(downloadInfo, track, clickAction, appContainer, chartController, detailsState, layoutTableArr, z2, (byte) 2);
                            composer.k0(action);
                            cancelAction = action;
                        }
                        ComposeUtils.menuItem(IconType.Close, label, null, false, (NoArgFunction) cancelAction, composer, 6, 12);
                        composer.p(false);
                    } else {
                        composer.a0(-659799092);
                        boolean changed = composer.h(downloadInfo) | composer.h(track) | composer.h(appContainer) | composer.f(chartController) | composer.h(layoutTableArr) | composer.g(z2) | composer.f(clickAction);
                        Object retryAction = composer.O();
                        if (changed || retryAction == empty) {
                            DispatchAction2 action = new DispatchAction2(downloadInfo, track, clickAction, appContainer, chartController, detailsState, layoutTableArr, z2, (byte) 1);
                            composer.k0(action);
                            retryAction = action;
                        }
                        ComposeUtils.menuItem(IconType.Download, "Retry Offline Download", null, false, (NoArgFunction) retryAction, composer, 54, 12);
                        composer.p(false);
                    }
                    // Closes the outer download group opened before the status switch.
                    composer.p(false);
                } else {
                    composer.a0(1021338236);
                    composer.p(false);
                }
            } else {
                composer.a0(1021338236);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        // Every path returns k87.a as the lambda's result.
        return k87.a;
    }
}
