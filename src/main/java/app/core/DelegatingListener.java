/*
 * Turns each download event into a reload of its TrackDownloadManager: opening, closing and
 * failing all call the same reload and ignore the manager and entry passed in.
 */
package app.core;

/**
 * Listener forwarding download events to a TrackDownloadManager delegate.
 */
public final class DelegatingListener implements DownloadListener {
    public final TrackDownloadManager delegate;

    public DelegatingListener(TrackDownloadManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onOpened(DownloadManager manager, DownloadEntry download) {
        delegate.reload();
    }

    @Override
    public final void onClosed(DownloadManager manager, DownloadEntry download) {
        delegate.reload();
    }

    @Override
    public final void onFailed(DownloadManager manager) {
        delegate.reload();
    }
}
