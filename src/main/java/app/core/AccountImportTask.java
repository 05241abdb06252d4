package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine SignInActivity starts on the IO dispatcher once a session is sealed, over the app's
 * container (the files call it ImportTask, a name ImportTask.kt's constructors do not fit): the new
 * account's content comes in, its liked songs (as the empty liked list's Sync brings them, LikedSongsSync)
 * and its library's playlists and mixes (AccountPlaylistRepository.flushPendingChanges saves them here).
 */
public final class AccountImportTask implements EffectFunction {
    public final AppContainer container;

    public AccountImportTask(AppContainer container, Object completion) {
        this.container = container;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LikedSongsSync.launch((CoroutineScope) scope, container);
        return container.getRecents().flushPendingChanges((Continuation) continuation);
    }
}
