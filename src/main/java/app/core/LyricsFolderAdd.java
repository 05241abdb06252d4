package app.core;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

/**
 * DispatchLambda2's kind 18, moved here while DispatchLambda2 is left out: the answer of the Music settings' lyrics
 * folder picker (a document tree's Uri; none when the picker was closed) keeps a read grant on the folder and adds it
 * to the lyrics folders (PrefsStore's lyricsFolders, which the first commit's kind reads as folderUris), then
 * launches LyricsPollingCoroutine's kind 10, the container's updater (a rescan of the phone's music).
 */
public final class LyricsFolderAdd implements ValueCallback {
    public final PrefsStore prefs;
    public final LayoutProvider scope;
    public final Context context;
    public final AppContainer container;

    public LyricsFolderAdd(PrefsStore prefs, LayoutProvider scope, Context context, AppContainer container) {
        this.prefs = prefs;
        this.scope = scope;
        this.context = context;
        this.container = container;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        if (uri != null) {
            // A failure to persist the grant is ignored. The URI is still appended to the
            // folder list.
            try {
                // 1 = Intent.FLAG_GRANT_READ_URI_PERMISSION
                context.getContentResolver().takePersistableUriPermission(uri, 1);
            } catch (Throwable ignored) {
            }
            ArrayList folders = new ArrayList((Collection) prefs.lyricsFolders.getValue());
            folders.add(uri.toString());
            prefs.setLyricsFolders(folders);
            CollectionUtils.launch(scope, null, new LyricsPollingCoroutine(container, null, (byte) 10), 3);
        }
        return Unit.INSTANCE;
    }
}
