/*
 * Continuation for LibraryRepository.createPlaylist. Its fields keep the call's working values
 * while it is suspended, and invokeSuspend stores the result and re-enters createPlaylist with
 * itself as the continuation.
 */
package app.core;

import java.util.List;

public final class SuspendingCall extends ContinuationBase {
    public long thisMs;
    public Object lastResult;
    public int verticalMargin;
    public List songs;
    public PlaylistSource source;
    public String title;
    public String description;
    public Long duration;
    public long trackCount;
    public final LibraryRepository owner;

    public SuspendingCall(LibraryRepository libraryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = libraryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Marks the call as resumed before re-entering it.
        this.verticalMargin |= Integer.MIN_VALUE;
        // The four value arguments are null; only this continuation is passed with real content.
        return this.owner.createPlaylist(null, null, null, null, this);
    }
}
