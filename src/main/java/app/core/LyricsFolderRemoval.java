package app.core;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

/**
 * LambdaAction's kind 5, moved here while LambdaAction is left out: the Music settings' "Remove" beside a lyrics
 * folder gives up the folder's read grant, drops it from the lyrics folders and launches LyricsPollingCoroutine's
 * kind 7, the container's updater (a rescan of the phone's music); the lyrics lookup reads the folders afresh each
 * time.
 */
public final class LyricsFolderRemoval implements ClickAction {
    public final PrefsStore prefs;
    public final String folderUri;
    public final LayoutProvider scope;
    public final Context context;
    public final AppContainer container;

    public LyricsFolderRemoval(PrefsStore prefsStore, String string, LayoutProvider layoutProvider, Context context, AppContainer appContainer) {
        this.prefs = prefsStore;
        this.folderUri = string;
        this.scope = layoutProvider;
        this.context = context;
        this.container = appContainer;
    }

    @Override
    public final Object invoke() {
        try {
            // Flag 1 releases read access. A failure, such as when no grant is held, is
            // ignored so the folder is still removed.
            context.getContentResolver().releasePersistableUriPermission(Uri.parse(folderUri), 1);
        } catch (Throwable ignored) {
        }
        prefs.setLyricsFolders(ListUtils.minus((Iterable) prefs.lyricsFolders.getValue(), folderUri));
        CollectionUtils.launch(scope, null, new LyricsPollingCoroutine(container, null, (byte) 7), 3);
        return Unit.INSTANCE;
    }
}
